/*
 * Reads the string under key "a" of a JSON response; an empty body or unparsable JSON gives null,
 * and an absent "a" gives "".
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import org.json.JSONObject;

public class ArticleUrlHeadParser {

    public static String parserArticleUrlHead(String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }

        try {
            JSONObject object = new JSONObject(res);
            return object.optString("a");
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
