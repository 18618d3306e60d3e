/*
 * Parses a single content push into an OrgArtical holding org id, timestamp and content id. Empty
 * input is logged and gives null; malformed JSON prints a stack trace and gives null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgArtical;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OrgContentPushParser {
    public static final String TAG = "OrgContentPushParser";


    public static OrgArtical parserOrgContentPush(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG, "parserOrgContentPush resp is null");
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(resp);
            OrgArtical artical = new OrgArtical();

            //组织ID
            artical.setOrgId(jsonObject.optString("z"));

            //时间戳
            artical.setTimestamp(jsonObject.optLong("t"));

            //contentId
            artical.setContentId(jsonObject.optString("e"));

            return artical;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
