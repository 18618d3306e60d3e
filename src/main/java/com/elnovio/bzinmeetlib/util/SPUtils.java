package com.elnovio.bzinmeetlib.util;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * The old meeting module's preferences (the summit list's red point), in the SDK's shared
 * preferences.
 */
public class SPUtils {

    public static Object get(String key, Object defaultValue) {
        return JSPUtil.get(YueyunClient.getInstance().getAppContext(), key, defaultValue);
    }

    public static void put(String key, Object value) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), key, value);
    }
}
