/*
 * Builds a MeetUserBasic from one flat JSON object, mapping keys "b" through "g" onto role,
 * company, position, cellphone, email and name, and leaving the user id unset. Returns null for
 * empty input or JSON that fails to parse.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.MeetUserBasic;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBasicInfoParser {

    public synchronized static MeetUserBasic parseInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            MeetUserBasic userBasic = new MeetUserBasic();
            userBasic.setRole(jsonObject.optInt("b"));
            userBasic.setCompany(jsonObject.optString("c"));
            userBasic.setPosition(jsonObject.optString("d"));
            userBasic.setCellphone(jsonObject.optLong("e"));
            userBasic.setEmail(jsonObject.optString("f"));
            userBasic.setName(jsonObject.optString("g"));
            // isNull is true for a missing key or a JSON null. Without this check, optString would
            // store a JSON null as the text "null", so in those cases the field keeps whatever
            // MeetUserBasic holds by default.
            if (!jsonObject.isNull("l")) {
                userBasic.setBusiCard1(jsonObject.optString("l"));
            }
            if (!jsonObject.isNull("m")) {
                userBasic.setBusiCard2(jsonObject.optString("m"));
            }
            return userBasic;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
