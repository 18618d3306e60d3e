/*
 * Builds the JSON request body that lists the meetings for a summit's materials as one fixed page.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitMaterialMeetingListPkg {
    public static final String TAG = "SummitMaterialMeetingListPkg";

    /**
     * Always requests "x" 1 with "y" 20; only the summit id under "c" varies. Returns null on a JSON
     * error.
     */
    public static String pkgSummitMaterialMeetingList(String summitId) {
        YLog.d(TAG, "pkgSummitMaterialMeetingList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // summitId is written as a JSON string, so an id of "5" goes out as "c":"5", not as a
            // number.
            jsonObject.put("c", summitId);
            jsonObject.put("x", 1);
            jsonObject.put("y", 20);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSummitMaterialMeetingList res: " + jsonStr);
            return jsonStr;
        } catch (JSONException e) {
            // The error is only logged; the caller gets null and must check for it before sending.
            YLog.d(TAG, "pkgSummitMaterialMeetingList json error: " + e.getMessage());
        }
        return null;
    }

}
