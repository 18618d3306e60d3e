/*
 * Copies the server's comment id and timestamp into the comment the caller just sent.
 */
package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.ShareComment;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of sending a comment: {m: commentId, t: timestamp}.
 */
public class CircleCommentSendParser {

    private static final String TAG = CircleCommentSendParser.class.getSimpleName();

    public static void parseCommentPublish(String json, ShareComment comment) {
        // Empty or malformed input leaves the comment unchanged. A reply missing m or t sets an
        // empty id or a time of 0.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            comment.setCommentId(jsObj.optString("m"));
            comment.setTimestamp(jsObj.optLong("t"));
        } catch (JSONException e) {
            YLog.e(TAG, "parseCommentPublish exp:" + e);
        }
    }
}
