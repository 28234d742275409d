/*
 * A single shared instance, created when the class loads, keeps one pinyin4j output format set to
 * lower case without tone marks. getSelling walks the input one char at a time and appends either
 * the first pinyin reading or the char itself.
 */
package com.jalvilio.until;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音: each Chinese character becomes its lower-case pinyin without tone, other
 * characters are kept.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    private HanyuPinyinOutputFormat format;

    public static CharacterParser getInstance() {
        return characterParser;
    }

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // Works per UTF-16 char, so a character outside the Basic Multilingual Plane is split into
        // two surrogates, and each is appended unchanged. A null chs throws NullPointerException.
        for (char ch : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the stack trace is printed and pinyin stays null, so the char
                // is appended as it is.
                e.printStackTrace();
            }
            if (pinyin != null && pinyin.length > 0) {
                // For a character with several readings only the first one returned is used; for
                // example, "李A" gives "liA".
                buffer.append(pinyin[0]);
            } else {
                // pinyin4j returns null for characters that are not Chinese, so letters, digits
                // and spaces pass through unchanged.
                buffer.append(ch);
            }
        }
        return buffer.toString();
    }
}
