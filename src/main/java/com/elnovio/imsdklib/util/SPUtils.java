package com.elnovio.imsdklib.util;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * This module's flags in the SDK's preference file, on the application context.
 */
public class SPUtils {

    public static void put(String key, Object object) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), key, object);
    }

    public static Object get(String key, Object defaultObject) {
        return JSPUtil.get(YueyunClient.getInstance().getAppContext(), key, defaultObject);
    }
}
