/*
 * Copies the timestamp ("t") and the new content id ("e") from a publish response into a
 * caller-supplied ArticleDetail, and returns nothing.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticlePubParser {

    public final static String TAG = "ArticlePubParser";

    public static void parserArticlePub(String data, ArticleDetail articleDetail){

        // Empty input or malformed JSON is logged and leaves the article untouched, so callers
        // cannot tell failure from success by a return value.
        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserArticlePub data is null! ");
            return;
        }

        try{
            JSONObject jsonObject=new JSONObject(data);
            articleDetail.setTimestamp(jsonObject.optLong("t"));
            articleDetail.setContentId(jsonObject.optString("e"));

        }catch(JSONException e){
            YLog.e(TAG, "parserArticlePub err: " + e.getMessage());
        }

    }
}
