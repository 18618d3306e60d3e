/*
 * Turns an org-apply push payload into an ApplyEntry holding org id, applicant user id, nickname
 * and org name. Empty input and malformed JSON are logged and give null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.ApplyEntry;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgApplyPushParser {
    public static final String TAG = "OrgApplyPushParser";

    /**
     * Absent keys are not errors here: they leave "" or 0 in the entry. Only text that cannot be
     * parsed as JSON reaches the catch and the trailing null.
     */
    @Deprecated
    public static ApplyEntry parserApplyOrganizePush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG, "parserApplyOrganizePush resp is null");
            return null;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(resp);
            ApplyEntry apply = new ApplyEntry();

            //orgId
            apply.setOrgId(json.optString("z"));

            //用户userId
            apply.setUserId(json.optInt("i"));

            //申请人的nickname
            apply.setNickName(json.optString("n"));

            //组织的名称
            apply.setOrgName(json.optString("x"));
            return apply;
        } catch (JSONException e) {
            YLog.e(TAG, "parserApplyOrganizePush exp:" + e.toString());
        }
        return null;
    }
}
