/*
 * Runs a periodic heartbeat while the app is in the foreground. startReplenishHeartbeat creates
 * one Timer that sends a heartbeat request through AuthManager at once and then every three
 * minutes, and stopReplenishHeartbeat cancels it. Both methods are synchronized on the single
 * instance, so the timer field changes on one thread at a time, and a second start while a timer
 * exists does nothing.
 */
package com.dravivan.sdklib.component.sdk;

import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.Timer;
import java.util.TimerTask;

public final class ForegroundHeartBeat {
    public static final String TAG = ForegroundHeartBeat.class.getSimpleName();
    /**
     * volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile ForegroundHeartBeat instance;
    private Timer timer;

    private ForegroundHeartBeat() {
    }

    public static ForegroundHeartBeat getInstance() {
        if (instance == null) {
            synchronized (ForegroundHeartBeat.class) {
                if (instance == null) {
                    instance = new ForegroundHeartBeat();
                }
            }
        }
        return instance;
    }

    public void init() {

    }

    public synchronized void startReplenishHeartbeat() {
        YLog.d(TAG, "startReplenishHeartbeat: ");
        // Foreground is checked only when starting. Each tick checks init, login and network but
        // not foreground, so the timer keeps running in the background until it is stopped.
        if (SdkProtocol.isProtocolInited() && YueyunClient.getInstance().isLoginStatus() && YueyunClient.getInstance().isForeground()) {
            if (timer == null) {
                YLog.d(TAG, "start replenish heartbeat");
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        YLog.d(TAG, "mid=0x Heartbeat reqSendHeartbeat receiver send");
                        YLog.protocolLog("Heartbeat :onReceive");
                        YLog.protocolLog("Heartbeat :SdkProtocol.isProtocolInited()" + SdkProtocol.isProtocolInited());
                        YLog.protocolLog("Heartbeat :YueyunClient.isLoginStatus(context)" + YueyunClient.getInstance().isLoginStatus());
                        YLog.protocolLog("Heartbeat :ZNetWork.isNetworkAvailable()" + ZNetWork.getInstance().isNetworkAvailable());

                        // A failed condition skips only that tick; the timer keeps its schedule.
                        if (SdkProtocol.isProtocolInited() && YueyunClient.getInstance().isLoginStatus() && ZNetWork.getInstance().isNetworkAvailable()) {
                            AuthManager.getService().reqSendHeartbeat();
                        }
                        YLog.protocolLog("Heartbeat :onReceive end");
                    }
                };
                // every 3 minutes
                timer.schedule(task, 0, 180000L);
            }
        } else {
            YLog.e("sdk not init or not login or background");
        }
    }

    public synchronized void stopReplenishHeartbeat() {
        YLog.d(TAG, "stopReplenishHeartbeat: ");
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared here and the
            // next start builds a new one.
            timer.cancel();
            timer = null;
            YLog.d("NativeClient", "stop replenish heartbeat");
        }
    }
}
