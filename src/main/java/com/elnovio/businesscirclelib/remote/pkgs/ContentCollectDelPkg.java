/*
 * Builds a JSON array with one object per share id, each holding the id under key "a", and returns
 * the array as a string.
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentCollectDelPkg {

    /**
     * 已经不需要他了
     *
     * @param shareIds
     * @return
     */
    @Deprecated
    public static String getDelCollectShareBody(List<Long> shareIds) {
        JSONArray jArray = new JSONArray();
        for (Long item : shareIds) {
            JSONObject arrItem = new JSONObject();
            try {
                // The try wraps each put on its own, so a failed put still appends an empty
                // object; a null id is dropped by org.json, which also gives {}.
                arrItem.put("a", item);
            } catch (JSONException e) {
                YLog.e(e);
            }
            jArray.put(arrItem);
        }

        return jArray.toString();
    }
}
