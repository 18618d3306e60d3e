package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLeaveMsgIdsPkg {

    /**
     * The flag goes out as 1 for true and 2 for false, never 0. Returns null if building fails.
     */
    public static String createMyLeaveMsgIds(long fromId, int len, boolean isExtReq){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", fromId);
            jsonObject.put("c", len);
            jsonObject.put("b", isExtReq ? 1 : 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
