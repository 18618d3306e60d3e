/*
 * Builds the JSON body for fetching the comment ids of one circle from a given time in a chosen
 * direction; a JSONException is logged and yields null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentIdListPkg {
    public final static String TAG = CircleCommentIdListPkg.class.getSimpleName();

    public static String getRefreshCommentBody(String circleId, long timestamp, boolean isNewer) {
        String str = null;
        // Non-positive timestamps are sent as 0, so -5 becomes 0.
        timestamp = timestamp <= 0 ? 0 : timestamp;
        JSONObject jsObj = new JSONObject();
        try {
            // The circle id goes under "q" here, not under the "f" key that CircleDeletePkg uses
            // for it.
            jsObj.put("q", circleId);
            jsObj.put("f", timestamp);
            // The boolean becomes a number: true sends 1 and false sends 2.
            jsObj.put("t", isNewer ? 1 : 2);
            str = jsObj.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getRefreshCommentBody exp:" + e.toString());
        }
        return str;
    }
}
