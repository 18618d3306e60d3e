/*
 * Reads an invite push message into a GroupInfoChange that carries only the group ID from key "g".
 * Empty input or unparseable JSON returns null, and a missing "g" gives group ID 0 through optInt.
 */
package com.elnovio.groupsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupInfoChange;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInviteParser {
    public static synchronized GroupInfoChange parseGroupInvitePush(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            GroupInfoChange groupInfoChange = new GroupInfoChange();
            groupInfoChange.setGroupId(jsonObject.optInt("g"));
            return groupInfoChange;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
