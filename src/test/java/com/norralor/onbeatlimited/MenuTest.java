/*
 * Checks the app's navigation. The launch intent resolved from the manifest must name MainMenu,
 * its two buttons must start SongMenu and Chords, and each SongMenu button must start its own
 * lesson. Started activities are read from Robolectric's record of started intents, one per tap.
 */
package com.norralor.onbeatlimited;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * getNextStartedActivity removes the oldest unread started intent, so each call matches the
	 * tap just before it. When no intent is recorded it returns null, and this line throws.
	 */
	private static Class<?> started(Activity from) {
		return classOf(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static Class<?> classOf(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			// A name that does not load as a class fails the test, instead of surfacing as a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	/** The app as its launcher starts it: the manifest's MAIN/LAUNCHER activity, which opens the song menu and the chords. */
	@Test
	public void launcherIsMainMenuAndOpensSongsAndChords() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<?> launcher = classOf(launch.getComponent().getClassName());
		assertEquals(MainMenu.class, launcher);

		@SuppressWarnings("unchecked")
		Activity menu = Robolectric.buildActivity((Class<Activity>) launcher, launch).setup().get();
		Finger.tap(menu.findViewById(R.id.bSongs));
		assertEquals(SongMenu.class, started(menu));
		Finger.tap(menu.findViewById(R.id.bChords));
		assertEquals(Chords.class, started(menu));
	}

	@Test
	public void eachSongMenuButtonStartsItsLesson() {
		// Each row pairs a button id with the lesson class that it must start.
		Object[][] lessons = {
				{ R.id.bAerosmithWalkThisWay, AerosmithWalkThisWay.class },
				{ R.id.bColdplayScientist, ColdplayScientist.class },
				{ R.id.bCreamSunshineOfYourLove, CreamSunshineOfYourLove.class },
				{ R.id.bDeepPurpleSmokeOnTheWater, DeepPurpleSmokeOnTheWater.class },
				{ R.id.bDrDreNextEpisode, DrDreNextEpisode.class },
				{ R.id.bKidsTwinkleTwinkle, KidsTwinkleTwinkle.class },
				{ R.id.bMichaelJacksonBeatIt, MichaelJacksonBeatIt.class },
				{ R.id.bRedHotChiliPeppersOtherside, RedHotChiliPeppersOtherside.class },
				{ R.id.bTimeToSayGoodbye, TimeToSayGoodbye.class },
				{ R.id.bWhiteStripesSevenNationArmy, WhiteStripesSevenNationArmy.class },
		};
		SongMenu menu = Robolectric.buildActivity(SongMenu.class).setup().get();
		for (Object[] lesson : lessons) {
			View button = menu.findViewById((Integer) lesson[0]);
			Finger.tap(button);
			assertEquals(lesson[1], started(menu));
		}
	}
}
