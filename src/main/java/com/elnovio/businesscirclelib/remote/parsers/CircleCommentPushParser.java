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
 * Push of a comment on a post: {m: commentId, f: circleId, h: title, c?: addition,
 * e: 1 has an addition, i: commenter, a?: user answered, t: timestamp}.
 */
public class CircleCommentPushParser {

    private static final String TAG = CircleCommentPushParser.class.getSimpleName();

    /** Null when unreadable or without a comment id. */
    public static ShareComment commentPushJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            if (TextUtils.isEmpty(jsObj.optString("m"))) {
                return null;
            }
            ShareComment comment = CircleCommentListParser.parseComment(jsObj);
            comment.setShareId(jsObj.optString("f"));
            return comment;
        } catch (JSONException e) {
            YLog.e(TAG, "commentPushJson exp:" + e);
        }
        return null;
    }
}
