package com.elnovio.businesscirclelib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Push of a new post in the feed: {i: the publisher's user id}.
 */
public class CircleNewPushParser {

    private static final String TAG = CircleNewPushParser.class.getSimpleName();

    /** The publisher's id, 0 when unreadable. */
    public static int parseSharePushJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        try {
            return new JSONObject(json).optInt("i");
        } catch (JSONException e) {
            YLog.e(TAG, "parseSharePushJson exp:" + e);
        }
        return 0;
    }
}
