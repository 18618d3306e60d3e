/*
 * Parses a response body as JSON and returns its "t" field as a decimal string, or null when
 * parsing fails.
 */
package com.dravivan.sdklib.module.auth.remote;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthParser {

    public static String parseReAuthResponse(RspParam responseInfo){

        try {
            JSONObject jsonInfo = new JSONObject(responseInfo.getParam());

            // optLong yields 0 when "t" is missing or not numeric, so the result is then "0", not
            // null.
            return String.valueOf(jsonInfo.optLong("t"));

        } catch (JSONException e) {
            YLog.e("parseAuthResponse exp:" + e.toString());
            return null;
        }
    }

}
