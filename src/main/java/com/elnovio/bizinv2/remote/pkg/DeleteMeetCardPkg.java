/*
 * Serializes a request to delete a meet card, with the card id as a JSON number under "a".
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteMeetCardPkg {
    public static final String TAG = "DeleteMeetCardPkg";

    public static String pkgDeleteMeetCard(int cardId) {
        YLog.d(TAG, "pkgDeleteMeetCard: ");
        try {
            JSONObject jsonObject = new JSONObject();
            // cardId is written as given, including zero or negative values.
            jsonObject.put("a",cardId);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgDeleteMeetCard res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgDeleteMeetCard json error: " + e.getMessage());
            // A JSON error yields "{}" rather than null, so this method never returns null.
            return "{}";
        }
    }
}
