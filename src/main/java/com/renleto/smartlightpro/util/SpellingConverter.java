/*
 * Keeps one shared pinyin4j output format, which the private constructor sets to lower case, no
 * tone marks and "v" for ü. getSpelling walks the text one char at a time through PinyinHelper.
 * Characters that pinyin4j knows are replaced by a reading, and the rest are copied, so every char
 * adds something to the result.
 */
package com.renleto.smartlightpro.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells a title in Latin letters for its A-Z group: Chinese characters become their pinyin,
 * every other character stays as it is.
 */
public final class SpellingConverter {
    private static final SpellingConverter INSTANCE = new SpellingConverter();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private SpellingConverter() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v, so the pinyin output uses only ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static SpellingConverter getInstance() {
        return INSTANCE;
    }

    /**
     * A null title (no TITLE column) spells as "".
     */
    public String getSpelling(String text) {
        if (text == null) {
            return "";
        }
        // Example: a title with no Chinese characters comes back unchanged and the same length.
        StringBuilder spelling = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // This returns null for a character with no pinyin, and several readings for a
                // character that has more than one. The first reading is the one used.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not thrown for a format without tone marks
            }
            spelling.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return spelling.toString();
    }
}
