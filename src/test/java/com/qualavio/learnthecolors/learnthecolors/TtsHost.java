package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

/** Does the device's part for the color screens: the speech engine and the raw sounds. */
class TtsHost {

    /**
     * The length given to every raw sound; tests idle this long for a sound to finish.
     */
    static final int SOUND_MILLIS = 300;

    /** Gives every raw sound a length and returns the players the app creates, in order. */
    static List<MediaPlayer> trackPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        // Every source gets 300 ms of length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        // Players are appended as they are created, so the list keeps creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** Answers the activity's speech data check with the given result. */
    static void answerDataCheck(Activity activity, int result) {
        // Fails unless the activity's next activity started for a result is the data check, so
        // call this once, right after setup.
        ShadowActivity.IntentForResult check = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // The result reaches the activity's onActivityResult with an empty data intent.
        shadowOf(activity).receiveResult(check.intent, result, new Intent());
    }

    /** Passes the data check and finishes the engine's start, as a device with voice data does. */
    static ShadowTextToSpeech startSpeech(Activity activity) {
        answerDataCheck(activity, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        // The engine made by the activity after the check passes is the last one created.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reporting SUCCESS to the init listener lets the activity treat the engine as ready.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    /** The last player made for the raw sound, or null. */
    static MediaPlayer lastPlayerOf(List<MediaPlayer> players, int rawId) {
        // The last match wins, so a sound played twice gives its newest player.
        MediaPlayer found = null;
        for (MediaPlayer player : players) {
            if (shadowOf(player).getSourceResId() == rawId) {
                found = player;
            }
        }
        return found;
    }
}
