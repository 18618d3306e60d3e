/*
 * Extracts the "t" timestamp from a JSON reply. It returns 0 when the text is empty, is not valid
 * JSON or has no "t", so callers cannot tell these cases apart.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampParser {

    public static final String TAG = TimestampParser.class.getSimpleName();

    /**
     * 解析timestamp
     */
    public synchronized static long parseTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) return 0L;
        try {
            JSONObject object = new JSONObject(timestamp);
            return object.optLong("t");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
