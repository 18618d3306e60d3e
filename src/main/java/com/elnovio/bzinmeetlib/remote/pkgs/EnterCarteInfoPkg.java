/*
 * Serializes the carte details a user entered into a JSON request body, one short key per field,
 * and adds key k holding the first character of the company name as converted by PinyinUtil.cn2py.
 * It returns the string, or null when building fails or the telephone cannot be parsed as a long.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.utils.PinyinUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterCarteInfoPkg {

    public static final String TAG = "EnterCarteInfoPkg";

    /**
     * Parameter order differs from key order: busiCard1 goes to a, carteId to b, telephone to e,
     * name to g and busiCard2 to j. A null string value is dropped by JSONObject.put, so its key
     * is absent rather than sent as null.
     */
    public static String pkgEnterCarteInfo(String company, String position, String telephone, String email, String name,
                                           String busiCard1, String companyAddr, String profile, String busiCard2, int carteId) {
        YLog.d(TAG, "pkgEnterCarteInfo: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", busiCard1);
            jsonObject.put("b", carteId);
            jsonObject.put("c", company);
            jsonObject.put("d", position);
            // The phone is sent as a number, so leading zeros are lost ("0123" goes out as 123). A
            // null or non-numeric telephone throws NumberFormatException, which is caught below
            // and makes the method return null.
            long cellphone = Long.parseLong(telephone);
            jsonObject.put("e", cellphone);
            jsonObject.put("f", email);
            jsonObject.put("g", name);
            jsonObject.put("h", companyAddr);
            jsonObject.put("i", profile);
            jsonObject.put("j", busiCard2);
            if(!TextUtils.isEmpty(company)) {
                String companyInitial = PinyinUtil.cn2py(company).substring(0,1);
                jsonObject.put("k", companyInitial);
            }


            String res = jsonObject.toString();
            YLog.d(TAG, "pkgEnterCarteInfo res: " + res);
            return res;
        } catch (JSONException | NumberFormatException e) {
            YLog.d(TAG, "pkgEnterCarteInfo json error: " + e.getMessage());
        }
        return null;
    }
}
