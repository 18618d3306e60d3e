/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service,
 * and does nothing when that service is absent.
 */
package com.elnovio.bzin.ui.busicircle.widgets;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration as feedback.
 */
public class ShakeUtil {

    public static void vibrator(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
