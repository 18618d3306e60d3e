package com.dravivan.sdklib.yueyunsdk.utils;

/**
 * Whether offline messages are still being received after a login (the IM module sets and reads it).
 */
public class OfflineUtil {

    private static volatile boolean needHandleOfflineMsg;

    public static boolean isNeedHandleOfflineMsg() {
        return needHandleOfflineMsg;
    }

    public static void setNeedHandleOfflineMsg(boolean need) {
        needHandleOfflineMsg = need;
    }
}
