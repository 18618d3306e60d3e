/*
 * Returns the int under key "g" of a revoke-group push's JSON content.
 */
package com.elnovio.imsdklib.remote;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class RevokeGroupPushParser {

    public static final String TAG = RevokeGroupPushParser.class.getSimpleName();

    public static int parseRevokeGroup(String content) {
        YLog.d(TAG, "parseRevokeGroup: " + content);
        // Starts at 0, so unparsable content, a missing key and a non-numeric value all return 0.
        int res = 0;
        try {
            JSONObject jsonObject = new JSONObject(content);
            res = jsonObject.optInt("g");
            YLog.d(TAG, "parseRevokeGroup  res: " + res);
        } catch (Exception e) {
            YLog.e("parseRevokeGroup exp:" + e.toString());
        }
        return res;
    }
}
