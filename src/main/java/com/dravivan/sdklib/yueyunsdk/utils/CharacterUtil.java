package com.dravivan.sdklib.yueyunsdk.utils;

/**
 * Character classes for text filtering.
 */
public class CharacterUtil {

    /**
     * True for a char that is not plain text: a surrogate half (emoji lie beyond the BMP, two chars
     * each) or a control char. Plain text, tab, line breaks and CJK are not emoji.
     */
    public static boolean isEmojiCharacter(char c) {
        return !((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD)));
    }
}
