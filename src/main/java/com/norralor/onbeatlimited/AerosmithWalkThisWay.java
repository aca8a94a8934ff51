/*
 * Runs a guitar lesson screen with a fretboard of eight frets by six strings and six open-string
 * buttons, each of which plays its note when pressed, while green lights lead the user through a
 * fixed sequence of notes. Two background tasks fill one shared SoundPool. The first creates the
 * pool and loads the five lesson notes while a non-cancellable progress dialog covers the screen;
 * the second loads the rest. A press plays the note and dims a lit button. The following click, if
 * it lands on the lit button, advances the step number kept as the text of tvLights and lights the
 * next button. Leaving the screen finishes the activity, and onDestroy frees the ad view, the
 * dialog and the pool.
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
 * Acts as the touch listener for every fret and open-string button and as the click listener for
 * the lesson and restart buttons, so both handlers dispatch on the view id.
 */
public class AerosmithWalkThisWay extends Activity implements View.OnTouchListener, View.OnClickListener{

	//***************FRET BUTTONS FRET#/STRING#*************
	Button bf11, bf12, bf13, bf14, bf15, bf16, bf21, bf22, bf23, bf24, bf25, bf26,
		   bf31, bf32, bf33, bf34, bf35, bf36, bf41, bf42, bf43, bf44, bf45, bf46,
		   bf51, bf52, bf53, bf54, bf55, bf56, bf61, bf62, bf63, bf64, bf65, bf66,
		   bf71, bf72, bf73, bf74, bf75, bf76, bf81, bf82, bf83, bf84, bf85, bf86;
	/**
	 * Open-string buttons, one per string; bfo2 is lit more often than any other lesson button, at
	 * six of the nineteen steps.
	 */
	Button bfo1, bfo2, bfo3, bfo4, bfo5, bfo6;
	/**
	 * Restart button; its click is the only way the state leaves Complete.
	 */
	Button bLearnAgain;
	
	//***************OPEN STRING SOUNDS*********************
	int o1, o2, o3, o4, o5, o6;
	//***************FRETS SOUNDS FRET#/STRING#*************
	int f11, f12, f13, f14, f15, f16, f21, f22, f23, f24, f25, f26,
        f31, f32, f33, f34, f35, f36, f41, f42, f43, f44, f45, f46,
		f51, f52, f53, f54, f55, f56, f61, f62, f63, f64, f65, f66,
		f71, f72, f73, f74, f75, f76, f81, f82, f83, f84, f85, f86;
	
	//****************Song Name TextView*********************
	TextView tvSongName, tvLights;
	
	//****************Buttons and Home Button****************
	Button bBack, bHome, bUpDownFret;
	
	/**
	 * One pool shared by both loader tasks, the touch handler and onDestroy, and every stored
	 * sound id is only meaningful for it. It stays null until AsyncForSounds runs loadSounds in
	 * the background.
	 */
	SoundPool sounds;
	
	/**
	 * Message shown in the loading dialog.
	 */
	String title = "Loading Song";
	/**
	 * Loading dialog; each loader dismisses it when done, and onDestroy dismisses it again.
	 */
	ProgressDialog dialog;
	
	/**
	 * Banner ad view from the layout; it is loaded in onCreate and destroyed in onDestroy.
	 */
	private com.mopub.mobileads.MoPubView mAdView;
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up in this class, or the first call on a missing
        // view throws a NullPointerException.
        setContentView(R.layout.song);
        
        mAdView = (com.mopub.mobileads.MoPubView) findViewById(R.id.adview);
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        mAdView.loadAd();
        
        // The dialog field is set before the loader starts, so the loader's onPostExecute always
        // has a dialog to dismiss.
        showProgress();
        new AsyncForSounds().execute();
        // loadVars must run before startOfProgram, which uses tvLights, bfo2 and bLearnAgain found
        // here. The loader touches no views, so starting it first does no harm.
        loadVars();
        startOfProgram();
    }//end onCreate
    
    
    /**
     * With cancelable set to false the back key cannot close the dialog, so the screen stays
     * covered until a loader dismisses it.
     */
    private void showProgress(){
    	dialog = new ProgressDialog(this);
    	dialog.show();
    	dialog.setCancelable(false);
    	dialog.setMessage(title);
    }//EOShowProgress
    
    /**
     * Puts the lesson at step 1 with the open second string lit; the restart branch in onClick
     * repeats these steps, so the two must stay in agreement.
     */
    private void startOfProgram(){
    	tvLights.setText("1");
    	bfo2.setBackgroundResource(R.drawable.green_light);
    	// INVISIBLE hides the button but keeps its layout space. A hidden button takes no clicks
    	// until step 19 shows it.
    	bLearnAgain.setVisibility(View.INVISIBLE);
    }//EOStartOfProgram
    
    @Override
    protected void onStart() {
    	super.onStart();
    	
    	// Loads every note the lesson does not need. loadOtherSounds dereferences sounds, so it
    	// depends on being queued after the task started in onCreate.
    	new AsyncLoadOtherSounds().execute();
    	
    	//*****************NAV BUTTONS*****************
    	bBack 				= (Button) findViewById(R.id.bBack);
    	// Starting the song menu pauses this screen, and onPause then finishes it.
    	bBack.setOnClickListener(new View.OnClickListener() {
    		
    		public void onClick(View v) {
    			
    			Intent i = new Intent(AerosmithWalkThisWay.this,SongMenu.class);
    			startActivity(i);
    			
    		}
    	});

    	bHome 				= (Button) findViewById(R.id.bHome);
    	// Opens the main menu; as with bBack, the resulting pause finishes this screen.
    	bHome.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			
    			Intent home = new Intent(AerosmithWalkThisWay.this,MainMenu.class);
    			startActivity(home);
    			
    		}
    	});
    }//End Start Method
    
    @Override
    protected void onPause(){
    	super.onPause();
    	
    	// Finishing on every pause means any interruption ends the lesson and leads to onDestroy,
    	// which releases the pool. A later visit creates a new instance that starts again at step
    	// 1.
    	finish();
    }
    @Override
    protected void onStop(){
    	super.onStop();
    }
	 /**
	  * Finds each fret, open-string and restart button and wires the listeners. Every fret and
	  * open-string button gets the touch listener so it can sound. Only bfo2, bf12, bf22, bf23,
	  * bf24 and bLearnAgain get the click listener, because only these take part in the lesson
	  * steps.
	  */
	 private void loadVars(){
		 	tvLights = (TextView) findViewById(R.id.tvLights);
			//****************FRET BUTTONS FRET#/STRING#*********************************************
			bf11 = (Button)   			 findViewById(R.id.b_fret1_1);
			bf12 = (Button)   			 findViewById(R.id.b_fret1_2);
			bf13 = (Button)   			 findViewById(R.id.b_fret1_3);
			bf14 = (Button)   			 findViewById(R.id.b_fret1_4);
			bf15 = (Button)   			 findViewById(R.id.b_fret1_5);
			bf16 = (Button)   			 findViewById(R.id.b_fret1_6);

			bf21 = (Button)  			 findViewById(R.id.b_fret2_1);
			bf22 = (Button)  			 findViewById(R.id.b_fret2_2);
			bf23 = (Button)  			 findViewById(R.id.b_fret2_3);
			bf24 = (Button)  			 findViewById(R.id.b_fret2_4);
			bf25 = (Button)  			 findViewById(R.id.b_fret2_5);
			bf26 = (Button)  			 findViewById(R.id.b_fret2_6);

			bf31 = (Button)  			 findViewById(R.id.b_fret3_1);
			bf32 = (Button)  			 findViewById(R.id.b_fret3_2);
			bf33 = (Button)  			 findViewById(R.id.b_fret3_3);
			bf34 = (Button)  			 findViewById(R.id.b_fret3_4);
			bf35 = (Button)  			 findViewById(R.id.b_fret3_5);
			bf36 = (Button)  			 findViewById(R.id.b_fret3_6);

			bf41 = (Button)  			 findViewById(R.id.b_fret4_1);
			bf42 = (Button)  			 findViewById(R.id.b_fret4_2);
			bf43 = (Button)  			 findViewById(R.id.b_fret4_3);
			bf44 = (Button)  			 findViewById(R.id.b_fret4_4);
			bf45 = (Button)  			 findViewById(R.id.b_fret4_5);
			bf46 = (Button)  			 findViewById(R.id.b_fret4_6);

			bf51 = (Button)    			 findViewById(R.id.b_fret5_1);
			bf52 = (Button)     		 findViewById(R.id.b_fret5_2);
			bf53 = (Button)     		 findViewById(R.id.b_fret5_3);
			bf54 = (Button)     		 findViewById(R.id.b_fret5_4);
			bf55 = (Button)     		 findViewById(R.id.b_fret5_5);
			bf56 = (Button)     		 findViewById(R.id.b_fret5_6);

			bf61 = (Button)        findViewById(R.id.b_fret6_1);
			bf62 = (Button)     findViewById(R.id.b_fret6_2);
			bf63 = (Button)     findViewById(R.id.b_fret6_3);
			bf64 = (Button)     findViewById(R.id.b_fret6_4);
			bf65 = (Button)     findViewById(R.id.b_fret6_5);
			bf66 = (Button)     findViewById(R.id.b_fret6_6);

			bf71 = (Button)     findViewById(R.id.b_fret7_1);
			bf72 = (Button)     findViewById(R.id.b_fret7_2);
			bf73 = (Button)     findViewById(R.id.b_fret7_3);
			bf74 = (Button)     findViewById(R.id.b_fret7_4);
			bf75 = (Button)     findViewById(R.id.b_fret7_5);
			bf76 = (Button)     findViewById(R.id.b_fret7_6);

			bf81 = (Button)     findViewById(R.id.b_fret8_1);
			bf82 = (Button)     findViewById(R.id.b_fret8_2);
			bf83 = (Button)     findViewById(R.id.b_fret8_3);
			bf84 = (Button)     findViewById(R.id.b_fret8_4);
			bf85 = (Button)     findViewById(R.id.b_fret8_5);
			bf86 = (Button)     findViewById(R.id.b_fret8_6);


			//********************OPEN STRING BUTTONS*************************************
			bfo1 = (Button)		 findViewById(R.id.b_fret_open_1);
			bfo2 = (Button)      findViewById(R.id.b_fret_open_2);
			bfo3 = (Button)      findViewById(R.id.b_fret_open_3);
			bfo4 = (Button)      findViewById(R.id.b_fret_open_4);
			bfo5 = (Button)      findViewById(R.id.b_fret_open_5);
			bfo6 = (Button)      findViewById(R.id.b_fret_open_6);
			
			bLearnAgain = (Button) findViewById(R.id.bLearnAgain);

			//***************FRET TOUCH LISTNERS******************************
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

			//*********************OPEN STRING TOUCH LISTENERS*************************
			bfo1.setOnTouchListener(this);
			bfo2.setOnTouchListener(this);
			bfo3.setOnTouchListener(this);
			bfo4.setOnTouchListener(this);
			bfo5.setOnTouchListener(this);
			bfo6.setOnTouchListener(this);
			
			//*********************Click Listeners************************************
			bf12.setOnClickListener(this);
			bf22.setOnClickListener(this);
			bf23.setOnClickListener(this);
			bf24.setOnClickListener(this);
			bfo2.setOnClickListener(this);
			bLearnAgain.setOnClickListener(this);
	 }//End LoadVars
	
	 /**
	  * Runs on the AsyncForSounds background thread. It creates the pool, which lets at most six
	  * notes sound at once. Only the five notes the lesson steps use are loaded here, so the
	  * dialog can close before the other 49 are loaded.
	  */
	 private void loadSounds(){
	    	sounds = new SoundPool(6,AudioManager.STREAM_MUSIC, 6);
	    	
	    	// Each load returns at once with the id that play needs later, while decoding
	    	// continues, so a closed dialog does not mean every sample is ready yet. The last
	    	// argument is the load priority.
	    	o2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
	    	
	    	f12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
	    	f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
	    	f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
	    	f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
	 }//EOLoadSounds();
	 
	 /**
	  * Runs on the AsyncLoadOtherSounds background thread and loads the remaining 49 notes into
	  * the same pool. Until its id is stored here, each field keeps the default 0, so a tap that
	  * comes earlier passes 0 to play.
	  */
	 private void loadOtherSounds(){
		 o1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
		 o3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
		 o4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
		 o5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
		 o6 = sounds.load(getApplicationContext(), R.raw.c6, 6);
		 
		 f11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
		 f13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
		 f14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
		 f15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
		 f16 = sounds.load(getApplicationContext(), R.raw.f16, 6);
		 
		 f21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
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
	    	f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
	    	f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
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
	 }//EOLoadOtherSounds();
	 
	 /**
	  * Acts only on ACTION_DOWN, so a note sounds at the moment of the press. For the lesson
	  * buttons and a few others it also sets the background to transparent_light, turning a green
	  * light off. Returning false leaves the event unconsumed, so the button's own handling still
	  * runs and onClick fires on release, after this dimming.
	  */
	 public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (v.getId()) {
			case R.id.b_fret1_1:
				// The arguments to play are the sound id, the left and right volume, the priority,
				// the loop count (0 plays once) and the rate (1 is normal speed).
				sounds.play(f11, 10, 10, 0, 0, 1);
				break;
				
			case R.id.b_fret1_2:
				sounds.play(f12, 10, 10, 0, 0, 1);
				// A press that slides off the button before release dims it here but never reaches
				// onClick, so the step does not advance.
				bf12.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret1_3:
				sounds.play(f13, 10, 10, 0, 0, 1);
				break;
				
			case R.id.b_fret1_4:
				sounds.play(f14, 10, 10, 0, 0, 1);
				bf14.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret1_5:
				sounds.play(f15, 10, 10, 0, 0, 1);
				break;
				
			case R.id.b_fret1_6:
				sounds.play(f16, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret2_1:
				sounds.play(f21, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret2_2:
				sounds.play(f22, 10, 10, 0, 0, 1);
				bf22.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret2_3:
				sounds.play(f23, 10, 10, 0, 0, 1);
				bf23.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret2_4:
				sounds.play(f24, 10, 10, 0, 0, 1);
				bf24.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret2_5:
				sounds.play(f25, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret2_6:
				sounds.play(f26, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret3_1:
				sounds.play(f31, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret3_2:
				sounds.play(f32, 10, 10, 0, 0, 1);
				bf32.setBackgroundResource(R.drawable.transparent_light);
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
				bf35.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret3_6:
				sounds.play(f36, 10, 10, 0, 0, 1);
				bf36.setBackgroundResource(R.drawable.transparent_light);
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
				bf54.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret5_5:
				sounds.play(f55, 10, 10, 0, 0, 1);
				bf55.setBackgroundResource(R.drawable.transparent_light);
				break;
			case R.id.b_fret5_6:
				sounds.play(f56, 10, 10, 0, 0, 1);
				break;

			case R.id.b_fret6_1:
				sounds.play(f61, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret6_2:
				sounds.play(f62, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret6_3:
				sounds.play(f63, 10, 10, 0, 0, 1);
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

			case R.id.b_fret_open_1:
				sounds.play(o1, 10, 10, 0, 0, 1);
				break;
			case R.id.b_fret_open_2:
				sounds.play(o2, 10, 10, 0, 0, 1);
				// At step 9 this dims bfo2, and the click that follows lights it again for step
				// 10, because the lesson plays the open string twice in a row.
				bfo2.setBackgroundResource(R.drawable.transparent_light);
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

			}// EOswitch
		}// EOif
			return false;
	}// End Touch
	 
	 /**
	  * Advances the lesson. The current step exists only as the text of tvLights. Each branch
	  * checks that the tapped button is the one lit for the current step, writes the next step
	  * number and lights the button for that step. The full order of lit buttons for steps 1 to 19
	  * is bfo2, bf12, bf22, bf23 twice, then bfo2, then bfo2, bf12, bf22, bf23 twice, then bfo2
	  * and bf24. A tap on a button that is not lit for the current step matches no branch and
	  * changes nothing.
	  */
	 public void onClick(View v) {
		 
		 switch(v.getId()){
		 case R.id.bLearnAgain:
				// Moves the state from Complete back to step 1. If the text is anything else, the
				// step is kept and only bfo2 is lit again.
				if(tvLights.getText().equals("Complete")){
					tvLights.setText("1");
				}
				bfo2.setBackgroundResource(R.drawable.green_light);
				bLearnAgain.setVisibility(View.INVISIBLE);
				
				break;
		 // bfo2 is lit at steps 1, 5, 9, 10, 14 and 18. Worked example: a tap at step 9 gives step
		 // 10 and lights bfo2 itself again, and a tap at 18 gives 19 and lights bf24, the last
		 // note.
		 case R.id.b_fret_open_2:
			 if(tvLights.getText().equals("1")){
				 tvLights.setText("2");
				 bf12.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("5")){
				 tvLights.setText("6");
				 bf12.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("9")){
				 tvLights.setText("10");
				 bfo2.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("10")){
				 tvLights.setText("11");
				 bf12.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("14")){
				 tvLights.setText("15");
				 bf12.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("18")){
				 tvLights.setText("19");
				 bf24.setBackgroundResource(R.drawable.green_light);
			 }
			 
			 break;
		 // bf22 is lit at steps 3, 7, 12 and 16, and each time bf23 comes next.
		 case R.id.b_fret2_2:
			 if(tvLights.getText().equals("3")){
				 tvLights.setText("4");
				 bf23.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("7")){
				 tvLights.setText("8");
				 bf23.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("12")){
				 tvLights.setText("13");
				 bf23.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("16")){
				 tvLights.setText("17");
				 bf23.setBackgroundResource(R.drawable.green_light);
			 }
			 
			 break;
		 // bf23 is lit at steps 4, 8, 13 and 17, and each time the open string comes next; for
		 // example, 17 becomes 18 with bfo2 lit.
		 case R.id.b_fret2_3:
			 if(tvLights.getText().equals("4")){
				 tvLights.setText("5");
				 bfo2.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("8")){
				 tvLights.setText("9");
				 bfo2.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("13")){
				 tvLights.setText("14");
				 bfo2.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("17")){
				 tvLights.setText("18");
				 bfo2.setBackgroundResource(R.drawable.green_light);
			 }
			 break;
		 case R.id.b_fret2_4:
			 // Last step. Showing bLearnAgain gives the only way to run the lesson again; each
			 // new run hides it again.
			 if(tvLights.getText().equals("19")){
				 tvLights.setText("Complete");
				 bLearnAgain.setVisibility(View.VISIBLE);
			 }
			 break;
		 // bf12 is lit at steps 2, 6, 11 and 15, and each time bf22 comes next.
		 case R.id.b_fret1_2:
			 if(tvLights.getText().equals("2")){
				 tvLights.setText("3");
				 bf22.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("6")){
				 tvLights.setText("7");
				 bf22.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("11")){
				 tvLights.setText("12");
				 bf22.setBackgroundResource(R.drawable.green_light);
			 }else if(tvLights.getText().equals("15")){
				 tvLights.setText("16");
				 bf22.setBackgroundResource(R.drawable.green_light);
			 }
			 break;
		 }
		 
	 }
	 /**
	  * super finishes this screen, and the song menu is then started, as the bBack button does.
	  */
	 @Override
	 public void onBackPressed() {
		 super.onBackPressed();
		 
		 Intent back = new Intent(this, SongMenu.class);
			startActivity(back);
	 }
	 /**
	  * Usually reached through the finish in onPause. The ad view and the dialog are closed on the
	  * main thread, and the pool release is handed to the background.
	  */
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 mAdView.destroy();
		 // Closed here as the lesson may end while the notes still load; the loaders' later
		 // dismiss then does nothing.
		 dialog.dismiss();
		 
		 // The sound ids stored in the fields refer to this pool and cannot be played after it is
		 // released. The release is queued behind both loaders on execute()'s serial executor, so
		 // it comes once loadSounds has made the pool and the last note is loaded into it.
		 AsyncTask.execute(new Runnable() {
			 public void run() {
				 sounds.release();
			 }
		 });
		 finish();
	 }
	 /**
	  * Loads the lesson notes off the main thread. Any exception from loadSounds is caught, so
	  * onPostExecute still runs and removes the dialog even when loading fails.
	  */
	 class AsyncForSounds extends AsyncTask<Void, Void, Void>{

			@Override
			protected Void doInBackground(Void... params) {
				try{
					loadSounds();	
				}catch(Exception e){
					
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// onPostExecute runs on the main thread, where the dialog may be changed.
				dialog.dismiss();
			}
			
		}//End For Sounds

	 /**
	  * Works like AsyncForSounds but for the remaining notes. Its later dismiss finds the dialog
	  * already closed when the first loader finished first.
	  */
	 class AsyncLoadOtherSounds extends AsyncTask<Void, Void, Void>{

			@Override
			protected Void doInBackground(Void... params) {
				try{
					loadOtherSounds();	
				}catch(Exception e){
					
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				dialog.dismiss();
			}
			
		}//End For LoadOtherSounds
		
	 
	 
	 
}//End OuterMost Java Progam
