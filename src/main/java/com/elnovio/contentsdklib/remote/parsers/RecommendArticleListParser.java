/*
 * Parses a recommended-article response into ArticleDetail objects from the top-level "a" array.
 * It uses the same per-item keys as ArticleListParser, except that no praised count is read.
 */
package com.elnovio.contentsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendArticleListParser {

    /**
     * The tag value is "ArticleListParser", so log lines from both list parsers share one tag.
     */
    public final static String TAG = "ArticleListParser";

    /**
     * Returns null for empty input or malformed JSON, and an empty list when "a" is absent or
     * empty. For example, {"a":[{"c":"7","h":"Hi","a":3}]} gives one article with content id "7",
     * title "Hi" and comment count 3, with "" or 0 for the other fields.
     */
    public static List<ArticleDetail> parserArticleList(String data){

        if(TextUtils.isEmpty(data)){
            YLog.e(TAG, "parserArticleList data is null! ");
            return null;
        }

        JSONObject jsonObjectTemp;
        try {
            JSONObject jsonObject=new JSONObject(data);
            JSONArray articleArray = jsonObject.optJSONArray("a");
            List<ArticleDetail> articleDetails = new ArrayList<>();
            if(articleArray!=null && articleArray.length()>0){
                for(int i=0; i<articleArray.length(); i++){
                    // Elements must be JSON objects, because optJSONObject returns null otherwise.
                    jsonObjectTemp = articleArray.optJSONObject(i);
                    ArticleDetail articleDetail = new ArticleDetail();
                    articleDetail.setContentId(jsonObjectTemp.optString("c"));
                    articleDetail.setPubUserId(jsonObjectTemp.optInt("i"));
                    articleDetail.setTimestamp(jsonObjectTemp.optLong("t"));
                    articleDetail.setTitle(jsonObjectTemp.optString("h"));
                    articleDetail.setLogo(jsonObjectTemp.optString("l"));
                    articleDetail.setUrl(jsonObjectTemp.optString("u"));
                    articleDetail.setShowType(jsonObjectTemp.optInt("v"));
                    articleDetail.setCommentCount(jsonObjectTemp.optInt("a"));
                    articleDetail.setFileId(jsonObjectTemp.optString("d"));
                    articleDetail.setOrgId(jsonObjectTemp.optString("z"));

                    articleDetails.add(articleDetail);
                }
            }
            return articleDetails;

        } catch (JSONException e) {
            YLog.e(TAG, "parserArticleList err: " + e.getMessage());
            return null;
        }
    }

}
