package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class PubCommentPkg {

    /**
     * Builds the comment publish request. Any null argument leaves its key out, and a JSON error
     * returns null.
     */
    public static String createPubComment(String contentId, String parentId, String content, String name, String userId) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("d", contentId);
            jObj.put("b", parentId);
            jObj.put("c", content);
            jObj.put("e", name);
            jObj.put("a", userId);
            return jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
