package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;

/**
 * Main and sub version of the app, the first two numbers of its versionName ("2.1.0" gives "2"
 * and "1"). They go into the login packets as numbers, so a missing or non-numeric part gives
 * "1" / "0".
 */
public class AppUtils {

    public static String getMainVersion(Context context) {
        return versionPart(context, 0, "1");
    }

    public static String getSubVersion(Context context) {
        return versionPart(context, 1, "0");
    }

    private static String versionPart(Context context, int index, String def) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name == null) {
                return def;
            }
            String[] parts = name.split("\\.");
            if (parts.length > index && parts[index].matches("\\d+")) {
                return parts[index];
            }
        } catch (Exception e) {
            YLog.e(e);
        }
        return def;
    }
}
