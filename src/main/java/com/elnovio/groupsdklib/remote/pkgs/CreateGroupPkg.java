/*
 * Serializes a create-group request: the name goes under "n" and the member IDs go under "u" as an
 * array of {"a": id} objects. For example, ids [5, 9] with name "x" produce
 * {"n":"x","u":[{"a":5},{"a":9}]}. A JSON error is logged and yields null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupPkg {
    public static final String TAG = CreateGroupPkg.class.getSimpleName();

    public static String createCreateGroup(String memberName, List<Integer> ids) {

        try {
            JSONObject object = new JSONObject();
            object.put("n", memberName);

            JSONArray userIdArr = new JSONArray();
            JSONObject userIdObj;
            for (Integer id : ids) {
                userIdObj = new JSONObject();
                userIdObj.put("a", id);
                userIdArr.put(userIdObj);
            }

            object.put("u", userIdArr);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
