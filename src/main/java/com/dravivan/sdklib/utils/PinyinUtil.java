package com.dravivan.sdklib.utils;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to its pinyin (upper case, no tones), other characters kept; used as sort key.
 */
public class PinyinUtil {

    public static String cn2py(String text) {
        try {
            return new PinyinTool().toPinYin(text, "", PinyinTool.Type.UPPERCASE);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return text == null ? "" : text;
        }
    }
}
