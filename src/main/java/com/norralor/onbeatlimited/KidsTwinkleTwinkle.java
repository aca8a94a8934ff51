/*
 * Runs a guided lesson on a grid of 54 note buttons: each button plays its own sample when
 * pressed, and a step counter shown in tvLights leads the player through 42 taps by lighting the
 * next button to press in green. onCreate shows a blocking progress dialog and starts a background
 * task that builds the SoundPool and loads the six samples the lesson uses. It then binds the
 * views and lights the first target, and onStart queues a second task that loads every other
 * sample into the same pool. A press reaches onTouch, which plays the sound and returns false so
 * that the same tap also reaches onClick, where the step text is compared and advanced. The
 * activity finishes itself whenever it pauses, and onDestroy tears down the ad view, the dialog
 * and the pool.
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
 * One instance is both the touch listener, which plays sounds, and the click listener, which
 * advances the lesson, for the buttons wired in loadVars.
 */
public class KidsTwinkleTwinkle extends Activity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Banner ad bound in onCreate and destroyed in onDestroy.
     */
    private MoPubView mAdView;
    /**
     * Shared by showProgress, both loader tasks and onDestroy, so it must be assigned before
     * either task can finish.
     */
    ProgressDialog dialog;
    String title = "Loading Song";
    /**
     * Null until loadSounds runs on the background thread; loadOtherSounds and every play call use
     * this same pool.
     */
    SoundPool sounds;
    int o1,o2,o3,o4,o5,o6;
    /**
     * Sample ids returned by SoundPool.load; fRC is played for button bfRC, and each stays 0 until
     * its load call has run.
     */
    int f11,f12,f13,f14,f15,f16,
            f21,f22,f23,f24,f25,f26,
            f31,f32,f33,f34,f35,f36,
            f41,f42,f43,f44,f45,f46,
            f51,f52,f53,f54,f55,f56,
            f61,f62,f63,f64,f65,f66,
            f71,f72,f73,f74,f75,f76,
            f81,f82,f83,f84,f85,f86;
    /**
     * The text of tvLights is the lesson state: "1" to "42" for the current step, or "Complete"
     * when the song is done.
     */
    TextView tvLights, tvSongName;
    Button bUpDownFret, bLearnAgain;
    /**
     * bfRC is bound to layout id b_fretR_C (R from 1 to 8, C from 1 to 6), and bfo1 to bfo6 to the
     * b_fret_open ids, which makes 54 buttons.
     */
    Button bf11,bf12,bf13,bf14,bf15,bf16,
            bf21,bf22,bf23,bf24,bf25,bf26,
            bf31,bf32,bf33,bf34,bf35,bf36,
            bf41,bf42,bf43,bf44,bf45,bf46,
            bf51,bf52,bf53,bf54,bf55,bf56,
            bf61,bf62,bf63,bf64,bf65,bf66,
            bf71,bf72,bf73,bf74,bf75,bf76,
            bf81,bf82,bf83,bf84,bf85,bf86,
            bfo1,bfo2,bfo3,bfo4,bfo5,bfo6;
    Button bBack, bHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every findViewById below searches this layout.
        setContentView(R.layout.song);

        mAdView = (MoPubView) findViewById(R.id.adview);
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        mAdView.loadAd();

        // The dialog is created before the loader starts, so the loader's onPostExecute always
        // finds a non-null dialog to dismiss.
        showProgress();

        new AsyncForSounds().execute();

        // loadVars has to run before startOfProgram, which writes to tvLights, bf54 and
        // bLearnAgain through the fields bound here.
        loadVars();

        startOfProgram();

    }

    /**
     * Being non-cancelable, the dialog cannot be closed with Back; only a dismiss call removes it.
     */
    private void showProgress(){
        dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setMessage(title);
    }

    /**
     * Loads only the six samples the lesson taps (f35, f36, f54, f55, f56, f65), which keeps the
     * blocking dialog as short as it can be.
     */
    class AsyncForSounds extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Any exception during loading is dropped, and onPostExecute still runs, so the dialog
            // closes even if a load failed.
            try {
                loadSounds();
            } catch (Exception e){

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the UI thread and, with onDestroy, is the only thing that closes the
            // dialog, since showProgress makes it non-cancelable.
            dialog.dismiss();
        }
    }

    /**
     * Puts the lesson at step 1, with bf54 as the first button to press; Learn Again stays hidden
     * until step 42 is done.
     */
    private void startOfProgram(){
        tvLights.setText("1");
        bf54.setBackgroundResource(R.drawable.green_light);
        bLearnAgain.setVisibility(View.INVISIBLE);
    }

    /**
     * Because onPause finishes the activity, onStart runs once per instance, so the second loader
     * is started only once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Both tasks use execute() and so run one after the other, and this one needs that order
        // because loadOtherSounds loads into the pool that AsyncForSounds creates.
        new AsyncForOtherSounds().execute();

        bBack = (Button) findViewById(R.id.bBack);
        // Opens the song menu; onPause then finishes this activity.
        bBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(KidsTwinkleTwinkle.this, SongMenu.class);
                startActivity(i);
            }
        });

        bHome = (Button) findViewById(R.id.bHome);
        // Opens the main menu; onPause then finishes this activity.
        bHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(KidsTwinkleTwinkle.this, MainMenu.class);
                startActivity(home);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen for any reason ends the activity, so coming back always starts a
        // fresh lesson at step 1 with freshly loaded sounds.
        finish();
    }

    /**
     * Loads the 48 samples the lesson does not use, after the lesson's own six are in the pool.
     */
    class AsyncForOtherSounds extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                loadOtherSounds();
            } catch (Exception e){

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissing a dialog that is no longer showing does nothing, so it does not matter
            // which task finishes first.
            dialog.dismiss();
        }
    }

    /**
     * Binds every view the class uses and registers this activity as a listener; it must run
     * before anything reads the button fields.
     */
    private void loadVars(){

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
        
        // Every one of the 54 buttons gets the touch listener, so every button makes a sound.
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
        
        // Only the six lesson buttons and Learn Again get the click listener; taps on any other
        // button play a sound but never move the lesson on.
        bf35.setOnClickListener(this);
        bf36.setOnClickListener(this);
        bf54.setOnClickListener(this);
        bf55.setOnClickListener(this);
        bf56.setOnClickListener(this);
        bf65.setOnClickListener(this);
        bLearnAgain.setOnClickListener(this);

    }

    /**
     * Runs on the background thread of AsyncForSounds, before loadOtherSounds.
     */
    private void loadSounds(){

        // Up to six streams can play at once. STREAM_MUSIC means the media volume applies. The
        // last argument has no effect on current platforms.
        sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
        // load returns the id that play needs later; its last argument is a priority, which has no
        // effect on current platforms.
        f35 = sounds.load(getApplicationContext(),R.raw.f35,23);
        f36 = sounds.load(getApplicationContext(),R.raw.f36,24);
        f54 = sounds.load(getApplicationContext(),R.raw.f54,34);
        f55 = sounds.load(getApplicationContext(),R.raw.f55,35);
        f56 = sounds.load(getApplicationContext(),R.raw.f56,36);
        f65 = sounds.load(getApplicationContext(),R.raw.f65,41);
    }

    /**
     * Skips the six samples loadSounds already loaded, so each button gets exactly one sample id.
     */
    private void loadOtherSounds(){

        o1 = sounds.load(getApplicationContext(),R.raw.c1,1);
        o2 = sounds.load(getApplicationContext(),R.raw.c2,2);
        o3 = sounds.load(getApplicationContext(),R.raw.c3,3);
        o4 = sounds.load(getApplicationContext(),R.raw.c4,4);
        o5 = sounds.load(getApplicationContext(),R.raw.c5,5);
        o6 = sounds.load(getApplicationContext(),R.raw.c6,6);

        f11 = sounds.load(getApplicationContext(),R.raw.f11,1);
        f12 = sounds.load(getApplicationContext(),R.raw.f12,2);
        f13 = sounds.load(getApplicationContext(),R.raw.f13,3);
        f14 = sounds.load(getApplicationContext(),R.raw.f14,4);
        f15 = sounds.load(getApplicationContext(),R.raw.f15,5);
        f16 = sounds.load(getApplicationContext(),R.raw.f16,6);

        f21 = sounds.load(getApplicationContext(),R.raw.f21,13);
        f22 = sounds.load(getApplicationContext(),R.raw.f22,14);
        f23 = sounds.load(getApplicationContext(),R.raw.f23,15);
        f24 = sounds.load(getApplicationContext(),R.raw.f24,16);
        f25 = sounds.load(getApplicationContext(),R.raw.f25,17);
        f26 = sounds.load(getApplicationContext(),R.raw.f26,18);

        f31 = sounds.load(getApplicationContext(),R.raw.f31,19);
        f32 = sounds.load(getApplicationContext(),R.raw.f32,20);
        f33 = sounds.load(getApplicationContext(),R.raw.f33,21);
        f34 = sounds.load(getApplicationContext(),R.raw.f34,22);

        f41 = sounds.load(getApplicationContext(),R.raw.f41,25);
        f42 = sounds.load(getApplicationContext(),R.raw.f42,26);
        f43 = sounds.load(getApplicationContext(),R.raw.f43,27);
        f44 = sounds.load(getApplicationContext(),R.raw.f44,28);
        f45 = sounds.load(getApplicationContext(),R.raw.f45,29);
        f46 = sounds.load(getApplicationContext(),R.raw.f46,30);

        f51 = sounds.load(getApplicationContext(),R.raw.f51,31);
        f52 = sounds.load(getApplicationContext(),R.raw.f52,32);
        f53 = sounds.load(getApplicationContext(),R.raw.f53,33);

        f61 = sounds.load(getApplicationContext(),R.raw.f61,37);
        f62 = sounds.load(getApplicationContext(),R.raw.f62,38);
        f63 = sounds.load(getApplicationContext(),R.raw.f63,39);
        f64 = sounds.load(getApplicationContext(),R.raw.f64,40);
        f66 = sounds.load(getApplicationContext(),R.raw.f66,42);

        // Rows 7 and 8 reuse priorities 37 to 42; as noted above, the value has no effect.
        f71 = sounds.load(getApplicationContext(),R.raw.f71,37);
        f72 = sounds.load(getApplicationContext(),R.raw.f72,38);
        f73 = sounds.load(getApplicationContext(),R.raw.f73,39);
        f74 = sounds.load(getApplicationContext(),R.raw.f74,40);
        f75 = sounds.load(getApplicationContext(),R.raw.f75,41);
        f76 = sounds.load(getApplicationContext(),R.raw.f76,42);

        f81 = sounds.load(getApplicationContext(),R.raw.f81,37);
        f82 = sounds.load(getApplicationContext(),R.raw.f82,38);
        f83 = sounds.load(getApplicationContext(),R.raw.f83,39);
        f84 = sounds.load(getApplicationContext(),R.raw.f84,40);
        f85 = sounds.load(getApplicationContext(),R.raw.f85,41);
        f86 = sounds.load(getApplicationContext(),R.raw.f86,42);
    }

    /**
     * Plays the button's sample on ACTION_DOWN only, so the sound starts the moment the finger
     * lands; moves and releases make no sound.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // For buttons with a case below, it dims the button to transparent_light on the press;
        // onClick runs later, on release, and may light it again.
        if (motionEvent.getAction() == (MotionEvent.ACTION_DOWN)) {
            switch (view.getId()) {
                case R.id.b_fret_open_1:
                    // The arguments are left and right volume, priority 0, loop 0 (play once) and
                    // rate 1.0 (normal speed).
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


                case R.id.b_fret7_1:
                    sounds.play(f71,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret7_2:
                    sounds.play(f72,10,10,0,0,1.0f);
                    // Some buttons outside the lesson also dim on press; they have no click
                    // listener, so nothing ever lights them again.
                    bf72.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret7_3:
                    sounds.play(f73,10,10,0,0,1.0f);
                    bf73.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret7_4:
                    sounds.play(f74,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret7_5:
                    sounds.play(f75,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret7_6:
                    sounds.play(f76,10,10,0,0,1.0f);
                    break;


                case R.id.b_fret6_1:
                    sounds.play(f61,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret6_2:
                    sounds.play(f62,10,10,0,0,1.0f);
                    bf62.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret6_3:
                    sounds.play(f63,10,10,0,0,1.0f);
                    bf63.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret6_4:
                    sounds.play(f64,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret6_5:
                    sounds.play(f65,10,10,0,0,1.0f);
                    bf65.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret6_6:
                    sounds.play(f66,10,10,0,0,1.0f);
                    bf66.setBackgroundResource(R.drawable.transparent_light);
                    break;


                case R.id.b_fret5_1:
                    sounds.play(f51,10,10,0,0,1.0f);
                    bf51.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret5_2:
                    sounds.play(f52,10,10,0,0,1.0f);
                    bf52.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret5_3:
                    sounds.play(f53,10,10,0,0,1.0f);
                    bf53.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret5_4:
                    sounds.play(f54,10,10,0,0,1.0f);
                    // At step 1 a press dims bf54, then onClick on release moves to step 2 and
                    // lights bf54 again, because the next note is the same button.
                    bf54.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret5_5:
                    sounds.play(f55,10,10,0,0,1.0f);
                    bf55.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret5_6:
                    sounds.play(f56,10,10,0,0,1.0f);
                    bf56.setBackgroundResource(R.drawable.transparent_light);
                    break;


                case R.id.b_fret4_1:
                    sounds.play(f41,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret4_2:
                    sounds.play(f42,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret4_3:
                    sounds.play(f43,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret4_4:
                    sounds.play(f44,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret4_5:
                    sounds.play(f45,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret4_6:
                    sounds.play(f46,10,10,0,0,1.0f);
                    break;


                case R.id.b_fret3_1:
                    sounds.play(f31,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret3_2:
                    sounds.play(f32,10,10,0,0,1.0f);
                    bf32.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret3_3:
                    sounds.play(f33,10,10,0,0,1.0f);
                    bf33.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret3_4:
                    sounds.play(f34,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret3_5:
                    sounds.play(f35,10,10,0,0,1.0f);
                    bf35.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret3_6:
                    sounds.play(f36,10,10,0,0,1.0f);
                    bf36.setBackgroundResource(R.drawable.transparent_light);
                    break;


                case R.id.b_fret2_1:
                    sounds.play(f21,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret2_2:
                    sounds.play(f22,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret2_3:
                    sounds.play(f23,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret2_4:
                    sounds.play(f24,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret2_5:
                    sounds.play(f25,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret2_6:
                    sounds.play(f26,10,10,0,0,1.0f);
                    break;


                case R.id.b_fret1_1:
                    sounds.play(f11,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret1_2:
                    sounds.play(f12,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret1_3:
                    sounds.play(f13,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret1_4:
                    sounds.play(f14,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret1_5:
                    sounds.play(f15,10,10,0,0,1.0f);
                    break;
                case R.id.b_fret1_6:
                    sounds.play(f16,10,10,0,0,1.0f);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the button's own handling still runs and
        // onClick fires on release; returning true would stop the lesson from advancing.
        return false;
    }

    /**
     * Advances the lesson only when the tapped button is the one expected at the current step: it
     * sets the next step number and lights the button for that step green. A tap on a lesson
     * button at any other step changes nothing.
     */
    @Override
    public void onClick(View view) {
        // Full order of targets from step 1 to 42: 54 54 36 36 56 56 36 65 65 55 55 35 35 54 36 36
        // 65 65 55 55 35 36 36 65 65 55 55 35 54 54 36 36 56 56 36 65 65 55 55 35 35 54.
        switch (view.getId()){
            case R.id.b_fret6_5:
                if (tvLights.getText().equals("8")) {
                    tvLights.setText("9");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                else if (tvLights.getText().equals("9")) {
                    tvLights.setText("10");
                    bf55.setBackgroundResource(R.drawable.green_light);
                }
                // The separate if blocks test the text again after an earlier block may have
                // changed it, so a value set earlier in a case must never be a value tested later
                // in that case; for example "8" becomes "9", which the "17"/"18" and later tests
                // do not match, or a single tap would skip steps.
                if (tvLights.getText().equals("17")) {
                    tvLights.setText("18");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                else if (tvLights.getText().equals("18")) {
                    tvLights.setText("19");
                    bf55.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("24")) {
                    tvLights.setText("25");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                else if (tvLights.getText().equals("25")) {
                    tvLights.setText("26");
                    bf55.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("36")) {
                    tvLights.setText("37");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                else if (tvLights.getText().equals("37")) {
                    tvLights.setText("38");
                    bf55.setBackgroundResource(R.drawable.green_light);
                }
                break;
            case R.id.b_fret5_4:
                // bf54 is the target at steps 1, 2, 14, 29, 30 and 42; each tap lights the button
                // for the step that follows.
                if (tvLights.getText().equals("1")) {
                    tvLights.setText("2");
                    bf54.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("2")) {
                    tvLights.setText("3");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                else if (tvLights.getText().equals("14")) {
                    tvLights.setText("15");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("29")) {
                    tvLights.setText("30");
                    bf54.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("30")) {
                    tvLights.setText("31");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                // Step 42 is the last tap: the counter shows "Complete", no button is lit, and
                // Learn Again appears.
                if (tvLights.getText().equals("42")) {
                    tvLights.setText("Complete");
                    bLearnAgain.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.b_fret5_5:
                // bf55 is the target at steps 10, 11, 19, 20, 26, 27, 38 and 39; in each pair the
                // first tap lights bf55 again and the second lights bf35.
                if (tvLights.getText().equals("10")) {
                    tvLights.setText("11");
                    bf55.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("11")) {
                    tvLights.setText("12");
                    bf35.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("19")) {
                    tvLights.setText("20");
                    bf55.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("20")) {
                    tvLights.setText("21");
                    bf35.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("26")) {
                    tvLights.setText("27");
                    bf55.setBackgroundResource(R.drawable.green_light);
                }  else if (tvLights.getText().equals("27")) {
                    tvLights.setText("28");
                    bf35.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("38")) {
                    tvLights.setText("39");
                    bf55.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("39")) {
                    tvLights.setText("40");
                    bf35.setBackgroundResource(R.drawable.green_light);
                }
                break;
            case R.id.b_fret5_6:
                // bf56 is the target at steps 5, 6, 33 and 34.
                if (tvLights.getText().equals("5")) {
                    tvLights.setText("6");
                    bf56.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("6")) {
                    tvLights.setText("7");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("33")) {
                    tvLights.setText("34");
                    bf56.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("34")) {
                    tvLights.setText("35");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                break;
            case R.id.b_fret3_5:
                // bf35 is the target at steps 12, 13, 21, 28, 40 and 41; after step 21 the next
                // target is bf36 and after step 28 it is bf54.
                if (tvLights.getText().equals("12")) {
                    tvLights.setText("13");
                    bf35.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("13")) {
                    tvLights.setText("14");
                    bf54.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("21")) {
                    tvLights.setText("22");
                    bf36.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("28")) {
                    tvLights.setText("29");
                    bf54.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("40")) {
                    tvLights.setText("41");
                    bf35.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("41")) {
                    tvLights.setText("42");
                    bf54.setBackgroundResource(R.drawable.green_light);
                }
                break;
            case R.id.b_fret3_6:
                // bf36 is the target at steps 3, 4, 7, 15, 16, 22, 23, 31, 32 and 35, the most of
                // any button.
                if (tvLights.getText().equals("3")) {
                    tvLights.setText("4");
                    bf36.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("4")) {
                    tvLights.setText("5");
                    bf56.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("7")) {
                    tvLights.setText("8");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("15")) {
                    tvLights.setText("16");
                    bf36.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("16")) {
                    tvLights.setText("17");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("22")) {
                    tvLights.setText("23");
                    bf36.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("23")) {
                    tvLights.setText("24");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("31")) {
                    tvLights.setText("32");
                    bf36.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("32")) {
                    tvLights.setText("33");
                    bf56.setBackgroundResource(R.drawable.green_light);
                }
                if (tvLights.getText().equals("35")) {
                    tvLights.setText("36");
                    bf65.setBackgroundResource(R.drawable.green_light);
                }
                break;
            // The button is only visible at "Complete", and invisible views get no clicks, so the
            // reset to step 1 normally always happens; bf54 is lit again as the first target.
            case R.id.bLearnAgain:
                if (tvLights.getText().equals("Complete"))  {
                    tvLights.setText("1");
                }
                bf54.setBackgroundResource(R.drawable.green_light);
                bLearnAgain.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * The default handling finishes this activity, and then the song menu is opened.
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
        mAdView.destroy();
        // Closes the dialog if loading is still under way, so it does not outlive the activity's
        // window.
        dialog.dismiss();
        // Frees every loaded sample, so no id from this pool can be played afterwards. Queued
        // behind both loaders on execute()'s serial executor, as the lesson may end while they
        // still make the pool and load into it.
        AsyncTask.execute(new Runnable() {
            public void run() {
                sounds.release();
            }
        });
        finish();
    }
}
