package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentCollectPkg {

    public static String getCollectShareBody(String shareId, String author, String title,
            String sourceType, String content
    ) {
        // Unlike the other builders, this never returns null. On failure the partly filled object
        // is still serialized.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("a", shareId);
            jsObj.put("b", author);
            jsObj.put("c", title);
            jsObj.put("z", sourceType);
            jsObj.put("d", content);
        } catch (JSONException e) {
            YLog.e(e);
        }

        return jsObj.toString();
    }
}
