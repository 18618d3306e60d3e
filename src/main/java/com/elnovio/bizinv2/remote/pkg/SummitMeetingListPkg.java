package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitMeetingListPkg {
    public static final String TAG = "SummitMeetingListPkg";

    /**
     * Puts the summit id under "a" and the type under "b"; for example, type 2 gives "b":2. Returns
     * null on a JSON error.
     */
    public static String pkgSummitMeetingList(String summitId,int type) {
        YLog.d(TAG, "pkgSummitMeetingList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", summitId);
            jsonObject.put("b", type);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSummitMeetingList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgSummitMeetingList json error: " + e.getMessage());
        }
        return null;
    }
}
