/*
 * Keeps one Timer that sends a heartbeat request through AuthManager at once and then every three
 * minutes, started only when the protocol is initialised and the user is logged in. Start and stop
 * are synchronized on the single instance, so a repeated start while the timer exists is ignored.
 * Stop clears the timer so that a later start can create a new one.
 */
package com.dravivan.sdklib.component.sdk;

import android.content.Context;

import com.dravivan.sdklib.module.auth.service.AuthManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.dravivan.sdklib.yueyunsdk.utils.network.ZNetWork;

import java.util.Timer;
import java.util.TimerTask;

public class HeartBeat {
    private static volatile HeartBeat instance;
    private Context context;

    public void init(Context context) {
        // Stores the application context rather than the one passed in, so an activity given here
        // is not held.
        this.context = context.getApplicationContext();
    }

    private HeartBeat() {

    }

    public static HeartBeat getInstance() {
        if (instance == null) {
            synchronized (HeartBeat.class) {
                if (instance == null) {
                    instance = new HeartBeat();
                }
            }
        }
        return instance;
    }

    private Timer timer;

    public synchronized void startReplenishHeartbeat() {
        if (SdkProtocol.isProtocolInited() && YueyunClient.getInstance().isLoginStatus()) {
            if (timer == null) {
                YLog.d("NativeClient", "start replenish heartbeat");
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        YLog.d("trace", "mid=0x heartbeat receiver send");
                        YLog.protocolLog("HeartbeatManager :onReceive");
                        YLog.protocolLog("HeartbeatManager :SdkProtocol.isProtocolInited()" + SdkProtocol.isProtocolInited());
                        YLog.protocolLog("HeartbeatManager :YueyunClient.isLoginStatus(context)" + YueyunClient.getInstance().isLoginStatus());
                        YLog.protocolLog("HeartbeatManager :ZNetWork.isNetworkAvailable()" + ZNetWork.getInstance().isNetworkAvailable());

                        // Each tick re-checks init, login and network. If any of them fails, that
                        // tick sends nothing but the schedule continues.
                        if (SdkProtocol.isProtocolInited() && YueyunClient.getInstance().isLoginStatus() && ZNetWork.getInstance().isNetworkAvailable()) {
                            AuthManager.getService().reqSendHeartbeat();
                        }
                        YLog.protocolLog("HeartbeatManager :onReceive end");
                    }
                };
                // every 3 minutes
                timer.schedule(task, 0, 180000L);
            }
        } else {
            YLog.e("sdk not init or not login ");
        }
    }

    public synchronized void stopReplenishHeartbeat() {
        if (timer != null) {
            // Cancelling discards the scheduled task and ends the timer's thread; clearing the
            // field is what lets startReplenishHeartbeat create a new Timer.
            timer.cancel();
            timer = null;
            YLog.d("NativeClient", "stop replenish heartbeat");
        }
    }


}
