/*
 * Parses two kinds of join-result push into ApplyEntry objects. Both methods read org id, user id,
 * ack and join type from one JSON object with the same keys. parserOrgResultPush also reads the
 * processing user id, while the invite-answer variant stamps a fixed type instead. Both are static
 * synchronized, so calls into this class run one at a time. Empty or malformed input is logged and
 * yields null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgApplyResultPushParser {
    public static final String TAG = "OrgApplyResultPushParser";

    public static synchronized ApplyEntry parserOrgResultPush(String rep){
        if(TextUtils.isEmpty(rep)){
            YLog.e(TAG, "parserOrgResultPush resp is null");
            return null;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(rep);
            ApplyEntry entry = new ApplyEntry();
            entry.setOrgId(json.optString("z"));
            entry.setUserId(json.optInt("i"));
            // Only this method reads "p"; the invite-answer variant leaves procUserId unset.
            entry.setProcUserId(json.optInt("p"));
            entry.setAck(json.optInt("a"));
            entry.setJoinType(json.optInt("c"));

            return entry;
        } catch (JSONException e) {
            YLog.e(TAG, "parserOrgResultPush exp:" + e.toString());
        }
        return null;
    }

    public static synchronized ApplyEntry parserOrgInviteAnsResultPush(String rep){
        if(TextUtils.isEmpty(rep)){
            YLog.e(TAG, "parserOrgInviteAnsResultPush resp is null");
            return null;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(rep);
            ApplyEntry entry = new ApplyEntry();
            entry.setOrgId(json.optString("z"));
            entry.setAck(json.optInt("a"));
            entry.setUserId(json.optInt("i"));
            entry.setJoinType(json.optInt("c"));
            // This fixed type 60 is what marks entries from this method; parserOrgResultPush never
            // calls setType.
            entry.setType(60);
            return entry;
        } catch (JSONException e) {
            YLog.e(TAG, "parserOrgInviteAnsResultPush exp:" + e.toString());
        }
        return null;
    }
}
