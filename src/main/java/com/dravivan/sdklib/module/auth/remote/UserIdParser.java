/*
 * Parses a response body as JSON and returns its "u" field, read as an int, as a decimal string,
 * or null when the body is not valid JSON.
 */
package com.dravivan.sdklib.module.auth.remote;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdParser {
    public final static String TAG = UserIdParser.class.getSimpleName();

    public static String parseUserIds(RspParam responseInfo){

        try {
            JSONObject jsonInfo = new JSONObject(responseInfo.getParam());

            // optInt gives 0 for a missing or non-numeric "u", so that case returns "0" rather
            // than null.
            return String.valueOf(jsonInfo.optInt("u"));

        } catch (JSONException e) {
            YLog.e("parseAuthResponse exp:" + e.toString());
            return null;
        }
    }
}
