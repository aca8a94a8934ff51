/*
 * Turns the screen into a six-string instrument. Chord buttons only write a chord name into a
 * label, and that label then decides which sample each string plays. Touches on the six string
 * views are hit-tested in onTouchEvent and compared with the previous down/up state, and only
 * strings that have just gone down reach toggleButtonSound. A separate play button strums the
 * whole selected chord at once through onTouch. Sample IDs sit in int fields filled by
 * SoundPool.load on a background task, and a banner and an interstitial ad are requested when the
 * activity is created.
 */
package com.norralor.onbeatlimited;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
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

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * Acts as its own click, touch and interstitial listener, so each callback below sorts its events
 * by view ID or label text in one switch or if chain.
 */
public class Chords extends Activity implements OnClickListener, OnTouchListener, InterstitialAdListener{
	/**
	 * The six string views, s1 to s6 in that order. A view's position in this list is its index
	 * into buttonStates and into the fixed six-slot array that onTouchEvent builds.
	 */
	private ArrayList<View> buttons = null;
	/**
	 * Holds whether each string was under a down or move pointer at the previous touch event.
	 * onTouchEvent compares it with the new states to find the strings that just changed.
	 */
	private boolean[] buttonStates = null;
	MoPubInterstitial mInterstitial;
	
	/**
	 * The label whose text is the selected chord. toggleButtonSound and onTouch both read the
	 * chord back from this text, so it is the only place the chord selection is kept.
	 */
	TextView tv;
	/**
	 * Sample IDs from SoundPool.load, assigned in AsyncForSounds. Each field is an int and reads 0
	 * until its load call has run.
	 */
	int fretSound11, fretSound12, fretSound13, fretSound14, fretSound15, fretSound16;
	int fretSound21, fretSound22, fretSound23, fretSound24, fretSound25, fretSound26;
	int fretSound31, fretSound32, fretSound33, fretSound34, fretSound35, fretSound36;
	int fretSound41, fretSound42, fretSound43, fretSound44, fretSound45, fretSound46;
	int fretSound51, fretSound52, fretSound53, fretSound54, fretSound55, fretSound56;
	int fretSound61, fretSound62, fretSound63, fretSound64, fretSound65, fretSound66;
	/**
	 * Open-string sample IDs, loaded in AsyncForSounds from c1 to c6.
	 */
	int openSound1, openSound2, openSound3, openSound4, openSound5, openSound6;
	int openChordSound1, openChordSound2, openChordSound3, openChordSound4, openChordSound5, openChordSound6, openChord;
	int aChordSound1, aChordSound2, aChordSound3, aChordSound4, aChordSound5, aChordSound6, aChord;
	int bChordSound1, bChordSound2, bChordSound3, bChordSound4, bChordSound5, bChordSound6, bChord;
	int cChordSound1, cChordSound2, cChordSound3, cChordSound4, cChordSound5, cChordSound6, cChord;
	int dChordSound1, dChordSound2, dChordSound3, dChordSound4, dChordSound5, dChordSound6, dChord;
	int eChordSound1, eChordSound2, eChordSound3, eChordSound4, eChordSound5, eChordSound6, eChord;
	int fChordSound1, fChordSound2, fChordSound3, fChordSound4, fChordSound5, fChordSound6, fChord;
	int gChordSound1, gChordSound2, gChordSound3, gChordSound4, gChordSound5, gChordSound6, gChord;
	
	int aMinorChordSound1, aMinorChordSound2, aMinorChordSound3, aMinorChordSound4, aMinorChordSound5, aMinorChordSound6, aMinorChord;
	int bMinorChordSound1, bMinorChordSound2, bMinorChordSound3, bMinorChordSound4, bMinorChordSound5, bMinorChordSound6, bMinorChord;
	int cMinorChordSound1, cMinorChordSound2, cMinorChordSound3, cMinorChordSound4, cMinorChordSound5, cMinorChordSound6, cMinorChord;
	int dMinorChordSound1, dMinorChordSound2, dMinorChordSound3, dMinorChordSound4, dMinorChordSound5, dMinorChordSound6, dMinorChord;
	int eMinorChordSound1, eMinorChordSound2, eMinorChordSound3, eMinorChordSound4, eMinorChordSound5, eMinorChordSound6, eMinorChord;
	int fMinorChordSound1, fMinorChordSound2, fMinorChordSound3, fMinorChordSound4, fMinorChordSound5, fMinorChordSound6, fMinorChord;
	int gMinorChordSound1, gMinorChordSound2, gMinorChordSound3, gMinorChordSound4, gMinorChordSound5, gMinorChordSound6, gMinorChord;
	
	/**
	 * Shared by two threads: the UI thread plays from it and the AsyncForSounds thread loads into
	 * it. It is created in onCreate and released in onDestroy.
	 */
	SoundPool sounds;
	
	/**
	 * Chord selector buttons use click listeners and only change tv's text. bPlayChords uses a
	 * touch listener instead, so its chord sounds on the press rather than on the click.
	 */
	Button bHome, bA, bB, bC, bD, bE, bF, bG, bOpen, bPlayChords;
	Button bAm, bBm, bCm, bDm, bEm, bFm, bGm;
	Button bFreeApps;
	
    /**
     * The banner view, taken from the layout in onCreate and destroyed in onDestroy.
     */
    private MoPubView mAdView;
	
	/**
	 * Order matters here. setContentView must run first, or every findViewById below finds
	 * nothing. loadVars must run before loadListeners, which dereferences the fields loadVars
	 * fills. The buttons list and buttonStates must exist before the first touch reaches
	 * onTouchEvent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chords);

		//   Platform specific ad identifier (ad unit ID) 
		//   Platform specific type of ad to load (banner, interstitial, etc)
		    
        mAdView = (MoPubView) findViewById(R.id.adview);
        // The unit ID must be set before loadAd so the request is made for that unit.
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mAdView.loadAd();
        
        mInterstitial = new MoPubInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        // The listener is attached before load, so the load result reaches onInterstitialLoaded,
        // which shows the ad.
        mInterstitial.setInterstitialAdListener(this);
        mInterstitial.load();
		
		// Six streams let a full six-string strum sound at once. A further play while all six are
		// busy stops the lowest-priority stream. The pool is made once, here, before
		// AsyncForSounds loads the open-string and fret notes into it.
		sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
		cChordSound1 = sounds.load(getApplicationContext(), R.raw.c1, 7);
		cChordSound2 = sounds.load(getApplicationContext(), R.raw.c2, 8);
		cChordSound3 = sounds.load(getApplicationContext(), R.raw.c3, 9);
		cChordSound4 = sounds.load(getApplicationContext(), R.raw.c4, 10);
		cChordSound5 = sounds.load(getApplicationContext(), R.raw.c5, 11);
		cChordSound6 = sounds.load(getApplicationContext(), R.raw.c6, 12);
		
		// execute returns at once and the loads run in the background. onCreate therefore finishes
		// while sample fields may still hold 0.
		new AsyncForSounds().execute();
		
		// loadVars fills the button and label fields that loadListeners then registers, so these
		// two calls cannot be swapped.
		loadVars();
		loadListeners();
        
        // The order of these adds fixes each string's index: s1 is index 0 and s6 is index 5,
        // matching the slots of newButtonStates in onTouchEvent.
        buttons = new ArrayList<View>();
		buttons.add(findViewById(R.id.s1));
		buttons.add(findViewById(R.id.s2));
		buttons.add(findViewById(R.id.s3));
		buttons.add(findViewById(R.id.s4));
		buttons.add(findViewById(R.id.s5));
		buttons.add(findViewById(R.id.s6));

		// Starts all false, so the first touch on any string counts as a change to down and sounds
		// it.
		buttonStates = new boolean[buttons.size()];
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * Must run after setContentView. findViewById returns null for an ID not in the current
	 * layout, and loadListeners would then throw on that field.
	 */
	private void loadVars(){
		tv = (TextView) findViewById(R.id.tv);
		
		bHome = (Button) findViewById(R.id.bHome);
		bC = (Button) findViewById(R.id.bC);
		bD = (Button) findViewById(R.id.bD);
		bE = (Button) findViewById(R.id.bE);
		bF = (Button) findViewById(R.id.bF);
		bG = (Button) findViewById(R.id.bG);
		bA = (Button) findViewById(R.id.bA);
		bB = (Button) findViewById(R.id.bB);
		//find minor chords here
		bCm = (Button) findViewById(R.id.bCm);
		bDm = (Button) findViewById(R.id.bDm);
		bEm = (Button) findViewById(R.id.bEm);
		bFm = (Button) findViewById(R.id.bFm);
		bGm = (Button) findViewById(R.id.bGm);
		bAm = (Button) findViewById(R.id.bAm);
		bBm = (Button) findViewById(R.id.bBm);
		//find open button here
		bOpen = (Button) findViewById(R.id.bOpen);
		
		bPlayChords = (Button) findViewById(R.id.bPlayChords);
	}
	
	/**
	 * bPlayChords gets a touch listener, and every other button fetched in loadVars gets a click
	 * listener handled by onClick.
	 */
	private void loadListeners(){
		bPlayChords.setOnTouchListener(this);
		bOpen.setOnClickListener(this);
		bBm.setOnClickListener(this);
		bAm.setOnClickListener(this);
		bGm.setOnClickListener(this);
		bFm.setOnClickListener(this);
		bEm.setOnClickListener(this);
		bDm.setOnClickListener(this);
		bCm.setOnClickListener(this);
		bB.setOnClickListener(this);
		bA.setOnClickListener(this);
		bG.setOnClickListener(this);
		bF.setOnClickListener(this);
		bE.setOnClickListener(this);
		bD.setOnClickListener(this);
		bC.setOnClickListener(this);
		bHome.setOnClickListener(this);
	}

	/**
	 * Activity.onTouchEvent receives touches that no child view handled. It builds a fresh state
	 * for all six strings from every pointer in the event. Each string whose state differs from
	 * buttonStates is updated and passed to toggleButtonSound, which sounds only the downs.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Fixed at six, so buttons must hold exactly six views. A string under no pointer stays
		// false, which reads as released.
		boolean[] newButtonStates = new boolean[6];

		// Down for ACTION_DOWN, ACTION_MOVE, or any action whose bits include ACTION_POINTER_DOWN
		// (5). A second finger landing gives 0x105, whose low bits still hold 5, so it tests true.
		// ACTION_POINTER_UP is 6, and 6 & 5 = 4, so that event marks every touched string up. The
		// next MOVE then marks strings still held as down again, which counts as a fresh change.
		boolean isDownAction = ((event.getAction() & MotionEvent.ACTION_POINTER_DOWN) == MotionEvent.ACTION_POINTER_DOWN) 
		|| event.getAction() == MotionEvent.ACTION_DOWN
		|| event.getAction() == MotionEvent.ACTION_MOVE;

		// Every pointer is tested, so several fingers can hold several strings at the same time.
		for (int touchIndex = 0; touchIndex < event.getPointerCount(); touchIndex++){
			int x = (int) event.getX(touchIndex);
			int y = (int) event.getY(touchIndex);

			for (int buttonIndex = 0; buttonIndex < buttons.size(); buttonIndex++){
				View button = buttons.get(buttonIndex);
				int[] location = new int[2]; 
				// The bounds are rebuilt on every event from the view's current position and size,
				// so nothing cached goes stale when the layout changes.
				button.getLocationOnScreen(location);
				int buttonX = location[0];
				int buttonY = location[1];
				Rect rect = new Rect(buttonX, buttonY, buttonX + button.getWidth(), buttonY + button.getHeight());

				// break keeps the first string whose rectangle contains the point. If two
				// rectangles overlap, the lower index wins.
				if (rect.contains(x, y)) {
					newButtonStates[buttonIndex] = isDownAction; 
					break;
				}
			}
		}
		// Only changed entries act. A finger held still, or sliding within one string, plays
		// nothing again. Sliding from s2 onto s3 gives s2 up (silent) and s3 down (sounds).
		for (int index = 0; index < newButtonStates.length; index++){
			if (buttonStates[index] != newButtonStates[index]) {
				buttonStates[index] = newButtonStates[index];  
				View button = buttons.get(index);
				toggleButtonSound(button, newButtonStates[index]);
			}
		}
		return true;
	}

	/**
	 * The chord is read back from the label text, so each value set in onClick must match these
	 * strings exactly, case included. Text that matches no block plays nothing for the string.
	 * Only a string going down sounds; lifting off it plays nothing.
	 */
	private void toggleButtonSound(View button, boolean down){
		// Releases were already recorded in buttonStates by the caller, so returning here just
		// keeps lifts silent.
		if (!down) {
			return;
		}
		
		// Open is a separate if, ahead of the major and minor chains. Each label is compared in
		// turn, but exact matching means at most one block plays for a given text.
		if (tv.getText().equals("Open")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 10, 10, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(openSound3, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(openSound4, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(openSound5, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 10, 10, 0, 0, 1); break;
			}
		}
		
		if (tv.getText().equals("C")){
			switch(button.getId()) {
			// After the sample ID, SoundPool.play takes left volume, right volume, priority (0,
			// the lowest), loop count (0, play once) and rate (1, normal speed).
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			// In every block, the last digit of a fretSound field equals the string view's number;
			// here s2 plays fretSound32 and s5 plays fretSound15. Keep that pairing when adding a
			// chord.
			case R.id.s2: sounds.play(fretSound32, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound23, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(openSound4, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound15, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 10, 10, 0, 0, 1); break;
			}
		} else if (tv.getText().equals("D")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(openSound3, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound24, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound35, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound26, 10, 10, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("E")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound23, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound14, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(openSound5, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("F")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound33, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound24, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound15, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("G")){
			switch(button.getId()) {
			// G and Gm are the only blocks that play a fret sample on s1. Every other block plays
			// openSound1 there.
			case R.id.s1: sounds.play(fretSound31, 10, 10, 0, 0, 1); break;
			case R.id.s2: sounds.play(fretSound52, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound53, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound44, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound35, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound36, 10, 10, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("A")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound23, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound24, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound25, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("B")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(fretSound22, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound43, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound44, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound45, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound26, 10, 10, 0, 0, 1); break;
			} 
		}
		
		// Cm starts a second if chain instead of continuing the else-if. A label that already
		// matched a major block is still compared against each minor name here, and matches none
		// of them.
		if (tv.getText().equals("Cm")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(fretSound32, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound13, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(openSound4, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(openSound5, 5, 5, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Dm")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(openSound3, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound24, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound35, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound16, 10, 10, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Em")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound23, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(openSound4, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(openSound5, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Fm")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 5, 5, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound33, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound14, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound15, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound16, 10, 10, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Gm")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(fretSound31, 10, 10, 0, 0, 1); break;
			case R.id.s2: sounds.play(fretSound52, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound53, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound34, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(openSound5, 5, 5, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 5, 5, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Am")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(openSound2, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound23, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound24, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound15, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(openSound6, 10, 10, 0, 0, 1); break;
			} 
		} else if (tv.getText().equals("Bm")){
			switch(button.getId()) {
			case R.id.s1: sounds.play(openSound1, 5, 5, 0, 0, 1); break;
			case R.id.s2: sounds.play(fretSound22, 10, 10, 0, 0, 1); break;
			case R.id.s3: sounds.play(fretSound43, 10, 10, 0, 0, 1); break;
			case R.id.s4: sounds.play(fretSound44, 10, 10, 0, 0, 1); break;
			case R.id.s5: sounds.play(fretSound35, 10, 10, 0, 0, 1); break;
			case R.id.s6: sounds.play(fretSound26, 10, 10, 0, 0, 1); break;
			} 
		}
	}

	/**
	 * Strums the selected chord when bPlayChords is pressed, firing all of the matching block's
	 * play calls back to back. Chords use between three and six notes: F, Cm and Em use three,
	 * while G and Open use all six.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.bPlayChords:
			// Every branch repeats the ACTION_DOWN test, so MOVE and UP events on the button fall
			// through every branch and play nothing.
			if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("C")){
				sounds.play(fretSound32, 5, 5, 0, 0, 1);
				sounds.play(fretSound23, 5, 5, 0, 0, 1);
				sounds.play(openSound4, 5, 5, 0, 0, 1);
				sounds.play(fretSound15, 5, 5, 0, 0, 1);
				sounds.play(openSound6, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("D")){
				sounds.play(fretSound26, 5, 5, 0, 0, 1);
				sounds.play(fretSound35, 5, 5, 0, 0, 1);
				sounds.play(fretSound24, 5, 5, 0, 0, 1);
				sounds.play(openSound3, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("E")){
				sounds.play(openSound5, 5, 5, 0, 0, 1);
				sounds.play(fretSound14, 5, 5, 0, 0, 1);
				sounds.play(fretSound23, 5, 5, 0, 0, 1);
				sounds.play(eChord, 5, 10, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("F")){
				sounds.play(fretSound33, 10, 10, 0, 0, 1);
				sounds.play(fretSound24, 10, 10, 0, 0, 1);
				sounds.play(fretSound15, 10, 10, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("G")){
				// G and B play at 4, most other chords at 5, and F and Cm at 10, so loudness
				// differs between chords.
				sounds.play(fretSound31, 4, 4, 0, 0, 1);
				sounds.play(fretSound52, 4, 4, 0, 0, 1);
				sounds.play(fretSound53, 4, 4, 0, 0, 1);
				sounds.play(fretSound44, 4, 4, 0, 0, 1);
				sounds.play(fretSound35, 4, 4, 0, 0, 1);
				sounds.play(fretSound36, 4, 4, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("A")){
				sounds.play(openSound2, 5, 5, 0, 0, 1);
				sounds.play(fretSound23, 5, 5, 0, 0, 1);
				sounds.play(fretSound24, 5, 5, 0, 0, 1);
				sounds.play(fretSound25, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("B")){
				sounds.play(fretSound22, 4, 4, 0, 0, 1);
				sounds.play(fretSound43, 4, 4, 0, 0, 1);
				sounds.play(fretSound44, 4, 4, 0, 0, 1);
				sounds.play(fretSound45, 4, 4, 0, 0, 1);
				sounds.play(fretSound26, 4, 4, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Open")){
				sounds.play(openSound1, 5, 5, 0, 0, 1);
				sounds.play(openSound2, 5, 5, 0, 0, 1);
				sounds.play(openSound3, 5, 5, 0, 0, 1);
				sounds.play(openSound4, 5, 5, 0, 0, 1);
				sounds.play(openSound5, 5, 5, 0, 0, 1);
				sounds.play(openSound6, 5, 5, 0, 0, 1);
				//play minor chords
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Cm")){
				sounds.play(fretSound32, 10, 10, 0, 0, 1);
				sounds.play(fretSound13, 10, 10, 0, 0, 1);
				sounds.play(openSound4, 10, 10, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Dm")){
				sounds.play(openSound3, 5, 5, 0, 0, 1);
				sounds.play(fretSound24, 5, 5, 0, 0, 1);
				sounds.play(fretSound35, 5, 5, 0, 0, 1);
				sounds.play(fretSound16, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Em")){
				sounds.play(openSound5, 5, 5, 0, 0, 1);
				sounds.play(openSound4, 5, 5, 0, 0, 1);
				sounds.play(fretSound23, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Fm")){
				sounds.play(fretSound33, 5, 5, 0, 0, 1);
				sounds.play(fretSound14, 5, 5, 0, 0, 1);
				sounds.play(fretSound15, 5, 5, 0, 0, 1);
				sounds.play(fretSound16, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Gm")){
				sounds.play(fretSound31, 5, 5, 0, 0, 1);
				sounds.play(fretSound52, 5, 5, 0, 0, 1);
				sounds.play(fretSound53, 5, 5, 0, 0, 1);
				sounds.play(fretSound34, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Am")){
				sounds.play(openSound6, 5, 5, 0, 0, 1);
				sounds.play(fretSound15, 5, 5, 0, 0, 1);
				sounds.play(fretSound24, 5, 5, 0, 0, 1);
				sounds.play(fretSound23, 5, 5, 0, 0, 1);
				sounds.play(openSound2, 5, 5, 0, 0, 1);
			} else if (event.getAction() == MotionEvent.ACTION_DOWN && tv.getText().equals("Bm")){
				sounds.play(fretSound22, 5, 5, 0, 0, 1);
				sounds.play(fretSound43, 5, 5, 0, 0, 1);
				sounds.play(fretSound44, 5, 5, 0, 0, 1);
				sounds.play(fretSound35, 5, 5, 0, 0, 1);
				sounds.play(fretSound26, 5, 5, 0, 0, 1);
			}
			break;
		}
		// false leaves the event unconsumed, so the button's own touch handling, such as its
		// pressed state, still runs.
		return false;
	}
	
	/**
	 * Choosing a chord plays nothing and leaves buttonStates untouched. The next string touch or
	 * bPlayChords press simply reads the new text.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bHome:
				// Starts MainMenu without finishing this activity here, so its pool and label text
				// are not torn down by this step.
				Intent home = new Intent(this, MainMenu.class);
				startActivity(home);
				break;
			case R.id.bCm:
				tv.setText("Cm");
				break;
			case R.id.bDm:
				tv.setText("Dm");
				break;
			case R.id.bEm:
				tv.setText("Em");
				break;
			case R.id.bFm:
				tv.setText("Fm");
				break;
			case R.id.bGm:
				tv.setText("Gm");
				break;
			case R.id.bAm:
				tv.setText("Am");
				break;
			case R.id.bBm:
				tv.setText("Bm");
				break;
			case R.id.bOpen:
				tv.setText("Open");
				break;
			case R.id.bC:
				tv.setText("C");
				break;
			case R.id.bD:
				tv.setText("D");
				break;
			case R.id.bE:
				tv.setText("E");
				break;
			case R.id.bF:
				tv.setText("F");
				break;
			case R.id.bG:
				tv.setText("G");
				break;
			case R.id.bA:
				tv.setText("A");
				break;
			case R.id.bB:
				tv.setText("B");
				break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	/**
	 * Destroys the banner view before queuing the pool release on the background executor.
	 */
	protected void onDestroy() {
		super.onDestroy();
		mAdView.destroy();
		finish();
		// After release, the pool and every sound ID it handed out are invalid, so nothing may
		// play once onDestroy has run. It is queued behind AsyncForSounds on execute()'s serial
		// executor, which may still be loading into the pool.
		AsyncTask.execute(new Runnable() {
			public void run() {
				sounds.release();
			}
		});
	}
	
	// This is an AsyncTask that is loading the open-string and fret sounds used for the app
	class AsyncForSounds extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Loading runs off the UI thread, into the pool that onCreate made. load returns an ID
			// at once while decoding continues, and any exception ends the block silently, leaving
			// the fields not yet reached at 0.
			try {
				openSound1 = sounds.load(getApplicationContext(), R.raw.c1, 1);
				openSound2 = sounds.load(getApplicationContext(), R.raw.c2, 2);
				openSound3 = sounds.load(getApplicationContext(), R.raw.c3, 3);
				openSound4 = sounds.load(getApplicationContext(), R.raw.c4, 4);
				openSound5 = sounds.load(getApplicationContext(), R.raw.c5, 5);
				openSound6 = sounds.load(getApplicationContext(), R.raw.c6, 6);
				// The last load argument restarts at 1 for this row, while the rows from
				// fretSound21 onward count up from 13, past the 7 to 12 used in onCreate.
				fretSound11 = sounds.load(getApplicationContext(), R.raw.f11, 1);
				fretSound12 = sounds.load(getApplicationContext(), R.raw.f12, 2);
				fretSound13 = sounds.load(getApplicationContext(), R.raw.f13, 3);
				fretSound14 = sounds.load(getApplicationContext(), R.raw.f14, 4);
				fretSound15 = sounds.load(getApplicationContext(), R.raw.f15, 5);
				fretSound16 = sounds.load(getApplicationContext(), R.raw.f16, 6);
				fretSound21 = sounds.load(getApplicationContext(), R.raw.f21, 13);
				fretSound22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
				fretSound23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
				fretSound24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
				fretSound25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
				fretSound26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
				fretSound31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
				fretSound32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
				fretSound33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
				fretSound34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
				fretSound35 = sounds.load(getApplicationContext(), R.raw.f35, 23);
				fretSound36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
				fretSound41 = sounds.load(getApplicationContext(), R.raw.f41, 25);
				fretSound42 = sounds.load(getApplicationContext(), R.raw.f42, 26);
				fretSound43 = sounds.load(getApplicationContext(), R.raw.f43, 27);
				fretSound44 = sounds.load(getApplicationContext(), R.raw.f44, 28);
				fretSound45 = sounds.load(getApplicationContext(), R.raw.f45, 29);
				fretSound46 = sounds.load(getApplicationContext(), R.raw.f46, 30);
				fretSound51 = sounds.load(getApplicationContext(), R.raw.f51, 31);
				fretSound52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
				fretSound53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
				fretSound54 = sounds.load(getApplicationContext(), R.raw.f54, 34);
				fretSound55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
				fretSound56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
				fretSound61 = sounds.load(getApplicationContext(), R.raw.f61, 37);
				fretSound62 = sounds.load(getApplicationContext(), R.raw.f62, 38);
				fretSound63 = sounds.load(getApplicationContext(), R.raw.f63, 39);
				fretSound64 = sounds.load(getApplicationContext(), R.raw.f64, 40);
				fretSound65 = sounds.load(getApplicationContext(), R.raw.f65, 41);
				fretSound66 = sounds.load(getApplicationContext(), R.raw.f66, 42);
				
			} 
			catch (Exception e){}
			return null;
		}

		/**
		 * Runs on the UI thread once doInBackground returns, but adds nothing. No code waits for
		 * loading to finish before strings can be played.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		
	}

	/**
	 * Destroys the interstitial once the user dismisses it. Showing another would need a new
	 * object to be built and loaded.
	 */
	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		mInterstitial.destroy();
		interstitial.destroy();
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		
	}

	/**
	 * Shows the ad as soon as it has loaded, over the chord screen, without waiting for any user
	 * action.
	 */
	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		mInterstitial.show();
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		
	}
}
