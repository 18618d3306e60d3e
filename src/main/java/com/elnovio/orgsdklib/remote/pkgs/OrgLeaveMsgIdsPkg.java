/*
 * Builds the JSON body for requesting one organisation's leave-message ids from a timestamp, the
 * org id and a first-request flag. Returns null on failure.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgLeaveMsgIdsPkg {

    public static String createOrgLeaveMsgIds(long timestamp,String orgId,boolean isFirstReq){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", timestamp);
            jsonObject.put("z",orgId);
            // Same encoding as MyLeaveMsgIdsPkg: 1 when isFirstReq is true and 2 otherwise.
            jsonObject.put("b", isFirstReq ? 1 : 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }
}
