/*
 * Drives the chord screen with real touch events sent through its window. Robolectric's SoundPool
 * shadow then shows which note resources were played. open builds the activity with note loading
 * run at once. Each test picks a chord with Finger.tap and presses strings, clearing the played
 * record before a check so that only the latest touch counts.
 */
package com.norralor.onbeatlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ChordsTest {

	/**
	 * Index 0 holds string 1, because string(n) reads STRINGS[n - 1], so n runs from 1 to 6.
	 */
	private static final int[] STRINGS = { R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5, R.id.s6 };

	private Chords chords;
	private ShadowSoundPool pool;

	@Before
	public void open() {
		// The note loader runs as soon as it is started, so the notes are loaded when the screen opens.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		chords = Robolectric.buildActivity(Chords.class).setup().get();
		// chords.sounds is the activity's own SoundPool, read directly from the same package. Its
		// shadow records every resource played on it.
		pool = shadowOf(chords.sounds);
	}

	private View string(int number) {
		return chords.findViewById(STRINGS[number - 1]);
	}

	/** Each string's note under the chord, touched one at a time; lifting the finger is silent. */
	private void assertStrings(int chordButton, int... notes) {
		Finger.tap(chords.findViewById(chordButton));
		for (int number = 1; number <= 6; number++) {
			// The record is cleared before each touch so that a note from the chord tap or from
			// the previous string cannot pass the check.
			pool.clearPlayed();
			Finger.press(string(number), MotionEvent.ACTION_DOWN);
			assertTrue("string " + number, pool.wasResourcePlayed(notes[number - 1]));
			pool.clearPlayed();
			Finger.press(string(number), MotionEvent.ACTION_UP);
			assertFalse("lifting off string " + number, pool.wasResourcePlayed(notes[number - 1]));
		}
	}

	@Test
	public void chosenChordSoundsItsNoteOnEachString() {
		// The six values are the expected notes for strings 1 to 6 in order; for example, under C,
		// string 2 must play f32.
		assertStrings(R.id.bC, R.raw.c1, R.raw.f32, R.raw.f23, R.raw.c4, R.raw.f15, R.raw.c6);
		assertStrings(R.id.bAm, R.raw.c1, R.raw.c2, R.raw.f23, R.raw.f24, R.raw.f15, R.raw.c6);
	}

	@Test
	public void secondFingerAndSlidingSoundNewStringsOnly() {
		Finger.tap(chords.findViewById(R.id.bG));
		Finger.press(string(1), MotionEvent.ACTION_DOWN);
		pool.clearPlayed();

		View second = string(3);
		int[] first = new int[2];
		int[] other = new int[2];
		string(1).getLocationInWindow(first);
		second.getLocationInWindow(other);
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = first[0] + 10;
		at[0].y = first[1] + string(1).getHeight() / 2f;
		at[1].x = other[0] + 10;
		at[1].y = other[1] + second.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// The second pointer's index (1) is shifted into the action. This marks the new pointer as
		// a second finger going down while the first finger stays on string 1.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// The event carries two pointers at once: pointer 0 is still over string 1 and pointer 1
		// is over string 3, and only string 3's note may sound.
		chords.dispatchTouchEvent(MotionEvent.obtain(now, now, pointerDown, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		assertTrue(pool.wasResourcePlayed(R.raw.f53));
		assertFalse("the first finger does not replay", pool.wasResourcePlayed(R.raw.f31));
		Finger.touch(chords, MotionEvent.ACTION_UP, at[0].x, at[0].y);

		Finger.press(string(2), MotionEvent.ACTION_DOWN);
		pool.clearPlayed();
		int[] s2 = new int[2];
		string(2).getLocationInWindow(s2);
		// This moves 40 pixels right, to 1 pixel below string 2's top edge, so the finger is still
		// on the same string and no new note is expected.
		Finger.touch(chords, MotionEvent.ACTION_MOVE, s2[0] + 40, s2[1] + 1);
		assertFalse("moving within a string", pool.wasResourcePlayed(R.raw.f52));
		Finger.press(second, MotionEvent.ACTION_MOVE);
		assertTrue("sliding onto the next string", pool.wasResourcePlayed(R.raw.f53));
	}

	@Test
	public void noChordChosenPlaysNothing() throws IllegalAccessException {
		for (int number = 1; number <= 6; number++) {
			Finger.press(string(number), MotionEvent.ACTION_DOWN);
			Finger.press(string(number), MotionEvent.ACTION_UP);
		}
		// Reflection over every R.raw field checks that no note of any kind played while no chord
		// was chosen.
		for (java.lang.reflect.Field note : R.raw.class.getFields()) {
			assertFalse(note.getName(), pool.wasResourcePlayed(note.getInt(null)));
		}
	}

	@Test
	public void playChordsStrumsOnDownOnly() {
		Finger.tap(chords.findViewById(R.id.bCm));
		View strum = chords.findViewById(R.id.bPlayChords);
		Finger.press(strum, MotionEvent.ACTION_DOWN);
		assertTrue(pool.wasResourcePlayed(R.raw.f32));
		assertTrue(pool.wasResourcePlayed(R.raw.f13));
		assertTrue(pool.wasResourcePlayed(R.raw.c4));
		pool.clearPlayed();
		Finger.press(strum, MotionEvent.ACTION_UP);
		assertFalse(pool.wasResourcePlayed(R.raw.f32));
		assertFalse(pool.wasResourcePlayed(R.raw.c4));
	}

	@Test
	public void homeStartsMainMenu() {
		Finger.tap(chords.findViewById(R.id.bHome));
		assertEquals(MainMenu.class.getName(), shadowOf(chords).getNextStartedActivity().getComponent().getClassName());
	}
}
