/*
 * Turns a feed page's JSON into CircleEntity objects that carry only an id and a publish time, in
 * the array's order. Empty input or JSON that fails to parse gives null, and a parse error is
 * logged.
 */
package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Post ids of a feed page: {q: [{d: circleId, t: pubTime}]}.
 */
public class CircleIdListParser {

    private static final String TAG = CircleIdListParser.class.getSimpleName();

    /** Id-only posts; null when unreadable. */
    public static List<CircleEntity> parseCircleIdList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<CircleEntity> list = new ArrayList<>();
            // A body without a q array still returns an empty list, so null comes only from empty
            // input or bad JSON.
            JSONArray jsArr = new JSONObject(json).optJSONArray("q");
            if (jsArr != null) {
                for (int i = 0; i < jsArr.length(); i++) {
                    JSONObject item = jsArr.optJSONObject(i);
                    CircleEntity entity = new CircleEntity();
                    entity.setCircleId(item.optString("d"));
                    // A missing d becomes an empty id, and a missing t becomes a time of 0.
                    entity.setPubTime(item.optLong("t"));
                    list.add(entity);
                }
            }
            return list;
        } catch (JSONException e) {
            YLog.e(TAG, "parseCircleIdList exp:" + e);
        }
        return null;
    }
}
