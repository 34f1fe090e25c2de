/*
 * Practice screen: tapping any of nine color tiles shows that color's name in the chosen language,
 * tinted to the tile, speaks it and plays a per-color sound. Two maps keyed by the tile views link
 * each tile to its MediaPlayer and to its text color. Each tap releases every player through
 * stopMusic and builds a new set, so colorTracks is refilled after every createMusic. Speech
 * follows the same sequence as the quiz: onCreate asks for the TTS data check, onActivityResult
 * creates the engine on a pass, and onInit sets the locale. onStop and onDestroy release the
 * players.
 */
package com.qualavio.learnthecolors.learnthecolors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class PracticeActivity extends Activity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private ColorInfo colorInfo;
    private String language;
    private TextToSpeech textToSpeech;
    /**
     * Request code that onActivityResult matches against to pick out the reply to this screen's
     * check.
     */
    private int MY_DATA_CHECK_CODE = 12345;

    private MediaPlayer green;
    private MediaPlayer red;
    private MediaPlayer blue;
    private MediaPlayer yellow;
    private MediaPlayer white;
    private MediaPlayer orange;
    private MediaPlayer brown;
    private MediaPlayer pink;
    private MediaPlayer purple;

    /**
     * Keys are the tile views returned by findViewById; onClick finds a tile's entry because the
     * clicked view is that same object.
     */
    private HashMap<View, MediaPlayer> colorTracks;
    private HashMap<View, String> textColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_activity_ads);

        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        language = getSharedPreferences(SettingsActivity.languagePreferences, Context.MODE_PRIVATE).getString("language", null);
        if (language == null) {
            language = "english";
        }
        colorInfo = new ColorInfo();
        TextView tv = findViewById(R.id.color_text);

        // Shows the prompt until the first tap replaces it with a color name.
        tv.setText(colorInfo.getPressWord(language));

        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // Until the reply arrives and the engine is created, sayColorName returns without
        // speaking, while the sounds still play.
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

        colorTracks = new HashMap<View, MediaPlayer>();
        textColors = new HashMap<View, String>();
        // createMusic must run before setMusic, which copies the player fields into colorTracks;
        // in the other order the map would hold nulls.
        createMusic();

        setMusic();
        setTextColors();

    }

    /**
     * Does nothing beyond the superclass; all setup happens once in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Data checked, therefore, text-to-speech can be instantiated
                textToSpeech = new TextToSpeech(this, this);
            } else {
                // Prompts user to install language data
                Intent installTTSIntent = new Intent();
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
            }
        }
    }

    @Override
    public void onInit(int status) {
        // Sets the Language of the text to speech
        Locale locale = colorInfo.getLanguageCode(language);
        // The locale comes from ColorInfo for the saved language name.
        int result = textToSpeech.setLanguage(locale);

        // Only logged; taps still show the word and play the sound.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("error", "This Language is not supported");
        }

    }

    /**
     * New players are created on every tap, after the earlier ones are released.
     */
    @Override
    public void onClick(View view) {
        // The cast requires every view wired to this listener to be a Button.
        Button btn = (Button) view;
        // Stops and releases the earlier color tracks
        stopMusic();
        // Reinitializes the media player after having played a track
        createMusic();
        // Sets the media player with the song respective to the tile
        setMusic();
        // Displays the respective tile's color name
        TextView textDisplay = findViewById(R.id.color_text);
        // The label is lowercased but not trimmed, e.g. "Green" with spanish gives key
        // "spanishgreen" and the word "Verde". The same word is then spoken, and the tile's own
        // track from colorTracks is started.
        textDisplay.setText(colorInfo.getColorWord(language + btn.getText().toString().toLowerCase()));
        // Shows the color name in the clicked tile's color
        textDisplay.setTextColor(Color.parseColor(textColors.get(view)));
        // Says the respective tiles color name
        sayColorName(colorInfo.getColorWord(language + btn.getText().toString().toLowerCase()));
        // Plays the sound for the color name corresponding to the tile clicked
        colorTracks.get(view).start();

    }

    /**
     * Overwrites all nine fields; the players they held before are released only if stopMusic ran
     * first, as onClick does.
     */
    public void createMusic() {
        green = MediaPlayer.create(PracticeActivity.this, R.raw.green);
        red = MediaPlayer.create(PracticeActivity.this, R.raw.red);
        blue = MediaPlayer.create(PracticeActivity.this, R.raw.blue);
        yellow = MediaPlayer.create(PracticeActivity.this, R.raw.yellow);
        white = MediaPlayer.create(PracticeActivity.this, R.raw.white);
        orange = MediaPlayer.create(PracticeActivity.this, R.raw.orange);
        brown = MediaPlayer.create(PracticeActivity.this, R.raw.brown);
        pink = MediaPlayer.create(PracticeActivity.this, R.raw.pink);
        purple = MediaPlayer.create(PracticeActivity.this, R.raw.purple);
    }

    /**
     * The keys are the same view objects on every call, so put replaces the nine values instead of
     * adding entries.
     */
    public void setMusic() {
        colorTracks.put(findViewById(R.id.green_button), green);
        colorTracks.put(findViewById(R.id.red_button), red);
        colorTracks.put(findViewById(R.id.blue_button), blue);
        colorTracks.put(findViewById(R.id.yellow_button), yellow);
        colorTracks.put(findViewById(R.id.white_button), white);
        colorTracks.put(findViewById(R.id.orange_button), orange);
        colorTracks.put(findViewById(R.id.brown_button), brown);
        colorTracks.put(findViewById(R.id.pink_button), pink);
        colorTracks.put(findViewById(R.id.purple_button), purple);
    }

    /**
     * Every track is released, and a released player cannot start again, which is why onClick
     * rebuilds all of them.
     */
    public void stopMusic() {
        // Entries stay in the map after release, so the map holds released players until setMusic
        // replaces them.
        Iterator it = colorTracks.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry pair = (HashMap.Entry) it.next();
            MediaPlayer track = (MediaPlayer) pair.getValue();
            track.release();
        }
    }

    public void setTextColors() {
        // Parsed with Color.parseColor in onClick, so each value must stay in a form that method
        // accepts, such as #RRGGBB.
        textColors.put(findViewById(R.id.green_button), "#4CAF50");
        textColors.put(findViewById(R.id.red_button), "#F44336");
        textColors.put(findViewById(R.id.blue_button), "#2196F3");
        textColors.put(findViewById(R.id.yellow_button), "#FFEB3B");
        textColors.put(findViewById(R.id.white_button), "#000000");
        textColors.put(findViewById(R.id.orange_button), "#FF9800");
        textColors.put(findViewById(R.id.brown_button), "#795548");
        textColors.put(findViewById(R.id.pink_button), "#FF4081");
        textColors.put(findViewById(R.id.purple_button), "#9C27B0");
    }

    public void sayColorName(String colorString) {
        // Same API-level split as the quiz screen; nothing is said before the engine exists.
        if (textToSpeech == null) {
            return;
        }
        // Same API-level split as in the quiz screen; both calls flush anything still queued.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(colorString, TextToSpeech.QUEUE_FLUSH, null);
        } else {
            textToSpeech.speak(colorString, TextToSpeech.QUEUE_FLUSH, null, null);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the players when the screen leaves view; the next tap rebuilds them through
        // createMusic before playing.
        stopMusic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a visit where the data check never passed and no engine was
        // created.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        stopMusic();
    }
}
