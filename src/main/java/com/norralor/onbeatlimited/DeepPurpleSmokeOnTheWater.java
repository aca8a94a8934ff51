/*
 * Runs one guided song lesson on a grid of note buttons. Every button in the grid plays its own
 * sample from a shared SoundPool when pressed. Four buttons (bf33, bf52, bf53, bf63) also step the
 * lesson forward. The sound pool is created and filled by two background loaders that
 * AsyncTask.execute() runs one after the other. The four lesson samples load first while a
 * progress dialog blocks the screen, and the rest load after that. The lesson state is only the
 * text in tvLights, a step number from "1" to "12" and then "Complete". Each correct click moves
 * the green light to the button the player must press next.
 */
package com.norralor.onbeatlimited;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

/**
 * Acts as the touch listener for every note button, to play sounds, and as the click listener for
 * the four lesson buttons and bLearnAgain, to advance the lesson.
 */
public class DeepPurpleSmokeOnTheWater extends Activity implements
		OnTouchListener, OnClickListener {

	private MoPubView mAdView;

	/**
	 * Button fields set in loadVars; each bfXY matches the layout id b_fretX_Y and bfoN matches
	 * b_fret_open_N.
	 */
	Button bUpDownFret, bBack, bHome, bf11, bf12, bf13, bf14, bf15, bf16,
			bf21, bf22, bf23, bf24, bf25, bf26, bf31, bf32, bf33, bf34, bf35,
			bf36, bf41, bf42, bf43, bf44, bf45, bf46, bf51, bf52, bf53, bf54,
			bf55, bf56, bf61, bf62, bf63, bf64, bf65, bf66, bf71, bf72, bf73,
			bf74, bf75, bf76, bf81, bf82, bf83, bf84, bf85, bf86, bfo1, bfo2,
			bfo3, bfo4, bfo5, bfo6, bLearnAgain;
	/**
	 * tvLights shows the lesson step, and onClick reads that text back to choose the next step, so
	 * any other text shown there stops the lesson from advancing.
	 */
	TextView tvLights, tvSongName;
	/**
	 * Created in showProgress before either loader starts, because both loaders dismiss it in
	 * onPostExecute.
	 */
	ProgressDialog dialog;
	String title = "Loading Song";
	/**
	 * Shared by both loaders, onTouch and onDestroy; it only exists after loadSounds has run on
	 * the background thread.
	 */
	SoundPool sounds;
	/**
	 * Sound IDs returned by SoundPool.load, one for each button with the same suffix; each stays 0
	 * until its loader reaches it.
	 */
	int o1, o2, o3, o4, o5, o6, f11, f12, f13, f14, f15, f16, f21, f22, f23,
			f24, f25, f26, f31, f32, f33, f34, f35, f36, f41, f42, f43, f44,
			f45, f46, f51, f52, f53, f54, f55, f56, f61, f62, f63, f64, f65,
			f66, f71, f72, f73, f74, f75, f76, f81, f82, f83, f84, f85, f86;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song);
		mAdView = (MoPubView) findViewById(R.id.adview);
		mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
		mAdView.loadAd();

		// The dialog must exist before the loader is queued, since the loader's onPostExecute
		// dismisses it.
		showProgress();
		new AsyncForSounds().execute();
		// Runs on the UI thread while loadSounds runs in the background, and must come before
		// startOfProgram, which uses tvLights, bf52 and bLearnAgain.
		loadVars();
		startOfProgram();
	}

	/**
	 * First loader: it creates the pool and loads the four lesson samples, so the dialog goes away
	 * once the lesson buttons can sound.
	 */
	class AsyncForSounds extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// Any exception is swallowed, so a failed load leaves the remaining IDs at 0, and
				// onPostExecute still dismisses the dialog.
				loadSounds();
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			dialog.dismiss();
		}
	}

	/**
	 * Second loader, started from onStart; the serial executor runs it only after AsyncForSounds,
	 * so `sounds` already holds a pool when loadOtherSounds uses it.
	 */
	class AsyncLoadOtherSounds extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				loadOtherSounds();
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread; the dialog may already be gone from the first loader at this
			// point.
			dialog.dismiss();
		}
	}

	private void showProgress() {
		dialog = new ProgressDialog(this);
		dialog.show();
		// Without cancel the dialog can't be closed by the user, so only a loader's onPostExecute
		// or onDestroy takes it down.
		dialog.setCancelable(false);
		dialog.setMessage(title);
	}

	/**
	 * Puts the lesson at step 1: the counter reads "1", bf52 is the one lit button, and the replay
	 * button is hidden until the step after "12".
	 */
	private void startOfProgram() {
		tvLights.setText("1");
		bf52.setBackgroundResource(R.drawable.green_light);
		bLearnAgain.setVisibility(View.INVISIBLE);
	}

	/**
	 * onStart follows onCreate, so this loader queues behind AsyncForSounds; the Back and Home
	 * handlers use their own anonymous listeners rather than this activity's onClick.
	 */
	protected void onStart() {
		super.onStart();

		new AsyncLoadOtherSounds().execute();
		bBack = (Button) findViewById(R.id.bBack);
		bBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening another screen pauses this one, and onPause then finishes it.
				Intent i = new Intent(DeepPurpleSmokeOnTheWater.this,
						SongMenu.class);
				DeepPurpleSmokeOnTheWater.this.startActivity(i);
			}
		});
		bHome = (Button) findViewById(R.id.bHome);
		bHome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent home = new Intent(DeepPurpleSmokeOnTheWater.this,
						MainMenu.class);
				DeepPurpleSmokeOnTheWater.this.startActivity(home);
			}
		});

	}

	/**
	 * Finishing on every pause ends the lesson whenever another screen covers it, so returning to
	 * it starts a new lesson with fresh loads.
	 */
	protected void onPause() {
		super.onPause();
		finish();
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * Looks up every note button, registers all 54 for touch sound, and registers only the four
	 * lesson buttons plus bLearnAgain for clicks.
	 */
	private void loadVars() {
		tvLights = (TextView) findViewById(R.id.tvLights);

		bf11 = (Button) findViewById(R.id.b_fret1_1);
		bf12 = (Button) findViewById(R.id.b_fret1_2);
		bf13 = (Button) findViewById(R.id.b_fret1_3);
		bf14 = (Button) findViewById(R.id.b_fret1_4);
		bf15 = (Button) findViewById(R.id.b_fret1_5);
		bf16 = (Button) findViewById(R.id.b_fret1_6);

		bf21 = (Button) findViewById(R.id.b_fret2_1);
		bf22 = (Button) findViewById(R.id.b_fret2_2);
		bf23 = (Button) findViewById(R.id.b_fret2_3);
		bf24 = (Button) findViewById(R.id.b_fret2_4);
		bf25 = (Button) findViewById(R.id.b_fret2_5);
		bf26 = (Button) findViewById(R.id.b_fret2_6);

		bf31 = (Button) findViewById(R.id.b_fret3_1);
		bf32 = (Button) findViewById(R.id.b_fret3_2);
		bf33 = (Button) findViewById(R.id.b_fret3_3);
		bf34 = (Button) findViewById(R.id.b_fret3_4);
		bf35 = (Button) findViewById(R.id.b_fret3_5);
		bf36 = (Button) findViewById(R.id.b_fret3_6);

		bf41 = (Button) findViewById(R.id.b_fret4_1);
		bf42 = (Button) findViewById(R.id.b_fret4_2);
		bf43 = (Button) findViewById(R.id.b_fret4_3);
		bf44 = (Button) findViewById(R.id.b_fret4_4);
		bf45 = (Button) findViewById(R.id.b_fret4_5);
		bf46 = (Button) findViewById(R.id.b_fret4_6);

		bf51 = (Button) findViewById(R.id.b_fret5_1);
		bf52 = (Button) findViewById(R.id.b_fret5_2);
		bf53 = (Button) findViewById(R.id.b_fret5_3);
		bf54 = (Button) findViewById(R.id.b_fret5_4);
		bf55 = (Button) findViewById(R.id.b_fret5_5);
		bf56 = (Button) findViewById(R.id.b_fret5_6);

		bf61 = (Button) findViewById(R.id.b_fret6_1);
		bf62 = (Button) findViewById(R.id.b_fret6_2);
		bf63 = (Button) findViewById(R.id.b_fret6_3);
		bf64 = (Button) findViewById(R.id.b_fret6_4);
		bf65 = (Button) findViewById(R.id.b_fret6_5);
		bf66 = (Button) findViewById(R.id.b_fret6_6);

		bf71 = (Button) findViewById(R.id.b_fret7_1);
		bf72 = (Button) findViewById(R.id.b_fret7_2);
		bf73 = (Button) findViewById(R.id.b_fret7_3);
		bf74 = (Button) findViewById(R.id.b_fret7_4);
		bf75 = (Button) findViewById(R.id.b_fret7_5);
		bf76 = (Button) findViewById(R.id.b_fret7_6);

		bf81 = (Button) findViewById(R.id.b_fret8_1);
		bf82 = (Button) findViewById(R.id.b_fret8_2);
		bf83 = (Button) findViewById(R.id.b_fret8_3);
		bf84 = (Button) findViewById(R.id.b_fret8_4);
		bf85 = (Button) findViewById(R.id.b_fret8_5);
		bf86 = (Button) findViewById(R.id.b_fret8_6);

		bfo1 = (Button) findViewById(R.id.b_fret_open_1);
		bfo2 = (Button) findViewById(R.id.b_fret_open_2);
		bfo3 = (Button) findViewById(R.id.b_fret_open_3);
		bfo4 = (Button) findViewById(R.id.b_fret_open_4);
		bfo5 = (Button) findViewById(R.id.b_fret_open_5);
		bfo6 = (Button) findViewById(R.id.b_fret_open_6);

		bLearnAgain = (Button) findViewById(R.id.bLearnAgain);

		// The touch listener gets each event before the button's own click handling, so a press
		// plays its sample on ACTION_DOWN, and onClick follows when the press is released.
		bf11.setOnTouchListener(this);
		bf12.setOnTouchListener(this);
		bf13.setOnTouchListener(this);
		bf14.setOnTouchListener(this);
		bf15.setOnTouchListener(this);
		bf16.setOnTouchListener(this);
		bf21.setOnTouchListener(this);
		bf22.setOnTouchListener(this);
		bf23.setOnTouchListener(this);
		bf24.setOnTouchListener(this);
		bf25.setOnTouchListener(this);
		bf26.setOnTouchListener(this);
		bf31.setOnTouchListener(this);
		bf32.setOnTouchListener(this);
		bf33.setOnTouchListener(this);
		bf34.setOnTouchListener(this);
		bf35.setOnTouchListener(this);
		bf36.setOnTouchListener(this);
		bf41.setOnTouchListener(this);
		bf42.setOnTouchListener(this);
		bf43.setOnTouchListener(this);
		bf44.setOnTouchListener(this);
		bf45.setOnTouchListener(this);
		bf46.setOnTouchListener(this);
		bf51.setOnTouchListener(this);
		bf52.setOnTouchListener(this);
		bf53.setOnTouchListener(this);
		bf54.setOnTouchListener(this);
		bf55.setOnTouchListener(this);
		bf56.setOnTouchListener(this);
		bf61.setOnTouchListener(this);
		bf62.setOnTouchListener(this);
		bf63.setOnTouchListener(this);
		bf64.setOnTouchListener(this);
		bf65.setOnTouchListener(this);
		bf66.setOnTouchListener(this);
		bf71.setOnTouchListener(this);
		bf72.setOnTouchListener(this);
		bf73.setOnTouchListener(this);
		bf74.setOnTouchListener(this);
		bf75.setOnTouchListener(this);
		bf76.setOnTouchListener(this);
		bf81.setOnTouchListener(this);
		bf82.setOnTouchListener(this);
		bf83.setOnTouchListener(this);
		bf84.setOnTouchListener(this);
		bf85.setOnTouchListener(this);
		bf86.setOnTouchListener(this);
		bfo1.setOnTouchListener(this);
		bfo2.setOnTouchListener(this);
		bfo3.setOnTouchListener(this);
		bfo4.setOnTouchListener(this);
		bfo5.setOnTouchListener(this);
		bfo6.setOnTouchListener(this);

		// Only these buttons take part in the lesson; clicks on other note buttons reach no
		// handler here.
		bf33.setOnClickListener(this);
		bf52.setOnClickListener(this);
		bf53.setOnClickListener(this);
		bf63.setOnClickListener(this);
		bLearnAgain.setOnClickListener(this);
	}

	private void loadSounds() {
		// Runs on the background thread; the constructor's third argument is the sample-rate
		// conversion quality.
		sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
		// the first argument is the number of sounds that can be played at a time

		f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
		// The last argument of load is the priority; the returned int is what play needs later.
		f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
		f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
		f63 = sounds.load(getApplicationContext(), R.raw.f63, 39);

	}

	/**
	 * Loads every sample not loaded by loadSounds, so f33, f52, f53 and f63 are missing from this
	 * list.
	 */
	private void loadOtherSounds() {

		o1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
		o2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
		o3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
		o4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
		o5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
		o6 = sounds.load(getApplicationContext(), R.raw.c6, 6);

		f11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
		f12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
		f13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
		f14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
		f15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
		f16 = sounds.load(getApplicationContext(), R.raw.f16, 6);

		f21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
		f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
		f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
		f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
		f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
		f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);

		f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
		f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
		f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
		f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
		f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);

		f41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
		f42 = sounds.load(getApplicationContext(), R.raw.f42, 26);
		f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
		f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
		f45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
		f46 = sounds.load(getApplicationContext(), R.raw.f46, 30);

		f51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
		f54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
		f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
		f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);

		f61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
		f62 = sounds.load(getApplicationContext(), R.raw.f62, 38);
		f64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
		f65 = sounds.load(getApplicationContext(), R.raw.f65, 41);
		f66 = sounds.load(getApplicationContext(), R.raw.f66, 42);

		f71 = sounds.load(getApplicationContext(), R.raw.f71, 37);
		f72 = sounds.load(getApplicationContext(), R.raw.f72, 38);
		f73 = sounds.load(getApplicationContext(), R.raw.f73, 39);
		f74 = sounds.load(getApplicationContext(), R.raw.f74, 40);
		f75 = sounds.load(getApplicationContext(), R.raw.f75, 41);
		f76 = sounds.load(getApplicationContext(), R.raw.f76, 42);

		f81 = sounds.load(getApplicationContext(), R.raw.f81, 37);
		f82 = sounds.load(getApplicationContext(), R.raw.f82, 38);
		f83 = sounds.load(getApplicationContext(), R.raw.f83, 39);
		f84 = sounds.load(getApplicationContext(), R.raw.f84, 40);
		f85 = sounds.load(getApplicationContext(), R.raw.f85, 41);
		f86 = sounds.load(getApplicationContext(), R.raw.f86, 42);
	}

	/**
	 * Maps the touched button's id to its sound ID and plays it once at normal rate (loop 0, rate
	 * 1). For the four lesson buttons it also switches the button to the transparent background,
	 * which clears its green light.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only ACTION_DOWN plays a note, so a touch sounds once however long it is held and
		// however far the finger moves.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.b_fret_open_1:
				sounds.play(o1, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret_open_2:
				sounds.play(o2, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret_open_3:
				sounds.play(o3, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret_open_4:
				sounds.play(o4, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret_open_5:
				sounds.play(o5, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret_open_6:
				sounds.play(o6, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_1:
				sounds.play(f81, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_2:
				sounds.play(f82, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_3:
				sounds.play(f83, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_4:
				sounds.play(f84, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_5:
				sounds.play(f85, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret8_6:
				sounds.play(f86, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_1:
				sounds.play(f71, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_2:
				sounds.play(f72, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_3:
				sounds.play(f73, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_4:
				sounds.play(f74, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_5:
				sounds.play(f75, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret7_6:
				sounds.play(f76, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_1:
				sounds.play(f61, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_2:
				sounds.play(f62, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_3:
				sounds.play(f63, 10, 10, 0, 0, 1);
				// Clearing happens on every press, lit or not; the next green light is set later
				// by onClick only if this button was the expected one.
				bf63.setBackgroundResource(R.drawable.transparent_light);
				break;

			case R.id.b_fret6_4:
				sounds.play(f64, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_5:
				sounds.play(f65, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_6:
				sounds.play(f66, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret5_1:
				sounds.play(f51, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret5_2:
				sounds.play(f52, 10, 10, 0, 0, 1);
				bf52.setBackgroundResource(R.drawable.transparent_light);
				break;

			case R.id.b_fret5_3:
				sounds.play(f53, 10, 10, 0, 0, 1);
				bf53.setBackgroundResource(R.drawable.transparent_light);
				break;

			case R.id.b_fret5_4:
				sounds.play(f54, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret5_5:
				sounds.play(f55, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret5_6:
				sounds.play(f56, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_1:
				sounds.play(f41, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_2:
				sounds.play(f42, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_3:
				sounds.play(f43, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_4:
				sounds.play(f44, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_5:
				sounds.play(f45, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret4_6:
				sounds.play(f46, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_1:
				sounds.play(f31, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_2:
				sounds.play(f32, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_3:
				sounds.play(f33, 10, 10, 0, 0, 1);
				bf33.setBackgroundResource(R.drawable.transparent_light);
				break;

			case R.id.b_fret3_4:
				sounds.play(f34, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_5:
				sounds.play(f35, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_6:
				sounds.play(f36, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_1:
				sounds.play(f21, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_2:
				sounds.play(f22, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_3:
				sounds.play(f23, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_4:
				sounds.play(f24, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_5:
				sounds.play(f25, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_6:
				sounds.play(f26, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_1:
				sounds.play(f11, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_2:
				sounds.play(f12, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_3:
				sounds.play(f13, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_4:
				sounds.play(f14, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_5:
				sounds.play(f15, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret1_6:
				sounds.play(f16, 10, 10, 0, 0, 1);
				break;
			}
		}
		// Returning false leaves the event to the button, so its click still fires and onClick can
		// advance the lesson.
		return false;
	}
	
	/**
	 * Advances the lesson: each lesson button checks the current step text and, on a match, writes
	 * the next step and lights the button to press next. A click that matches no branch changes
	 * nothing. Worked trace: "1" bf52, "2" bf33, "3" bf53, "4" bf52, "5" bf33, "6" bf63, "7" bf53,
	 * "8" bf52, "9" bf33, "10" bf53, "11" bf33, "12" bf52, then "Complete".
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.bLearnAgain:
			// Resets the counter only from "Complete"; bLearnAgain is only made visible at that
			// step.
			if (tvLights.getText().equals("Complete") == true) {
				tvLights.setText("1");
			}
			
			// The transparent background set by the last bf52 touch is replaced here, so bf52 is
			// lit again for step 1.
			bf52.setBackgroundResource(R.drawable.green_light);
			bLearnAgain.setVisibility(View.INVISIBLE);
			break;
			
		case R.id.b_fret6_3:
			// bf63 appears once in the sequence: at step 6 it moves the lesson to 7 and lights
			// bf53.
			if (tvLights.getText().equals("6") == true){
				tvLights.setText("7");
				bf53.setBackgroundResource(R.drawable.green_light);
			}
			break;
			
		case R.id.b_fret5_2:
			// bf52 is pressed at steps 1, 4, 8 and 12; the first three light bf33 next.
			if (tvLights.getText().equals("1") == true) {
				tvLights.setText("2");
				bf33.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("4") == true) {
				tvLights.setText("5");
				bf33.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("8") == true) {
				tvLights.setText("9");
				bf33.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("12") == true) {
				// Nothing is lit here, because the touch already cleared bf52; only the replay
				// button remains to restart the lesson.
				tvLights.setText("Complete");
				bLearnAgain.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.b_fret5_3:
			// bf53 is pressed at steps 3, 7 and 10; after 3 and 7 the next button is bf52, but
			// after 10 it is bf33.
			if (tvLights.getText().equals("3") == true) {
				tvLights.setText("4");
				bf52.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("7") == true) {
				tvLights.setText("8");
				bf52.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("10") == true) {
				tvLights.setText("11");
				bf33.setBackgroundResource(R.drawable.green_light);
			}
			break;

		case R.id.b_fret3_3:
			// bf33 is pressed at steps 2, 5, 9 and 11, each leading to a different next button:
			// bf53, bf63, bf53 and bf52.
			if (tvLights.getText().equals("2") == true) {
				tvLights.setText("3");
				bf53.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("5") == true) {
				tvLights.setText("6");
				bf63.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("9") == true) {
				tvLights.setText("10");
				bf53.setBackgroundResource(R.drawable.green_light);
			}

			else if (tvLights.getText().equals("11") == true) {
				tvLights.setText("12");
				bf52.setBackgroundResource(R.drawable.green_light);
			}
			break;
		}
	}
	
	/**
	 * super finishes this activity, then the song menu is opened in its place.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		Intent back = new Intent(this, SongMenu.class);
		startActivity(back);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad view is destroyed before the activity goes, and the dialog is dismissed in case a
		// loader has not yet done it.
		mAdView.destroy();
		dialog.dismiss();
		// Frees the pool's loaded samples. After this the sound IDs are no longer valid, so it is
		// queued behind both loaders on execute()'s serial executor: the lesson may end while
		// they still make the pool and load into it.
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
		finish();
	}

}
