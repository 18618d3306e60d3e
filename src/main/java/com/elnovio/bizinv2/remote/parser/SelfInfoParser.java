/*
 * Reads one flat JSON object, with no array involved, into a single BizinUserBasic. It returns
 * null for an empty body, and also for a JSONException, which it does not log.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinUserBasic;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfInfoParser {

    public static BizinUserBasic parserSelfInfo(String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }
        try {
            BizinUserBasic basic = new BizinUserBasic();
            JSONObject object = new JSONObject(res);
            basic.setCompany(object.optString("c"));
            basic.setPosition(object.optString("d"));
            basic.setCellphone(object.optLong("e"));
            // Email and busiCard1 are guarded against absent, JSON null and empty values, but
            // busiCard2 from "m" is copied without a check.
            if (!object.isNull("f") && !TextUtils.isEmpty(object.optString("f"))){
                basic.setEmail(object.optString("f"));
            }
            basic.setName(object.optString("g"));
            if (!object.isNull("l") && !TextUtils.isEmpty(object.optString("l"))){
                basic.setBusiCard1(object.optString("l"));
            }
            basic.setBusiCard2(object.optString("m"));

            return basic;
        } catch (JSONException e) {
            return null;
        }
    }
}
