/*
 * Every value goes through one private preferences file, fetched from the app context on each
 * call. put picks the editor method from the value's runtime type, and get picks the reader from
 * the default's type. A key must therefore be read with a default of the same type it was written
 * with; for example, an int read with a Long default makes SharedPreferences throw
 * ClassCastException.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * App-wide settings in one SharedPreferences file on the app context; the type of the default
 * value decides how a key is read.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return YueyunClient.getInstance().getAppContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types other than the five supported ones are stored as their String.valueOf text, so 1.5d is
     * stored as "1.5" and null as "null".
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply changes the in-memory values at once and writes the file in the background,
        // without reporting a failed write.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any other type such as Double, returns null without
        // reading the key.
        return null;
    }
}
