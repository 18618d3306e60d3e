package com.elnovio.businesscirclelib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentDeletePkg {
    public final static String TAG = CircleCommentDeletePkg.class.getSimpleName();

    /**
     * Circle id goes under "m" and comment id under "f". Returns null if building the JSON fails.
     */
    public static String getDelComment(String commentId, String circleId) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("m", circleId);
            jsObj.put("f", commentId);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }
}
