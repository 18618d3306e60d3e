/*
 * Serializes a meeting phonebook request holding the meet id, page, type and a search key under
 * "a" to "d".
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeetingPhonebookPkg {
    public static final String TAG = "MeetingPhonebookPkg";

    /**
     * Delegates with an empty key, so "d" is still sent as "d":"" rather than left out; for
     * example, meetId "m1", page 1 and type 0 give "a":"m1", "b":1, "c":0 and "d":"".
     */
    public static String pkgMeetingPhonebook(String meetId, int page, int type) {
        return pkgMeetingPhonebook(meetId,page,type,"");
    }

    public static String pkgMeetingPhonebook(String meetId, int page, int type,String key) {
        YLog.d(TAG, "pkgMeetingPhonebook: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",meetId);
            jsonObject.put("b",page);
            jsonObject.put("c",type);
            jsonObject.put("d",key);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgMeetingPhonebook res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgMeetingPhonebook json error: " + e.getMessage());
        }
        // Reached only after a JSONException; the message is logged and null is returned.
        return null;
    }
}
