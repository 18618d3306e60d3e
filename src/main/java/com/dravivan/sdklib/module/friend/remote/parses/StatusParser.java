/*
 * Parses one user's presence update. It sorts the user's id into the online or offline list and
 * returns a one-entry map from id to state.
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusParser {

    public static final String TAG = StatusParser.class.getSimpleName();

    public synchronized static SparseIntArray parseStatus(String status, List<String> onlineIds, List<String> offlineIds) {
        if (TextUtils.isEmpty(status)) return null;
        try {
            SparseIntArray array = new SparseIntArray();

            JSONObject object = new JSONObject(status);
            int iid = object.optInt("i");
            int state = object.optInt("b");
            int color = object.optInt("c");

            // Only state 1 counts as online; any other value goes to offline, including a missing
            // "b", which reads as 0. For {"i":42,"b":1}, "42" joins onlineIds and the map holds 42
            // mapped to 1.
            if (state == 1) {
                onlineIds.add(String.valueOf(iid));
            } else {
                offlineIds.add(String.valueOf(iid));
            }

            array.put(iid, state);
            return array;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
