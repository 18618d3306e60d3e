/*
 * Parses a batch of comment records from the "a" array into ArticalComment objects, including the
 * reply fields for the comment being answered.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticalComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentDetailsParser {

    /**
     * Returns null for empty input, a missing "a" array or any exception, and an empty list for an
     * empty array.
     */
    public static List<ArticalComment> parseBatchGetCommentInfos(String data){
        if(TextUtils.isEmpty(data)){
            return null;
        }
        try{
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray=jsonObject.optJSONArray("a");
            List<ArticalComment> comments = null;
            if(jsonArray!=null){
                comments=new ArrayList<>();
                for(int i=0; i<jsonArray.length(); i++){
                    ArticalComment comment = new ArticalComment();
                    // Because Exception is caught, an element that is not a JSON object throws
                    // NullPointerException below and the whole batch returns null, not a partial
                    // list.
                    JSONObject jsonObjectTemp=jsonArray.optJSONObject(i);
                    comment.setCommentId(jsonObjectTemp.optString("a"));
                    comment.setCommentData(jsonObjectTemp.optString("b"));
                    comment.setPubUserNick(jsonObjectTemp.optString("c"));
                    comment.setTimestamp(jsonObjectTemp.optLong("f"));
                    comment.setPubUserId(jsonObjectTemp.optInt("i"));

                    // Reply fields: "e" is the target comment id, "d" its text and "n" the replied
                    // user's name. Missing keys give "".
                    comment.setTargetCommentId(jsonObjectTemp.optString("e"));
                    comment.setTargetCommentData(jsonObjectTemp.optString("d"));
                    comment.setReplyUserName(jsonObjectTemp.optString("n"));

                    comments.add(comment);
                }
            }
            return comments;
        }catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }

}
