package com.elnovio.orgsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseRelationshipPkg {

    /**
     * Sends orgId under z and type under c. Null is returned if JSON building fails.
     */
    public static String createReleaseRelationship(String orgId,int type){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("z", orgId);
            jsonObject.put("c", type);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
