/*
 * Wraps a single integer under key "t" as the kick-member request body, so 4 becomes {"t":4}. A
 * JSON error is logged and returns null.
 */
package com.elnovio.groupsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class KickGroupMemberPkg {
    public static final String TAG = KickGroupMemberPkg.class.getSimpleName();

    public static String createKickGroupMember(int ope) {
        try {
            JSONObject object = new JSONObject();
            object.put("t", ope);
            return object.toString();
        } catch (JSONException e) {
            YLog.e(e);
            return null;
        }
    }
}
