/*
 * Single shared instance that forwards debug, info and error messages to Android's Log. error runs
 * msg through String.valueOf, so a null message is logged as "null".
 */
package app.ocr.log;

import android.util.Log;

/**
 * Log of the OCR flow, reached through getInstance().
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
