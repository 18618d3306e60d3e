/*
 * Builds the JSON body for sending a card, in two overloads: one names a receiver under "c", the
 * other sends only the card id. Both log the result and return null on JSONException.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CarteSendPkg {
    public static final String TAG = "CarteSendPkg";

    public static String pkgCarteSend(int cardId,int receiver) {
        YLog.d(TAG, "pkgCarteSend: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",cardId);
            // receiver is sent as a JSON number, and cardId is put under "a" even when it is zero
            // or negative, unlike the one-argument overload.
            jsonObject.put("c",receiver);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgCarteSend res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgCarteSend json error: " + e.getMessage());
        }
        return null;
    }

    public static String pkgCarteSend(int cardId) {
        YLog.d(TAG, "pkgCarteSend: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // A cardId of 0 or below leaves the object empty, so the result is "{}".
            if(cardId>0){
                jsonObject.put("a",cardId);
            }
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgCarteSend res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgCarteSend json error: " + e.getMessage());
        }
        return null;
    }
}
