/*
 * Builds JSON request bodies for reading a card's detail and a page of its updates, each with a
 * fixed page size of 10 under "y". Errors print a stack trace and yield null.
 */
package com.elnovio.bizinv2.remote.pkg;

import org.json.JSONException;
import org.json.JSONObject;

public class CarteDetailPkg {

    public static String pkgCarteDetail(int userId,int dataId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("b", userId);
            // The detail request always asks for page 1, so only the user id under "b" changes
            // between calls.
            jsonObject.put("x", 1);
            jsonObject.put("y", 10);
            return jsonObject.toString();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String pkgCarteUpdateList(int carteId,int userId,int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", carteId);
            // A zero or negative userId leaves "b" out entirely rather than sending 0.
            if(userId>0){
                jsonObject.put("b", userId);
            }
            // For page 3 and userId 0 the body holds "a", "x":3 and "y":10 but no "b".
            jsonObject.put("x", page);
            jsonObject.put("y", 10);
            return jsonObject.toString();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
