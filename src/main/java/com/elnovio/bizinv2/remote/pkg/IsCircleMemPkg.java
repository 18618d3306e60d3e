package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class IsCircleMemPkg {
    public static final String TAG = "IsCircleMemPkg";

    /**
     * orgId is a String, so "a" is sent as a JSON string; for example, "7" gives {"a":"7"}.
     */
    public static String pkgIsCircleMem(String orgId) {
        YLog.d(TAG, "pkgIsCircleMem: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",orgId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgIsCircleMem res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgIsCircleMem json error: " + e.getMessage());
        }
        return null;
    }
}
