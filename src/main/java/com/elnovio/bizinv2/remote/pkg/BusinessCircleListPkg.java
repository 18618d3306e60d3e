package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCircleListPkg {
    public static final String TAG = "BusinessCircleListPkg";
    /**
     * The body holds only the page under "b"; for example, page 42 gives {"b":42}. Returns
     * null on a JSON error.
     */
    public static String pkgBusinessCircleList(int page) {
        YLog.d(TAG, "pkgBusinessCircleList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b", page);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgBusinessCircleList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgBusinessCircleList json error: " + e.getMessage());
        }
        return null;
    }
}
