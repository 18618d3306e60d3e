package com.elnovio.businesscirclelib.remote;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request bodies of the collection list (cid 20) and of removing a collection (cid 9).
 */
public class CirclePackage {

    private static final String TAG = CirclePackage.class.getSimpleName();

    /** {f: timestamp to page from (0 = newest), t: direction (2 = older)}. */
    public static String getCollectionList(long timestamp, int type) {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("f", timestamp);
            jsObj.put("t", type);
            return jsObj.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "getCollectionList exp:" + e);
        }
        return null;
    }

    /** {a: collectId}. */
    public static String getDelCollection(String collectId) {
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("a", collectId);
            return jsObj.toString();
        } catch (JSONException e) {
            YLog.e(TAG, "getDelCollection exp:" + e);
        }
        return null;
    }
}
