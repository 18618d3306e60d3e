/*
 * Parses a single article object into an ArticleDetail, reading from the top level the same key
 * letters used in one element of an article list.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleOneParser {
    public final static String TAG = "ArticleOneParser";

    /**
     * Returns null on empty input or malformed JSON. Otherwise it always returns an object with ""
     * or 0 for any missing key, so a response without "c" gives an empty content id.
     */
    public static ArticleDetail parserArticleOne(String data) {

        if (TextUtils.isEmpty(data)) {
            YLog.e(TAG, "parserArticleOne data is null! ");
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);

            ArticleDetail articleDetail = new ArticleDetail();
            // The key mapping matches ArticleListParser: "c" is the content id, "t" the timestamp,
            // "v" the show type.
            articleDetail.setContentId(jsonObject.optString("c"));
            articleDetail.setPubUserId(jsonObject.optInt("i"));
            articleDetail.setTimestamp(jsonObject.optLong("t"));
            articleDetail.setTitle(jsonObject.optString("h"));
            articleDetail.setLogo(jsonObject.optString("l"));
            articleDetail.setUrl(jsonObject.optString("u"));
            articleDetail.setShowType(jsonObject.optInt("v"));
            articleDetail.setCommentCount(jsonObject.optInt("a"));
            articleDetail.setFileId(jsonObject.optString("d"));
            articleDetail.setOrgId(jsonObject.optString("z"));
            articleDetail.setReadedCount(jsonObject.optInt("h"));
            articleDetail.setPraisedCount(jsonObject.optInt("g"));
            return articleDetail;

        } catch (JSONException e) {
            YLog.e(TAG, "parserArticleOne err: " + e.getMessage());
            return null;
        }
    }

}
