/*
 * Parses a full friend-list sync. Each entry in "a" adds its "i" id as a string to the caller's
 * list, and the "t" timestamp is returned.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullSyncParser {

    public static final String TAG = FullSyncParser.class.getSimpleName();

    public static long parseUserIds(String data, List<String> userIds) {
        // Zero is returned alike for empty input, invalid JSON and a missing "t"; in the first two
        // cases the list is left unchanged.
        if (TextUtils.isEmpty(data)) return 0L;
        try {
            JSONObject object = new JSONObject(data);

            long timestamp = object.optLong("t");

            JSONArray array = object.optJSONArray("a");
            if (array != null) {
                for (int i=0; i<array.length(); i++) {
                    JSONObject user = array.optJSONObject(i);
                    int iid = user.optInt("i");
                    String remarks = user.optString("b");
                    // For example, {"t":5,"a":[{"i":7}]} adds "7" and returns 5.
                    userIds.add(String.valueOf(iid));
                }
            }

            return timestamp;
        } catch (JSONException e) {
            YLog.e(TAG, "parseUserIds: " + e.getMessage());
        }
        return 0L;
    }
}
