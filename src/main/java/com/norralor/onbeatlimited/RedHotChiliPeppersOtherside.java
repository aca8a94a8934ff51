/*
 * Runs a guided lesson for one song on a grid of touchable buttons: eight fret rows plus an open
 * row, six buttons each. onCreate binds the grid in loadVars, shows a blocking progress dialog,
 * starts AsyncForSounds and sets step 1. onStart then starts AsyncForOtherSounds to load the rest
 * of the notes. onTouch plays a note on each press and clears that button's light, while onClick
 * advances the step count held as text in tvLights and lights the next key. Pausing the activity
 * finishes it, and onDestroy frees the ad view, the dialog and the sound pool.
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
 * The activity registers itself as the touch listener for every grid button and as the click
 * listener for the five lesson keys and bLearnAgain, so one instance routes all note and step
 * events.
 */
public class RedHotChiliPeppersOtherside extends Activity implements OnTouchListener, OnClickListener {
	
	/**
	 * loadVars binds these to the b_fretR_S layout ids, row first, so bf23 is b_fret2_3. bfo1 to
	 * bfo6 are bound to the b_fret_open row.
	 */
	Button bf11, bf12, bf13, bf14, bf15, bf16;
	Button bf21, bf22, bf23, bf24, bf25, bf26;
	Button bf31, bf32, bf33, bf34, bf35, bf36;
	Button bf41, bf42, bf43, bf44, bf45, bf46;
	Button bf51, bf52, bf53, bf54, bf55, bf56;
	Button bf61, bf62, bf63, bf64, bf65, bf66;
	Button bf71, bf72, bf73, bf74, bf75, bf76;
	Button bf81, bf82, bf83, bf84, bf85, bf86;
	Button bfo1, bfo2, bfo3, bfo4, bfo5, bfo6;
	Button bLearnAgain, bHome, bBack, bUpDownFret;
	/**
	 * tvLights carries the lesson step as text, "1" through "13" and then "Complete". It is the
	 * only state onClick reads to decide what a press does.
	 */
	TextView tvLights, tvSongName;

	/**
	 * Each field holds the sample ID that SoundPool.load returned for the matching button. The two
	 * background loaders write them, and each stays 0 until its load call returns.
	 */
	int f11, f12, f13, f14, f15, f16; 
	int f21, f22, f23, f24, f25, f26;
	int f31, f32, f33, f34, f35, f36;
	int f41, f42, f43, f44, f45, f46;
	int f51, f52, f53, f54, f55, f56;
	int f61, f62, f63, f64, f65, f66;
	int f71, f72, f73, f74, f75, f76;
	int f81, f82, f83, f84, f85, f86;
	int o1, o2, o3, o4, o5, o6;

	/**
	 * Created in loadSounds on the first loader's thread. loadOtherSounds adds to it, and
	 * onDestroy releases it.
	 */
	SoundPool sounds;
	
	private MoPubView mAdView;
	
	/**
	 * Both loaders share this dialog and each dismisses it in onPostExecute.
	 */
	ProgressDialog dialog;
	String title = "Loading Song";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.song);

        // The banner loads alongside the sound loaders and is destroyed in onDestroy.
        mAdView = (MoPubView) findViewById(R.id.adview);
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");

        mAdView.loadAd();
        
        // The dialog must exist before the loader starts, because the loader's onPostExecute
        // dismisses it.
        showProgress();
        new AsyncForSounds().execute();
        // loadVars must run before startOfProgram, which writes to tvLights, bf43 and bLearnAgain;
        // those fields stay null until loadVars binds them.
        loadVars();
        startOfProgram();
    }
    
    /**
     * setCancelable(false) keeps the back key from closing the dialog. Only a loader's
     * onPostExecute or onDestroy closes it.
     */
    private void showProgress() {
		dialog = new ProgressDialog(this);
		dialog.show();
		dialog.setCancelable(false);
		dialog.setMessage(title);
	}
    
    /**
     * Puts the lesson at step 1: bf43, the first key to press, is lit green, and the restart
     * button stays hidden until the step reads "Complete".
     */
    private void startOfProgram() {
    
    	tvLights.setText("1");
    	
    	bf43.setBackgroundResource(R.drawable.green_light);
    	bLearnAgain.setVisibility(View.INVISIBLE);
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Both loaders go through execute(), so this one waits behind AsyncForSounds.
    	// loadOtherSounds relies on that order, since it calls load on the pool that loadSounds
    	// creates and would hit a null pool if it ran first.
    	new AsyncForOtherSounds().execute();
    	
    	bBack = (Button)findViewById(R.id.bBack);
    	
    	bBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens SongMenu. onPause then finishes this activity, so the lesson ends instead
				// of waiting in the background.
				Intent i = new Intent(RedHotChiliPeppersOtherside.this, SongMenu.class);
				startActivity(i);
			}
		});
    	
    	bHome = (Button)findViewById(R.id.bHome);
    	
    	bHome.setOnClickListener(new OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				
				// Same pattern for MainMenu; onPause ends the lesson.
				Intent home = new Intent(RedHotChiliPeppersOtherside.this, MainMenu.class);
				startActivity(home);
				
			}
		});
    }

    @Override
    protected void onPause() {
    	super.onPause();
    	// Any pause ends the lesson, whether the user leaves through bBack, bHome or another app.
    	// onDestroy then frees the pool, and a new launch starts again at step 1.
    	finish();
    }
    
    /**
     * Binds the 54 grid buttons and bLearnAgain and attaches listeners. Every grid button gets the
     * touch listener for sound, but only bf23, bf24, bf43, bf44 and bf64 get the click listener,
     * so other keys play notes without moving the lesson.
     */
    private void loadVars() {
   
    	tvLights = (TextView)findViewById(R.id.tvLights);

    	bf11 = (Button)findViewById(R.id.b_fret1_1);
    	bf12 = (Button)findViewById(R.id.b_fret1_2);
    	bf13 = (Button)findViewById(R.id.b_fret1_3);
    	bf14 = (Button)findViewById(R.id.b_fret1_4);
    	bf15 = (Button)findViewById(R.id.b_fret1_5);
    	bf16 = (Button)findViewById(R.id.b_fret1_6);

    	bf21 = (Button)findViewById(R.id.b_fret2_1);
    	bf22 = (Button)findViewById(R.id.b_fret2_2);
    	bf23 = (Button)findViewById(R.id.b_fret2_3);
    	bf24 = (Button)findViewById(R.id.b_fret2_4);
    	bf25 = (Button)findViewById(R.id.b_fret2_5);
    	bf26 = (Button)findViewById(R.id.b_fret2_6);

    	bf31 = (Button)findViewById(R.id.b_fret3_1);
    	bf32 = (Button)findViewById(R.id.b_fret3_2);
    	bf33 = (Button)findViewById(R.id.b_fret3_3);
    	bf34 = (Button)findViewById(R.id.b_fret3_4);
    	bf35 = (Button)findViewById(R.id.b_fret3_5);
    	bf36 = (Button)findViewById(R.id.b_fret3_6);

    	bf41 = (Button)findViewById(R.id.b_fret4_1);
    	bf42 = (Button)findViewById(R.id.b_fret4_2);
    	bf43 = (Button)findViewById(R.id.b_fret4_3);
    	bf44 = (Button)findViewById(R.id.b_fret4_4);
    	bf45 = (Button)findViewById(R.id.b_fret4_5);
    	bf46 = (Button)findViewById(R.id.b_fret4_6);

    	bf51 = (Button)findViewById(R.id.b_fret5_1);
    	bf52 = (Button)findViewById(R.id.b_fret5_2);
    	bf53 = (Button)findViewById(R.id.b_fret5_3); 
    	bf54 = (Button)findViewById(R.id.b_fret5_4);  
    	bf55 = (Button)findViewById(R.id.b_fret5_5);  
    	bf56 = (Button)findViewById(R.id.b_fret5_6);

    	bf61 = (Button)findViewById(R.id.b_fret6_1);  
    	bf62 = (Button)findViewById(R.id.b_fret6_2);  
    	bf63 = (Button)findViewById(R.id.b_fret6_3);  
    	bf64 = (Button)findViewById(R.id.b_fret6_4);  
    	bf65 = (Button)findViewById(R.id.b_fret6_5);  
    	bf66 = (Button)findViewById(R.id.b_fret6_6);

    	bf71 = (Button)findViewById(R.id.b_fret7_1);  
    	bf72 = (Button)findViewById(R.id.b_fret7_2);  
    	bf73 = (Button)findViewById(R.id.b_fret7_3);  
    	bf74 = (Button)findViewById(R.id.b_fret7_4);
    	bf75 = (Button)findViewById(R.id.b_fret7_5);
    	bf76 = (Button)findViewById(R.id.b_fret7_6);

    	bf81 = (Button)findViewById(R.id.b_fret8_1);
    	bf82 = (Button)findViewById(R.id.b_fret8_2); 
    	bf83 = (Button)findViewById(R.id.b_fret8_3);
    	bf84 = (Button)findViewById(R.id.b_fret8_4);
    	bf85 = (Button)findViewById(R.id.b_fret8_5);
    	bf86 = (Button)findViewById(R.id.b_fret8_6);
		
    	bfo1 = (Button)findViewById(R.id.b_fret_open_1);
    	bfo2 = (Button)findViewById(R.id.b_fret_open_2);
    	bfo3 = (Button)findViewById(R.id.b_fret_open_3);
    	bfo4 = (Button)findViewById(R.id.b_fret_open_4);
    	bfo5 = (Button)findViewById(R.id.b_fret_open_5);
    	bfo6 = (Button)findViewById(R.id.b_fret_open_6);
    	
    	bLearnAgain = (Button)findViewById(R.id.bLearnAgain);
	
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
		
   	 	bf23.setOnClickListener(this);
   	 	bf24.setOnClickListener(this);
   	 	bf43.setOnClickListener(this);
   	 	bf44.setOnClickListener(this);
   	 	bf64.setOnClickListener(this);


   	 	bLearnAgain.setOnClickListener(this);
    }
    
    /**
     * Runs on the AsyncForSounds thread. It creates the pool with at most six streams playing at
     * once, then queues the five lesson notes before any other.
     */
    private void loadSounds() {
    	
    	sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
    	
    	// The last argument of each load is passed through as given. The returned ID is what
    	// onTouch plays.
    	f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
    	f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
    	
    	
    	f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
    	f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
    	
    	f64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
    }
    
    /**
     * Runs on the AsyncForOtherSounds thread after loadSounds and adds the open row and every
     * remaining note. The five lesson IDs are skipped here, so each sample is loaded once.
     */
    private void loadOtherSounds() {

    	// The open row takes its samples from the c1 to c6 resources rather than the fNN ones.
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

    	f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
    	f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
    	
    	f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
    	f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
    	f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
    	f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
   	 	f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
   	 	f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
    	
   	 	f41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
   	 	f42 = sounds.load(getApplicationContext(), R.raw.f42, 26);

   	   	f45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
   	   	f46 = sounds.load(getApplicationContext(), R.raw.f46, 30);
   	 	
   	 	f51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
   	 	f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
   	 	f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
   	 	f54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
	 	f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
	 	f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
  	 	
	 	f61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
	 	f62 = sounds.load(getApplicationContext(), R.raw.f62, 38);
	 	f63 = sounds.load(getApplicationContext(), R.raw.f63, 39);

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
	 * Acts only on ACTION_DOWN, so a note sounds once at the start of a press. Move and up events
	 * go straight to the return.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
			switch (v.getId()) {
			
			case R.id.b_fret1_1:
				
				// The arguments are left and right volume 10, priority 0, loop 0 for a single
				// play, and rate 1.0 for normal speed.
				sounds.play(f11, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret1_2:
				
				sounds.play(f12, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret1_3:
				
				sounds.play(f13, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret1_4:
				
				sounds.play(f14, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret1_5:
				
				sounds.play(f15, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret1_6:
				
				sounds.play(f16, 10, 10, 0, 0, 1.0f);
				
				break;
			
			case R.id.b_fret2_1:
				
				sounds.play(f21, 10, 10, 0, 0, 1.0f);
				
				break;
			case R.id.b_fret2_2:
				
				sounds.play(f22, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret2_3:
				
				sounds.play(f23, 10, 10, 0, 0, 1.0f);
				
				// A lit key has its green light cleared on press down. onClick fires on release
				// and may relight the same key: at step 1, pressing bf43 clears it, then onClick
				// moves to step 2 and lights bf43 again.
				bf23.setBackgroundResource(R.drawable.transparent_light);
				
				break;
				
			case R.id.b_fret2_4:
				
				sounds.play(f24, 10, 10, 0, 0, 1.0f);
				bf24.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret2_5:
				
				sounds.play(f25, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret2_6:
				
				sounds.play(f26, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret3_1:
				
				sounds.play(f31, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret3_2:
				
				sounds.play(f32, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret3_3:
				
				sounds.play(f33, 10, 10, 0, 0, 1.0f);
				
				// bf33, bf52, bf53 and bf63 only have their light cleared. onClick has no case for
				// them, so pressing them never advances the lesson.
				bf33.setBackgroundResource(R.drawable.transparent_light);
				
				break;
				
			case R.id.b_fret3_4:
				
				sounds.play(f34, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret3_5:
				
				sounds.play(f35, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret3_6:
				
				sounds.play(f36, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret4_1:
				
				sounds.play(f41, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret4_2:
				
				sounds.play(f42, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret4_3:
				
				sounds.play(f43, 10, 10, 0, 0, 1.0f);
				bf43.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret4_4:
				
				sounds.play(f44, 10, 10, 0, 0, 1.0f);
				bf44.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret4_5:
				
				sounds.play(f45, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret4_6:
				
				sounds.play(f46, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret5_1:
				
				sounds.play(f51, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret5_2:
				
				sounds.play(f52, 10, 10, 0, 0, 1.0f);
				
				bf52.setBackgroundResource(R.drawable.transparent_light);
				
				break;
				
			case R.id.b_fret5_3:
				
				sounds.play(f53, 10, 10, 0, 0, 1.0f);
				bf53.setBackgroundResource(R.drawable.transparent_light);
				
				break;
				
			case R.id.b_fret5_4:
				
				sounds.play(f54, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret5_5:
				
				sounds.play(f55, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret5_6:
				
				sounds.play(f56, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret6_1:
				
				sounds.play(f61, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret6_2:
				
				sounds.play(f62, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret6_3:
				
				sounds.play(f63, 10, 10, 0, 0, 1.0f);
				bf63.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret6_4:
				
				sounds.play(f64, 10, 10, 0, 0, 1.0f);
				bf64.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret6_5:
				
				sounds.play(f65, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret6_6:
				
				sounds.play(f66, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_1:
				
				sounds.play(f71, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_2:
				
				sounds.play(f72, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_3:
				
				sounds.play(f73, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_4:
				
				sounds.play(f74, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_5:
				
				sounds.play(f75, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret7_6:
				
				sounds.play(f76, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_1:
				
				sounds.play(f81, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_2:
				
				sounds.play(f82, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_3:
				
				sounds.play(f83, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_4:
				
				sounds.play(f84, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_5:
				
				sounds.play(f85, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret8_6:
				
				sounds.play(f86, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_1:
				
				sounds.play(o1, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_2:
				
				sounds.play(o2, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_3:
				
				sounds.play(o3, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_4:
				
				sounds.play(o4, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_5:
				
				sounds.play(o5, 10, 10, 0, 0, 1.0f);
				
				break;
				
			case R.id.b_fret_open_6:
				
				sounds.play(o6, 10, 10, 0, 0, 1.0f);
				
				break;
				
			}
		}
		// Returning false leaves the event unconsumed, so the button still handles it and calls
		// onClick on release. Returning true would stop the lesson from advancing.
		return false;
	}

	/**
	 * Each case checks the current step text. Only when this key is the expected one does it move
	 * to the next step and light the key after it; a wrong key matches no branch and leaves the
	 * step unchanged. The full run is 4_3 three times, 4_4 twice, 6_4, 4_4, 2_4, 4_3 twice, then
	 * 2_3 three times: thirteen presses in all.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.b_fret4_3:
			
			// Steps 1, 2, 3, 9 and 10 expect this key. At step 3 the light moves to bf44, and at
			// step 10 it moves to bf23.
			if (tvLights.getText().equals("1")) {
				
				tvLights.setText("2");
				
				bf43.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("2")) {
				
				tvLights.setText("3");
				
				bf43.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("3")) {
				
				tvLights.setText("4");
				
				bf44.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("9")){
				
				tvLights.setText("10");
				
				bf43.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("10")) {
				tvLights.setText("11");
				
				bf23.setBackgroundResource(R.drawable.green_light);
			}
			
			
			break;
			
		case R.id.b_fret4_4:
			
			// Steps 4, 5 and 7 expect bf44. From step 5 the light moves to bf64, and from step 7
			// to bf24.
			if (tvLights.getText().equals("4")) {
				
				tvLights.setText("5");
				
				bf44.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("5")) {
				
				tvLights.setText("6");
				
				bf64.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("7")){
				
				tvLights.setText("8");
				
				bf24.setBackgroundResource(R.drawable.green_light);
			}
			
			
			
			break;

		case R.id.b_fret6_4:
			
			// Step 6 is the only step for bf64, and it hands the light back to bf44.
			if (tvLights.getText().equals("6")) {
				
				tvLights.setText("7");
				
				bf44.setBackgroundResource(R.drawable.green_light);
				
			} 
			
			break;
			
		case R.id.b_fret2_3:
			
			// Steps 11 to 13 repeat bf23. The third press ends the lesson and shows bLearnAgain
			// without lighting any key.
			if (tvLights.getText().equals("11")) {
				
				tvLights.setText("12");
				
				bf23.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("12")) {
				
				tvLights.setText("13");
				
				bf23.setBackgroundResource(R.drawable.green_light);
				
			} else if (tvLights.getText().equals("13")) {
				
				tvLights.setText("Complete");
				
				bLearnAgain.setVisibility(View.VISIBLE);
			}
			
			break;
		
		case R.id.b_fret2_4:
			
			// Step 8 alone expects bf24. After it, bf43 is lit for steps 9 and 10.
			if (tvLights.getText().equals("8")) {
				
				tvLights.setText("9");
				
				bf43.setBackgroundResource(R.drawable.green_light);
				
			} 
			
			break;
		
		
		case R.id.bLearnAgain:

			// An invisible button takes no clicks, and bLearnAgain stays hidden until the step
			// reads "Complete". The guard limits the reset to that state.
			if (tvLights.getText().equals("Complete")) {
				tvLights.setText("1");
			}
			
			// Relights bf43, the key step 1 expects, as startOfProgram does.
			bf43.setBackgroundResource(R.drawable.green_light);
			
			bLearnAgain.setVisibility(View.INVISIBLE);
			
			break;
		}
		
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity, and SongMenu is then started in its place.
		super.onBackPressed();
		Intent back = new Intent(RedHotChiliPeppersOtherside.this, SongMenu.class);
		startActivity(back);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This frees the ad view and every loaded sample. After this the pool cannot be played.
		// The lesson may end while the notes still load: the dialog closes with it, and the pool
		// is released behind both loaders on execute()'s serial executor.
		mAdView.destroy();
		dialog.dismiss();
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
		finish();
	}
	
	/**
	 * Loads the lesson notes off the UI thread. Any exception from loadSounds is caught and
	 * dropped, so onPostExecute still runs and the dialog closes whether or not loading succeeded.
	 */
	class AsyncForSounds extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			try {
				loadSounds();
			} catch (Exception e) {
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog closes as soon as loadSounds returns, while AsyncForOtherSounds may still
			// be loading the other notes.
			dialog.dismiss();
		}
	}
	
	/**
	 * Loads the open row and the remaining notes with the same catch-all, so a failing load ends
	 * the task without an error reaching the activity. Its onPostExecute dismisses the same shared
	 * dialog.
	 */
	class AsyncForOtherSounds extends AsyncTask<Void, Void, Void>{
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
			dialog.dismiss();
		}
	}

}
