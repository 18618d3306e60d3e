package com.dravivan.sdklib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * brief operation SharedPreferences file
 */
public class JSPUtil {

	/**
	 * Every method reads and writes this one private preference file, so keys share one namespace
	 * across all callers.
	 */
	public static final String FILE_NAME = "dravivan_share_data";

	/**
	 * save datas into SharedPreferences
	 * @param context
	 * @param key data key
	 * @param object data value
     */
	public static void put(Context context, String key, Object object) {

		// A null value is dropped without touching storage, so any value already stored under the
		// key stays as it was.
		if (object == null) {
			return;
		}

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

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
			// Any other type is stored as its toString() text, e.g. a Double 1.5 becomes "1.5", so
			// reading it back needs a String default.
			editor.putString(key, object.toString());
		}

		// apply() updates the in-memory copy at once and writes to disk in the background, so a
		// get() right after sees the new value.
		editor.apply();
	}

	/**
	 * get data from SharedPreferences, typed by the default value
	 * @param context 
	 * @param key data key
	 * @param defaultObject default data
	 * @return stored value, or null if the default's type is not supported
     */
	public static Object get(Context context, String key, Object defaultObject) {
		// The default's runtime type picks the getter. It must match the stored type, or
		// SharedPreferences throws ClassCastException. A null or unsupported default returns null.
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);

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

		return null;
	}

	/**
	 * remove data from SharedPreferences 
	 * @param context
	 * @param key key of data 
	 */
	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		editor.apply();
	}

	/**
	 * clear all datas at SharedPreferences
	 * @param context
     */
	public static void clear(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Removes every key in this file only; other preference files are untouched.
		editor.clear();
		editor.apply();
	}

	/**
	 * if exist the key data
	 * @param context
	 * @param key data key
     */
	public static boolean contains(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	/**
	 * get datas map
	 * @param context
     */
	public static Map<String, ?> getAll(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		return sp.getAll();
	}

	/**
	* SharedPreferences's Compat
	*/
	private static class SharedPreferencesCompat {
		/**
		 * Looked up once when the class loads. It stays null if Editor has no apply() method.
		 */
		private static final Method sApplyMethod = findApplyMethod();

		private static Method findApplyMethod() {
			try {
				Class cls = SharedPreferences.Editor.class;
				return cls.getMethod("apply");
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * uses apply() when available, otherwise falls back to commit()
		 * @param editor
         */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				if (sApplyMethod != null) {
					sApplyMethod.invoke(editor);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached when apply() is unavailable or invoking it threw; commit() writes
			// synchronously.
			editor.commit();
		}
	}
}
