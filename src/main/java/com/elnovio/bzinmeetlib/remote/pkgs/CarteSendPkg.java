/*
 * Builds the JSON request body for sending a carte: six fields read from an IMeetUserBasic go
 * under keys c through h, and key a carries the type only when it is positive. It returns the
 * serialized string, or null when JSONObject raises JSONException.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送名片
 */

public class CarteSendPkg {

    public static final String TAG = "CarteSendPkg";

    /**
     * userBasic must be non-null, because only JSONException is caught and a null argument lets a
     * NullPointerException reach the caller.
     */
    public static String pkgCarteSend(IMeetUserBasic userBasic, int type) {
        YLog.d(TAG, "pkgCarteSend: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("c", userBasic.getCompany());
            jsonObject.put("d", userBasic.getPosition());
            jsonObject.put("e", userBasic.getCellphone());
            jsonObject.put("f", userBasic.getEmail());
            jsonObject.put("g", userBasic.getBusiCard1());
            jsonObject.put("h", userBasic.getBusiCard2());
            // A type of 3 adds a with value 3, while 0 or a negative type sends keys c to h only.
            if (type > 0) {
                jsonObject.put("a", type);
            }
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgCarteSend res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgCarteSend json error: " + e.getMessage());
        }
        return null;
    }
}
