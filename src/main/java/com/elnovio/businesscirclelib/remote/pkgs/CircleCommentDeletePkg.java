package com.elnovio.businesscirclelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentDeletePkg {
    public final static String TAG = CircleCommentDeletePkg.class.getSimpleName();

    /**
     * Comment id goes under "m" and circle id under "f". Returns null if building the JSON fails.
     */
    public static String getDelComment(String circleId, String commentId) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("m", commentId);
            jsObj.put("f", circleId);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
