/*
 * Android service whose lifecycle callbacks only write log lines. Its onBind hands out a single
 * Binder through which a client in the same process reaches the running CoreService object itself.
 * Started and bound use share that one object, and the service holds no other state.
 */
package com.dravivan.sdklib.yueyunsdk.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class CoreService extends Service {

    private static final String TAG = CoreService.class.getSimpleName();

    public CoreService() {
    }

    /**
     * Created with the service object, so every onBind call returns this same binder instance.
     */
    private CoreServiceBinder binder = new CoreServiceBinder();

    // 系统创建service时调用
    @Override
    public void onCreate() {
        super.onCreate();
        YLog.protocolLog("CoreService onCreate()");
    }

    // 每次通过startService()方法启动service时都会被回调。
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        YLog.protocolLog("CoreService onStartCommand()");
        // Returns the platform's default start mode unchanged.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    // 系统自动销毁时的回调
    @Override
    public void onDestroy() {
        YLog.d(TAG, "CoreService onDestroy");
        super.onDestroy();
    }


    /**
     * A client in the same process can cast the IBinder it receives to this class and call
     * getService to reach the service object directly.
     */
    public class CoreServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }
}
