package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.Parise;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Push of a praise on one of my posts: {f: circleId, t: 3 praised / 4 praise taken back}.
 */
public class CirclePraisePushParser {

    private static final String TAG = CirclePraisePushParser.class.getSimpleName();

    /** Null when unreadable or without a post id. */
    public static Parise parseParisePushJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            String shareId = jsObj.optString("f");
            if (TextUtils.isEmpty(shareId)) {
                return null;
            }
            Parise parise = new Parise();
            parise.setShareId(shareId);
            parise.setType(jsObj.optInt("t"));
            return parise;
        } catch (JSONException e) {
            YLog.e(TAG, "parseParisePushJson exp:" + e);
        }
        return null;
    }
}
