/*
 * Parses an org invitation push into an ApplyEntry holding org id, org name, nickname, logo id and
 * join type. Empty input silently gives null; malformed JSON is logged and gives null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgInvitePushParser {
    public static final String TAG = "OrgInvitePushParser";

    public static ApplyEntry parserInviteOrganizePush(String rep){
        if(TextUtils.isEmpty(rep)){
            return null;
        }

        JSONObject tmpJsonObject = null;
        try {
            tmpJsonObject = new JSONObject(rep);
            ApplyEntry entry = new ApplyEntry();

            // No user id is read from this payload, so setUserId is never called on this entry.
            entry.setOrgId(tmpJsonObject.optString("z"));
            entry.setOrgName(tmpJsonObject.optString("x"));
            entry.setNickName(tmpJsonObject.optString("n"));
            entry.setLogoId(tmpJsonObject.optString("t"));
            entry.setJoinType(tmpJsonObject.optInt("c"));
            return entry;
        } catch (JSONException e) {
            YLog.e(TAG, "parserInviteOrganizePush exp:" + e.toString());
        }
        return null;
    }
}
