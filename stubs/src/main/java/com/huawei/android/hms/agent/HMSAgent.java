package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

/**
 * Stand-in for Huawei's HMSAgent (com.huawei.android.hms.agent.HMSAgent, the HMS push client; not
 * served, and it needs the HMS Core app). There is no HMS Core here: init succeeds, connect
 * reports the service missing, getToken reports no client and no token, so no Huawei token ever
 * arrives.
 */
public final class HMSAgent {

    private static final String TAG = "HMSAgent";

    /** HMS ConnectionResult.SERVICE_MISSING: HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;

    public static final class AgentResultCode {
        public static final int HMSAGENT_SUCCESS = 0;
        public static final int HMSAGENT_NO_INIT = -1000;
        public static final int APICLIENT_INVALID = -1004;
    }

    private static Application application;

    private HMSAgent() {
    }

    public static boolean init(Application app) {
        application = app;
        return true;
    }

    public static void connect(Activity activity, ConnectHandler callback) {
        Log.d(TAG, "connect: HMS Core is not available");
        if (callback != null) {
            callback.onConnect(application == null ? AgentResultCode.HMSAGENT_NO_INIT : SERVICE_MISSING);
        }
    }

    public static final class Push {

        private static boolean receiveNormalMsg;
        private static boolean receiveNotifyMsg;

        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            if (handler != null) {
                handler.onResult(application == null ? AgentResultCode.HMSAGENT_NO_INIT
                        : AgentResultCode.APICLIENT_INVALID, null);
            }
        }

        public static void enableReceiveNormalMsg(boolean enable) {
            receiveNormalMsg = enable;
        }

        public static void enableReceiveNotifyMsg(boolean enable) {
            receiveNotifyMsg = enable;
        }
    }
}
