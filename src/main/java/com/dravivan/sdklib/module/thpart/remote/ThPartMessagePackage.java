/*
 * Builds and reads the compact JSON envelope used for third-party messages, where "f" and "s"
 * carry the sender and receiver ids, "e" the business id and "d" the body. The create methods nest
 * a body that holds JSON object text as an object. The parse methods read "d" back with optString,
 * which turns a nested object into its JSON text, so the body always comes back as a string. Every
 * method is synchronized on the class. When parsing fails, a method logs and either returns null
 * or leaves the RspParam's param as it was.
 */
package com.dravivan.sdklib.module.thpart.remote;

import android.text.TextUtils;

import com.dravivan.sdklib.module.thpart.entities.ThPartMessageEntry;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ThPartMessagePackage {

    private static final String TAG = ThPartMessagePackage.class.getSimpleName();

    /**
     * Replaces JSON object text in "d" with the parsed object, so it becomes a nested object; other
     * values stay strings. Example: {"d":"{\"a\":1}"} becomes {"d":{"a":1}}.
     */
    private static String removeEscape(JSONObject json)
    {
        Object d = json.opt("d");
        if (d instanceof String && ((String) d).startsWith("{")) {
            try {
                json.put("d", new JSONObject((String) d));
            } catch (JSONException e) {
                // not a JSON object, keep it as a string
            }
        }
        return json.toString();
    }

    /**
     * Returns null only when JSONObject.put throws. The body passes through removeEscape, so
     * object text is nested rather than sent as an escaped string.
     */
    public synchronized static String createP2p(int fromId, int toId, String businessId, String body){

        try {
            JSONObject json = new JSONObject();
            json.put("f", fromId);
            json.put("s", toId);
            json.put("e", businessId);
            json.put("d", body);
            return removeEscape(json);
        } catch (JSONException e) {
            YLog.e(e);
        }

        return null;
    }


    public synchronized static String createP2e(String businessId, String body){

        try {
            JSONObject json = new JSONObject();
            json.put("e", businessId);
            json.put("d", body);
            return removeEscape(json);
        } catch (JSONException e) {
            YLog.e(e);
        }

        return null;
    }


    /**
     * Returns the "d" value as text. A missing "d" gives an empty string, and empty or invalid
     * input gives null.
     */
    public synchronized static String parseE2p(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.d(TAG, "parseE2p resp is null");
            return null;
        }
        try {
            JSONObject json = new JSONObject(resp);
            return json.optString("d");
        } catch (Exception e) {
            YLog.e(e);
            return null;
        }
    }

    /**
     * Replaces the param with its "d" value in place. A param that does not parse as JSON is left
     * unchanged.
     */
    public synchronized static void parseE2p(RspParam rspParam){
        if(rspParam == null){
            YLog.d(TAG, "parseE2p rspParam is null");
            return ;
        }
        try {
            JSONObject json = new JSONObject(rspParam.getParam());
            rspParam.setParam(json.optString("d"));
        } catch (Exception e) {
            YLog.e(e);

        }
    }

    /**
     * Reads "f", "t", "e" and "d". optInt and optString turn absent ids into 0 and absent strings
     * into empty strings.
     */
    public synchronized static ThPartMessageEntry parseP2p(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.d(TAG, "parseP2p resp is null");
            return null;
        }
        try {
            ThPartMessageEntry msgEntry = new ThPartMessageEntry();
            JSONObject json = new JSONObject(resp);
            msgEntry.setFromId(json.optInt("f"));
            msgEntry.setToId(json.optInt("t"));
            msgEntry.setProductId(json.optString("e"));
            msgEntry.setBody(json.optString("d"));

            return msgEntry;
        } catch (Exception e) {
            YLog.e(e);
            return null;
        }
    }

    /**
     * Rewrites rspParam in place: the to-id and business tag come from "t" and "e", and param
     * becomes the "d" text.
     */
    public synchronized static void parseP2p(RspParam rspParam){
        if(rspParam == null){
            YLog.d(TAG, "parseP2p rspParam is null");
            return ;
        }
        try {
            JSONObject json = new JSONObject(rspParam.getParam());
            rspParam.setToIid(json.optInt("t"));
            rspParam.setBusinessTag(json.optString("e"));
            rspParam.setParam(json.optString("d"));
        } catch (Exception e) {
            YLog.e(e);
        }
    }

}
