/*
 * Builds the JSON body for posting a comment: content id "d", comment text "b", own nick "c", and
 * the target comment's id "e" and text "a". A null argument leaves its key out.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class PubCommentPkg {

    public static String createPubComment(String contentId, String commentData, String selfNick, String targetCommentId, String targetCommentData) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("d", contentId);
            jObj.put("b", commentData);
            jObj.put("c", selfNick);
            jObj.put("e", targetCommentId);
            jObj.put("a", targetCommentData);
            return jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
