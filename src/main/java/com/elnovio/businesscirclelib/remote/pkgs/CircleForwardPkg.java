package com.elnovio.businesscirclelib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleForwardPkg {
    public final static String TAG = CircleForwardPkg.class.getSimpleName();

    public static String getForwardBody(String shareId,
            String content, String link, String icon, String title
            ) {

        JSONObject jsObj = new JSONObject();
        String str = null;

        try {
            // A null or empty share id omits "k" entirely.
            if (!TextUtils.isEmpty(shareId)) {
                jsObj.put("k", shareId);
            }
            // The remaining fields are always put. With org.json, a null value removes the key
            // instead of writing null.
            jsObj.put("c", content);
            jsObj.put("l", link);
            jsObj.put("h", icon);
            jsObj.put("n", title);
            str = jsObj.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "getForwardBody exp:" + e.toString());
        }

        return str;
    }
}
