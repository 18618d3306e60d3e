package com.elnovio.bzin;

import android.app.Application;

/**
 * The app's Application: holds the instance that the screens reach through getInstance().
 */
public class XiaoFuApplication extends Application {
    private static XiaoFuApplication instance;

    public static XiaoFuApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Quits the app (LoginActivity calls it on a forced update). */
    public void release() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
