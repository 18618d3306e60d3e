/*
 * Builds the JSON request body for one article's detail, which holds only the content id under
 * "e".
 */
package com.elnovio.contentsdklib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ArticleDetailPkg {

    public static final String TAG = "ArticleDetailPkg";


    public static String pkgArticleDetail(String contentId) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("e", contentId);
            String res = jObj.toString();
            YLog.d(TAG, "pkgArticleDetail res: " + res);
            return res;
        } catch (Exception e) {
            // A JSON failure's message goes to YLog.d and the method returns null, so callers must
            // check for null.
            YLog.d(TAG, "pkgArticleDetail json error: " + e.getMessage());
            return null;
        }
    }

}
