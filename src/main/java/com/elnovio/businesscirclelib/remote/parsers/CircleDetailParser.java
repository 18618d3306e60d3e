/*
 * Pulls a post's detail text out of a reply's JSON body; empty input or malformed JSON gives null,
 * with the parse error logged.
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
 * Reply with the post's detail text: {c: text}.
 */
public class CircleDetailParser {

    private static final String TAG = CircleDetailParser.class.getSimpleName();

    /** The text, null when unreadable. */
    public static String parseCircleContent(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A body that parses but lacks c gives an empty string rather than null, so callers
            // cannot tell it apart from empty text.
            return new JSONObject(json).optString("c");
        } catch (JSONException e) {
            YLog.e(TAG, "parseCircleContent exp:" + e);
        }
        return null;
    }
}
