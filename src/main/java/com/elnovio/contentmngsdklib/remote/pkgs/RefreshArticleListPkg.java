/*
 * Builds the JSON request body for an article-list refresh, with the last timestamp under key "a"
 * and the page size under "b". For example, (0, 10) gives {"a":0,"b":10}.
 */
package com.elnovio.contentmngsdklib.remote.pkgs;

import android.util.Log;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshArticleListPkg {
    public static final String TAG = "RefreshArticleListPkg";

    public static String pkgRefreshArticleList(long lastTimestamp, int pageSize) {
        Log.d(TAG, "pkgRefreshArticleList: --" + lastTimestamp + "--" +pageSize);
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("a", lastTimestamp);
            jsonObj.put("b", pageSize);
            String res = jsonObj.toString();
            YLog.d(TAG, "pkgRefreshArticleList res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgRefreshArticleList json error: " + e.getMessage());
        }
        // Reached only when building the JSON fails; ArticleService then sends a null body.
        return null;
    }
}
