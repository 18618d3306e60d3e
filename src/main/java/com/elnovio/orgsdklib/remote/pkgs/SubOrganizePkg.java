/*
 * Wraps one organisation id under key z as the JSON body of a subscribe request. Only
 * JSONException is caught, and in that case null is returned.
 */
package com.elnovio.orgsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SubOrganizePkg {


    public static final String TAG = SubOrganizePkg.class.getSimpleName();
    public static String createSubOrganize(String orgId){


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("z", orgId);
            return jsonObject.toString();
        }
        catch (JSONException exp){
            YLog.e(TAG,"addOrganize exp:"+exp.toString());
        }
        return null;
    }
}
