/*
 * Stores two per-account boolean leave-message switches in preferences through JSPUtil, reached
 * via a lazily created singleton. Each getter and setter builds its key by prefixing the current
 * self id from YueyunClient, so values saved under one account are not read after switching
 * accounts. Both getters return false until the matching config method has written a value.
 */
package com.elnovio.orgsdklib.util;

import android.content.Context;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * Per-account leave-message switches: the new-message push flag (also the red point of the
 * leave-message entry) and the red title flag.
 */
public class OrgConfigRuntime {

    private static final String KEY_LEAVE_MSG_PUSH = "ORG_LEAVE_MSG_PUSH";
    private static final String KEY_LEAVE_MSG_RED_TITLE = "ORG_LEAVE_MSG_RED_TITLE";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile OrgConfigRuntime instance;

    private OrgConfigRuntime() {
    }

    public static OrgConfigRuntime getInstance() {
        if (instance == null) {
            synchronized (OrgConfigRuntime.class) {
                if (instance == null) {
                    instance = new OrgConfigRuntime();
                }
            }
        }
        return instance;
    }

    private static String userKey(String key) {
        // The id and key are joined with no separator; e.g. self id "42" gives
        // "42ORG_LEAVE_MSG_PUSH".
        return YueyunClient.getInstance().getSelfId() + key;
    }

    public void configLeaveMsgPush(Context context, boolean isOpen) {
        JSPUtil.put(context, userKey(KEY_LEAVE_MSG_PUSH), isOpen);
    }

    public boolean getLeaveMsgPush(Context context) {
        return (boolean) JSPUtil.get(context, userKey(KEY_LEAVE_MSG_PUSH), false);
    }

    public void configLeaveMsgRedTitle(Context context, boolean isOpen) {
        JSPUtil.put(context, userKey(KEY_LEAVE_MSG_RED_TITLE), isOpen);
    }

    public boolean getLeaveMsgRedTitle(Context context) {
        return (boolean) JSPUtil.get(context, userKey(KEY_LEAVE_MSG_RED_TITLE), false);
    }
}
