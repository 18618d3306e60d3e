package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.PushManager (not served; it needs Meizu's push
 * service). There is no such service here, so a registration never answers and no push id (token)
 * reaches MzPushMessageReceiver.
 */
public class PushManager {

    private static final String TAG = "MzPushManager";

    public static void register(Context context, String appId, String appKey) {
        Log.d(TAG, "register " + appId + ": Meizu push service is not available");
    }
}
