/*
 * Turns the JSON replies of the collection requests into values for the caller. collect gives the
 * new collection's id and time, and parseRefreshCollect gives the list of collections. Both
 * methods log a JSONException and return null for it, but they differ on empty input.
 */
package com.elnovio.businesscirclelib.remote;

import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies of the collection requests.
 */
public class CircleParser {

    private static final String TAG = CircleParser.class.getSimpleName();

    /** Collect reply {a: collectId, t: collectTime}; null when unreadable. */
    public static Pair<String, Long> collect(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            // optString and optLong give an empty string and 0 for a missing key, so a parsed
            // reply without these fields still yields a non-null pair.
            return new Pair<>(jsObj.optString("a"), jsObj.optLong("t"));
        } catch (JSONException e) {
            YLog.e(TAG, "collect exp:" + e);
        }
        return null;
    }

    /**
     * Collection list {c: [{a: collectId, t: collectTime, x: title, b: logo, u: url, z: orgId,
     * d: articleId}]}; an empty list when there is none, null when unreadable.
     */
    public static List<CollectionEntity> parseRefreshCollect(String json) {
        List<CollectionEntity> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            // Empty input yields an empty list, not null, so callers treat it as having no
            // collections.
            return list;
        }
        try {
            // A reply without a c array also gives an empty list. Only malformed JSON reaches the
            // catch and returns null.
            JSONArray jsArr = new JSONObject(json).optJSONArray("c");
            if (jsArr != null) {
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject item = jsArr.optJSONObject(i);
                    CollectionEntity entity = new CollectionEntity();
                    entity.setCollectId(item.optString("a"));
                    entity.setCollectTime(item.optLong("t"));
                    entity.setTitle(item.optString("x"));
                    entity.setLogo(item.optString("b"));
                    entity.setUrl(item.optString("u"));
                    entity.setOrgId(item.optString("z"));
                    entity.setArticleId(item.optString("d"));
                    list.add(entity);
                }
            }
            return list;
        } catch (JSONException e) {
            YLog.e(TAG, "parseRefreshCollect exp:" + e);
        }
        return null;
    }
}
