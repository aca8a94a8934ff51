/*
 * Runs one guided song lesson on a grid of 54 note buttons: 8 fret rows by 6 columns, plus 6 open
 * buttons. Pressing a button plays its note from a SoundPool. Releasing it may advance a step
 * counter, which is held only as the text of tvLights, and light the next target button green.
 * Sounds load in two background tasks: the one started in onCreate loads the 12 notes the lesson
 * uses and closes the loading dialog, and the one started in onStart loads the other 42. onCreate
 * must run loadVars before startOfProgram, because startOfProgram reads views that loadVars looks
 * up.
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
 * One instance is both the touch listener for every grid button and the click listener for the
 * lesson buttons, so onTouch and onClick both get the same press.
 */
public class TimeToSayGoodbye extends Activity implements OnTouchListener, OnClickListener{

	/**
	 * Ad banner taken from the layout in onCreate and destroyed in onDestroy.
	 */
	private MoPubView mAdView;	
	/**
	 * Loading dialog shared by showProgress, both loader tasks and onDestroy; it is assigned
	 * before any task starts, so onPostExecute never sees it null.
	 */
	ProgressDialog dialog;	
	
	/**
	 * Message shown in the loading dialog.
	 */
	String title = "Loading Song";
	
	/**
	 * Created by loadSounds on a background thread, filled further by loadOtherSounds, played in
	 * onTouch and released in onDestroy.
	 */
	SoundPool sounds;
	
	/**
	 * tvLights holds the lesson step as text: "1" to "27", then "Complete"; onClick compares
	 * against this text to decide what a press means.
	 */
	TextView tvSongName, tvLights;
	
	/**
	 * bLearnAgain is looked up in loadVars, while bBack and bHome are looked up in onStart.
	 */
	Button bBack, bHome, bUpDownFret, bLearnAgain;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.song);
		
		// The ad view comes from R.layout.song, so setContentView must run first.
		mAdView = (MoPubView) findViewById(R.id.adview);
	    // Sets which ad unit the view asks for; loadAd on the next line then starts the request.
	    mAdView.setAdUnitId("agltb3B1Yi1pbmNyDQsSBFNpdGUY_9iSEgw");
	    
	    mAdView.loadAd();	
	    
	    // The dialog is shown before the loader starts, so it exists when that loader's
	    // onPostExecute dismisses it.
	    showProgress();
		
		// This loader creates the SoundPool, and the loader in onStart adds to that same pool, so
		// this one has to be started first.
		new AsyncForSounds().execute();
		
		// Looks up and wires the buttons; startOfProgram depends on tvLights, bfo3 and bLearnAgain
		// being set here.
		loadVars();

		startOfProgram();
	}
	
	/**
	 * Shows a blocking dialog until the lesson's first sounds are loaded.
	 */
	private void showProgress() {

		dialog = new ProgressDialog(this);
		
		dialog.show();
		// Not cancelable, so the back key cannot close it; only a loader's onPostExecute or
		// onDestroy closes it.
		dialog.setCancelable(false);
		dialog.setMessage(title);	
	}
	
	/**
	 * Puts the lesson at step 1, where open button 3 is the first green target.
	 */
	private void startOfProgram(){

		tvLights.setText("1");
		
		bfo3.setBackgroundResource(R.drawable.green_light);
		
		// INVISIBLE keeps the button's space in the layout but hides it until step 27 is finished
		// in onClick.
		bLearnAgain.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Starts the second loader, which runs after the onCreate loader, and wires the two navigation
	 * buttons.
	 */
	@Override
	protected void onStart() {
		
		super.onStart();
		
		// Loads the notes the lesson never asks for; until it assigns them, their ID fields stay
		// 0.
		new AsyncLoadOtherSounds().execute();
		
		bBack = (Button) findViewById(R.id.bBack);
		// Opens SongMenu; this activity then pauses and onPause finishes it.
		bBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(TimeToSayGoodbye.this, SongMenu.class);
				startActivity(i);
				
			}
		});
		
		bHome = (Button) findViewById(R.id.bHome);
		// Opens MainMenu; as with bBack, onPause then ends this lesson.
		bHome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent home = new Intent(TimeToSayGoodbye.this, MainMenu.class);
				startActivity(home);
				
			}
		});		
	}
	
	/**
	 * Finishing on pause means leaving the screen ends the lesson, and coming back starts a new
	 * instance at step 1.
	 */
	@Override
	protected void onPause() {

		super.onPause();
		finish();
	}

	@Override
	protected void onStop() {

		super.onStop();
		
	}	
	
	/**
	 * Looks up all 54 grid buttons plus bLearnAgain, then gives every grid button touch handling
	 * and only the lesson buttons click handling.
	 */
	private void loadVars(){
		
		tvLights = (TextView) findViewById(R.id.tvLights);
		
		// Field bfNM is view b_fretN_M, with N the fret row from 1 to 8 and M the column from 1 to
		// 6; bfoM is b_fret_open_M.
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
		
		// Every one of the 54 grid buttons plays a note through onTouch.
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
		
		// Only these 12 buttons and bLearnAgain reach onClick, which matches the set of buttons
		// onClick can light; any other button only plays its note.
		bf15.setOnClickListener(this);
		bf24.setOnClickListener(this);
		bf26.setOnClickListener(this);
		bf35.setOnClickListener(this);
		bf36.setOnClickListener(this);
		bf43.setOnClickListener(this);
		bf44.setOnClickListener(this);
		bf53.setOnClickListener(this);
		bf54.setOnClickListener(this);
		bfo3.setOnClickListener(this);
		bfo4.setOnClickListener(this);
		bfo5.setOnClickListener(this);
		bLearnAgain.setOnClickListener(this);
		
		
	}	
	
	/**
	 * Loads exactly the notes of the 12 lesson buttons, so the dialog can close as soon as the
	 * lesson is playable.
	 */
	private void loadSounds(){

		// At most six notes play at the same time from this pool.
		sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);

		// load returns the ID that onTouch later passes to play; the last argument is the priority
		// value given to the load.
		o3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
		o4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
		o5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
		
		f15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
		f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
		f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
		f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
		f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
		f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
		f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
		f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
		f54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
		
	}
	
	/**
	 * Loads the other 42 notes into the pool created by loadSounds; it would throw on a null pool
	 * if it ran before loadSounds.
	 */
	private void loadOtherSounds(){
		
		o1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
		o2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
		o6 = sounds.load(getApplicationContext(), R.raw.c6, 6);
		
		f11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
		f12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
		f13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
		f14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
		f16 = sounds.load(getApplicationContext(), R.raw.f16, 6);
		
		f21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
		f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
		f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
		f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
		
		f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
		f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
		f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
		f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
		
		f41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
		f42 = sounds.load(getApplicationContext(), R.raw.f42, 26);
		f45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
		f46 = sounds.load(getApplicationContext(), R.raw.f46, 30);
		
		f51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
		f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
		f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
		f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
		
		f61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
		f62 = sounds.load(getApplicationContext(), R.raw.f62, 38);
		f63 = sounds.load(getApplicationContext(), R.raw.f63, 39);
		f64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
		f65 = sounds.load(getApplicationContext(), R.raw.f65, 41);
		f66 = sounds.load(getApplicationContext(), R.raw.f66, 42);
		
		// Rows 7 and 8 reuse the priority values 37 to 42 used for row 6; each load still returns
		// its own ID.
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
	 * Runs loadSounds off the UI thread and closes the loading dialog when it ends.
	 */
	class AsyncForSounds extends AsyncTask<Void, Void, Void>{
		
		@Override
		protected Void doInBackground(Void... arg) {
		
			// An exception is swallowed. IDs not yet assigned keep the value 0, and onPostExecute
			// still runs and closes the dialog.
			try{
				loadSounds();
			}
			catch(Exception e){}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			
			// onPostExecute runs on the UI thread, where the dialog may be dismissed.
			dialog.dismiss();
		}			
	}	
	
	/**
	 * Runs loadOtherSounds off the UI thread after the activity has started.
	 */
	class AsyncLoadOtherSounds extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... arg) {

			// As in AsyncForSounds, a failure is swallowed and the affected notes keep ID 0.
			try{
				loadOtherSounds();
			}
			catch(Exception e){}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			super.onPostExecute(result);
			
			// Dismisses the shared dialog as well, so it stays closed whichever loader finishes
			// last.
			dialog.dismiss();
		}		
		
	}

	
	/**
	 * Sound IDs from SoundPool.load. fNM is the note of button bfNM and oM is the note of bfoM;
	 * each is 0 until its loader assigns it.
	 */
	int o1, o2, o3, o4, o5, o6;
	int f11, f12, f13, f14, f15, f16, f21, f22, f23, f24, f25, f26, f31,
	f32, f33, f34, f35, f36, f41, f42, f43, f44, f45, f46, f51, f52, f53, f54,
	f55, f56, f61, f62, f63, f64, f65, f66, f71, f72, f73, f74, f75, f76, f81,
	f82, f83, f84, f85, f86;
	
	/**
	 * Grid buttons, named as described in loadVars.
	 */
	Button bf11, bf12, bf13, bf14, bf15, bf16, bf21, bf22, bf23, bf24, bf25,
	bf26, bf31, bf32, bf33, bf34, bf35, bf36, bf41, bf42, bf43, bf44, bf45,
	bf46, bf51, bf52, bf53, bf54, bf55, bf56, bf61, bf62, bf63, bf64, bf65,
	bf66, bf71, bf72, bf73, bf74, bf75, bf76, bf81, bf82, bf83, bf84, bf85,
	bf86, bfo1, bfo2, bfo3, bfo4, bfo5, bfo6;	

	/**
	 * Plays the pressed button's note on ACTION_DOWN, so the sound starts at the touch and not at
	 * release.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Move and up events fall through untouched, so holding or sliding a finger does not
		// replay the note.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			
			switch(v.getId()){
	
			
				case R.id.b_fret1_1:
					// play arguments are sound ID, left and right volume, priority 0, loop 0 for a
					// single play, and rate 1 for normal speed.
					sounds.play(f11, 10f, 10f, 0, 0, 1f);
					break;					
				case R.id.b_fret1_2:
					sounds.play(f12, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret1_3:
					sounds.play(f13, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret1_4:
					sounds.play(f14, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret1_5:
					sounds.play(f15, 10f, 10f, 0, 0, 1f);
					// Clears the pressed button's light on touch-down; onClick then runs on
					// release and lights the next target. Example: at step 8, pressing open 5
					// clears bfo5 here, then onClick sets "9" and lights bfo5 green again.
					bf15.setBackgroundResource(R.drawable.transparent_light);
					break;		
				case R.id.b_fret1_6:
					sounds.play(f16, 10f, 10f, 0, 0, 1f);
					break;					
				case R.id.b_fret2_1:
					sounds.play(f21, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret2_2:
					sounds.play(f22, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret2_3:
					sounds.play(f23, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret2_4:
					sounds.play(f24, 10f, 10f, 0, 0, 1f);
					bf24.setBackgroundResource(R.drawable.transparent_light);	
					break;		
				case R.id.b_fret2_5:
					sounds.play(f25, 10f, 10f, 0, 0, 1f);
					break;					
				case R.id.b_fret2_6:
					sounds.play(f26, 10f, 10f, 0, 0, 1f);		
					bf26.setBackgroundResource(R.drawable.transparent_light);
					break;		
				case R.id.b_fret3_1:
					sounds.play(f31, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret3_2:
					sounds.play(f32, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret3_3:
					sounds.play(f33, 10f, 10f, 0, 0, 1f);
					// bf33 is cleared on touch like the lesson buttons, but it has no click
					// listener and onClick never lights it.
					bf33.setBackgroundResource(R.drawable.transparent_light);
					break;		
				case R.id.b_fret3_4:
					sounds.play(f34, 10f, 10f, 0, 0, 1f);
					break;					
				case R.id.b_fret3_5:
					sounds.play(f35, 10f, 10f, 0, 0, 1f);
					bf35.setBackgroundResource(R.drawable.transparent_light);
					break;	
				case R.id.b_fret3_6:
					sounds.play(f36, 10f, 10f, 0, 0, 1f);
					bf36.setBackgroundResource(R.drawable.transparent_light);
					break;		
				case R.id.b_fret4_1:
					sounds.play(f41, 10f, 10f, 0, 0, 1f);
					break;	
				case R.id.b_fret4_2:
					sounds.play(f42, 10f, 10f, 0, 0, 1f);
					break;		
				case R.id.b_fret4_3:
					sounds.play(f43, 10f, 10f, 0, 0, 1f);
					bf43.setBackgroundResource(R.drawable.transparent_light);	
					break;						
				case R.id.b_fret4_4:
					sounds.play(f44, 10f, 10f, 0, 0, 1f);	
					bf44.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret4_5:
					sounds.play(f45, 10f, 10f, 0, 0, 1f);					
					break;		
				case R.id.b_fret4_6:
					sounds.play(f46, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret5_1:
					sounds.play(f51, 10f, 10f, 0, 0, 1f);					
					break;	
				case R.id.b_fret5_2:
					sounds.play(f52, 10f, 10f, 0, 0, 1f);	
					bf52.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret5_3:
					sounds.play(f53, 10f, 10f, 0, 0, 1f);	
					bf53.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret5_4:
					sounds.play(f54, 10f, 10f, 0, 0, 1f);	
					bf54.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret5_5:
					sounds.play(f55, 10f, 10f, 0, 0, 1f);	
					
					break;					
				case R.id.b_fret5_6:
					sounds.play(f56, 10f, 10f, 0, 0, 1f);					
					break;			
				case R.id.b_fret6_1:
					sounds.play(f61, 10f, 10f, 0, 0, 1f);					
					break;			
				case R.id.b_fret6_2:
					sounds.play(f62, 10f, 10f, 0, 0, 1f);					
					break;			
				case R.id.b_fret6_3:
					sounds.play(f63, 10f, 10f, 0, 0, 1f);					
					bf63.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret6_4:
					sounds.play(f64, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret6_5:
					sounds.play(f65, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret6_6:
					sounds.play(f66, 10f, 10f, 0, 0, 1f);					
					break;	
				case R.id.b_fret7_1:
					sounds.play(f71, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret7_2:
					sounds.play(f72, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret7_3:
					sounds.play(f73, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret7_4:
					sounds.play(f74, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret7_5:
					sounds.play(f75, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret7_6:
					sounds.play(f76, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_1:
					sounds.play(f81, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_2:
					sounds.play(f82, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_3:
					sounds.play(f83, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_4:
					sounds.play(f84, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_5:
					sounds.play(f85, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret8_6:
					sounds.play(f86, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret_open_1:
					sounds.play(o1, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret_open_2:
					sounds.play(o2, 10f, 10f, 0, 0, 1f);					
					break;					
				case R.id.b_fret_open_3:
					sounds.play(o3, 10f, 10f, 0, 0, 1f);		
					bfo3.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret_open_4:
					sounds.play(o4, 10f, 10f, 0, 0, 1f);
					bfo4.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret_open_5:
					sounds.play(o5, 10f, 10f, 0, 0, 1f);
					bfo5.setBackgroundResource(R.drawable.transparent_light);
					break;					
				case R.id.b_fret_open_6:
					sounds.play(o6, 10f, 10f, 0, 0, 1f);										
					break;
				
			}
		}
		
		// Returning false leaves the event unconsumed, so the button still handles the press and
		// calls onClick on release. Returning true would stop the lesson from advancing.
		return false;
	}

	/**
	 * Advances the lesson one step when the released button matches the current step, and lights
	 * the next target. A press that does not match changes nothing here. Trace from the start: "1"
	 * with open 3 gives "2" and lights open 4; open 4 gives "3" and lights bf43; bf43 gives "4"
	 * and lights bf24.
	 */
	@Override
	public void onClick(View v) {		

	
		switch(v.getId()){
			
			case(R.id.b_fret1_5):
				// Step 11 is the only step where bf15 is the target, and it is lit by bf24 at step
				// 10.
				if(tvLights.getText().equals("11")){
					tvLights.setText("12");
					bfo5.setBackgroundResource(R.drawable.green_light);
				}
				break;	
			case(R.id.b_fret2_4):
				// bf24 is the target at steps 4, 6, 10, 22 and 25; the step text decides which
				// button lights next.
				if(tvLights.getText().equals("4")){
					tvLights.setText("5");
					bfo4.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("6")){
					tvLights.setText("7");
					bfo5.setBackgroundResource(R.drawable.green_light);
				}	
				
				else if(tvLights.getText().equals("10")){
					tvLights.setText("11");
					bf15.setBackgroundResource(R.drawable.green_light);
				}		
				else if(tvLights.getText().equals("22")){
					tvLights.setText("23");
					bf54.setBackgroundResource(R.drawable.green_light);
				}				
				else if(tvLights.getText().equals("25")){
					tvLights.setText("26");
					bf53.setBackgroundResource(R.drawable.green_light);
				}					
				break;	
			case(R.id.b_fret2_6):
				// At steps 15 and 18 the next target is the same, bf35, but the step it leads to
				// differs: 16 or 19.
				if(tvLights.getText().equals("15")){
					tvLights.setText("16");
					bf35.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("18")){
					tvLights.setText("19");
					bf35.setBackgroundResource(R.drawable.green_light);
				}				
				break;						
			case(R.id.b_fret3_5):
				if(tvLights.getText().equals("16")){
					tvLights.setText("17");
					bf36.setBackgroundResource(R.drawable.green_light);
				}
				
				else if(tvLights.getText().equals("19")){
					tvLights.setText("20");
					bfo5.setBackgroundResource(R.drawable.green_light);
				}
				
				else if(tvLights.getText().equals("21")){
					tvLights.setText("22");
					bf24.setBackgroundResource(R.drawable.green_light);
				}				
				break;		
			case(R.id.b_fret3_6):
				// bf36 and bf26 alternate through steps 14 to 19, and the text keeps the two
				// passes apart.
				if(tvLights.getText().equals("14")){
					tvLights.setText("15");
					bf26.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("17")){
					tvLights.setText("18");
					bf26.setBackgroundResource(R.drawable.green_light);
				}				
				break;					
			case(R.id.b_fret4_3):
				// bf43 is the target twice: at step 3 it leads to bf24, and at step 27 it ends the
				// lesson.
				if(tvLights.getText().equals("3")){
					tvLights.setText("4");
					bf24.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("27")){
					// "Complete" matches no other branch, so lesson buttons do nothing until
					// bLearnAgain resets the step.
					tvLights.setText("Complete");
					bLearnAgain.setVisibility(View.VISIBLE);
				}				
				break;		
			case(R.id.b_fret4_4):
				if(tvLights.getText().equals("24")){
					tvLights.setText("25");
					bf24.setBackgroundResource(R.drawable.green_light);
				}
				break;		
			case(R.id.b_fret5_3):
				if(tvLights.getText().equals("26")){
					tvLights.setText("27");
					bf43.setBackgroundResource(R.drawable.green_light);
				}
				break;		
			case(R.id.b_fret5_4):
				// Steps 22 to 27 run bf24, bf54, bf44, bf24, bf53, bf43, each lighting the next.
				if(tvLights.getText().equals("23")){
					tvLights.setText("24");
					bf44.setBackgroundResource(R.drawable.green_light);
				}					
				break;
	
			case(R.id.b_fret_open_3):
				// Only step 1 uses open 3; bLearnAgain relights it to start over.
				if(tvLights.getText().equals("1")){
					tvLights.setText("2");
					bfo4.setBackgroundResource(R.drawable.green_light);
				}
				break;
			case(R.id.b_fret_open_4):
				if(tvLights.getText().equals("2")){
					tvLights.setText("3");
					bf43.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("5")){
					tvLights.setText("6");
					bf24.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("13")){
					tvLights.setText("14");
					bf36.setBackgroundResource(R.drawable.green_light);
				}					
				break;
			case(R.id.b_fret_open_5):
				// At steps 7 and 8 the next target is open 5 itself; touch-down cleared it, so
				// relighting it shows the user to press it again.
				if(tvLights.getText().equals("7")){
					tvLights.setText("8");
					bfo5.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("8")){
					tvLights.setText("9");
					bfo5.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("9")){
					tvLights.setText("10");
					bf24.setBackgroundResource(R.drawable.green_light);
				}
				else if(tvLights.getText().equals("12")){
					tvLights.setText("13");
					bfo4.setBackgroundResource(R.drawable.green_light);
				}	
				else if(tvLights.getText().equals("20")){
					tvLights.setText("21");
					bf35.setBackgroundResource(R.drawable.green_light);
				}				
				break;	
			// Resets the text to "1" only if it reads "Complete". It always relights open 3 and
			// hides itself, returning the screen to the state set by startOfProgram.
			case(R.id.bLearnAgain):
				if(tvLights.getText().equals("Complete")){
					tvLights.setText("1");
				}			
				bfo3.setBackgroundResource(R.drawable.green_light);
				bLearnAgain.setVisibility(View.INVISIBLE);
				break;				
		}		
	}

	/**
	 * The superclass call finishes this activity, and the lesson then opens SongMenu in its place.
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
		
		// Tears down what onCreate and loadSounds set up; the sound IDs are not usable after
		// release. The lesson may end while the notes still load, so the release is queued
		// behind both loaders on execute()'s serial executor.
		mAdView.destroy();
		// Closes the dialog in case the activity ends while a loader is still running.
		dialog.dismiss();
		
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
		
		finish();
	}	
	
}
