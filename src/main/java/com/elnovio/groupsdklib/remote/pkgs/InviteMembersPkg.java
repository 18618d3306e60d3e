/*
 * Serializes an invite request with the group ID under "g", the group name under "n", and the
 * invited user IDs as {"a": id} objects under "u". Input and output are debug-logged, and a JSON
 * error is logged and yields null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteMembersPkg {
    public static final String TAG = InviteMembersPkg.class.getSimpleName();

    public static String pkgInviteMembers(int groupId, String groupName, List<Integer> users) {
        YLog.d(TAG, "pkgInviteMembers groupId: "+groupId +",groupName:"+groupName+",members:"+ users);
        try {
            JSONObject object = new JSONObject();
            object.put("g", groupId);
            object.put("n", groupName);

            JSONArray userArray = new JSONArray();
            JSONObject userObj;
            // The loop keeps list order, so users [3, 7] become [{"a":3},{"a":7}] in the same
            // sequence.
            for (int i = 0; i < users.size(); ++i) {
                userObj = new JSONObject();
                userObj.put("a", users.get(i));
                userArray.put(userObj);
            }

            object.put("u", userArray);

            String result = object.toString();
            YLog.d(TAG, "pkgInviteMembers res: " + result);
            return result;
        } catch (JSONException e) {
            YLog.e(TAG, "pkgInviteMembers err: " + e.getMessage());
            return null;
        }
    }
}
