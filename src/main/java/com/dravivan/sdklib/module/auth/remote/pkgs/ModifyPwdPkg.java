/*
 * Puts the old password under "a" and the new one under "b" and returns the JSON text, or null on
 * JSONException.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPkg {

    public static String createModifyPWD(String oldPwd, String newPwd){
        try {
            JSONObject obj = new JSONObject();
            obj.put("a", oldPwd);
            obj.put("b", newPwd);
            return obj.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

}
