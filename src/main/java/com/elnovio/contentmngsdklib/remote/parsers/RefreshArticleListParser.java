/*
 * Turns the JSON body of an article-list response into ArticleBase objects. Each element of the
 * array under key "a" becomes one entry: "n" gives the content id, "t" the timestamp and "f" the
 * type code. ArticleServiceProcess calls it on a refresh response. Null means the input was empty
 * or the JSON was malformed; an empty list means a valid body with no articles.
 */
package com.elnovio.contentmngsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefreshArticleListParser {
    public static final String TAG = "RefreshArticleListParser";

    public static List<ArticleBase> parserRefreshArticleList(String data) {
        // TextUtils.isEmpty covers both null and "", so either returns null before any parsing.
        if (TextUtils.isEmpty(data)) {
            YLog.e(TAG, "parseGetMyGroups data is null! ");
            return null;
        }
        try {
            JSONObject jsonRoot = new JSONObject(data);
            long timestamp = jsonRoot.optLong("b");
            JSONArray jsonArray = jsonRoot.optJSONArray("a");
            List<ArticleBase> lstBusis = new ArrayList<>();
            // A missing or empty "a" array leaves the list empty rather than null; for example
            // {"b":5} yields an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    ArticleBase entity = new ArticleBase();
                    entity.setContentId(jsonObj.optString("n"));
                    entity.setTimestamp(jsonObj.optLong("t"));
                    entity.setType(ArticleBase.ArticleType.valueOf(jsonObj.optInt("f")));
                    lstBusis.add(entity);
                }
            }
            return lstBusis;
        } catch (JSONException e) {
            YLog.e(TAG, "parseGetMyGroups err: " + e.getMessage());
            return null;
        }
    }
}
