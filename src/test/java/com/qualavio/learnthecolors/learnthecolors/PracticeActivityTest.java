/*
 * Taps practice tiles in the default English and checks that each shows its name in its own color,
 * speaks it and plays its raw sound, and that the next tap stops the earlier sound.
 */
package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    @Test
    public void tileShowsSpeaksAndPlaysItsColorUntilAnotherIsTapped() {
        List<MediaPlayer> players = TtsHost.trackPlayers();
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        TextView colorText = practice.findViewById(R.id.color_text);
        // With no language saved, the prompt is the English "PRESS!".
        assertEquals("PRESS!", colorText.getText().toString());
        // A tap before the speech engine exists still shows the color.
        practice.findViewById(R.id.green_button).performClick();
        assertEquals("Green", colorText.getText().toString());
        ShadowTextToSpeech speech = TtsHost.startSpeech(practice);

        practice.findViewById(R.id.red_button).performClick();
        assertEquals("Red", colorText.getText().toString());
        // The label takes the tile's color, here the value of "#F44336" for red.
        assertEquals(Color.parseColor("#F44336"), colorText.getCurrentTextColor());
        assertEquals("Red", speech.getLastSpokenText());
        MediaPlayer redSound = TtsHost.lastPlayerOf(players, R.raw.red);
        assertTrue(redSound.isPlaying());

        practice.findViewById(R.id.blue_button).performClick();
        assertFalse(redSound.isPlaying());
        // Every player except the nine created most recently must have been released to END.
        for (MediaPlayer earlier : players.subList(0, players.size() - 9)) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(earlier).getState());
        }
        // The newest player for the blue sound is the one playing now.
        assertTrue(TtsHost.lastPlayerOf(players, R.raw.blue).isPlaying());
    }
}
