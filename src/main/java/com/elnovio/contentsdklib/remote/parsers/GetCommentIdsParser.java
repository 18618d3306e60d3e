/*
 * Parses the "a" array of a comment-id response into ArticleCommentBase objects that hold only an
 * id and a timestamp.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleCommentBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCommentIdsParser {

    /*
    a - comment_id
    f - timestamp
     */

    public static List<ArticleCommentBase> parseGetCommentIds(String data){

        if(TextUtils.isEmpty(data)){
            return null;
        }

        // This is declared outside the try, so a failure partway through the loop still returns
        // the items parsed so far. A failure before the list is created returns null.
        List<ArticleCommentBase> articleCommentBases = null;
        try{
            JSONObject jsonObject = new JSONObject(data);
            JSONArray jsonArray = jsonObject.optJSONArray("a");
            // A missing "a" gives null, and an empty array gives an empty list.
            if(jsonArray!=null){
                articleCommentBases=new ArrayList<>();
                for(int i=0; i<jsonArray.length(); i++){
                    ArticleCommentBase commentBase = new ArticleCommentBase();
                    JSONObject jsonObjectTemp = jsonArray.optJSONObject(i);
                    commentBase.setCommentId(jsonObjectTemp.optString("a"));
                    commentBase.setTimestamp(jsonObjectTemp.optLong("f"));

                    articleCommentBases.add(commentBase);
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return articleCommentBases;
    }
}
