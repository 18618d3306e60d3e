/*
 * Wraps a summit id under key a as the JSON body of the summit meeting list request, or returns
 * null if JSONObject throws.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 峰会会议列表
 */

public class SummitMeetingListPkg {

    public static final String TAG = "SummitMeetingListPkg";

    public static String pkgSummitMeetingList(String summitId) {
        YLog.d(TAG, "pkgSummitMeetingList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // A null summitId makes put drop the key, so the result is an empty object rather than
            // null.
            jsonObject.put("a", summitId);
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgSummitMeetingList res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgSummitMeetingList json error: " + e.getMessage());
        }
        return null;
    }
}
