/*
 * Reads the response to an org creation into a pair of the new org id and a long time value.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;
import android.util.Pair;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgCreateParser {

    public static final String TAG = "OrgCreateParser";

    /**
     * Returns null for empty input or unparseable JSON. Otherwise it always returns a pair,
     * holding "" or 0 when "z" or "t" is absent, so callers should check the id before use.
     */
    public static synchronized Pair<String, Long> parseCreateOrganize(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resp);
            String id = jsonObject.optString("z");
            long time = jsonObject.optLong("t");
            return new Pair<>(id, time);
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
