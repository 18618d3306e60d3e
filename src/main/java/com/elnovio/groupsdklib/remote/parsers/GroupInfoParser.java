/*
 * Builds a GroupEntity from a group-info JSON reply, reading the ID from "d", the name from "n"
 * and the sponsor ID from "i". Empty input or malformed JSON yields null, and missing keys fall
 * back to 0 for optInt and an empty string for optString.
 */
package com.elnovio.groupsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInfoParser {
    public static synchronized GroupEntity parseInfo(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            int groupId = jsonObject.optInt("d");
            GroupEntity entity = new GroupEntity(groupId);

            entity.setGroupName(jsonObject.optString("n"));
            entity.setSponsorId(jsonObject.optInt("i"));

            return entity;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
