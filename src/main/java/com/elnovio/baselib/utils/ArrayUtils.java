/*
 * Both overloads answer true for a null reference or zero elements, so callers can skip a separate
 * null check before testing the size.
 */
package com.elnovio.baselib.utils;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists and arrays.
 */
public class ArrayUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }
}
