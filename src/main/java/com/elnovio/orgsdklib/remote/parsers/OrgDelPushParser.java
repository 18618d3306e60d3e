/*
 * Parses an org deletion push into an ApplyEntry, setting only org id and user id. Empty or
 * malformed input is logged and yields null. Calls are serialized by the class lock.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgDelPushParser {

    public static final String TAG = "OrgDelPushParser";


    public static synchronized ApplyEntry parserOrgDelPush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG, "parserOrgDelPush resp is null");
            return null;
        }

        JSONObject json = null;
        try {
            // The entry is created before parsing; if the JSONObject constructor throws, it is
            // simply dropped and null is returned.
            ApplyEntry entry = new ApplyEntry();
            json = new JSONObject(resp);
            entry.setOrgId(json.optString("z"));
            entry.setUserId(json.optInt("i"));

            return entry;
        } catch (JSONException e) {
            YLog.e(TAG, "parserOrgDelPush exp:" + e.toString());
        }
        return null;
    }
}
