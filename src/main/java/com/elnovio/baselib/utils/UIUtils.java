/*
 * Each method reads the resources of the app context held by YueyunClient, so every value follows
 * that context's current display metrics.
 */
package com.elnovio.baselib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * Screen sizes and dp conversion on the app context held by YueyunClient.
 */
public class UIUtils {

    private static Context getContext() {
        return YueyunClient.getInstance().getAppContext();
    }

    public static int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and the result then stays 0.
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
