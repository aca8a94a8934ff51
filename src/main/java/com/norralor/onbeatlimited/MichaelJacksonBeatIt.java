/*
 * Runs a single guitar-lesson screen: a grid of 54 note buttons (eight fret rows of six plus six
 * open-string buttons) plays a SoundPool sample on touch-down, while seven of those buttons also
 * drive a scripted lesson whose current step is kept as text in tvLights. Sound loading is split
 * in two. onCreate starts a task that loads just the seven lesson notes behind a progress dialog
 * the user cannot cancel, and onStart starts a second task that loads the rest into the same pool.
 * onTouch plays a note and clears that button's green highlight; it returns false, so the click
 * still reaches onClick, which advances the step and lights the next button. Leaving the screen
 * finishes the activity, and onDestroy tears down the ad view, the dialog and the pool.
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
 * One instance is the touch and click listener for every note button, and each handler picks its
 * action by switching on the view id.
 */
public class MichaelJacksonBeatIt extends Activity implements OnTouchListener,
OnClickListener{

	// Buttons
	Button b11,b12,b13,b14,b15,b16,
	b21,b22,b23,b24,b25,b26,
	b31,b32,b33,b34,b35,b36,
	b41,b42,b43,b44,b45,b46,
	b51,b52,b53,b54,b55,b56,
	b61,b62,b63,b64,b65,b66,
	b71,b72,b73,b74,b75,b76,
	b81,b82,b83,b84,b85,b86,
	bo1,bo2,bo3,bo4,bo5,bo6;
	
	/**
	 * Created in loadSounds on a background task, then filled by both loaders, played by onTouch
	 * and released in onDestroy, so every one of those paths depends on loadSounds having run
	 * first.
	 */
	SoundPool sounds;
	/**
	 * bBack and bHome are looked up in onStart rather than in loadVars.
	 */
	Button bHome, bBack, bUpDownFret,bLearnAgain;
	/**
	 * tvLights doubles as the lesson state: its text runs "1" through "17", then "Complete", and
	 * onClick compares against those exact strings.
	 */
	TextView tvLights, tvSongName;
	
	private MoPubView mAdView;
	/**
	 * Shown once in onCreate and shared by both loaders and onDestroy, any of which may dismiss
	 * it.
	 */
	ProgressDialog dialog;
	// progress dialog message
	String title = "Loading Song";
	
	// open strings
	int o1,o2,o3,o4,o5,o6;
	// 1st fret
	int f11,f12,f13,f14,f15,f16;
	// 2nd fret
	int f21,f22,f23,f24,f25,f26;
	// 3rd fret
	int f31,f32,f33,f34,f35,f36;
	// 4th fret
	int f41,f42,f43,f44,f45,f46;
	// 5th fret
	int f51,f52,f53,f54,f55,f56;
	// 6th fret
	int f61,f62,f63,f64,f65,f66;
	// 7th fret
	int f71,f72,f73,f74,f75,f76;
	// 8th fret
	int f81,f82,f83,f84,f85,f86;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById below, because the views come from
		// R.layout.song.
		setContentView(R.layout.song);
		
		mAdView = (MoPubView) findViewById(R.id.adview);
		mAdView.setAdUnitId("YOUR_AD_UNIT_ID"); // MoPub ad unit ID
		mAdView.loadAd(); 
		
		// The dialog goes up before the first loader starts, so its onPostExecute always has a
		// shown dialog to dismiss.
		showProgress();

		new AsyncForSounds().execute();
		
		// Find views and set listeners
		loadVars();
		// Must follow loadVars, because it uses tvLights, bo1 and bLearnAgain, which stay null
		// until loadVars looks them up.
		startOfProgram();
		
	}
	
	/**
	 * Builds the loading dialog and keeps it in the dialog field so the loaders and onDestroy can
	 * reach it.
	 */
	private void showProgress() {
		dialog = new ProgressDialog(this);
		dialog.show();
		// Back cannot close the dialog, so it stays up until a loader's onPostExecute or onDestroy
		// dismisses it.
		dialog.setCancelable(false);
		dialog.setMessage(title);
		
	}

	/**
	 * Puts the lesson at step "1": the first open string is lit green and the restart button is
	 * hidden until the last step is reached.
	 */
	private void startOfProgram() {
		tvLights.setText("1");
		bo1.setBackgroundResource(R.drawable.green_light);
		bLearnAgain.setVisibility(Button.INVISIBLE);
		// bUpDownFret is never looked up in this screen
		if (bUpDownFret != null) {
			bUpDownFret.setVisibility(Button.GONE);
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loads the notes the lesson never asks for. Both loaders use execute(), and this one puts
		// its sounds into the pool that AsyncForSounds creates, so it relies on that task having
		// run first.
		new AsyncForOtherSounds().execute();
		bBack = (Button)findViewById(R.id.bBack);
		bBack.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// No flags are set, so a new song menu is started on top; this screen then ends
				// through onPause, which calls finish().
				Intent i = new Intent(MichaelJacksonBeatIt.this, SongMenu.class);
				
				startActivity(i);
			}
			
		});
		bHome = (Button)findViewById(R.id.bHome);
		bHome.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent home = new Intent(MichaelJacksonBeatIt.this , MainMenu.class);
				startActivity(home);
			}
			
		});
		
	}

	/**
	 * Finishing on every pause means any Back, Home or other screen change ends this lesson, and a
	 * return starts it again at step "1".
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
		
	}

	/**
	 * Looks up every note button and registers this activity as its touch listener, then adds
	 * click listeners only to the buttons that onClick's lesson steps handle.
	 */
	private void loadVars() {

		tvLights = (TextView)findViewById(R.id.tvLights);
		
		// find resources
		b11 = (Button)findViewById(R.id.b_fret1_1);
		b12 = (Button)findViewById(R.id.b_fret1_2);
		b13 = (Button)findViewById(R.id.b_fret1_3);
		b14 = (Button)findViewById(R.id.b_fret1_4);
		b15 = (Button)findViewById(R.id.b_fret1_5);
		b16 = (Button)findViewById(R.id.b_fret1_6);
		
		b21 = (Button)findViewById(R.id.b_fret2_1);
		b22 = (Button)findViewById(R.id.b_fret2_2);
		b23 = (Button)findViewById(R.id.b_fret2_3);
		b24 = (Button)findViewById(R.id.b_fret2_4);
		b25 = (Button)findViewById(R.id.b_fret2_5);
		b26 = (Button)findViewById(R.id.b_fret2_6);
		
		b31 = (Button)findViewById(R.id.b_fret3_1);
		b32 = (Button)findViewById(R.id.b_fret3_2);
		b33 = (Button)findViewById(R.id.b_fret3_3);
		b34 = (Button)findViewById(R.id.b_fret3_4);
		b35 = (Button)findViewById(R.id.b_fret3_5);
		b36 = (Button)findViewById(R.id.b_fret3_6);
		
		b41 = (Button)findViewById(R.id.b_fret4_1);
		b42 = (Button)findViewById(R.id.b_fret4_2);
		b43 = (Button)findViewById(R.id.b_fret4_3);
		b44 = (Button)findViewById(R.id.b_fret4_4);
		b45 = (Button)findViewById(R.id.b_fret4_5);
		b46 = (Button)findViewById(R.id.b_fret4_6);
		
		b51 = (Button)findViewById(R.id.b_fret5_1);
		b52 = (Button)findViewById(R.id.b_fret5_2);
		b53 = (Button)findViewById(R.id.b_fret5_3);
		b54 = (Button)findViewById(R.id.b_fret5_4);
		b55 = (Button)findViewById(R.id.b_fret5_5);
		b56 = (Button)findViewById(R.id.b_fret5_6);
		
		b61 = (Button)findViewById(R.id.b_fret6_1);
		b62 = (Button)findViewById(R.id.b_fret6_2);
		b63 = (Button)findViewById(R.id.b_fret6_3);
		b64 = (Button)findViewById(R.id.b_fret6_4);
		b65 = (Button)findViewById(R.id.b_fret6_5);
		b66 = (Button)findViewById(R.id.b_fret6_6);
		
		b71 = (Button)findViewById(R.id.b_fret7_1);
		b72 = (Button)findViewById(R.id.b_fret7_2);
		b73 = (Button)findViewById(R.id.b_fret7_3);
		b74 = (Button)findViewById(R.id.b_fret7_4);
		b75 = (Button)findViewById(R.id.b_fret7_5);
		b76 = (Button)findViewById(R.id.b_fret7_6);
		
		b81 = (Button)findViewById(R.id.b_fret8_1);
		b82 = (Button)findViewById(R.id.b_fret8_2);
		b83 = (Button)findViewById(R.id.b_fret8_3);
		b84 = (Button)findViewById(R.id.b_fret8_4);
		b85 = (Button)findViewById(R.id.b_fret8_5);
		b86 = (Button)findViewById(R.id.b_fret8_6);
		
		bo1 = (Button)findViewById(R.id.b_fret_open_1);
		bo2 = (Button)findViewById(R.id.b_fret_open_2);
		bo3 = (Button)findViewById(R.id.b_fret_open_3);
		bo4 = (Button)findViewById(R.id.b_fret_open_4);
		bo5 = (Button)findViewById(R.id.b_fret_open_5);
		bo6 = (Button)findViewById(R.id.b_fret_open_6);
		
		bLearnAgain = (Button)findViewById(R.id.bLearnAgain);

		// set listeners for notes
		b11.setOnTouchListener(this);
		b12.setOnTouchListener(this);
		b13.setOnTouchListener(this);
		b14.setOnTouchListener(this);
		b15.setOnTouchListener(this);
		b16.setOnTouchListener(this);
		
		b21.setOnTouchListener(this);
		b22.setOnTouchListener(this);
		b23.setOnTouchListener(this);
		b24.setOnTouchListener(this);
		b25.setOnTouchListener(this);
		b26.setOnTouchListener(this);
		
		b31.setOnTouchListener(this);
		b32.setOnTouchListener(this);
		b33.setOnTouchListener(this);
		b34.setOnTouchListener(this);
		b35.setOnTouchListener(this);
		b36.setOnTouchListener(this);

		b41.setOnTouchListener(this);
		b42.setOnTouchListener(this);
		b43.setOnTouchListener(this);
		b44.setOnTouchListener(this);
		b45.setOnTouchListener(this);
		b46.setOnTouchListener(this);
		
		b51.setOnTouchListener(this);
		b52.setOnTouchListener(this);
		b53.setOnTouchListener(this);
		b54.setOnTouchListener(this);
		b55.setOnTouchListener(this);
		b56.setOnTouchListener(this);
		
		b61.setOnTouchListener(this);
		b62.setOnTouchListener(this);
		b63.setOnTouchListener(this);
		b64.setOnTouchListener(this);
		b65.setOnTouchListener(this);
		b66.setOnTouchListener(this);
		
		b71.setOnTouchListener(this);
		b72.setOnTouchListener(this);
		b73.setOnTouchListener(this);
		b74.setOnTouchListener(this);
		b75.setOnTouchListener(this);
		b76.setOnTouchListener(this);
		
		b81.setOnTouchListener(this);
		b82.setOnTouchListener(this);
		b83.setOnTouchListener(this);
		b84.setOnTouchListener(this);
		b85.setOnTouchListener(this);
		b86.setOnTouchListener(this);
		
		bo1.setOnTouchListener(this);
		bo2.setOnTouchListener(this);
		bo3.setOnTouchListener(this);
		bo4.setOnTouchListener(this);
		bo5.setOnTouchListener(this);
		bo6.setOnTouchListener(this);
		
		// set lesson step listeners
		b21.setOnClickListener(this);
		b22.setOnClickListener(this);
		b23.setOnClickListener(this);
		b43.setOnClickListener(this);
		b53.setOnClickListener(this);
		

		// Together with b21, b22, b23, b43 and b53 above, these are the seven lesson buttons; a
		// button left out of this group still plays its note but can never advance the step.
		bo1.setOnClickListener(this);
		bo3.setOnClickListener(this);

		bLearnAgain.setOnClickListener(this);

		
	}
	
	/**
	 * Creates the pool and loads only the seven notes used by the lesson (open strings 1 and 3,
	 * fret 2 strings 1–3, fret 4 string 3, fret 5 string 3), so the loading dialog waits just for
	 * them.
	 */
	private void loadSounds(){

		// At most 6 streams play at once, which matches the six strings; a seventh overlapping
		// play makes SoundPool stop one of the running streams.
		sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
		
		// open string sounds
		o1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
		o3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
		
		// 2nd fret sounds
		f21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
		f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
		f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);

		// 4th fret sounds
		f43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
		
		// 5th fret sounds
		f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
		
	}
	
	/**
	 * Loads the remaining 47 samples into the existing pool; until a field here is assigned, it
	 * keeps Java's default of 0 rather than a loaded sound id.
	 */
	private void loadOtherSounds()
	{
		// The third argument of load is a priority; these values are passed as written, and
		// several later rows reuse 37–42.
		o2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
		o4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
		o5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
		o6 = sounds.load(getApplicationContext(), R.raw.c6, 6);
		
		// 1st fret sounds
		f11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
		f12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
		f13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
		f14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
		f15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
		f16 = sounds.load(getApplicationContext(), R.raw.f16, 6);
		
		// 2nd fret sounds
		f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
		f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
		f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
		
		
		// 3rd fret sounds
		f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
		f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
		f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
		f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
		f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
		f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
		
		
		// 4th fret sounds
		f41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
		f42 = sounds.load(getApplicationContext(), R.raw.f42, 26);
		
		f44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
		f45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
		f46 = sounds.load(getApplicationContext(), R.raw.f46, 30);
		
		// 5th fret sounds
		f51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
		f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
		
		f54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
		f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
		f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
		
		// 6th fret sounds
		f61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
		f62 = sounds.load(getApplicationContext(), R.raw.f62, 38);
		f63 = sounds.load(getApplicationContext(), R.raw.f63, 39);
		f64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
		f65 = sounds.load(getApplicationContext(), R.raw.f65, 41);
		f66 = sounds.load(getApplicationContext(), R.raw.f66, 42);
		
		
		// 7th fret sounds
		f71 = sounds.load(getApplicationContext(), R.raw.f71, 37);
		f72 = sounds.load(getApplicationContext(), R.raw.f72, 38);
		f73 = sounds.load(getApplicationContext(), R.raw.f73, 39);
		f74 = sounds.load(getApplicationContext(), R.raw.f74, 40);
		f75 = sounds.load(getApplicationContext(), R.raw.f75, 41);
		f76 = sounds.load(getApplicationContext(), R.raw.f76, 42);
		
		
		// 8th fret sounds
		f81 = sounds.load(getApplicationContext(), R.raw.f81, 37);
		f82 = sounds.load(getApplicationContext(), R.raw.f82, 38);
		f83 = sounds.load(getApplicationContext(), R.raw.f83, 39);
		f84 = sounds.load(getApplicationContext(), R.raw.f84, 40);
		f85 = sounds.load(getApplicationContext(), R.raw.f85, 41);
		f86 = sounds.load(getApplicationContext(), R.raw.f86, 42);
		
		
	}

	/**
	 * Plays a note when a finger first goes down on a button, so the sound starts before the click
	 * completes.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Move and up events fall through with no sound, so each press plays exactly one note.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			
			switch (v.getId())
			{
			// Open fret listener start
			case R.id.b_fret_open_1:
				float streamVolume1 = 10;
				
				// Arguments after the two channel volumes: stream priority 0, loop 0 (play once),
				// and rate 1 (normal speed).
				sounds.play(o1, streamVolume1, streamVolume1, 0, 0, 1);
				// Turns off a lesson highlight as soon as the lit button is pressed; onClick may
				// then light it again for the next step, as bo3 is at step "8".
				bo1.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret_open_2:
				float streamVolume2 = 10;
				
				sounds.play(o2, streamVolume2, streamVolume2, 0, 0, 1);
				
				break;
				
			case R.id.b_fret_open_3:
				float streamVolume3 = 10;
				
				sounds.play(o3, streamVolume3, streamVolume3, 0, 0, 1);
				bo3.setBackgroundResource(R.drawable.transparent_light);
				break;
				
			case R.id.b_fret_open_4:
				float streamVolume4 = 10;
				
				sounds.play(o4, streamVolume4, streamVolume4, 0, 0, 1);
				break;
				
			case R.id.b_fret_open_5:
				float streamVolume5 = 10;
				
				sounds.play(o5, streamVolume5, streamVolume5, 0, 0, 1);
				break;
				
			case R.id.b_fret_open_6:
				float streamVolume6 = 10;
				
				sounds.play(o6, streamVolume6, streamVolume6, 0, 0, 1);
				break;
				// Open fret listener end
			
			// 8th fret listener start
			case R.id.b_fret8_1:
				float streamVolume81 = 10;
				
				sounds.play(f81, streamVolume81, streamVolume81, 0, 0, 1);
				break;
			case R.id.b_fret8_2:
				float streamVolume82 = 10;
				
				sounds.play(f82, streamVolume82, streamVolume82, 0, 0, 1);
				break;
			case R.id.b_fret8_3:
				float streamVolume83 = 10;
				
				sounds.play(f83, streamVolume83, streamVolume83, 0, 0, 1);
				break;
			case R.id.b_fret8_4:
				float streamVolume84 = 10;
				
				sounds.play(f84, streamVolume84, streamVolume84, 0, 0, 1);
				break;
			case R.id.b_fret8_5:
				float streamVolume85 = 10;
				
				sounds.play(f85, streamVolume85, streamVolume85, 0, 0, 1);
				break;
			case R.id.b_fret8_6:
				float streamVolume86 = 10;
				
				sounds.play(f86, streamVolume86, streamVolume86, 0, 0, 1);
				break;
			// 8th fret listener end
			
			// 7th fret listener start
			case R.id.b_fret7_1:
				float streamVolume71 = 10;
				
				sounds.play(f71, streamVolume71, streamVolume71, 0, 0, 1);
				break;
			
			case R.id.b_fret7_2:
				float streamVolume72 = 10;
				
				sounds.play(f72, streamVolume72, streamVolume72, 0, 0, 1);
				b72.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret7_3:
				float streamVolume73 = 10;
				
				sounds.play(f73, streamVolume73, streamVolume73, 0, 0, 1);
				b73.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret7_4:
				float streamVolume74 = 10;
				
				sounds.play(f74, streamVolume74, streamVolume74, 0, 0, 1);
				break;
			
			case R.id.b_fret7_5:
				float streamVolume75 = 10;
				
				sounds.play(f75, streamVolume75, streamVolume75, 0, 0, 1);
				break;
			
			case R.id.b_fret7_6:
				float streamVolume76 = 10;
				
				sounds.play(f76, streamVolume76, streamVolume76, 0, 0, 1);
				break;
				//7th fret listener end
			
			// 6th fret listener start
			case R.id.b_fret6_1:
				float streamVolume61 = 10;
				
				sounds.play(f61, streamVolume61, streamVolume61, 0, 0, 1);
				break;
			
			case R.id.b_fret6_2:
				float streamVolume62 = 10;
				
				sounds.play(f62, streamVolume62, streamVolume62, 0, 0, 1);
				b62.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret6_3:
				float streamVolume63 = 10;
				
				sounds.play(f63, streamVolume63, streamVolume63, 0, 0, 1);
				b63.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret6_4:
				float streamVolume64 = 10;
				
				sounds.play(f64, streamVolume64, streamVolume64, 0, 0, 1);
				break;
			
			case R.id.b_fret6_5:
				float streamVolume65 = 10;
				
				sounds.play(f65, streamVolume65, streamVolume65, 0, 0, 1);
				break;
			
			case R.id.b_fret6_6:
				float streamVolume66 = 10;
				
				sounds.play(f66, streamVolume66, streamVolume66, 0, 0, 1);
				break;
			//6th fret listener end
			
			// 5th fret listener start
			case R.id.b_fret5_1:
				float streamVolume51 = 10;
				
				sounds.play(f51, streamVolume51, streamVolume51, 0, 0, 1);
				b51.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret5_2:
				float streamVolume52 = 10;
				
				sounds.play(f52, streamVolume52, streamVolume52, 0, 0, 1);
				b52.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret5_3:
				float streamVolume53 = 10;
				
				sounds.play(f53, streamVolume53, streamVolume53, 0, 0, 1);
				b53.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret5_4:
				float streamVolume54 = 10;
				
				sounds.play(f54, streamVolume54, streamVolume54, 0, 0, 1);
				break;
			
			case R.id.b_fret5_5:
				float streamVolume55 = 10;
				
				sounds.play(f55, streamVolume55, streamVolume55, 0, 0, 1);
				break;
			
			case R.id.b_fret5_6:
				float streamVolume56 = 10;
				
				sounds.play(f56, streamVolume56, streamVolume56, 0, 0, 1);
				break;
				//5th fret listener end
	
			
			// 4th fret listener Start
			case R.id.b_fret4_1:
				float streamVolume41 = 10;
				
				sounds.play(f41, streamVolume41, streamVolume41, 0, 0, 1);
				break;
			
			case R.id.b_fret4_2:
				float streamVolume42 = 10;
				
				sounds.play(f42, streamVolume42, streamVolume42, 0, 0, 1);
				break;
			
			case R.id.b_fret4_3:
				float streamVolume43 = 10;
				
				sounds.play(f43, streamVolume43, streamVolume43, 0, 0, 1);
				b43.setBackgroundResource(R.drawable.transparent_light);
				
				break;
			
			case R.id.b_fret4_4:
				float streamVolume44 = 10;
				
				sounds.play(f44, streamVolume44, streamVolume44, 0, 0, 1);
				break;
			
			case R.id.b_fret4_5:
				float streamVolume45 = 10;
				
				sounds.play(f45, streamVolume45, streamVolume45, 0, 0, 1);
				break;
			
			case R.id.b_fret4_6:
				float streamVolume46 = 10;
				
				sounds.play(f46, streamVolume46, streamVolume46, 0, 0, 1);
				break;
				// 4th fret listener end
			
			// 3rd fret listener start
			case R.id.b_fret3_1:
				float streamVolume31 = 10;
				
				sounds.play(f31, streamVolume31, streamVolume31, 0, 0, 1);
				break;
			
			case R.id.b_fret3_2:
				float streamVolume32 = 10;
				
				sounds.play(f32, streamVolume32, streamVolume32, 0, 0, 1);
				b32.setBackgroundResource(R.drawable.transparent_light);
				
				break;
			
			case R.id.b_fret3_3:
				float streamVolume33 = 10;
				
				sounds.play(f33, streamVolume33, streamVolume33, 0, 0, 1);
				b33.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret3_4:
				float streamVolume34 = 10;
				
				sounds.play(f34, streamVolume34, streamVolume34, 0, 0, 1);
				break;
			
			case R.id.b_fret3_5:
				float streamVolume35 = 10;
				
				sounds.play(f35, streamVolume35, streamVolume35, 0, 0, 1);
				break;
			
			case R.id.b_fret3_6:
				float streamVolume36 = 10;
				
				sounds.play(f36, streamVolume36, streamVolume36, 0, 0, 1);
				break;
			//3rd fret listener end

			// 2nd fret listener start
			case R.id.b_fret2_1:
				float streamVolume21 = 10;
				
				sounds.play(f21, streamVolume21, streamVolume21, 0, 0, 1);
				b21.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret2_2:
				float streamVolume22 = 10;
				
				sounds.play(f22, streamVolume22, streamVolume22, 0, 0, 1);
				b22.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret2_3:
				float streamVolume23 = 10;
				
				sounds.play(f23, streamVolume23, streamVolume23, 0, 0, 1);
				b23.setBackgroundResource(R.drawable.transparent_light);
				break;
			
			case R.id.b_fret2_4:
				float streamVolume24 = 10;
				
				sounds.play(f24, streamVolume24, streamVolume24, 0, 0, 1);
				break;
			
			case R.id.b_fret2_5:
				float streamVolume25 = 10;
				
				sounds.play(f25, streamVolume25, streamVolume25, 0, 0, 1);
				break;
			
			case R.id.b_fret2_6:
				float streamVolume26 = 10;
				
				sounds.play(f26, streamVolume26, streamVolume26, 0, 0, 1);
				break;
			// 2nd fret listener end
			
			// 1st fret listener start
			case R.id.b_fret1_1:
				float streamVolume11 = 10;
				
				sounds.play(f11, streamVolume11, streamVolume11, 0, 0, 1);
				break;
			
			case R.id.b_fret1_2:
				float streamVolume12 = 10;
				
				sounds.play(f12, streamVolume12, streamVolume12, 0, 0, 1);
				break;
			
			case R.id.b_fret1_3:
				float streamVolume13 = 10;
				
				sounds.play(f13, streamVolume13, streamVolume13, 0, 0, 1);
				break;
			
			case R.id.b_fret1_4:
				float streamVolume14 = 10;
				
				sounds.play(f14, streamVolume14, streamVolume14, 0, 0, 1);
				break;
			
			case R.id.b_fret1_5:
				float streamVolume15 = 10;
				
				sounds.play(f15, streamVolume15, streamVolume15, 0, 0, 1);
				break;
			
			case R.id.b_fret1_6:
				float streamVolume16 = 10;
				
				sounds.play(f16, streamVolume16, streamVolume16, 0, 0, 1);
				break;
			// 1st fret listener end
			
			}
		}	
		// Returning false leaves the event unconsumed, so the button's own click handling still
		// runs and onClick advances the lesson; returning true would freeze the lesson at step
		// "1".
		return false;
	}

	/**
	 * Advances the lesson only when the clicked button matches the current step in tvLights; any
	 * other click leaves the step unchanged. The sequence is bo1, b21, b22, b53, b23, b43, b23,
	 * bo3, bo3, then a second pass from bo1 that ends with a single bo3 at "17".
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId())
		{
		case R.id.bLearnAgain:
			// The text is reset only from "Complete". Since the button stays invisible until then,
			// a restart normally comes from that state.
			if(tvLights.getText().equals("Complete"))
			{
				tvLights.setText("1");
			}

			bo1.setBackgroundResource(R.drawable.green_light);

			bLearnAgain.setVisibility(Button.INVISIBLE);
			break;
			
		// Steps "1" and "10" both move on to b21: "10" begins the second pass, e.g. "10" → "11"
		// with b21 lit green.
		case R.id.b_fret_open_1:
			//1
			if(tvLights.getText().equals("1"))
			{
				tvLights.setText("2");
				b21.setBackgroundResource(R.drawable.green_light);
			}
			else if (tvLights.getText().equals("10"))
			{
				tvLights.setText("11");
				b21.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret2_1:
			//2
			
			if(tvLights.getText().equals("2"))
			{
				tvLights.setText("3");
				b22.setBackgroundResource(R.drawable.green_light);
			}
			else if (tvLights.getText().equals("11"))
			{
				tvLights.setText("12");
				b22.setBackgroundResource(R.drawable.green_light);
			}
			break;

		case R.id.b_fret2_2:
			//3
			
			if(tvLights.getText().equals("3"))
			{
				tvLights.setText("4");
				b53.setBackgroundResource(R.drawable.green_light);
			}
			else if (tvLights.getText().equals("12"))
			{
				tvLights.setText("13");
				b53.setBackgroundResource(R.drawable.green_light);
			}
			break;
		// These are two plain ifs, not else-if, yet they cannot chain: the first sets "5", which
		// never equals "13", so one click advances at most one step. The same holds for b43 below
		// ("7" versus "15").
		case R.id.b_fret5_3:
			//4
			
			if(tvLights.getText().equals("4"))
			{
				tvLights.setText("5");
				b23.setBackgroundResource(R.drawable.green_light);
			}
			if(tvLights.getText().equals("13"))
			{
				tvLights.setText("14");
				b23.setBackgroundResource(R.drawable.green_light);
			}
			break;

		// b23 is used at four steps. From "5" and "14" it lights b43; from "7" and "16" it lights
		// bo3 to end the riff.
		case R.id.b_fret2_3:
			//5 and 7
			
			if(tvLights.getText().equals("5"))
			{
				tvLights.setText("6");
				b43.setBackgroundResource(R.drawable.green_light);
			}
			else if(tvLights.getText().equals("7"))
			{
				tvLights.setText("8");
				bo3.setBackgroundResource(R.drawable.green_light);
			}
			else if(tvLights.getText().equals("14"))
			{
				tvLights.setText("15");
				b43.setBackgroundResource(R.drawable.green_light);
			}
			else if(tvLights.getText().equals("16"))
			{
				tvLights.setText("17");
				bo3.setBackgroundResource(R.drawable.green_light);
			}
			break;
		case R.id.b_fret4_3:
			//6
			
			if(tvLights.getText().equals("6"))
			{
				tvLights.setText("7");
				b23.setBackgroundResource(R.drawable.green_light);
			}
			if(tvLights.getText().equals("15"))
			{
				tvLights.setText("16");
				b23.setBackgroundResource(R.drawable.green_light);
			}
			break;
		// bo3 is expected twice in a row on the first pass only: at "8" it is lit again right
		// after onTouch cleared it, and at "9" the lesson moves to bo1. The second pass reaches
		// "17" and finishes after a single press.
		case R.id.b_fret_open_3:
			//8
			
			if(tvLights.getText().equals("8"))
			{
				tvLights.setText("9");
				bo3.setBackgroundResource(R.drawable.green_light);
			}
			else if (tvLights.getText().equals("9"))
			{
				tvLights.setText("10");
				bo1.setBackgroundResource(R.drawable.green_light);
			}
			else if (tvLights.getText().equals("17"))
			{
				// "Complete" matches none of the step checks, so the lesson buttons only play
				// sounds until bLearnAgain resets the step to "1".
				tvLights.setText("Complete");
				bLearnAgain.setVisibility(Button.VISIBLE);
			}
			break;
		}
	}

		
	/**
	 * super.onBackPressed finishes this activity, and the song menu is then started on top as the
	 * Back button does.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent back = new Intent(MichaelJacksonBeatIt.this, SongMenu.class);
		
		startActivity(back);
	}

	/**
	 * Loads the lesson notes off the main thread, then closes the loading dialog on the main
	 * thread.
	 */
	class AsyncForSounds extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			// Any exception from loading is caught and dropped, so onPostExecute still runs and
			// the dialog closes even if the lesson notes did not load.
			try{
			loadSounds();
			}catch (Exception ex){
				
			}
			
			return null;
		}
		
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			dialog.dismiss();
		}
		
	}
	
	/**
	 * Loads the rest of the notes in the background; it also dismisses the shared dialog when it
	 * finishes.
	 */
	class AsyncForOtherSounds extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			try{
			loadOtherSounds();
			}catch (Exception ex){
				
			}
			
			return null;
		}
		
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// The first loader has normally closed the dialog already, so this dismiss usually
			// finds it gone.
			dialog.dismiss();
		}
		
	}

	/**
	 * Cleans up the ad view, the dialog and the pool when the activity ends, which onPause's
	 * finish() triggers each time the screen is left.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdView.destroy();
		// The lesson may end while the notes still load: the dialog closes with it, and the pool
		// is released behind both loaders on execute()'s serial executor.
		dialog.dismiss();
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
		finish();
	}

}
