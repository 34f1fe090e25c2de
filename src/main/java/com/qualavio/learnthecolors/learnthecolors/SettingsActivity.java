/*
 * Lets the player pick the game language with radio buttons and saves the choice under the key
 * "language" in the preferences file named by languagePreferences, which both game screens read
 * during setup. On open, the saved value preselects the matching button, with english when nothing
 * is saved. Each change of selection is written at once.
 */
package com.qualavio.learnthecolors.learnthecolors;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Public so the game screens open the same preferences file.
     */
    public static final String languagePreferences = "languagePreferences";

    SharedPreferences settings;
    SharedPreferences.Editor editor;
    RadioGroup languages;
    RadioButton checkedButton;
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settings = getSharedPreferences(languagePreferences, Context.MODE_PRIVATE);

        languages = findViewById(R.id.languageSettings);
        language = settings.getString("language", null);
        // Null means nothing has been saved yet and is treated as english, as in the game screens;
        // a saved value other than these four leaves no button checked.
        if (language == null || language.equals("english")) {
            languages.check(R.id.english);
        }
        else if (language.equals("french")) languages.check(R.id.french);
        else if (language.equals("spanish")) languages.check(R.id.spanish);
        else if (language.equals("german")) languages.check(R.id.german);

        checkedButton = languages.findViewById(languages.getCheckedRadioButtonId());
        languages.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                editor = settings.edit();

                RadioButton checkedRadioButton = radioGroup.findViewById(i);
                // Matches the checked view by identity; if it is none of the four buttons,
                // language keeps its previous value and that value is saved again.
                if (checkedRadioButton == radioGroup.findViewById(R.id.english)) language = "english";
                else if (checkedRadioButton == radioGroup.findViewById(R.id.french)) language = "french";
                else if (checkedRadioButton == radioGroup.findViewById(R.id.spanish)) language = "spanish";
                else if (checkedRadioButton == radioGroup.findViewById(R.id.german)) language = "german";

                SharedPreferences settings = getSharedPreferences(languagePreferences, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("language", language);
                // apply returns without waiting for the write to reach storage.
                editor.apply();
            }
        });
    }
    
}
