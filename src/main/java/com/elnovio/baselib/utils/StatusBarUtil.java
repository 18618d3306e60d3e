/*
 * Two independent calls style the status bar of the given activity: one sets its background
 * colour, and the other switches its icons to dark.
 */
package com.elnovio.baselib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and dark-icon mode for a screen.
 */
public class StatusBarUtil {

    /**
     * colorId is a colour resource id resolved here, not a colour value. The window flag is what
     * lets the window paint the status bar background in that colour.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /**
     * Dark status bar icons, for light status bar colours.
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR-ing keeps the other visibility flags. Below API 23 nothing happens, and nothing
            // in this class clears the flag again.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
