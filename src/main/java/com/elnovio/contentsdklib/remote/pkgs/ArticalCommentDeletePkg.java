/*
 * Builds the JSON request body for deleting a comment: content id under "d", comment id under "a".
 * It returns null if building the JSON throws.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class ArticalCommentDeletePkg {

    public static String createArticalCommentDel(String contentId, String comentId) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("d", contentId);
            jObj.put("a", comentId);
            return jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
