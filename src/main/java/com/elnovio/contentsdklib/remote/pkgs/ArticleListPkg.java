/*
 * Packs a list of articles into one JSON request body. Each article becomes an object with its
 * content id under "a" and its timestamp under "b", and the array of these objects sits under "c".
 */
package com.elnovio.contentsdklib.remote.pkgs;

import android.util.Log;

import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleListPkg {

    public static final String TAG = "ArticleListPkg";

    public static String pkgArticleList(List<? extends ArticleBase> articleList) {
        Log.d(TAG, "pkgArticleList: " + articleList);
        try {
            JSONObject jObj = new JSONObject();
            JSONArray jArray = new JSONArray();
            // A null list throws here, and the catch turns that into a null return. An empty list
            // still yields {"c":[]}.
            for (ArticleBase articleBaseBean : articleList) {
                JSONObject obj = new JSONObject();
                obj.put("a", articleBaseBean.getContentId());
                obj.put("b", articleBaseBean.getTimestamp());
                jArray.put(obj);
            }
            jObj.put("c", jArray);
            String res = jObj.toString();
            YLog.d(TAG, "pkgArticleList res: " + res);
            return res;
        } catch (Exception e) {
            YLog.d(TAG, "pkgArticleList json error: " + e.getMessage());
            return null;
        }
    }
}
