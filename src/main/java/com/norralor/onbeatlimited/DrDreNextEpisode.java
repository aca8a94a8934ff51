/*
 * Runs one guided song lesson on a touchable fretboard: each fret and open-string button plays its
 * note when pressed, and four of them also walk the player through a fixed 24-step note sequence
 * marked by a green light. onCreate builds the views, loads the four lesson notes into a SoundPool
 * behind a non-cancelable progress dialog and lights the first note. onStart then queues loading
 * of the other fifty notes and wires navigation. The text of tvLights is the lesson's only state:
 * touch-down plays a note and clears that button's light, and the click on release advances the
 * step and lights the next button.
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
 * The activity is its own touch listener for all 54 note buttons and its own click listener for
 * the four lesson buttons and the replay button, so both handlers dispatch on the view id rather
 * than on separate listener objects.
 */
public class DrDreNextEpisode extends Activity implements OnTouchListener,
        OnClickListener {
    /**
     * Each bfXY holds the view with id b_fretX_Y and each bfoN the one with id b_fret_open_N;
     * bHome and bBack are looked up in onStart and the rest in loadVars.
     */
    Button bHome, bBack, bf33, bf35, bf36, bf55, bf56, bf76, bf72, bf73, bf63,
            bf53, bf54, bf52, bf12, bf14, bf31, bLearnAgain, bf11, bf13, bf15,
            bf16, bf21, bf22, bf23, bf24, bf25, bf26, bf32, bf34, bf41, bf42,
            bf43, bf44, bf45, bf46, bf51, bf61, bf62, bf64, bf65, bf66, bf71,
            bf74, bf75, bf81, bf82, bf83, bf84, bf85, bf86, bfo1, bfo2, bfo3,
            bfo4, bfo5, bfo6, bUpDownFret;
    /**
     * tvLights shows the current lesson step, "1" to "24" or "Complete", and onClick reads that
     * same text back to decide what a press does, so changing what it displays changes the lesson
     * logic.
     */
    TextView tvLights, tvSongName;
    /**
     * Created on a background thread by loadSounds and filled by both loader tasks; onTouch plays
     * from it and onDestroy releases it.
     */
    SoundPool sounds;

    private MoPubView mAdView;
    /**
     * Shared by showProgress, both loader tasks and onDestroy, each of which may dismiss it.
     */
    ProgressDialog dialog;

    String title = "Loading Song";

    // The actual sounds the game will play
    int f36, f55, f56, f76;
    /**
     * Like the lesson samples above, these fields hold the ids returned by sounds.load; each stays
     * 0, Java's default for an int field, until its loader has run, and onTouch passes them to
     * play.
     */
    int o1, o2, o3, o4, o5, o6;

    int f11, f12, f13, f14, f15, f16, f21, f22, f23, f24, f25, f26, f31, f32,
            f33, f34, f35, f41, f42, f43, f44, f45, f46;

    int f51, f52, f53, f54, f61, f62, f63, f64, f65, f66, f71, f72, f73, f74,
            f75;

    int f81, f82, f83, f84, f85, f86;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.song);

        // The ad view is found in the layout set just above, so this lookup has to follow
        // setContentView; onDestroy destroys it.
        this.mAdView = (MoPubView) findViewById(R.id.adview);
        this.mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        this.mAdView.loadAd();

        // The dialog exists before the first loader starts, so the loaders' onPostExecute always
        // finds a dialog to dismiss.
        showProgress();
        // Loading runs off the UI thread and does not hold up loadVars and startOfProgram below,
        // so the buttons are ready before their samples; the modal dialog covers the screen until
        // the first loader finishes.
        new AsyncForSounds().execute();
        // loadVars has to run before startOfProgram, which uses tvLights, bf55 and bLearnAgain
        // found there.
        loadVars();
        startOfProgram();
    }

    /**
     * Blocking "Loading Song" dialog. It is dismissed by whichever sound-loading task finishes,
     * or by onDestroy if the lesson ends first.
     */
    private void showProgress() {
        dialog = new ProgressDialog(this);
        dialog.show();
        dialog.setCancelable(false);
        dialog.setMessage(title);
    }

    /**
     * Puts the lesson at step 1 with bf55, the only button that advances step 1, lit green and the
     * replay button hidden; onClick's bLearnAgain case repeats these same steps for a replay.
     */
    private void startOfProgram() {
        tvLights.setText("1");

        bf55.setBackgroundResource(R.drawable.green_light);

        bLearnAgain.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // loadOtherSounds loads into the pool that loadSounds creates; execute() queues this task
        // behind the AsyncForSounds task started in onCreate, so the pool exists by the time it
        // runs.
        new AsyncLoadOtherSounds().execute();

        bBack = (Button) findViewById(R.id.bBack);
        // Neither navigation button finishes this activity itself; onPause does that once the
        // started activity covers this one.
        bBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(DrDreNextEpisode.this, SongMenu.class);
                startActivity(i);
            }
        });

        bHome = (Button) findViewById(R.id.bHome);
        bHome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent home = new Intent(DrDreNextEpisode.this, MainMenu.class);
                startActivity(home);
            }
        });
    }

    @Override
    protected void onPause() {
        // Finishing on every pause means that leaving the screen by any route ends the lesson,
        // discards the step held in tvLights and leads to onDestroy, which frees the ad view and
        // the sound pool.
        super.onPause();

        // Get rid of the activity
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void loadVars() {

        // Every lookup here depends on R.layout.song having been set in onCreate; a missing id
        // would leave its field null and fail at the listener calls below.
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

        // All 54 note buttons, six per fret row plus the six open buttons, share the one touch
        // listener that plays their notes.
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

        // Only these four buttons drive the lesson; a fret without a click listener makes sound
        // but never changes tvLights.
        bf36.setOnClickListener(this);
        bf55.setOnClickListener(this);
        bf56.setOnClickListener(this);
        bf76.setOnClickListener(this);

        bLearnAgain.setOnClickListener(this);
    }

    // Load the song's own sounds into the sound pool
    private void loadSounds() {

        // Runs on the AsyncForSounds worker thread; at most six notes sound at once, and since
        // every play here uses priority 0, a seventh stops the oldest stream. The four samples
        // loaded next are the ones the lesson buttons play.
        sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 6);

        // load returns a sample id at once while the pool decodes the file; the id is what onTouch
        // later passes to play.
        f36 = sounds.load(getApplicationContext(), R.raw.f36, 24);
        f55 = sounds.load(getApplicationContext(), R.raw.f55, 35);
        f56 = sounds.load(getApplicationContext(), R.raw.f56, 36);
        f76 = sounds.load(getApplicationContext(), R.raw.f76, 42);

    }

    // load open string sound and the rest of the fret sounds
    private void loadOtherSounds() {

        // Runs on the AsyncLoadOtherSounds worker thread and needs sounds to exist already. It
        // skips f36, f55, f56 and f76, which loadSounds loaded, so 6 open notes and 44 fret notes
        // here plus those 4 give each of the 54 note buttons one sample.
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
        f33 = sounds.load(getApplicationContext(), R.raw.f33, 21);
        f34 = sounds.load(getApplicationContext(), R.raw.f34, 22);
        f35 = sounds.load(getApplicationContext(), R.raw.f35, 23);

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

        f81 = sounds.load(getApplicationContext(), R.raw.f81, 37);
        f82 = sounds.load(getApplicationContext(), R.raw.f82, 38);
        f83 = sounds.load(getApplicationContext(), R.raw.f83, 39);
        f84 = sounds.load(getApplicationContext(), R.raw.f84, 40);
        f85 = sounds.load(getApplicationContext(), R.raw.f85, 41);
        f86 = sounds.load(getApplicationContext(), R.raw.f86, 42);
    }

    /**
     * Maps the touched view's id to its sample and plays it; for the lesson buttons and a few
     * others it also resets the background to the transparent light, which removes the green
     * marker that onClick sets.
     */
    @Override
    public boolean onTouch(View v, MotionEvent s) {

        // Only touch-down plays, so holding or sliding a finger does not retrigger a note; ids not
        // listed in the switch fall through without sound.
        if (s.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.b_fret_open_1:
                    // The arguments are left and right volume, priority 0, loop 0 (play once) and
                    // rate 1 (normal speed); each press starts a new stream, so quick repeated
                    // taps overlap within the pool's six-stream limit.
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
                    // The light is cleared on touch-down, before onClick runs on release, so when
                    // the next step uses the same button, the green that onClick sets again is not
                    // wiped. For example, at step 14 bf76 is lit; the press clears it, and release
                    // moves to 15 and relights bf76.
                    bf76.setBackgroundResource(R.drawable.transparent_light);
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
                    bf56.setBackgroundResource(R.drawable.transparent_light);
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
                    bf35.setBackgroundResource(R.drawable.transparent_light);
                    break;
                case R.id.b_fret3_6:
                    sounds.play(f36, 10, 10, 0, 0, 1);
                    bf36.setBackgroundResource(R.drawable.transparent_light);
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
        // Not consuming the event lets the button's own touch handling continue, so for bf36,
        // bf55, bf56 and bf76 onClick still fires on release, after the note and light change
        // above.
        return false;
    }

    /**
     * Advances the lesson by one step when the released button is the one that the current step
     * expects, and lights the button for the next step. Each step from 1 to 24 is matched by
     * exactly one of the four lesson buttons, and the lit button is always that button, so a press
     * at any other step matches no branch and changes nothing. For example, at step 8 bf56 is lit;
     * pressing it moves the lesson to 9 and lights bf56 again, because steps 8 and 9 both use that
     * note.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bLearnAgain:
                // The replay button is only made visible at "Complete", so this normally resets
                // the step to 1; bf55 is lit in any case, since step 1 is advanced by that button.
                if (tvLights.getText().equals("Complete")) {
                    tvLights.setText("1");
                }
                bf55.setBackgroundResource(R.drawable.green_light);

                bLearnAgain.setVisibility(View.INVISIBLE);

                break;
            // Advances steps 2, 3, 5, 14, 15 and 17; from 2 it lights bf76 again, because step 3
            // also uses this button.
            case R.id.b_fret7_6:

                if (tvLights.getText().equals("2")) {
                    tvLights.setText("3");

                    bf76.setBackgroundResource(R.drawable.green_light);

                } else {
                    if (tvLights.getText().equals("3")) {
                        tvLights.setText("4");

                        bf56.setBackgroundResource(R.drawable.green_light);
                    } else {
                        if (tvLights.getText().equals("5")) {
                            tvLights.setText("6");

                            bf56.setBackgroundResource(R.drawable.green_light);

                        } else {
                            if (tvLights.getText().equals("14")) {
                                tvLights.setText("15");

                                bf76.setBackgroundResource(R.drawable.green_light);
                            } else {
                                if (tvLights.getText().equals("15")) {
                                    tvLights.setText("16");

                                    bf56.setBackgroundResource(R.drawable.green_light);
                                } else {
                                    if (tvLights.getText().equals("17")) {
                                        tvLights.setText("18");

                                        bf56.setBackgroundResource(R.drawable.green_light);

                                    }
                                }

                            }

                        }

                    }
                }
                break;
            // Advances steps 1, 11, 13 and 23; the checks are not in step order, but only one
            // value can match at a time, so the order does not matter.
            case R.id.b_fret5_5:
                if (tvLights.getText().equals("1")) {
                    tvLights.setText("2");

                    bf76.setBackgroundResource(R.drawable.green_light);

                } else {
                    if (tvLights.getText().equals("13")) {
                        tvLights.setText("14");

                        bf76.setBackgroundResource(R.drawable.green_light);
                    } else {
                        if (tvLights.getText().equals("11")) {
                            tvLights.setText("12");
                            bf36.setBackgroundResource(R.drawable.green_light);
                        } else {
                            if (tvLights.getText().equals("23")) {
                                tvLights.setText("24");
                                bf36.setBackgroundResource(R.drawable.green_light);
                            }
                        }

                    }
                }

                break;
            // Advances steps 4, 6, 8, 9, 16, 18, 20 and 21, the most used note of the lesson;
            // steps 8 to 9 and 20 to 21 repeat this same button.
            case R.id.b_fret5_6:
                if (tvLights.getText().equals("4")) {
                    tvLights.setText("5");

                    bf76.setBackgroundResource(R.drawable.green_light);

                } else {
                    if (tvLights.getText().equals("6")) {
                        tvLights.setText("7");

                        bf36.setBackgroundResource(R.drawable.green_light);
                    } else {
                        if (tvLights.getText().equals("8")) {
                            tvLights.setText("9");

                            bf56.setBackgroundResource(R.drawable.green_light);

                        } else {
                            if (tvLights.getText().equals("9")) {
                                tvLights.setText("10");

                                bf36.setBackgroundResource(R.drawable.green_light);
                            } else {
                                if (tvLights.getText().equals("16")) {
                                    tvLights.setText("17");

                                    bf76.setBackgroundResource(R.drawable.green_light);
                                } else {
                                    if (tvLights.getText().equals("18")) {
                                        tvLights.setText("19");
                                        bf36.setBackgroundResource(R.drawable.green_light);
                                    } else {
                                        if (tvLights.getText().equals("20")) {
                                            tvLights.setText("21");

                                            bf56.setBackgroundResource(R.drawable.green_light);
                                        } else {
                                            if (tvLights.getText().equals("21")) {
                                                tvLights.setText("22");

                                                bf36.setBackgroundResource(R.drawable.green_light);
                                            }
                                        }
                                    }

                                }
                            }

                        }

                    }
                }

                break;
            // Advances steps 7, 10, 12, 19, 22 and 24, including the final step of the lesson.
            case R.id.b_fret3_6:
                if (tvLights.getText().equals("7")) {
                    tvLights.setText("8");

                    bf56.setBackgroundResource(R.drawable.green_light);

                } else {
                    if (tvLights.getText().equals("10")) {
                        tvLights.setText("11");

                        bf55.setBackgroundResource(R.drawable.green_light);
                    } else {
                        if (tvLights.getText().equals("12")) {
                            tvLights.setText("13");

                            bf55.setBackgroundResource(R.drawable.green_light);
                        } else {
                            if (tvLights.getText().equals("19")) {
                                tvLights.setText("20");

                                bf56.setBackgroundResource(R.drawable.green_light);
                            } else {
                                if (tvLights.getText().equals("22")) {
                                    tvLights.setText("23");

                                    bf55.setBackgroundResource(R.drawable.green_light);

                                } else {
                                    // The final step lights no button, and "Complete" matches none
                                    // of the lesson branches, so the note buttons only play sound
                                    // until the replay button is used.
                                    if (tvLights.getText().equals("24")) {
                                        tvLights.setText("Complete");

                                        bLearnAgain.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                    }
                }

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this activity; starting SongMenu afterwards opens the song
        // list rather than whatever screen lies below in the back stack.
        super.onBackPressed();
        Intent back = new Intent(this, SongMenu.class);
        startActivity(back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view and the sound pool with the activity, and closes the dialog, as
        // the activity may end while the notes still load. After release, the stored sound ids
        // can no longer be played, so it is queued behind both loaders on execute()'s serial
        // executor, after the pool is made and the last note is loaded.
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
     * Loads the lesson's four notes off the UI thread; any exception from loading is caught here,
     * so onPostExecute still runs and the dialog does not stay up forever.
     */
    class AsyncForSounds extends AsyncTask<Void, Void, Void> {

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
            // onPostExecute runs on the UI thread, where the dialog may be touched. Because
            // execute() runs the two loaders one after the other, this task finishes first, so the
            // dialog closes once the four lesson notes are queued while the other fifty are still
            // loading.
            dialog.dismiss();
        }

    }

    /**
     * Loads the open notes and the remaining fret notes once the lesson notes are in, with
     * exceptions caught in the same way as in AsyncForSounds.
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
            // In the usual order the dialog is already closed by AsyncForSounds, so this dismiss
            // only has an effect if that one has not yet run.
            dialog.dismiss();
        }

    }
}
