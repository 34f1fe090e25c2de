/*
 * Checks that the language radio group defaults to English, that choosing French is stored under
 * "language" in the shared language preferences, and that both a reopened settings screen and the
 * practice screen read it back.
 */
package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void chosenLanguageIsSavedShownAgainAndUsedByPractice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RadioGroup languages = settings.findViewById(R.id.languageSettings);
        assertEquals(R.id.english, languages.getCheckedRadioButtonId());

        // Clicking the radio button alone must save the choice; no confirm step is pressed.
        settings.findViewById(R.id.french).performClick();
        assertEquals("french", settings.getSharedPreferences(SettingsActivity.languagePreferences,
                Context.MODE_PRIVATE).getString("language", null));

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(R.id.french, ((RadioGroup) reopened.findViewById(R.id.languageSettings)).getCheckedRadioButtonId());

        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        // "APPUIE!" is the French prompt that takes the place of the English "PRESS!".
        assertEquals("APPUIE!", ((TextView) practice.findViewById(R.id.color_text)).getText().toString());
    }
}
