/*
 * Serializes an article search request into a JSON string, with the search text under "a" and the
 * page number under "b"; for example, page 3 and "tea" give a body holding "a":"tea" and "b":3.
 */
package com.elnovio.bizinv2.remote.pkg;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleSearchPkg {
    public static final String TAG = "ArticleSearchPkg";
    public static String pkgArticleSearch(int page,String searchStr) {
        YLog.d(TAG, "pkgArticleSearch: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", searchStr);
            jsonObject.put("b", page);
            String jsonStr = jsonObject.toString();
            YLog.d(TAG, "pkgArticleSearch res: " + jsonStr);
            return jsonStr;
        }catch (JSONException e) {
            // Only the message is logged, and the method then falls through to return null.
            YLog.d(TAG, "pkgArticleSearch json error: " + e.getMessage());
        }
        return null;
    }
}
