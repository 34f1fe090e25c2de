/*
 * Holds the fixed per-language text and speech settings for the color games, keyed by lowercase
 * language names such as "english". The constructor fills four maps once. colorWord uses a key
 * made of the language followed by the color id, so callers must build the key the same way, e.g.
 * "french"+"red" gives "frenchred", which maps to "Rouge". Every getter passes straight through to
 * HashMap.get, so a language or key absent from a map returns null. defaultColors lists the color
 * ids the quiz picks from by index.
 */
package com.qualavio.learnthecolors.learnthecolors;

import java.util.HashMap;
import java.util.Locale;

public class ColorInfo {

    // Text-to-speech locale for each supported language
    ColorInfo(){
        languageCode = new HashMap<String, Locale>();
        languageCode.put("english", Locale.US);
        languageCode.put("french", Locale.FRENCH);
        // Built from a language and a country code, as are the Russian and Turkish entries,
        // because Locale has no predefined constants for these.
        languageCode.put("spanish", new Locale("spa", "MEX"));
        languageCode.put("german", Locale.GERMAN);
        languageCode.put("russian", new Locale("ru", "RU"));
        languageCode.put("chinese", Locale.CHINESE);
        languageCode.put("turkish", new Locale("tr", "TR"));
        // Shown by the practice screen as its prompt before any tile is tapped.
        pressWords = new HashMap<String, String>();
        pressWords.put("english", "PRESS!");
        pressWords.put("french", "APPUIE!");
        pressWords.put("spanish", "PRESIONA!");
        pressWords.put("german", "DRÜCKT!");
        pressWords.put("russian", "НАЖМИТЕ!");
        pressWords.put("chinese", "按!");
        // Each phrase ends with a space because the quiz appends the current color word to it,
        // e.g. "Try again, press " + "Red".
        incorrectPhrase = new HashMap<String, String>();
        incorrectPhrase.put("english", "Try again, press ");
        incorrectPhrase.put("french", "Essaie encore, appuie sur ");
        incorrectPhrase.put("spanish", "Inténtalo de nuevo, presiona ");
        incorrectPhrase.put("german", "Versuchen Sie es erneut, drücken Sie ");
        incorrectPhrase.put("russian", "Повторите попытку, нажмите ");
        incorrectPhrase.put("chinese", "再試一次，按 ");
        // Must be assigned before the first addColorLanguage call below, since that method puts
        // into this map.
        colorWord = new HashMap<String, String>();
        addColorLanguage("english", "green", "Green");
        addColorLanguage("french", "green", "Vert");
        addColorLanguage("spanish", "green", "Verde");
        addColorLanguage("german", "green", "Grün");
        addColorLanguage("russian", "green", "Зеленый");
        addColorLanguage("chinese", "green", "綠色");
        addColorLanguage("english", "blue", "Blue");
        addColorLanguage("french", "blue", "Bleu");
        addColorLanguage("spanish", "blue", "Azul");
        addColorLanguage("german", "blue", "Blau");
        addColorLanguage("russian", "blue", "Синий");
        addColorLanguage("chinese", "blue", "藍色");
        addColorLanguage("english", "red", "Red");
        addColorLanguage("french", "red", "Rouge");
        addColorLanguage("spanish", "red", "Rojo");
        addColorLanguage("german", "red", "Rot");
        addColorLanguage("russian", "red", "Красный");
        addColorLanguage("chinese", "red", "紅");
        addColorLanguage("english", "yellow", "Yellow");
        addColorLanguage("french", "yellow", "Jaune");
        addColorLanguage("spanish", "yellow", "Amarillo");
        addColorLanguage("german", "yellow", "Gelb");
        addColorLanguage("russian", "yellow", "Желтый");
        addColorLanguage("chinese", "yellow", "黃色");
        addColorLanguage("english", "white", "White");
        addColorLanguage("french", "white", "Blanc");
        addColorLanguage("spanish", "white", "Blanco");
        addColorLanguage("german", "white", "Weiß");
        addColorLanguage("russian", "white", "Белый");
        addColorLanguage("chinese", "white", "白色");
        addColorLanguage("english", "orange", "Orange");
        addColorLanguage("french", "orange", "Orange");
        addColorLanguage("spanish", "orange", "Anaranjado");
        addColorLanguage("german", "orange", "Orange");
        addColorLanguage("russian", "orange", "Апельсин");
        addColorLanguage("chinese", "orange", "橙子");
        addColorLanguage("english", "brown", "Brown");
        addColorLanguage("french", "brown", "Marron"); //chestnut
        addColorLanguage("spanish", "brown", "Marrón");
        addColorLanguage("german", "brown", "Braun");
        addColorLanguage("russian", "brown", "Браун");
        addColorLanguage("chinese", "brown", "棕色");
        addColorLanguage("english", "pink", "Pink");
        addColorLanguage("french", "pink", "Rose");
        addColorLanguage("spanish", "pink", "Rosado");
        addColorLanguage("german", "pink", "Rosa");
        addColorLanguage("russian", "pink", "Розовый");
        addColorLanguage("chinese", "pink", "粉");
        addColorLanguage("english", "purple", "Purple");
        addColorLanguage("french", "purple", "Violet");
        addColorLanguage("spanish", "purple", "Morado");
        addColorLanguage("german", "purple", "Lila");
        addColorLanguage("russian", "purple", "Фиолетовый");
        addColorLanguage("chinese", "purple", "紫色");
    }

    private HashMap<String, Locale> languageCode;
    private HashMap<String, String> pressWords;
    private HashMap<String, String> colorWord;
    private HashMap<String, String> incorrectPhrase;
    /**
     * Order matters: the quiz draws random.nextInt(9) as an index into this array, so its nine
     * entries cover indices 0 to 8.
     */
    private String[] defaultColors = {"green", "blue", "red", "yellow", "white", "orange", "brown", "pink", "purple"};

    /**
     * Concatenates language and color with no separator, e.g. ("german", "blue", "Blau") is stored
     * under "germanblue". Calling again with the same pair replaces the earlier word.
     */
    public void addColorLanguage(String language, String color, String word) {
        colorWord.put(language+color, word);
    }

    public Locale getLanguageCode(String language) {
        return languageCode.get(language);
    }

    public String getPressWord(String language) {
        return pressWords.get(language);
    }

    /**
     * Expects the already concatenated key, not the two parts; a key that differs in case or
     * spacing, such as "English" + "red", finds nothing and returns null.
     */
    public String getColorWord(String languageColor) {
        return colorWord.get(languageColor);
    }

    public String getIncorrectPhrase(String language) {
        return incorrectPhrase.get(language);
    }

    /**
     * Returns the field array itself, so a caller that writes into it changes what every later
     * call sees.
     */
    public String[] getDefaultColors() {
        return defaultColors;
    }
}
