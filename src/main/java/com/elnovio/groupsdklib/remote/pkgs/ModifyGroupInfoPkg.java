/*
 * Builds a modify-group-info request with one string under "n", so "team" becomes {"n":"team"}. A
 * JSON error is logged and returns null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyGroupInfoPkg {
    public static final String TAG = ModifyGroupInfoPkg.class.getSimpleName();

    public static String createModifyGroupInfo(String memberName) {

        try {
            JSONObject object = new JSONObject();
            object.put("n", memberName);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
