/*
 * Builds the request body for recommended articles. It takes no arguments and always holds the
 * constant 2023 under "a".
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class RecommendArticlesPkg {
    public static final String TAG = "ArticleDetailPkg";

    public static String pkgRecommendArticles() {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("a", 2023);
            String res = jObj.toString();
            YLog.d(TAG, "pkgRecommendArticles res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d(TAG, "pkgRecommendArticles json error: " + e.getMessage());
            return null;
        }
    }

}
