/*
 * Reads the id of a deleted post out of a push's JSON body; empty input or JSON that fails to
 * parse gives null, and a parse error is logged.
 */
package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Push of a deleted post: {f: circleId}.
 */
public class CircleDeletePushParser {

    private static final String TAG = CircleDeletePushParser.class.getSimpleName();

    /** The deleted post's id, null when unreadable. */
    public static String parseShareDelPushJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // When the body parses but has no f key, optString gives an empty string, not null.
            return new JSONObject(json).optString("f");
        } catch (JSONException e) {
            YLog.e(TAG, "parseShareDelPushJson exp:" + e);
        }
        return null;
    }
}
