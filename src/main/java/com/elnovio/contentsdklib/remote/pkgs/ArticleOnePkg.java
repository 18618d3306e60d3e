/*
 * Builds the JSON request body for a single article: content id under "a" and timestamp under "b",
 * the same pair ArticleListPkg writes for each list entry.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import android.util.Log;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ArticleOnePkg {

    public static final String TAG = "ArticleOnePkg";

    public static String pkgArticleOne(ArticleBase articleBaseBean) {
        Log.d(TAG, "pkgArticleOne: " + articleBaseBean);
        // A null argument throws NullPointerException inside the try, so the method returns null
        // instead of failing.
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("a", articleBaseBean.getContentId());
            jObj.put("b", articleBaseBean.getTimestamp());
            String res = jObj.toString();
            YLog.d(TAG, "pkgArticleOne res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d(TAG, "pkgArticleOne json error: " + e.getMessage());
            return null;
        }
    }
}
