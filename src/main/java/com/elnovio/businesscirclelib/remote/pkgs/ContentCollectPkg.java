/*
 * Builds the JSON body for collecting shared content from its title, logo, url, org id and article
 * id.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentCollectPkg {

    public static String getCollectShareBody(String title, String logo, String shareUrl,
            String orgId, String articleId
    ) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("a", title);
            jsObj.put("b", logo);
            jsObj.put("c", shareUrl);
            jsObj.put("z", orgId);
            jsObj.put("d", articleId);
        } catch (JSONException e) {
            YLog.e(e);
        }

        // The catch does not return null; the object is serialized with whatever keys were put
        // before any failure.
        return jsObj.toString();
    }
}
