package com.elnovio.businesscirclelib.util;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * The circle module's preferences (the red point's user id), in the SDK's shared preferences.
 */
public class CircleSPUtils {

    public static void put(String key, Object value) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return JSPUtil.get(YueyunClient.getInstance().getAppContext(), key, defaultValue);
    }

    public static void remove(String key) {
        JSPUtil.remove(YueyunClient.getInstance().getAppContext(), key);
    }
}
