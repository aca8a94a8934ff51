/*
 * Runs the same checks against each of the ten lesson activities, paired with the number of
 * correct presses each one needs. A lesson lights one of 54 note buttons green at a time. The
 * tests find that button by its background drawable, press every button, and follow tvLights as it
 * counts up to Complete. Other tests feed the note loaders through AsyncTask's executor by hand to
 * check the loading dialog, and check the Back, Home and back-key exits.
 */
package com.norralor.onbeatlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;

/** Each of the ten lessons on layout/song.xml, as the song menu starts it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SongLessonTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> lessons() {
		// The second value is how many lit presses take the lesson from step 1 to Complete, so
		// changing a lesson's note sequence means changing it here.
		return Arrays.asList(new Object[][] {
				{ AerosmithWalkThisWay.class, 19 },
				{ ColdplayScientist.class, 41 },
				{ CreamSunshineOfYourLove.class, 10 },
				{ DeepPurpleSmokeOnTheWater.class, 12 },
				{ DrDreNextEpisode.class, 24 },
				{ KidsTwinkleTwinkle.class, 42 },
				{ MichaelJacksonBeatIt.class, 17 },
				{ RedHotChiliPeppersOtherside.class, 13 },
				{ TimeToSayGoodbye.class, 27 },
				{ WhiteStripesSevenNationArmy.class, 16 },
		});
	}

	private final Class<? extends Activity> lesson;
	private final int steps;
	private Activity screen;
	private TextView tvLights;
	private ShadowSoundPool pool;

	public SongLessonTest(Class<? extends Activity> lesson, int steps) {
		this.lesson = lesson;
		this.steps = steps;
	}

	private ActivityController<? extends Activity> open() {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(lesson).setup();
		screen = controller.get();
		tvLights = screen.findViewById(R.id.tvLights);
		return controller;
	}

	private void listenToNotes() throws ReflectiveOperationException {
		// Reads the lesson's own field named sounds by reflection, so every lesson class must
		// declare it. It must be called after open has set screen.
		pool = shadowOf((SoundPool) lesson.getDeclaredField("sounds").get(screen));
	}

	/** The 54 note buttons: b_fret1_1 to b_fret8_6, then b_fret_open_1 to b_fret_open_6. */
	private List<View> noteButtons() {
		List<View> buttons = new ArrayList<>();
		// Fret 9 stands for the open strings, so the loop covers frets 1 to 8 and then the open
		// row, six strings each: 9 × 6 = 54 views.
		for (int fret = 1; fret <= 9; fret++) {
			for (int string = 1; string <= 6; string++) {
				String name = fret < 9 ? "b_fret" + fret + "_" + string : "b_fret_open_" + string;
				buttons.add(screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName())));
			}
		}
		return buttons;
	}

	/** b_fretX_Y plays R.raw.fXY, b_fret_open_N plays R.raw.cN. */
	private int noteOf(View button) {
		String name = screen.getResources().getResourceEntryName(button.getId());
		// For b_fret3_2, substring(6) gives 3_2 and dropping the underscore gives f32. For
		// b_fret_open_4, substring(12) gives 4, which gives c4. The mapping holds only for
		// single-digit frets and strings.
		String raw = name.startsWith("b_fret_open_") ? "c" + name.substring(12) : "f" + name.substring(6).replace("_", "");
		return screen.getResources().getIdentifier(raw, "raw", screen.getPackageName());
	}

	private List<View> lit() {
		List<View> lit = new ArrayList<>();
		for (View button : noteButtons()) {
			// A button counts as lit only if its background was inflated from green_light; any
			// other background is unlit.
			if (shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.green_light) {
				lit.add(button);
			}
		}
		return lit;
	}

	private View onlyLit() {
		List<View> lit = lit();
		assertEquals("lit buttons at step " + tvLights.getText(), 1, lit.size());
		return lit.get(0);
	}

	private void assertPlays(View button) {
		pool.clearPlayed();
		Finger.tap(button);
		assertTrue(screen.getResources().getResourceEntryName(button.getId()) + " plays its note",
				pool.wasResourcePlayed(noteOf(button)));
	}

	/**
	 * At every step one button is lit. Every other button plays its own note and changes nothing;
	 * the lit one plays its note and moves the lesson on, to "Complete" in the lesson's own number
	 * of steps. Learn again then starts over.
	 */
	@Test
	public void walksToCompleteAndStartsAgain() throws ReflectiveOperationException {
		// Loaders run inline as soon as they are started, so the notes are loaded before the first
		// step is checked.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		open();
		listenToNotes();
		View bLearnAgain = screen.findViewById(R.id.bLearnAgain);
		View first = onlyLit();
		for (int step = 1; step <= steps; step++) {
			String at = String.valueOf(step);
			assertEquals(at, tvLights.getText().toString());
			assertNotEquals(View.VISIBLE, bLearnAgain.getVisibility());
			View next = onlyLit();
			// Every unlit button is pressed at every step. Each wrong press must leave both the
			// step number and the single lit button unchanged. The lit one is pressed last, so it
			// alone moves the lesson on.
			for (View button : noteButtons()) {
				if (button != next) {
					assertPlays(button);
					assertEquals("step after a wrong press", at, tvLights.getText().toString());
					assertEquals("light after a wrong press at step " + at, Arrays.asList(next), lit());
				}
			}
			assertPlays(next);
		}
		assertEquals("Complete", tvLights.getText().toString());
		assertEquals(View.VISIBLE, bLearnAgain.getVisibility());

		Finger.tap(bLearnAgain);
		assertEquals("1", tvLights.getText().toString());
		assertEquals(Arrays.asList(first), lit());
		assertNotEquals(View.VISIBLE, bLearnAgain.getVisibility());
	}

	@Test
	public void loadingDialogShowsUntilTheNotesAreLoaded() {
		ArrayDeque<Runnable> loaders = new ArrayDeque<>();
		// Started loaders are queued but not run, so the dialog can be checked while the notes are
		// still loading.
		ShadowPausedAsyncTask.overrideExecutor(loaders::add);
		open();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading Song", shadowOf(dialog).getMessage().toString());
		assertFalse(loaders.isEmpty());

		while (!loaders.isEmpty()) {
			loaders.poll().run();
		}
		// AsyncTask posts each loader's completion to the main looper, and idling the looper runs
		// those completions, which closes the dialog.
		shadowOf(screen.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	private String started() {
		Intent next = shadowOf(screen).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void leavingOpensTheMenusAndEndsTheLesson() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ActivityController<? extends Activity> controller = open();
		Finger.tap(screen.findViewById(R.id.bBack));
		assertEquals(SongMenu.class.getName(), started());
		Finger.tap(screen.findViewById(R.id.bHome));
		assertEquals(MainMenu.class.getName(), started());
		// Starting another screen does not by itself finish the lesson; only the pause does, as
		// the next assertion shows.
		assertFalse(screen.isFinishing());
		controller.pause();
		assertTrue("finished when left", screen.isFinishing());
		controller.stop().destroy();

		open();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(SongMenu.class.getName(), started());
		assertTrue(screen.isFinishing());
	}

	/**
	 * Left while its notes still load, on the app's own serial loader thread: the lesson ends with
	 * its dialog closed, and the loaders then finish and post their dismiss without a fault.
	 */
	@Test
	public void leavingWhileTheNotesLoad() throws Exception {
		CountDownLatch loading = new CountDownLatch(1);
		// This task blocks AsyncTask's serial executor until the latch opens. The lesson's loaders
		// therefore queue behind it and are still pending while the lesson is torn down.
		AsyncTask.execute(new FutureTask<Void>(() -> {
			loading.await();
			return null;
		}));
		ActivityController<? extends Activity> controller = open();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		try {
			controller.pause().stop().destroy();
			assertFalse("dialog closed with the lesson", dialog.isShowing());
		} finally {
			// The latch is released in finally so that the serial executor is never left blocked
			// if an assertion above fails.
			loading.countDown();
		}
		// An empty task queued last finishes only after every loader ahead of it, so get() waits
		// for all of them.
		FutureTask<Void> loaded = new FutureTask<>(() -> null);
		AsyncTask.execute(loaded);
		loaded.get();
		shadowOf(screen.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
