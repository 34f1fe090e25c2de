/*
 * Drives the home screen's three buttons and checks which activity each starts; play and practice
 * start nothing until the stub interstitial's posted close runs on the main looper, while settings
 * opens at once.
 */
package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void buttonsOpenTheirScreensPlayAndPracticeAfterTheInterstitialCloses() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ShadowActivity shadow = shadowOf(home);

        home.findViewById(R.id.settings_button).performClick();
        // getNextStartedActivity consumes the queued intent, so the null check after the play tap
        // sees only what that tap started.
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.play_button).performClick();
        assertNull(shadow.getNextStartedActivity());
        // Idling runs the ad close that the stub's show posted, and its listener then starts the
        // quiz.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The pause and resume come first because the test expects a fresh interstitial after a
        // resume, so practice is held back as play was.
        controller.pause().resume();
        home.findViewById(R.id.practice_button).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PracticeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The interstitial is used up until the next resume, so play opens at once.
        home.findViewById(R.id.play_button).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
