/*
 * Broadcast receiver that acts only on device boot and on the SDK's own run action. It goes
 * further only when YueyunClient reports a logged-in state and SdkProtocol is not yet initialised.
 * In that case it logs and reads the debug flag from the protocol preferences.
 */
package com.dravivan.sdklib.yueyunsdk.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravivan.sdklib.component.sdk.SdkProtocol;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class YueyunReceiver extends BroadcastReceiver {

    public static final String ACTION_YUEYUN_RUN = "com.dravivan.action.YUEYUN_RUN";

    public static final String ACTION_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        YLog.protocolLog("==YueyunReceiver22 onReceive:" + intent.getAction());
        // Comparing from the constant side keeps a null action from throwing. Any other action
        // does nothing beyond the log line above.
        if (ACTION_BOOT_COMPLETED.equals(intent.getAction()) || ACTION_YUEYUN_RUN.equals(intent.getAction())) {
            if (YueyunClient.getInstance().isLoginStatus()) {
                if (!SdkProtocol.isProtocolInited()) {
                    YLog.protocolLog("receiver init YueyunClient");
                    SdkProtocol.getProtocolSP().getBoolean("SHARE_KEY_DEBUG", false);
                }
            }
        }
    }
}
