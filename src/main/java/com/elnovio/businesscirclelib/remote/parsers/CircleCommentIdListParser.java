/*
 * Turns a comment-id reply into ShareComment objects that hold only the post id, comment id and
 * timestamp.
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
 * Comment ids of one post: {q: circleId, c: [{m: commentId, t: timestamp}]}.
 */
public class CircleCommentIdListParser {

    private static final String TAG = CircleCommentIdListParser.class.getSimpleName();

    /** Id-only comments carrying their post id; null when unreadable. */
    public static List<ShareComment> parseGetCommnentIds(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            // The post id is read once at the top level and copied into every comment in the list.
            String shareId = jsObj.optString("q");
            List<ShareComment> list = new ArrayList<>();
            JSONArray jsArr = jsObj.optJSONArray("c");
            // With no c array the result is an empty list; null comes only from empty or malformed
            // input.
            if (jsArr != null) {
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject item = jsArr.optJSONObject(i);
                    ShareComment comment = new ShareComment();
                    comment.setShareId(shareId);
                    comment.setCommentId(item.optString("m"));
                    // optLong gives 0 for a comment without t.
                    comment.setTimestamp(item.optLong("t"));
                    list.add(comment);
                }
            }
            return list;
        } catch (JSONException e) {
            YLog.e(TAG, "parseGetCommnentIds exp:" + e);
        }
        return null;
    }
}
