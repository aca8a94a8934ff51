/*
 * Runs a guitar-fretboard lesson screen for one song: a grid of buttons plays a sampled note on
 * each press and lights the next note to play, step by step. Two background loaders fill one
 * shared SoundPool, first with the seven notes the song uses and then with every other note, while
 * a progress dialog blocks the screen. The current step is kept as text in tvLights, and onClick
 * moves it forward only when the lit button is pressed. When the last note is played, a button
 * appears that restarts the lesson.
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
import android.widget.Button;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

/**
 * Acts as the touch listener for every note button and as the click listener for the song's
 * buttons, the open strings and the restart button, so one press can both sound a note and advance
 * the lesson.
 */
public class CreamSunshineOfYourLove extends Activity implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Created by AsyncForSongSounds, filled by both loaders, read by onTouch and released in
	 * onDestroy; it stays null until the first loader has run.
	 */
	SoundPool sounds;
	/**
	 * tvLights holds the step as the text "1" to "10" or "Complete", and every branch of onClick
	 * tests this text to decide what to light next.
	 */
	TextView  tvLights, tvSongName;
	/**
	 * Each bfXY is bound to layout id b_fretX_Y and bfoY to b_fret_open_Y, and each plays the
	 * sound id field with the matching name.
	 */
	Button
	/*row 1*/
	bf11, bf12, bf13, bf14, bf15, bf16, 
	/*row 2*/
	bf21, bf22, bf23, bf24, bf25, bf26, 
	/*row 3*/
	bf31, bf32, bf33, bf34, bf35, bf36, 
	/*row 4*/
	bf41, bf42, bf43, bf44, bf45, bf46, 
	/*row 5th*/
	bf51, bf52, bf53, bf54, bf55, bf56, 
	/*row 6th*/
	bf61, bf62, bf63, bf64, bf65, bf66, 
	/*row 7th*/
	bf71, bf72, bf73, bf74, bf75, bf76, 
	/*row 8th*/
	bf81, bf82, bf83, bf84, bf85, bf86, 
	/*row open sounds*/
	bfo1, bfo2, bfo3, bfo4, bfo5, bfo6, 
	/*buttons for go to menu and up one fret levl*/
	bLearnAgain, bHome, bBack, bUpDownFret;
	// variables for sounds for each note defined
	int f11, f12, f13, f14, f15, f16, 
	f21, f22, f23, f24, f25, f26, 
	f31, f32, f33, f34, f35, f36, 
	f41, f42, f43, f44, f45, f46, 
	f51, f52, f53, f54, f55, f56, 
	f61, f62, f63, f64, f65, f66, 
	f71, f72, f73, f74, f75, f76, 
	f81, f82, f83, f84, f85, f86, 
	o1, o2, o3, o4, o5, o6;
	/*ADS*/
	private MoPubView mAdView;
	/*loading progress*/
	String title = "Loading Song";
	/**
	 * Shown in onCreate and hidden by a loader's onPostExecute; since the loaders run one after
	 * the other, the song loader hides it first, once the seven song notes are queued.
	 */
	ProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song);
		/*ADS*/
		mAdView = (MoPubView) findViewById(R.id.adview);
		mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID"); 
		mAdView.loadAd();
		/*loading progress*/
		showProgress();
		/*load sounds*/
		new AsyncForSongSounds().execute();
		// Must run before startOfProgram, which writes to tvLights and bf73 and would fail on null
		// views if the order were swapped.
		loadVars();
		startOfProgram();
	}
	/**
	 * The dialog cannot be cancelled, so the fretboard stays covered until a loader dismisses it.
	 */
	private void showProgress() {
		dialog = new ProgressDialog(this);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setMessage(title);
	}
	/**
	 * Sets the lesson to step 1 with bf73 as the first lit target, and hides the restart button
	 * until onClick reaches "Complete".
	 */
	private void startOfProgram() {
		tvLights.setText("1");
		bf73.setBackgroundResource(R.drawable.green_light);
		bLearnAgain.setVisibility(View.INVISIBLE);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Queued behind the song loader started in onCreate on AsyncTask's serial executor, so
		// sounds already exists when this loader calls load on it.
		new AsyncForRestOfSounds().execute();
		// Back and Home are bound here and not in loadVars, so each onStart binds their listeners
		// again.
		bBack = (Button) findViewById(R.id.bBack);
		bBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(CreamSunshineOfYourLove.this,SongMenu.class);
				startActivity(i);
				
			}
		});
		bHome = (Button) findViewById(R.id.bHome);
		bHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent Home = new Intent(CreamSunshineOfYourLove.this,MainMenu.class);
				startActivity(Home);
				
			}
		});
	}
	@Override
	 protected void onPause() {
	  super.onPause();
	  // Leaving the screen ends this instance, so the lesson never resumes midway; a later visit
	  // goes through onCreate again and starts at step 1.
	  finish();
	 }
	/*loading all the buttons*/
	private void loadVars() {
		// Binds every view this class uses except bBack and bHome, and attaches listeners in two
		// sets: touch for sound, click for lesson steps.
		tvLights = (TextView) findViewById(R.id.tvLights);
		/*fret buttons by number*/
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
		/*open string buttons by number*/
		bfo1 = (Button) findViewById(R.id.b_fret_open_1);
		bfo2 = (Button) findViewById(R.id.b_fret_open_2);
		bfo3 = (Button) findViewById(R.id.b_fret_open_3);
		bfo4 = (Button) findViewById(R.id.b_fret_open_4);
		bfo5 = (Button) findViewById(R.id.b_fret_open_5);
		bfo6 = (Button) findViewById(R.id.b_fret_open_6);
		/*learn and menu buttons*/
		bLearnAgain = (Button) findViewById(R.id.bLearnAgain);
		/*setting on touch listeners*/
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
		/*open string*/
		bfo1.setOnTouchListener(this);
		bfo2.setOnTouchListener(this);
		bfo3.setOnTouchListener(this);
		bfo4.setOnTouchListener(this);
		bfo5.setOnTouchListener(this);
		bfo6.setOnTouchListener(this);

		// Only the song's buttons get click handling: 3_2, 5_1, 5_2, 5_3, 6_2, 7_2 and 7_3, the
		// buttons onClick can light green. The open strings are also registered, but onClick has
		// no case for them, so they reach default and change nothing.
		bf32.setOnClickListener(this);
		bf51.setOnClickListener(this);
		bf52.setOnClickListener(this);
		bf53.setOnClickListener(this);
		bf62.setOnClickListener(this);
		bf72.setOnClickListener(this);
		bf73.setOnClickListener(this);
		
		bfo1.setOnClickListener(this);
		bfo2.setOnClickListener(this);
		bfo3.setOnClickListener(this);
		bfo4.setOnClickListener(this);
		bfo5.setOnClickListener(this);
		bfo6.setOnClickListener(this);
		
		bLearnAgain.setOnClickListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Acts only on the first finger-down, so a held or moving finger does not replay the note.
		if (event.getAction()==MotionEvent.ACTION_DOWN){
			switch (v.getId()) {
			// play arguments are left and right volume, priority 0, loop 0 (play once) and rate 1
			// (normal speed).
			case R.id.b_fret7_1: sounds.play(f71, 10, 10, 0, 0, 1);break;
			// The song's buttons also clear their green light as they sound, so the lit state
			// always means "not yet pressed".
			case R.id.b_fret7_2: sounds.play(f72, 10, 10, 0, 0, 1);bf72.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret7_3: sounds.play(f73, 10, 10, 0, 0, 1);bf73.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret7_4: sounds.play(f74, 10, 10, 0, 0, 1); break;
			case R.id.b_fret7_5: sounds.play(f75, 10, 10, 0, 0, 1);break;
			case R.id.b_fret7_6: sounds.play(f76, 10, 10, 0, 0, 1);break;

			case R.id.b_fret6_1: sounds.play(f61, 10, 10, 0, 0, 1);break;
			case R.id.b_fret6_2: sounds.play(f62, 10, 10, 0, 0, 1);bf62.setBackgroundResource(R.drawable.transparent_light);break;
			case R.id.b_fret6_3: sounds.play(f63, 10, 10, 0, 0, 1);bf63.setBackgroundResource(R.drawable.transparent_light);break;
			case R.id.b_fret6_4: sounds.play(f64, 10, 10, 0, 0, 1);break;
			case R.id.b_fret6_5: sounds.play(f65, 10, 10, 0, 0, 1);break;
			case R.id.b_fret6_6: sounds.play(f66, 10, 10, 0, 0, 1);break;

			case R.id.b_fret5_1: sounds.play(f51, 10, 10, 0, 0, 1);bf51.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret5_2: sounds.play(f52, 10, 10, 0, 0, 1); bf52.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret5_3: sounds.play(f53, 10, 10, 0, 0, 1);bf53.setBackgroundResource(R.drawable.transparent_light);break;
			case R.id.b_fret5_4: sounds.play(f54, 10, 10, 0, 0, 1);break;
			case R.id.b_fret5_5: sounds.play(f55, 10, 10, 0, 0, 1);break;
			case R.id.b_fret5_6: sounds.play(f56, 10, 10, 0, 0, 1);break;

			case R.id.b_fret4_1: sounds.play(f41, 10, 10, 0, 0, 1);break;
			case R.id.b_fret4_2: sounds.play(f42, 10, 10, 0, 0, 1);break;
			case R.id.b_fret4_3: sounds.play(f43, 10, 10, 0, 0, 1);break;
			case R.id.b_fret4_4: sounds.play(f44, 10, 10, 0, 0, 1);break;
			case R.id.b_fret4_5: sounds.play(f45, 10, 10, 0, 0, 1);break;
			case R.id.b_fret4_6: sounds.play(f46, 10, 10, 0, 0, 1);break;

			case R.id.b_fret3_1: sounds.play(f31, 10, 10, 0, 0, 1);break;
			case R.id.b_fret3_2: sounds.play(f32, 10, 10, 0, 0, 1);bf32.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret3_3: sounds.play(f33, 10, 10, 0, 0, 1);bf33.setBackgroundResource(R.drawable.transparent_light); break;
			case R.id.b_fret3_4: sounds.play(f34, 10, 10, 0, 0, 1);break;
			case R.id.b_fret3_5: sounds.play(f35, 10, 10, 0, 0, 1);break;
			case R.id.b_fret3_6: sounds.play(f36, 10, 10, 0, 0, 1);break;

			case R.id.b_fret2_1: sounds.play(f21, 10, 10, 0, 0, 1);break;
			case R.id.b_fret2_2: sounds.play(f22, 10, 10, 0, 0, 1);break;
			case R.id.b_fret2_3: sounds.play(f23, 10, 10, 0, 0, 1);break;
			case R.id.b_fret2_4: sounds.play(f24, 10, 10, 0, 0, 1);break;
			case R.id.b_fret2_5: sounds.play(f25, 10, 10, 0, 0, 1);break;
			case R.id.b_fret2_6: sounds.play(f26, 10, 10, 0, 0, 1);break;

			case R.id.b_fret1_1: sounds.play(f11, 10, 10, 0, 0, 1);break;
			case R.id.b_fret1_2: sounds.play(f12, 10, 10, 0, 0, 1);break;
			case R.id.b_fret1_3: sounds.play(f13, 10, 10, 0, 0, 1);break;
			case R.id.b_fret1_4: sounds.play(f14, 10, 10, 0, 0, 1);break;
			case R.id.b_fret1_5: sounds.play(f15, 10, 10, 0, 0, 1);break;
			case R.id.b_fret1_6: sounds.play(f16, 10, 10, 0, 0, 1);break;		

			case R.id.b_fret8_1: sounds.play(f81, 10, 10, 0, 0, 1);break;
			case R.id.b_fret8_2: sounds.play(f82, 10, 10, 0, 0, 1);break;
			case R.id.b_fret8_3: sounds.play(f83, 10, 10, 0, 0, 1);break;
			case R.id.b_fret8_4: sounds.play(f84, 10, 10, 0, 0, 1);break;
			case R.id.b_fret8_5: sounds.play(f85, 10, 10, 0, 0, 1);break;
			case R.id.b_fret8_6: sounds.play(f86, 10, 10, 0, 0, 1);break;

			case R.id.b_fret_open_1: sounds.play(o1, 10, 10, 0, 0, 1);break;
			case R.id.b_fret_open_2: sounds.play(o2, 10, 10, 0, 0, 1);break;
			case R.id.b_fret_open_3: sounds.play(o3, 10, 10, 0, 0, 1);break;
			case R.id.b_fret_open_4: sounds.play(o4, 10, 10, 0, 0, 1);break;
			case R.id.b_fret_open_5: sounds.play(o5, 10, 10, 0, 0, 1);break;
			case R.id.b_fret_open_6: sounds.play(o6, 10, 10, 0, 0, 1);break;

			default:
				break;
			} 
		}		
		// Returning false leaves the event unconsumed, so the button still runs its own click
		// handling and onClick fires on release. The light is therefore cleared on press and the
		// next one set on release. Example at step 1: pressing 7_3 turns it transparent, then
		// onClick sets "2" and lights bf73 again.
		return false;
	}
	@Override
	public void onClick(View v) {
		// Each case advances only from the one step where its button is the lit target; pressing
		// it at any other step leaves tvLights unchanged. The full order is 7_3, 7_3, 5_3, 7_3,
		// 7_2, 6_2, 5_2, 5_1, 3_2, 5_1.
		switch (v.getId()) {
		// 7_3 is the target at three steps: 1→2 lights itself again, 2→3 lights 5_3, and 4→5
		// lights 7_2. At step 3 it matches no branch.
		case R.id.b_fret7_3:
			if(tvLights.getText().equals("1")){
			tvLights.setText("2");
			bf73.setBackgroundResource(R.drawable.green_light);
			}else if (tvLights.getText().equals("2")){
				tvLights.setText("3");
				bf53.setBackgroundResource(R.drawable.green_light);
			}
			else if(tvLights.getText().equals("4")){
				tvLights.setText("5");
				bf72.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret7_2:
			if(tvLights.getText().equals("5")){
			tvLights.setText("6");
			bf62.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret6_2:
			if(tvLights.getText().equals("6")){
			tvLights.setText("7");
			bf52.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret5_2:
			if(tvLights.getText().equals("7")){
			tvLights.setText("8");
			bf51.setBackgroundResource(R.drawable.green_light);
			}
			break;
		
		// 5_1 is the target twice: at step 8 it lights 3_2, and at step 10 it ends the lesson. The
		// final branch lights nothing, so every light is clear at "Complete".
		case R.id.b_fret5_1:
			if(tvLights.getText().equals("8")){
			tvLights.setText("9");
			bf32.setBackgroundResource(R.drawable.green_light);
			}else if(tvLights.getText().equals("10")){
				tvLights.setText("Complete");
				bLearnAgain.setVisibility(View.VISIBLE);;
			}
			break;
		case R.id.b_fret3_2:
			if(tvLights.getText().equals("9")){
			tvLights.setText("10");
			bf51.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret5_3:
			if(tvLights.getText().equals("3")){
			tvLights.setText("4");
			bf73.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.bLearnAgain:
	
			
			// The restart button is visible only at "Complete", so the counter returns to 1 here,
			// and bf73, the first target, is lit again.
			if(tvLights.getText().equals("Complete")){
				tvLights.setText("1");
			}
			bf73.setBackgroundResource(R.drawable.green_light);				
			bLearnAgain.setVisibility(View.INVISIBLE);
			
			break;
		
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity, and SongMenu is then started
		// explicitly so that back always lands on the song list.
		super.onBackPressed();
		Intent back = new Intent(CreamSunshineOfYourLove.this,SongMenu.class);
		startActivity(back);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad view is destroyed and the dialog dismissed here as well, because the activity can
		// end while a loader is still running and before it dismisses the dialog.
		mAdView.destroy();
		dialog.dismiss();
		// sounds is created on a background thread, and the lesson may end while the notes still
		// load. Release frees all loaded samples, so it is queued behind both loaders on
		// execute()'s serial executor, after the pool is made and the last note is loaded.
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
		finish();
	}
	/**
	 * Runs second and loads every note the song does not use. Each load returns the id that
	 * onTouch later passes to play, and ids left unloaded stay at the field default of 0.
	 */
	class AsyncForRestOfSounds extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				/*all the other audio, everything except
				 * the sounds already loaded for the song
				 */
				o1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
				o2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
				o3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
				o4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
				o5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
				o6 = sounds.load(getApplicationContext(), R.raw.c6, 6);
				/*1st fret audio*/
				f11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
				f12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
				f13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
				f14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
				f15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
				f16 = sounds.load(getApplicationContext(), R.raw.f16, 6);
				/*2nd fret audio*/
				f21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
				f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
				f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
				f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
				f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
				f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
				/*3rd fret audio*/
				f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
				f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
				f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
				f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
				f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
				/*4th fret audio*/
				f41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
				f42 = sounds.load(getApplicationContext(), R.raw.f42, 26);
				f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
				f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
				f45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
				f46 = sounds.load(getApplicationContext(), R.raw.f46, 30);
				/*5th fret audio*/
				f54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
				f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
				f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
				/*6th fret audio*/
				f61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
				f63 = sounds.load(getApplicationContext(), R.raw.f63, 39);
				f64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
				f65 = sounds.load(getApplicationContext(), R.raw.f65, 41);
				f66 = sounds.load(getApplicationContext(), R.raw.f66, 42);
				/*7th fret audio*/
				f71 = sounds.load(getApplicationContext(), R.raw.f71, 37);
				f74 = sounds.load(getApplicationContext(), R.raw.f74, 40);
				f75 = sounds.load(getApplicationContext(), R.raw.f75, 41);
				f76 = sounds.load(getApplicationContext(), R.raw.f76, 42);
				/*8th fret audio*/
				f81 = sounds.load(getApplicationContext(), R.raw.f81, 37);
				f82 = sounds.load(getApplicationContext(), R.raw.f82, 38);
				f83 = sounds.load(getApplicationContext(), R.raw.f83, 39);
				f84 = sounds.load(getApplicationContext(), R.raw.f84, 40);
				f85 = sounds.load(getApplicationContext(), R.raw.f85, 41);
				f86 = sounds.load(getApplicationContext(), R.raw.f86, 42);

			} catch (Exception e) {
			}
			// An exception in any load skips the loads after it, leaving those ids at 0.
			// onPostExecute still runs and dismisses the dialog.
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Also dismisses the dialog, which the song loader's onPostExecute has normally hidden
			// already by the time this runs.
			dialog.dismiss();
		}
	}
	/**
	 * Runs first, on the serial executor, so it creates the pool that AsyncForRestOfSounds and
	 * onTouch depend on. It then loads only the notes the lesson lights, so the dialog can close
	 * quickly.
	 */
	class AsyncForSongSounds extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The pool plays at most six streams at once, so a seventh simultaneous note makes
				// SoundPool stop one that is already playing.
				sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
				/*defining sounds that are needed for song*/
				f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
				f51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
				f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
				f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
				f62 = sounds.load(getApplicationContext(), R.raw.f62, 38);					
				f72 = sounds.load(getApplicationContext(), R.raw.f72, 38);
				f73 = sounds.load(getApplicationContext(), R.raw.f73, 39);
				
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
}
