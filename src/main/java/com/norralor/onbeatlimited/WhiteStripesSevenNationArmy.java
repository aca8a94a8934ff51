/*
 * Runs a guitar-fret lesson screen that teaches one fixed sixteen-note sequence: tapping any of
 * the 54 note buttons plays its sample, and tapping the lit fret moves the lesson on and lights
 * the next fret. Two AsyncTasks load samples into one shared SoundPool, the five lesson notes from
 * onCreate and the rest from onStart, both queued on AsyncTask's serial executor so the pool
 * exists before the second one runs. The lesson's only state is the text of tvLights, a step
 * number or "Complete", which onClick reads and rewrites. Every tap reaches both onTouch and
 * onClick, because onTouch returns false; leaving the screen finishes the activity, and onDestroy
 * releases the pool.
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
 * Acts as the touch listener for all 54 note buttons (48 fretted, 6 open) and as the click
 * listener for the five lesson frets and bLearnAgain.
 */
public class WhiteStripesSevenNationArmy extends Activity implements
        OnTouchListener, OnClickListener {
    /**
     * Created in showProgress, then dismissed by each loader's onPostExecute and again in
     * onDestroy.
     */
    ProgressDialog dialog;
    /**
     * Shown as the loading dialog's message.
     */
    String title = "Loading Song";
    private MoPubView mAdView;
    /**
     * Buttons for the fret grid, each bound in loadVars to the view whose id carries the same fret
     * and position digits, as bf53 to b_fret5_3.
     */
    Button bf11, bf12, bf13, bf14, bf15, bf16, bf21, bf22, bf23, bf24, bf25;
    Button bf26, bf31, bf32, bf33, bf34, bf35, bf36, bf41, bf42, bf43, bf44;
    Button bf45, bf46, bf51, bf52, bf53, bf54, bf55, bf56, bf61, bf62, bf63;
    Button bf64, bf65, bf66, bf71, bf72, bf73, bf74, bf75, bf76, bf81, bf82,
            bf83;
    Button bf84, bf85, bf86, bfo1, bfo2, bfo3, bfo4, bfo5, bfo6, bBack, bHome,
            bLearnAgain, bUpDownFret;
    /**
     * Created by loadSounds on a background thread, then shared by AsyncForOtherSounds, onTouch
     * and onDestroy.
     */
    SoundPool sounds;
    /**
     * Sample IDs returned by SoundPool.load, one for each note button; each keeps the int default
     * 0 until its loader assigns it.
     */
    int f11, f12, f13, f14, f15, f16, f21, f22, f23, f24, f25, f26, f31, f32,
            f33, f34, f35, f36, f41, f42, f43, f44, f45, f46, f51, f52, f53,
            f54, f55, f56, f61, f62, f63, f64, f65, f66, f71, f72, f73, f74,
            f75, f76, f81, f82, f83, f84, f85, f86, o1, o2, o3, o4, o5, o6;
    /**
     * tvLights holds the lesson state as text: "1" to "16" for the step whose fret is lit, or
     * "Complete" after the last note.
     */
    TextView tvLights, tvSongName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or every lookup finds nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.song);
        mAdView = (MoPubView) findViewById(R.id.adview);
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        mAdView.loadAd();
        // The dialog has to exist before a loader's onPostExecute calls dismiss on it.
        showProgress();
        // Queued first on the serial executor, so it assigns sounds before AsyncForOtherSounds
        // from onStart loads into it.
        new AsyncForSounds().execute();
        // Must precede startOfProgram, which uses tvLights, bf72 and bLearnAgain as loadVars binds
        // them.
        loadVars();
        startOfProgram();
    }

    private void showProgress() {
        dialog = new ProgressDialog(this);
        dialog.show();
        // Not cancelable, so Back cannot close the dialog and let play start before the lesson
        // notes are queued.
        dialog.setCancelable(false);
        dialog.setMessage(title);
    }

    /**
     * Puts the lesson at step 1, with the first note, fret 7_2, lit. bLearnAgain stays hidden
     * until the song is complete.
     */
    private void startOfProgram() {
        tvLights.setText("1");
        bf72.setBackgroundResource(R.drawable.green_light);
        bLearnAgain.setVisibility(View.INVISIBLE);
        if (bUpDownFret != null) {
            bUpDownFret.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        // onPause finishes this activity, so this screen never comes back to onStart and the
        // second loader runs once per lesson.
        super.onStart();
        // Queued behind AsyncForSounds on the same serial executor, so sounds is already assigned
        // when loadOtherSounds runs.
        new AsyncForOtherSounds().execute();
        bBack = (Button) findViewById(R.id.bBack);
        // Opening SongMenu pauses this activity, and onPause then finishes it.
        bBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WhiteStripesSevenNationArmy.this,
                        SongMenu.class);
                startActivity(i);
            }
        });
        bHome = (Button) findViewById(R.id.bHome);
        bHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(WhiteStripesSevenNationArmy.this,
                        MainMenu.class);
                startActivity(home);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen in any way ends the lesson; the step in tvLights is not kept.
        finish();
    }

    /**
     * Binds every view the lesson uses and attaches the listeners; onCreate calls it right after
     * setContentView.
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

        // All 54 note buttons share onTouch, which plays the touched note's sample.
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

        // Only the five frets used in the lesson, plus bLearnAgain, get clicks; any other fret
        // only sounds.
        bf22.setOnClickListener(this);
        bf32.setOnClickListener(this);
        bf52.setOnClickListener(this);
        bf53.setOnClickListener(this);
        bf72.setOnClickListener(this);
        bLearnAgain.setOnClickListener(this);
    }

    private void loadSounds() {
        // At most six samples play at once, drawn from the music stream.
        sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);
        // Load all progression notes
        f22 = sounds.load(getApplicationContext(), R.raw.f22, 14);
        f32 = sounds.load(getApplicationContext(), R.raw.f32, 20);
        f52 = sounds.load(getApplicationContext(), R.raw.f52, 32);
        f53 = sounds.load(getApplicationContext(), R.raw.f53, 33);
        f72 = sounds.load(getApplicationContext(), R.raw.f72, 38);
    }

    private void loadOtherSounds() {
        // Load other sounds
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
        f23 = sounds.load(getApplicationContext(), R.raw.f23, 15);
        f24 = sounds.load(getApplicationContext(), R.raw.f24, 16);
        f25 = sounds.load(getApplicationContext(), R.raw.f25, 17);
        f26 = sounds.load(getApplicationContext(), R.raw.f26, 18);
        f31 = sounds.load(getApplicationContext(), R.raw.f31, 19);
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN plays a note, so a sample sounds when the finger lands, not when it
        // lifts; other actions fall through to return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                switch (v.getId()) {
                    case (R.id.b_fret1_1):
                        // Loop 0 plays the sample once, and rate 1 plays it at normal speed.
                        sounds.play(f11, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret1_2):
                        sounds.play(f12, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret1_3):
                        sounds.play(f13, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret1_4):
                        sounds.play(f14, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret1_5):
                        sounds.play(f15, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret1_6):
                        sounds.play(f16, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret2_1):
                        sounds.play(f21, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret2_2):
                        sounds.play(f22, 10, 10, 0, 0, 1);
                        // Pressing a lesson fret clears its light at once; onClick, run when the
                        // finger lifts, lights the next fret, which may be this one again.
                        bf22.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret2_3):
                        sounds.play(f23, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret2_4):
                        sounds.play(f24, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret2_5):
                        sounds.play(f25, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret2_6):
                        sounds.play(f26, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret3_1):
                        sounds.play(f31, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret3_2):
                        sounds.play(f32, 10, 10, 0, 0, 1);
                        bf32.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret3_3):
                        sounds.play(f33, 10, 10, 0, 0, 1);
                        bf33.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret3_4):
                        sounds.play(f34, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret3_5):
                        sounds.play(f35, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret3_6):
                        sounds.play(f36, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_1):
                        sounds.play(f41, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_2):
                        sounds.play(f42, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_3):
                        sounds.play(f43, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_4):
                        sounds.play(f44, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_5):
                        sounds.play(f45, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret4_6):
                        sounds.play(f46, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret5_1):
                        sounds.play(f51, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret5_2):
                        sounds.play(f52, 10, 10, 0, 0, 1);
                        bf52.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret5_3):
                        sounds.play(f53, 10, 10, 0, 0, 1);
                        bf53.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret5_4):
                        sounds.play(f54, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret5_5):
                        sounds.play(f55, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret5_6):
                        sounds.play(f56, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret6_1):
                        sounds.play(f61, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret6_2):
                        sounds.play(f62, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret6_3):
                        sounds.play(f63, 10, 10, 0, 0, 1);
                        bf63.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret6_4):
                        sounds.play(f64, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret6_5):
                        sounds.play(f65, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret6_6):
                        sounds.play(f66, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret7_1):
                        sounds.play(f71, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret7_2):
                        sounds.play(f72, 10, 10, 0, 0, 1);
                        // Trace at step "1": the press clears 7_2, and the click on release turns
                        // "1" into "2" and lights 7_2 again, because the next note is on the same
                        // fret.
                        bf72.setBackgroundResource(R.drawable.transparent_light);
                        break;
                    case (R.id.b_fret7_3):
                        sounds.play(f73, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret7_4):
                        sounds.play(f74, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret7_5):
                        sounds.play(f75, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret7_6):
                        sounds.play(f76, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_1):
                        sounds.play(f81, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_2):
                        sounds.play(f82, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_3):
                        sounds.play(f83, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_4):
                        sounds.play(f84, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_5):
                        sounds.play(f85, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret8_6):
                        sounds.play(f86, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_1):
                        sounds.play(o1, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_2):
                        sounds.play(o2, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_3):
                        sounds.play(o3, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_4):
                        sounds.play(o4, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_5):
                        sounds.play(o5, 10, 10, 0, 0, 1);
                        break;
                    case (R.id.b_fret_open_6):
                        sounds.play(o6, 10, 10, 0, 0, 1);
                        break;
                }
                break;
            }
        }
        // Returning false leaves the touch unconsumed, so the button's own handling still runs and
        // fires onClick on release.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Advances the lesson step shown in tvLights and lights the next fret
        switch (v.getId()) {
            case (R.id.bLearnAgain):
                // The step is reset only after completion, the one time this button is visible.
                if (tvLights.getText().equals("Complete")) {
                    tvLights.setText("1");
                }
                // Lights the first note again, as startOfProgram does, so the lesson restarts from
                // fret 7_2.
                bf72.setBackgroundResource(R.drawable.green_light);
                bLearnAgain.setVisibility(View.INVISIBLE);
                break;
            // Advances from steps 1, 2, 4, 8, 9 and 11; at any other step no branch matches and
            // the lesson stays where it is.
            case (R.id.b_fret7_2):
                if (tvLights.getText().equals("1")) {
                    tvLights.setText("2");
                    bf72.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("2")) {
                    tvLights.setText("3");
                    bf53.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("4")) {
                    tvLights.setText("5");
                    bf52.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("8")) {
                    tvLights.setText("9");
                    bf72.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("9")) {
                    tvLights.setText("10");
                    bf53.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("11")) {
                    tvLights.setText("12");
                    bf52.setBackgroundResource(R.drawable.green_light);
                }
                break;
            // Advances from steps 5, 12 and 14, lighting fret 3_2 after each.
            case (R.id.b_fret5_2):
                if (tvLights.getText().equals("5")) {
                    tvLights.setText("6");
                    bf32.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("12")) {
                    tvLights.setText("13");
                    bf32.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("14")) {
                    tvLights.setText("15");
                    bf32.setBackgroundResource(R.drawable.green_light);
                }
                break;
            // Advances from steps 3 and 10, each time lighting fret 7_2 next.
            case (R.id.b_fret5_3):
                if (tvLights.getText().equals("3")) {
                    tvLights.setText("4");
                    bf72.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("10")) {
                    tvLights.setText("11");
                    bf72.setBackgroundResource(R.drawable.green_light);
                }
                break;
            // Advances from steps 6, 13 and 15; step 13 leads to fret 5_2, the other two lead to
            // fret 2_2.
            case (R.id.b_fret3_2):
                if (tvLights.getText().equals("6")) {
                    tvLights.setText("7");
                    bf22.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("13")) {
                    tvLights.setText("14");
                    bf52.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("15")) {
                    tvLights.setText("16");
                    bf22.setBackgroundResource(R.drawable.green_light);
                }
                break;
            // Advances from step 7 back to fret 7_2, and from step 16, the last note, to
            // completion.
            case (R.id.b_fret2_2):
                if (tvLights.getText().equals("7")) {
                    tvLights.setText("8");
                    bf72.setBackgroundResource(R.drawable.green_light);
                } else if (tvLights.getText().equals("16")) {
                    // "Complete" is the text the bLearnAgain branch checks before it resets the
                    // step to "1".
                    tvLights.setText("Complete");
                    // Made visible only here, so bLearnAgain can only be clicked once the lesson
                    // is complete.
                    bLearnAgain.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; SongMenu is then opened, as with the bBack button.
        super.onBackPressed();
        Intent back = new Intent(WhiteStripesSevenNationArmy.this,
                SongMenu.class);
        startActivity(back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad view and every loaded sample. No note can play after this. The lesson may
        // end while the notes still load: the dialog closes with it, and the pool is released
        // behind both loaders on execute()'s serial executor.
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
     * Queues the five lesson notes off the UI thread, then closes the loading dialog.
     */
    class AsyncForSounds extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Creates the pool itself, so it must run before AsyncForOtherSounds uses sounds.
                loadSounds();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread once the lesson notes are queued, which lets play begin while
            // the other samples still load.
            dialog.dismiss();
        }
    }

    /**
     * Loads the remaining samples into the pool that AsyncForSounds created.
     */
    class AsyncForOtherSounds extends AsyncTask<Void, Void, Void> {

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
            // Its result is posted after AsyncForSounds' own, so the dialog has already been
            // dismissed by this point.
            dialog.dismiss();
        }
    }
}
