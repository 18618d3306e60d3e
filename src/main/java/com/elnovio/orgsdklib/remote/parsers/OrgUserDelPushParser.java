/*
 * Parses a push about a user leaving an org into an ApplyEntry, setting only org id and join type.
 * Empty input silently gives null; malformed JSON is logged and gives null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgUserDelPushParser {
    public static final String TAG = "OrgUserDelPushParser";

    public static ApplyEntry parserDelOrganizeUserPush(String rep){
        if(TextUtils.isEmpty(rep)){
            return null;
        }

        JSONObject tmpJsonObject = null;
        try {
            ApplyEntry entry = new ApplyEntry();
            tmpJsonObject = new JSONObject(rep);

            //组织ID
            entry.setOrgId(tmpJsonObject.optString("z"));

            // Join type is read from "c", the same key the invite and join-result parsers use for
            // it.
            entry.setJoinType(tmpJsonObject.optInt("c"));
            return entry;
        } catch (JSONException e) {
            YLog.e(TAG, "parserDelOrganizeUserPush exp:" + e.toString());
        }
        return null;
    }
}
