/*
 * Checks that the nine default colors each have a color word in every listed language that has a
 * press word.
 */
package com.qualavio.learnthecolors.learnthecolors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class ColorInfoTest {

    @Test
    public void everyDefaultColorHasAWordInEachLanguageWithAPressWord() {
        ColorInfo colorInfo = new ColorInfo();
        assertEquals(9, colorInfo.getDefaultColors().length);
        String[] languages = {"english", "french", "spanish", "german", "russian", "chinese", "turkish"};
        for (String language : languages) {
            // Languages with a null press word are skipped; for the rest, the key is the language
            // name joined straight to the color, and that key is also the failure message.
            if (colorInfo.getPressWord(language) == null) {
                continue;
            }
            for (String color : colorInfo.getDefaultColors()) {
                assertNotNull(language + color, colorInfo.getColorWord(language + color));
            }
        }
    }
}
