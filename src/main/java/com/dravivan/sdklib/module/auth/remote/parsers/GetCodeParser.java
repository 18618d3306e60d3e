/*
 * Parses a response body as JSON and returns its "c" value as a string, or null when the body is
 * not valid JSON.
 */
package com.dravivan.sdklib.module.auth.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCodeParser {

    public static String parseGetCode(RspParam responseInfo){
        try {
            JSONObject jsonInfo = new JSONObject(responseInfo.getParam());
            // optString returns an empty string, not null, when "c" is absent.
            return jsonInfo.optString("c");
        } catch (JSONException e) {
            YLog.e("parseGetCode exp:" + e.toString());
            return null;
        }
    }
}
