package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterCarteInfoPkg {
    public static final String TAG = "EnterCarteInfoPkg";

    /**
     * isPost goes under "b". The edit variant below always sends 1 there and adds "r" and "s"
     * instead of the profile "i".
     */
    public static String pkgEnterCarteInfo(String compName,String position,String cellphone,String email,String name,
                                           String photoId,String compAddr, String profile, int isPost) {
        YLog.d(TAG, "pkgEnterCarteInfo: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",isPost);
            jsonObject.put("c",compName);
            jsonObject.put("d",position);
            // Long.parseLong throws NumberFormatException for a null, empty, spaced or dashed
            // cellphone. It is caught below together with JSONException, so the method returns null.
            jsonObject.put("e", Long.parseLong(cellphone));
            jsonObject.put("f",email);
            jsonObject.put("g",name);
            jsonObject.put("h",compAddr);
            jsonObject.put("i",profile);
            jsonObject.put("k", photoId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgEnterCarteInfo res: " + jsonStr);
            return jsonStr;
        }catch (JSONException | NumberFormatException e) {
            YLog.d(TAG, "pkgEnterCarteInfo json error: " + e.getMessage());
        }
        return null;
    }

    public static String pkgEditCarteInfo(String compName,String position,String cellphone,String email,String name,
                                          String photoId,String compAddr, int notify,int carteId) {
        YLog.d(TAG, "pkgEnterCarteInfo: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b",1);
            jsonObject.put("c",compName);
            jsonObject.put("d",position);
            // Same parse rule as above: an unparseable cellphone makes the method return null.
            jsonObject.put("e", Long.parseLong(cellphone));
            jsonObject.put("f",email);
            jsonObject.put("g",name);
            jsonObject.put("h",compAddr);
            jsonObject.put("k",photoId);
            jsonObject.put("r",notify);
            jsonObject.put("s",carteId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgEnterCarteInfo res: " + jsonStr);
            return jsonStr;
        }catch (JSONException | NumberFormatException e) {
            YLog.d(TAG, "pkgEnterCarteInfo json error: " + e.getMessage());
        }
        return null;
    }
}
