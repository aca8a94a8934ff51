/*
 * Lists the ten song lessons. onCreate inflates song_menu, loadVars looks up each lesson button
 * and registers this activity as its click listener, and onClick maps the clicked view's id to the
 * matching lesson activity and starts it. The menu is never finished here, so it stays in the back
 * stack under each lesson.
 */
package com.norralor.onbeatlimited;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * One button per song lesson, and where every lesson's Back button and back key lead.
 */
public class SongMenu extends Activity implements OnClickListener {

	/**
	 * There is one field per lesson button, and each is kept only so that loadVars can register
	 * the listener on it.
	 */
	Button bAerosmithWalkThisWay, bColdplayScientist, bCreamSunshineOfYourLove,
		bDeepPurpleSmokeOnTheWater, bDrDreNextEpisode, bKidsTwinkleTwinkle,
		bMichaelJacksonBeatIt, bRedHotChiliPeppersOtherside, bTimeToSayGoodbye,
		bWhiteStripesSevenNationArmy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song_menu);
		loadVars();
	}

	/**
	 * This must run after setContentView, because findViewById searches the inflated song_menu
	 * layout. An id that is missing from that layout gives null, and the setOnClickListener call
	 * below then throws.
	 */
	private void loadVars() {
		bAerosmithWalkThisWay = (Button) findViewById(R.id.bAerosmithWalkThisWay);
		bColdplayScientist = (Button) findViewById(R.id.bColdplayScientist);
		bCreamSunshineOfYourLove = (Button) findViewById(R.id.bCreamSunshineOfYourLove);
		bDeepPurpleSmokeOnTheWater = (Button) findViewById(R.id.bDeepPurpleSmokeOnTheWater);
		bDrDreNextEpisode = (Button) findViewById(R.id.bDrDreNextEpisode);
		bKidsTwinkleTwinkle = (Button) findViewById(R.id.bKidsTwinkleTwinkle);
		bMichaelJacksonBeatIt = (Button) findViewById(R.id.bMichaelJacksonBeatIt);
		bRedHotChiliPeppersOtherside = (Button) findViewById(R.id.bRedHotChiliPeppersOtherside);
		bTimeToSayGoodbye = (Button) findViewById(R.id.bTimeToSayGoodbye);
		bWhiteStripesSevenNationArmy = (Button) findViewById(R.id.bWhiteStripesSevenNationArmy);

		bAerosmithWalkThisWay.setOnClickListener(this);
		bColdplayScientist.setOnClickListener(this);
		bCreamSunshineOfYourLove.setOnClickListener(this);
		bDeepPurpleSmokeOnTheWater.setOnClickListener(this);
		bDrDreNextEpisode.setOnClickListener(this);
		bKidsTwinkleTwinkle.setOnClickListener(this);
		bMichaelJacksonBeatIt.setOnClickListener(this);
		bRedHotChiliPeppersOtherside.setOnClickListener(this);
		bTimeToSayGoodbye.setOnClickListener(this);
		bWhiteStripesSevenNationArmy.setOnClickListener(this);
	}

	/**
	 * Each case pairs a button id with one lesson class. Adding a lesson needs a new field, a
	 * lookup and a listener in loadVars, and a case here; without all of them its button does
	 * nothing when tapped. An id that is not listed falls through with no effect.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bAerosmithWalkThisWay:
			startActivity(new Intent(this, AerosmithWalkThisWay.class));
			break;
		case R.id.bColdplayScientist:
			startActivity(new Intent(this, ColdplayScientist.class));
			break;
		case R.id.bCreamSunshineOfYourLove:
			startActivity(new Intent(this, CreamSunshineOfYourLove.class));
			break;
		case R.id.bDeepPurpleSmokeOnTheWater:
			startActivity(new Intent(this, DeepPurpleSmokeOnTheWater.class));
			break;
		case R.id.bDrDreNextEpisode:
			startActivity(new Intent(this, DrDreNextEpisode.class));
			break;
		case R.id.bKidsTwinkleTwinkle:
			startActivity(new Intent(this, KidsTwinkleTwinkle.class));
			break;
		case R.id.bMichaelJacksonBeatIt:
			startActivity(new Intent(this, MichaelJacksonBeatIt.class));
			break;
		case R.id.bRedHotChiliPeppersOtherside:
			startActivity(new Intent(this, RedHotChiliPeppersOtherside.class));
			break;
		case R.id.bTimeToSayGoodbye:
			startActivity(new Intent(this, TimeToSayGoodbye.class));
			break;
		case R.id.bWhiteStripesSevenNationArmy:
			startActivity(new Intent(this, WhiteStripesSevenNationArmy.class));
			break;
		}
	}
}
