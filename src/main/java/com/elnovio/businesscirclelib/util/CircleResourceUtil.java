package com.elnovio.businesscirclelib.util;

/**
 * Splits text into the part shown as a title and the rest.
 */
public class CircleResourceUtil {

    /** {first limit characters, the rest}; null for null text. */
    public static String[] getTitleContentByLimit(String text, int limit) {
        if (text == null) {
            return null;
        }
        if (text.length() <= limit) {
            return new String[]{text, ""};
        }
        return new String[]{text.substring(0, limit), text.substring(limit)};
    }
}
