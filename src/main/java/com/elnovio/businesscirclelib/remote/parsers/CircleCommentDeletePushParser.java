/*
 * Reads a deleted-comment push into a pair of comment id and post id.
 */
package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import android.util.Pair;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Push of a deleted comment: {m: commentId, f: circleId}.
 */
public class CircleCommentDeletePushParser {

    private static final String TAG = CircleCommentDeletePushParser.class.getSimpleName();

    /** (commentId, circleId); null when unreadable. */
    public static Pair<String, String> parseDelCommentPush(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            // Missing keys become empty strings, so a non-null pair may still hold empty ids. Only
            // empty or malformed input gives null.
            return new Pair<>(jsObj.optString("m"), jsObj.optString("f"));
        } catch (JSONException e) {
            YLog.e(TAG, "parseDelCommentPush exp:" + e);
        }
        return null;
    }
}
