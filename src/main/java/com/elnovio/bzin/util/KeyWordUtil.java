package com.elnovio.bzin.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a search keyword inside a text (search result rows).
 */
public class KeyWordUtil {

    /**
     * @param color   colour of the matched parts
     * @param text    the whole text; null shows as empty
     * @param keyword the searched word; null or empty leaves the text plain
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String content = text == null ? "" : text;
        SpannableString s = new SpannableString(content);
        if (keyword == null || keyword.length() == 0) {
            return s;
        }
        String lower = content.toLowerCase();
        String key = keyword.toLowerCase();
        int start = lower.indexOf(key);
        while (start >= 0) {
            int end = start + key.length();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lower.indexOf(key, end);
        }
        return s;
    }
}
