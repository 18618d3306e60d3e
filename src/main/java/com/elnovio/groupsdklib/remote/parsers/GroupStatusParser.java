/*
 * Turns a group status push into a GroupInfoChange holding a status code from "t" and the user IDs
 * listed under "u". Unlike the other parsers here this method is not synchronized. It logs and
 * returns null on empty input or malformed JSON.
 */
package com.elnovio.groupsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupInfoChange;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupStatusParser {
    public static final String TAG = "GroupStatusParser";

    public static GroupInfoChange parseGroupInfoChange(String msg) {
        if (TextUtils.isEmpty(msg)) {
            YLog.e(TAG, "parseGroupInfoChange data is null ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            GroupInfoChange groupInfoChange = new GroupInfoChange();
            groupInfoChange.setStatus(jsonObject.optInt("t"));

            // A missing "u" array leaves the change with no user IDs. Each array element
            // contributes its "a" value, or 0 when that key is absent.
            JSONArray usersArray = jsonObject.optJSONArray("u");
            if (usersArray != null) {
                for (int i = 0; i < usersArray.length(); ++i) {
                    JSONObject temp = usersArray.optJSONObject(i);
                    int UserId = temp.optInt("a");
                    groupInfoChange.addUserId(UserId);
                }
            }
            return groupInfoChange;

        } catch (JSONException e) {
            YLog.e(TAG, "parseGroupInfoChange json error: " + e.getMessage());
            return null;
        }
    }
}
