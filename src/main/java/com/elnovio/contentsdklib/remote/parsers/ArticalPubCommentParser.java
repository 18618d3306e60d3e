/*
 * Fills the id and timestamp of an existing comment from a publish response, changing the argument
 * instead of returning a value.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticalComment;

import org.json.JSONObject;

public class ArticalPubCommentParser {

    /*
    a - comment_id
    c - timestamp
     */

    public static void parseArticalPubComment(ArticalComment comment, String data){

        if(TextUtils.isEmpty(data)){
            return;
        }

        // A missing key gives "" or 0. Malformed JSON only prints the stack trace and leaves the
        // comment unchanged.
        try{
            JSONObject jsonObject = new JSONObject(data);
            comment.setCommentId(jsonObject.optString("a"));
            comment.setTimestamp(jsonObject.optLong("c"));

        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
