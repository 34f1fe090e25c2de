/*
 * Quiz screen: shows a color name in the chosen language, speaks it, and checks which color button
 * the player taps against it. onStart reads the saved language, falling back to english, then asks
 * the platform to check text-to-speech data. onActivityResult creates the engine only when the
 * check passes, and onInit sets the voice locale and picks and speaks the first color. onClick
 * compares the shown word with the word for the tapped button's label: on a match it plays a sound
 * and moves to a different random color, otherwise it speaks a try-again phrase. The text view's
 * content is the state that each check compares against.
 */
package com.qualavio.learnthecolors.learnthecolors;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import java.util.Random;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

    private String language;
    private TextToSpeech textToSpeech;
    /**
     * Request code that onActivityResult matches to recognize the reply to this screen's data
     * check.
     */
    private int MY_DATA_CHECK_CODE = 1234;

    private ColorInfo colorInfo;
    private String[] colorsUsed;
    private Resources resources;

    private String textViewString;

    private TextView colorTextView;
    private int indexPosition;

    private Random random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_activity_ads);
    }

    @Override
    protected void onStart() {
        super.onStart();

        random = new Random();
        colorInfo = new ColorInfo();
        // Same preferences file and "language" key that SettingsActivity writes.
        language = getSharedPreferences(SettingsActivity.languagePreferences, Context.MODE_PRIVATE).getString("language", null);
        if (language == null) {
            language = "english";
        }
        colorsUsed = colorInfo.getDefaultColors();
        colorTextView = findViewById(R.id.color_text);

        loadBannerAd();
        resources = this.getResources();

        // checks for TTS data
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        // Runs on every onStart, so returning to this screen reruns the check, and the reply
        // arrives in onActivityResult.
        startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the check fails, textToSpeech is never created and onClick, which uses it, does
        // nothing.
        if (requestCode == MY_DATA_CHECK_CODE) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Data checked, therefore, text-to-speech can be instantiated; the engine of an
                // earlier start is shut down first
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                // This activity is the init listener, so onInit runs once the new engine is ready.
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
        int result = textToSpeech.setLanguage(colorInfo.getLanguageCode(language));

        // A missing or unsupported voice is only logged; the first color is still picked, shown
        // and spoken.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("error", "This Language is not supported");
        }
        // nextInt(9) yields 0 to 8, one value per entry of defaultColors.
        indexPosition = random.nextInt(9);
        String color = colorsUsed[indexPosition];
        //Print the Color name on the TextView
        colorTextView.setText(colorInfo.getColorWord(language+color));

        // The word is read back from the view; onClick later compares taps against this displayed
        // text.
        textViewString = colorTextView.getText().toString();
        sayPhrase(textViewString);

    }

    public void onClick(View view) {
        if (textToSpeech == null) {
            return;
        }
        // Cuts off any phrase still being spoken before the tap is judged.
        textToSpeech.stop();
        Button btn = (Button) view;
        textViewString = colorTextView.getText().toString();

        String tryAgain = colorInfo.getIncorrectPhrase(language)+textViewString;
        // The button label is trimmed and lowercased to form the color id, e.g. label " Red " with
        // language "french" gives key "frenchred", whose word "Rouge" must equal the displayed
        // text.
        if (textViewString.equals(colorInfo.getColorWord(language+btn.getText().toString().trim().toLowerCase()))) {

            final MediaPlayer correctSound = MediaPlayer.create(MainActivity.this, R.raw.correct);
            correctSound.start();
            // Redraws until the index differs from the current one, so the same color never
            // appears twice in a row; each draw repeats with chance 1 in 9.
            int tempNum = random.nextInt(9);
            while (tempNum == indexPosition) {
                tempNum = random.nextInt(9);
            }
            indexPosition = tempNum;

            String color = colorsUsed[indexPosition];
            //Print the next color name on the TextView
            colorTextView.setText(colorInfo.getColorWord(language + color));

            // Set before the sound finishes; the completion listener reads this field, so the new
            // word is spoken only after the chime ends.
            textViewString = colorInfo.getColorWord(language+color);

            correctSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Frees the player created for this tap; each correct tap creates its own
                    // player.
                    correctSound.release();
                    sayPhrase(textViewString);
                }

            });
        }
        else {
            // E.g. with english and "Blue" shown, speaks "Try again, press Blue".
            sayPhrase(tryAgain);
        }

    }

    public void sayPhrase(String phraseToSpeak) {
        // Before API 21 speak takes a HashMap of parameters; from 21 on it takes a Bundle and an
        // utterance id. Both calls flush anything still queued.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(phraseToSpeak, TextToSpeech.QUEUE_FLUSH, null);
        }
        else {
            textToSpeech.speak(phraseToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void loadBannerAd() {
        // Called from onStart, so the ads SDK is initialized and a banner requested each time the
        // screen starts.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // The null check covers a visit where the data check never passed and no engine was
        // created.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
