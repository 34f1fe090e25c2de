/*
 * Plays the quiz in French against the Robolectric speech and media shadows: the shown word must
 * be spoken, a wrong tile gets a retry prompt, and a right tile plays the correct sound before the
 * next word is spoken. A second test covers a device that fails the voice data check.
 */
package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] TILES = {R.id.green_button, R.id.blue_button, R.id.red_button,
            R.id.yellow_button, R.id.white_button, R.id.orange_button, R.id.brown_button,
            R.id.pink_button, R.id.purple_button};

    private final ColorInfo colorInfo = new ColorInfo();

    /**
     * Returns the first tile whose lowercased label, prefixed with "french", maps to a word equal
     * to the given one when matching is true, or different when false; a label "Green" looks up
     * "frenchgreen". Returns null when no tile fits.
     */
    private Button tileFor(MainActivity quiz, String word, boolean matching) {
        for (int id : TILES) {
            Button tile = quiz.findViewById(id);
            String tileWord = colorInfo.getColorWord("french" + tile.getText().toString().toLowerCase());
            if (word.equals(tileWord) == matching) {
                return tile;
            }
        }
        return null;
    }

    @Test
    public void spokenFrenchColorIsAnsweredByItsTile() {
        // commit writes the language before the activity is built, so the quiz reads French from
        // the start.
        RuntimeEnvironment.getApplication().getSharedPreferences(SettingsActivity.languagePreferences,
                Context.MODE_PRIVATE).edit().putString("language", "french").commit();
        // Tracking starts before the activity exists so that players it creates while starting are
        // recorded.
        List<MediaPlayer> players = TtsHost.trackPlayers();
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowTextToSpeech speech = TtsHost.startSpeech(quiz);
        TextView colorText = quiz.findViewById(R.id.color_text);

        String word = colorText.getText().toString();
        assertNotNull(tileFor(quiz, word, true));
        assertEquals(word, speech.getLastSpokenText());

        tileFor(quiz, word, false).performClick();
        // The retry prompt repeats the same word and the shown word stays, so a wrong tap does not
        // advance.
        assertEquals("Essaie encore, appuie sur " + word, speech.getLastSpokenText());
        assertEquals(word, colorText.getText().toString());

        tileFor(quiz, word, true).performClick();
        MediaPlayer correctSound = TtsHost.lastPlayerOf(players, R.raw.correct);
        assertTrue(correctSound.isPlaying());
        String next = colorText.getText().toString();
        // The next word differs from the answered one and still has a tile of its own.
        assertNotEquals(word, next);
        assertNotNull(tileFor(quiz, next, true));
        // Advancing by SOUND_MILLIS, the 300 ms length trackPlayers gives every sound, lets the
        // correct sound run out; by then the next word has been spoken and the player has reached
        // END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TtsHost.SOUND_MILLIS));
        assertEquals(next, speech.getLastSpokenText());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(correctSound).getState());
    }

    @Test
    public void failedDataCheckAsksToInstallVoiceData() {
        MainActivity quiz = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A failed check must start the intent that installs voice data.
        TtsHost.answerDataCheck(quiz, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
                shadowOf(quiz).getNextStartedActivity().getAction());
        // With no speech engine a tap does nothing.
        quiz.findViewById(R.id.red_button).performClick();
    }
}
