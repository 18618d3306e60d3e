/*
 * Builds the JSON bodies for paging through received and sent cards. Both methods put the info
 * string under "a", the page under "x" and a fixed page size of 10 under "y"; only the received
 * list can add a sender id under "b".
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceivedCarteListPkg {
    public static final String TAG = "ReceivedCarteListPkg";

    public static String pkgReceivedCarteList(int page,int fromUserId,String info) {
        YLog.d(TAG, "pkgReceivedCarteList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",info);
            // A fromUserId of 0 or below leaves "b" out, so page 2 with fromUserId 0 gives only
            // "a", "x":2 and "y":10.
            if(fromUserId>0){
               jsonObject.put("b",fromUserId);
            }

            jsonObject.put("x", page);
            jsonObject.put("y", 10);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgReceivedCarteList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgReceivedCarteList json error: " + e.getMessage());
        }
        return null;
    }

    public static String pkgSendCarteList(int page, String info) {
        // Logging here reuses the received-list labels, so both methods show the same log text.
        YLog.d(TAG, "pkgReceivedCarteList: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",info);
            jsonObject.put("x", page);
            jsonObject.put("y", 10);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgReceivedCarteList res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            YLog.d(TAG, "pkgReceivedCarteList json error: " + e.getMessage());
        }
        return null;
    }
}
