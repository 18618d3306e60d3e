/*
 * Builds the JSON body for a leave-message id request from a timestamp, an update mode and a
 * first-request flag, returning the string or null if building throws.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLeaveMsgIdsPkg {

    public static String createMyLeaveMsgIds(long timestamp, int updataMode, boolean isFirstReq){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", timestamp);
            jsonObject.put("c", updataMode);
            // The flag is sent as a number, not a JSON boolean: isFirstReq=false gives "b":2.
            jsonObject.put("b", isFirstReq ? 1 : 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
