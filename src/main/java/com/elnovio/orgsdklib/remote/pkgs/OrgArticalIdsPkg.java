package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgArticalIdsPkg {

    /**
     * Builds a JSON string with organizeId under z and fromId under e. Returns null if put throws.
     */
    public static String createOrgArticalIds(String organizeId, long fromId){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("z", organizeId);
            jsonObject.put("e", fromId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
