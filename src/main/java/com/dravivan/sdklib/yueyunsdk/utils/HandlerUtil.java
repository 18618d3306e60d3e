/*
 * Creates one Handler on the main looper on first use; synchronized keeps two first callers from
 * creating two handlers.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's handler on the main looper.
 */
public class HandlerUtil {

    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
