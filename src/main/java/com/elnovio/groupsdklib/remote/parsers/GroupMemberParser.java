/*
 * Parses one page of a group-member reply. It fills the caller's GroupEntity with sponsor and name
 * and appends the members to the caller's list, returning null for empty input or bad JSON.
 */
package com.elnovio.groupsdklib.remote.parsers;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberParser {
    /**
     * The returned pair is (page, total), read from keys "p" and "b". Each member's group is set
     * from the groupId argument, not from the JSON. Because users is appended to and never
     * cleared, calling this repeatedly with the same list accumulates members from every page.
     */
    public static synchronized Pair<Integer, Integer> parseMemberNew(String msg, GroupEntity entity, List<GroupUserEntity> users, int groupId) {
        if (TextUtils.isEmpty(msg)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(msg);
            entity.setSponsorId(jsonObject.optInt("i"));
            entity.setGroupName(jsonObject.optString("n"));
            int total = jsonObject.optInt("b");
            int page = jsonObject.optInt("p");

            JSONArray members = jsonObject.optJSONArray("u");
            if (members != null) {
                for (int i = 0; i < members.length(); ++i) {
                    JSONObject user = members.optJSONObject(i);

                    GroupUserEntity member = new GroupUserEntity();
                    member.setUserId(user.optInt("a"));
                    member.setGroupId(groupId);
                    member.setGroupUserName(user.optString("b"));
                    users.add(member);
                }
            }

            return new Pair<>(page, total);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
