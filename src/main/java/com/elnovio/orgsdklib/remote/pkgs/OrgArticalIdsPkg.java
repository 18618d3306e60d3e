package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgArticalIdsPkg {

    /**
     * Builds a JSON string with organizeId under z and timeStamp under e. Returns null if put throws.
     */
    public static String createOrgArticalIds(String organizeId, long timeStamp){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("z", organizeId);
            jsonObject.put("e", timeStamp);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
