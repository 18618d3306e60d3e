/*
 * Builds the JSON request body that carries one comment id and returns it as a string, or null
 * after logging when building fails.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentDetailPkg {
    public final static String TAG = CircleCommentDetailPkg.class.getSimpleName();

    public static String getReqCommentAddtion(String commentId) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            // The id goes under "m"; a null commentId drops the key, leaving "{}".
            jsObj.put("m", commentId);
            str = jsObj.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getReqCommentAddtion exp:" + e.toString());
        }
        return str;
    }
}
