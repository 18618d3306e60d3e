package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgLeaveMsgIdsPkg {

    public static String createOrgLeaveMsgIds(long fromId,String orgId,boolean isExtReq){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", fromId);
            jsonObject.put("z",orgId);
            // Same encoding as MyLeaveMsgIdsPkg: 1 when isExtReq is true and 2 otherwise.
            jsonObject.put("b", isExtReq ? 1 : 2);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return null;
    }
}
