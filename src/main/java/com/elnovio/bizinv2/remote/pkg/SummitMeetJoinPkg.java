/*
 * Builds the JSON body for joining a summit meeting together with a list of sign-in ids. It uses
 * the same "a", "h", "i" and "j" keys as SummitSignInPkg and adds the ids under "b" as an array of
 * objects.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummitMeetJoinPkg {
    public static final String TAG = "SummitSignInPkg";

    public static String pkgSummitMeetJoin(String summitId, String meetId, String groupName, int groupId, List<Integer> signInList) {
        YLog.d(TAG, "pkgSummitSignIn: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", summitId);
            jsonObject.put("h", groupName);
            jsonObject.put("i", meetId);
            jsonObject.put("j", groupId);
            JSONArray jsonArray = new JSONArray();
            // Each id becomes its own object, so ids 4 and 9 give "b":[{"a":4},{"a":9}], and an
            // empty list gives "b":[].
            for (Integer id : signInList) {
                JSONObject obj = new JSONObject();
                obj.put("a", id);
                jsonArray.put(obj);
            }
            jsonObject.put("b", jsonArray);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgSummitSignIn res: " + jsonStr);
            return jsonStr;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgSummitSignIn json error: " + e.getMessage());
        }
        return null;
    }
}
