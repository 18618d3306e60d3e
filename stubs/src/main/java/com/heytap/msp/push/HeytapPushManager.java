package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

/**
 * Stand-in for OPPO/Heytap MSP push's com.heytap.msp.push.HeytapPushManager (not served; it needs
 * the Heytap push service). There is none here: register answers at once with an error code and
 * no register id, so no OPPO token arrives.
 */
public class HeytapPushManager {

    private static final String TAG = "HeytapPushManager";

    /** The answer's code when the phone has no Heytap push service. */
    public static final int CODE_SERVICE_NOT_AVAILABLE = -2;

    private static Context appContext;

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        Log.d(TAG, "register " + appKey + ": Heytap push service is not available");
        if (callback != null) {
            callback.onRegister(CODE_SERVICE_NOT_AVAILABLE, "Heytap push service is not available");
        }
    }

    public static void requestNotificationPermission() {
    }
}
