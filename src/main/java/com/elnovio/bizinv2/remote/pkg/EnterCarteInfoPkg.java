package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterCarteInfoPkg {
    public static final String TAG = "EnterCarteInfoPkg";

    /**
     * isPost goes under "b". The edit variant below always sends 1 there and adds "r" and "s"
     * instead of the QR key "i".
     */
    public static String pkgEnterCarteInfo(String company,String position,String phone,String email,String weChat,
                                           String userName,String portraitUrlKey, String qrCodeUrlKey, int isPost) {
        YLog.d(TAG, "pkgEnterCarteInfo: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",isPost);
            jsonObject.put("c",company);
            jsonObject.put("d",position);
            // Long.parseLong throws NumberFormatException for a null, empty, spaced or dashed
            // phone. It is caught below together with JSONException, so the method returns null.
            jsonObject.put("e", Long.parseLong(phone));
            jsonObject.put("f",email);
            jsonObject.put("g",weChat);
            jsonObject.put("h",portraitUrlKey);
            jsonObject.put("i",qrCodeUrlKey);
            jsonObject.put("k", userName);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgEnterCarteInfo res: " + jsonStr);
            return jsonStr;
        }catch (JSONException | NumberFormatException e) {
            YLog.d(TAG, "pkgEnterCarteInfo json error: " + e.getMessage());
        }
        return null;
    }

    public static String pkgEditCarteInfo(String company,String position,String phone,String email,String weChat,
                                          String userName,String portraitUrlKey, int baseopen,int mobileOpen) {
        YLog.d(TAG, "pkgEnterCarteInfo: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",1);
            jsonObject.put("c",company);
            jsonObject.put("d",position);
            // Same parse rule as above: an unparseable phone makes the method return null.
            jsonObject.put("e", Long.parseLong(phone));
            jsonObject.put("f",email);
            jsonObject.put("g",weChat);
            jsonObject.put("h",portraitUrlKey);
            jsonObject.put("k",userName);
            jsonObject.put("r",baseopen);
            jsonObject.put("s",mobileOpen);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgEnterCarteInfo res: " + jsonStr);
            return jsonStr;
        }catch (JSONException | NumberFormatException e) {
            YLog.d(TAG, "pkgEnterCarteInfo json error: " + e.getMessage());
        }
        return null;
    }
}
