/*
 * executeByIo runs a Task's doInBackground on a shared cached pool. It then sends the result to
 * onSuccess, or any Throwable to onFail, and both callbacks go to the main thread through
 * runOnUiThread. The pool and the handler are static, so they live as long as the process.
 */
package com.elnovio.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work on an IO pool with the result handed back on the main thread.
 */
public class ThreadUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * A cached pool starts threads as needed and reuses idle ones, so the number of tasks running
     * at once is not capped.
     */
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool();

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued behind the main looper's pending messages.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static <T> void executeByIo(final Task<T> task) {
        IO_POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    // Both callbacks run later on the main thread, so an exception thrown by
                    // onSuccess is not caught here and never reaches onFail.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Throwable throwable) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(throwable);
                        }
                    });
                }
            }
        });
    }

    public abstract static class Task<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);
    }

    /**
     * Task whose failure is only logged.
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "onFail: ", t);
        }
    }
}
