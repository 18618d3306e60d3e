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
 * Reply of publishing or forwarding a post: {d: circleId, t: pubTime}.
 */
public class CircleSendParser {

    private static final String TAG = CircleSendParser.class.getSimpleName();

    /** Sets the post's id and publish time from the reply. */
    public static void parseCirclePublish(String json, CircleEntity entity) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject jsObj = new JSONObject(json);
            entity.setCircleId(jsObj.optString("d"));
            entity.setPubTime(jsObj.optLong("t"));
        } catch (JSONException e) {
            YLog.e(TAG, "parseCirclePublish exp:" + e);
        }
    }
}
