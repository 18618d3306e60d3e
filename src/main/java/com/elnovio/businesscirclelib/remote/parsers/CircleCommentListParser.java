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
 * Comment details of one post: {c: [{m: commentId, h: title, c?: addition, e: 1 has an addition,
 * i: commenter, a?: user answered, t: timestamp}]}.
 */
public class CircleCommentListParser {

    private static final String TAG = CircleCommentListParser.class.getSimpleName();

    /** The comments, each with the post id given; an empty list when unreadable. */
    public static List<ShareComment> parseCommentList(String circleId, String json) {
        List<ShareComment> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray jsArr = new JSONObject(json).optJSONArray("c");
            if (jsArr != null) {
                for (int i = 0; i < jsArr.length(); i++) {
                    ShareComment comment = parseComment(jsArr.optJSONObject(i));
                    comment.setShareId(circleId);
                    list.add(comment);
                }
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parseCommentList exp:" + e);
        }
        return list;
    }

    static ShareComment parseComment(JSONObject item) {
        ShareComment comment = new ShareComment();
        comment.setCommentId(item.optString("m"));
        comment.setContent(item.optString("h"));
        if (item.has("c")) {
            comment.setAddtion(item.optString("c"));
        }
        comment.setHasDetail(item.optInt("e") == 1);
        comment.setUserId(item.optInt("i"));
        comment.setToUser(item.optInt("a"));
        comment.setTimestamp(item.optLong("t"));
        return comment;
    }
}
