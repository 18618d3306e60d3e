package com.elnovio.orgsdklib.util;

import com.dravivan.sdklib.utils.JSPUtil;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

/**
 * The org module's preferences (the per-account "ORG_SYNCED" flag): SharedPreferences of the SDK's
 * application context. The default's type picks the stored type.
 */
public class SPUtils {

    private SPUtils() {
    }

    public static void put(String key, Object value) {
        JSPUtil.put(YueyunClient.getInstance().getAppContext(), key, value);
    }

    public static Object get(String key, Object defaultValue) {
        return JSPUtil.get(YueyunClient.getInstance().getAppContext(), key, defaultValue);
    }
}
