/*
 * Builds the request body for fetching full comment details. Each comment id goes into its own
 * object under "d", and the array of these objects sits under "a".
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.elnovio.contentsdklib.entity.ArticleCommentBase;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDetailsPackage {


    public static String createGetCommentDetails(List<? extends ArticleCommentBase> commentIds) {
        try {
            JSONObject jObj = new JSONObject();
            JSONArray jArray = new JSONArray();
            // A null list throws here and the catch returns null. An empty list still yields an
            // empty array.
            for (ArticleCommentBase unreadNoteBean : commentIds) {
                JSONObject obj = new JSONObject();
                obj.put("d", unreadNoteBean.getCommentId());
                jArray.put(obj);
            }
            jObj.put("a", jArray);
            return jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
