package com.dravivan.sdklib.yueyunsdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK log. Works before init (then without a log directory); protocolLog traces every send and
 * receive under its own tag.
 */
public class YLog {

    private static final String TAG = "YueyunSdk";

    private static final String PROTOCOL_TAG = "YueyunProtocol";

    private static Context context;

    private static ExecutorService asyncLogger;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs from a background thread, off the caller's path. */
    public static synchronized void dAsync(final String msg) {
        if (asyncLogger == null) {
            asyncLogger = Executors.newSingleThreadExecutor();
        }
        asyncLogger.execute(new Runnable() {
            @Override
            public void run() {
                d(msg);
            }
        });
    }

    /** Logs the message with the method that called the caller. */
    public static void dCaller(String msg) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String caller = stack.length > 2 ? stack[2].toString() : "";
        Log.d(TAG, msg + " <- " + caller);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void protocolLog(String msg) {
        Log.i(PROTOCOL_TAG, String.valueOf(msg));
    }

    /**
     * Path of a log file in the SDK's log directory (external files "log", or files "log" without
     * external storage).
     */
    public static String getLogPath(String fileName) {
        if (context == null) {
            return fileName;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "log");
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
