/*
 * Gives static access to device details, to typed values in one private preferences file, and to
 * two entries in the app manifest's meta-data. init stores a context in a static field that every
 * context-using method reads, so it must run first; before that those calls throw
 * NullPointerException. Each typed getter and setter opens the same file by name, so a value
 * written by a setter is seen by the matching getter. getPubKey, getYueyunKey and getProductId
 * read fixed keys through the string and int getters.
 */
package com.dravivan.sdklib.component.rmlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dravivan.sdklib.yueyunsdk.utils.DeviceUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

public class RMLibHelper {

    private static final String TAG = "realme";
    private static final String PREFS_NAME = "SP_PROTOCOL";
    private static final String PUBKEY = "USERCKEY";
    private static final String PID = "PID";
    private static final String YUEYUN_KEY = "YUEYUN_KEY";
    private static final String YUEYUNSDK_APPKEY = "com.dravivan.yueyunsdk.appkey";
    private static final String YUEYUNSDK_PUSH_KEY = "com.dravivan.yueyunsdk.pushkey";
    /**
     * Set only by init, and a later init replaces it; each preference, device and meta-data call
     * reads it.
     */
    private static Context mContext;

    private RMLibHelper() {
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * These device getters only delegate to DeviceUtils; the ones that pass a context need init to
     * have run.
     */
    public static String getDeviceNumber() {
        return DeviceUtils.getDeviceNumber(mContext);
    }

    public static String getLocalIp() {
        return DeviceUtils.getLocalIp();
    }

    public static String getSimCardNumber() {
        return DeviceUtils.getSimCardNumber(mContext);
    }

    public static String getPhoneType() {
        return DeviceUtils.getModel();
    }

    public static String getMacAddress() {
        return DeviceUtils.getMacAddress(mContext);
    }

    public static int getNetworkType() {
        return ZNetWork.getInstance().getProtocolStatus();
    }

    /**
     * Reads from the same private file the setters write and returns the default when the key is
     * absent; a key stored under another type makes SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolForKey(String key, boolean defaultValue) {
        SharedPreferences mShare = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        boolean value = mShare.getBoolean(key, defaultValue);
        YLog.d(TAG, "getBoolForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static int getIntegerForKey(String key, int defaultValue) {
        SharedPreferences mShare = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        int value = mShare.getInt(key, defaultValue);
        YLog.d(TAG, "getIntegerForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static float getFloatForKey(String key, float defaultValue) {
        SharedPreferences mShare = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        float value = mShare.getFloat(key, defaultValue);
        YLog.d(TAG, "getFloatForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    /**
     * Doubles are kept as floats. The default is narrowed before lookup and the float result is
     * widened on return, so 0.1 comes back as 0.10000000149011612.
     */
    public static double getDoubleForKey(String key, double defaultValue) {
        SharedPreferences mShare = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        float value = mShare.getFloat(key, (float) defaultValue);
        YLog.d(TAG, "getDoubleForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    public static String getStringForKey(String key, String defaultValue) {
        SharedPreferences mShare = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        YLog.d("key:" + key + " defaultValue:" + defaultValue);
        String value = mShare.getString(key, defaultValue);
        YLog.d(TAG, "getStringForKey key ------- " + key + "value ----- " + value);
        return value;
    }

    /**
     * Returns the string stored under USERCKEY, encoded with the platform default charset by
     * getBytes.
     */
    public static byte[] getPubKey() {
        String pubkey = getStringForKey(
                PUBKEY,
                ""
        );
        return pubkey.getBytes();
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a
     * following get sees the value before the write finishes; no success result is reported.
     */
    public static void setBoolForKey(String key, boolean value) {
        YLog.d(TAG, "setBoolForKey key ------- " + key + "value ------ " + value);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setIntegerForKey(String key, int value) {
        YLog.d(TAG, "setIntegerForKey key ------- " + key + "value ------ " + value);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setFloatForKey(String key, float value) {
        YLog.d(TAG, "setFloatForKey key ------- " + key + "value ------ " + value);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Stores the value narrowed to float to pair with getDoubleForKey, so a double beyond float
     * range, such as 1e40, is stored as infinity.
     */
    public static void setDoubleForKey(String key, double value) {
        YLog.d(TAG, "setDoubleForKey key ------- " + key + "value ------ " + value);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.putFloat(key, (float) value);
        editor.apply();
    }

    public static void setStringForKey(String key, String value) {
        YLog.d(TAG, "setStringForKey key ------- " + key + "value ------ " + value);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * After removal, the getters return whatever default their caller passes for this key.
     */
    public static void removeForkey(String key) {
        YLog.d(TAG, "removeForkey key ------- " + key);
        SharedPreferences share = mContext.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = share.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Appends two hex digits per byte to the caller's builder and returns the whole builder
     * content upper-cased, so any text already in the builder is included and also upper-cased.
     * Masking with 0xFF turns a negative byte positive, so -1 gives "ff". A one-digit result gets
     * a leading zero, so {0x0A, (byte) 0xFF} yields "0AFF". Null or empty input returns null and
     * leaves the builder unchanged.
     */
    public static String bytesToHexString(byte[] bArray, StringBuilder builder) {
        if (bArray == null || bArray.length <= 0) {
            return null;
        }
        int size = bArray.length;
        String sTemp;
        for (int i = 0; i < size; ++i) {
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() < 2)
                builder.append(0);
            builder.append(sTemp);
        }

        return builder.toString().toUpperCase();
    }

    /**
     * Reads a string entry from this package's manifest meta-data. A missing meta-data bundle or
     * key, or a value shorter than seven characters, raises an exception that is caught here, so
     * the method returns null.
     */
    public static String readYueyunKey() {
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                String appkey = appInfo.metaData.getString(YUEYUNSDK_APPKEY);
                // the key follows a 7-character prefix in the meta-data value
                return appkey.substring(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent or not an int, and a thrown lookup also ends
     * in 0, so a result of 0 does not tell these cases apart.
     */
    public static int readYueyunPushKey() {
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getInt(YUEYUNSDK_PUSH_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads the value saved in preferences under YUEYUN_KEY, which is separate from the manifest
     * value that readYueyunKey returns.
     */
    public static String getYueyunKey() {
        return getStringForKey(YUEYUN_KEY, "");
    }

    /**
     * Returns 0 when no product id has been stored.
     */
    public static int getProductId() {
        return getIntegerForKey(PID, 0);
    }


}
