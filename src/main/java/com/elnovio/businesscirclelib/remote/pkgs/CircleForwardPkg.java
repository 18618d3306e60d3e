/*
 * Builds the JSON body for forwarding an article from an optional original title plus the title,
 * logo, url and article id; a JSONException is logged and yields null.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleForwardPkg {
    public final static String TAG = CircleForwardPkg.class.getSimpleName();

    public static String getForwardBody(String orgTitle,
            String title, String logo, String url, String articleId
            ) {

        JSONObject jsObj = new JSONObject();
        String str = null;

        try {
            // A null or empty orgTitle omits "k" entirely.
            if (!TextUtils.isEmpty(orgTitle)) {
                jsObj.put("k", orgTitle);
            }
            // Unlike orgTitle, these four are put without a check, so any of them that is null is
            // dropped by org.json instead of being sent.
            jsObj.put("c", title);
            jsObj.put("l", logo);
            jsObj.put("h", url);
            jsObj.put("n", articleId);
            str = jsObj.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getForwardBody exp:" + e.toString());
        }

        return str;
    }
}
