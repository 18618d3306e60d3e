/*
 * Builds the JSON body for posting a comment on a share and adds the content and target user only
 * when they are present; the inputs and the result are logged.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentPkg {
    public final static String TAG = CircleCommentPkg.class.getSimpleName();

    public static String pkgCircleComment(String shareId, String title, String content, int userId) {
        YLog.d(TAG, "pkgCircleComment: " + shareId + ",title:" + title + ",content:" + content + ",toUser:" +userId);
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("f", shareId);
            jsObj.put("h", title);

            // Null or empty content leaves "c" out rather than sending an empty string.
            if (!TextUtils.isEmpty(content))
                jsObj.put("c", content);

            // Only positive ids are sent, so 0 or -1 omits "a".
            if (userId > 0)
                jsObj.put("a", userId);

            str = jsObj.toString();
            YLog.d(TAG, "pkgCircleComment res: " + str);

        } catch (JSONException e) {
            YLog.e(TAG, "pkgCircleComment exp:" + e.toString());
        }

        return str;
    }
}
