package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration without an SMS code (0x10/0x06): the keys of RegistPkg, with the product and
 * version numbers under the keys the login packets use.
 */
public class RegistNoCodePkg {

    public static String createRegist2(String phone, String password, String productId, String nick,
                                       String verMain, String verSub) {
        try {
            JSONObject jobRegist = new JSONObject();
            jobRegist.put("m", Long.parseLong(phone));//phone
            jobRegist.put("w", password);//key
            jobRegist.put("n", nick);
            jobRegist.put("p", Integer.parseInt(productId));//productid
            jobRegist.put("h", Integer.parseInt(verMain));//version
            jobRegist.put("o", Integer.parseInt(verSub));
            return jobRegist.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
