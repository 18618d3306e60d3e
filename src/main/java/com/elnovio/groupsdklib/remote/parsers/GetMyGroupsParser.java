/*
 * Turns a group-list response into GroupEntity objects carrying ID and name, and also adds every
 * parsed ID, as a string, to a set the caller supplies. It returns null for empty input or
 * malformed JSON, and an empty list when the "g" array is missing or empty.
 */
package com.elnovio.groupsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyGroupsParser {
    public static final String TAG = "GetMyGroupsParser";

    /**
     * The method is static synchronized, so concurrent calls queue on the class lock. groupIds
     * must be non-null and must accept additions.
     */
    public static synchronized List<GroupEntity> parseGetMyGroups(String msg, Set<String> groupIds) {
        if (TextUtils.isEmpty(msg)) {
            YLog.e(TAG, "parseGetMyGroups data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            JSONArray groupsArray = jsonObject.optJSONArray("g");
            List<GroupEntity> myGroups = new ArrayList<>();
            if (groupsArray != null && groupsArray.length() > 0) {
                for (int i = 0; i < groupsArray.length(); i++) {
                    JSONObject group = groupsArray.optJSONObject(i);
                    int groupId = group.optInt("d");

                    GroupEntity entity = new GroupEntity(groupId);
                    // The ID is added to groupIds before the duplicate check. A repeated group
                    // therefore still reaches the set even though the list skips it, and the
                    // contains check below depends on GroupEntity's equals.
                    groupIds.add(String.valueOf(groupId));

                    String groupName = group.optString("n");
                    entity.setGroupName(groupName);
                    if (myGroups.contains(entity)) {
                        YLog.e(TAG, "parseGetMyGroups group data duplicate: " + entity.getGroupId());
                        continue;
                    }
                    myGroups.add(entity);
                }
            }
            return myGroups;
        } catch (JSONException e) {
            YLog.e(TAG, "parseGetMyGroups err: " + e.getMessage());
        }
        return null;
    }

}
