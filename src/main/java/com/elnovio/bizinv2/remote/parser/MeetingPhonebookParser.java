/*
 * Turns the meeting phone book response into one flat list of users, copying each company group's
 * name onto every member of that group. A single static method does all the work. Users keep the
 * order of the groups and, within each group, the order of its members.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingPhonebookParser {

    /**
     * Flattens the company groups {c:[{b:company, d:[{e:userId, f:name, g:position}]}]} into one
     * user list. Returns null for empty input, malformed JSON, or a missing or empty "c".
     */
    public static List<IBizinUserBasic> parserMeetingPhonebook(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Stays null when "c" is missing or empty. It becomes an empty list when "c" has
            // groups but none of them has members, so callers see null and empty in different
            // cases.
            List<IBizinUserBasic> rs = null;
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("c");
            if (null != jsonArray && jsonArray.length() > 0) {
                rs = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    // optString gives "" and optInt gives 0 for a missing key, so an incomplete
                    // member is still added. For example, {"c":[{"b":"X","d":[{"e":7}]}]} yields
                    // one user with id 7, an empty name and position, and company X.
                    String company = object.optString("b");
                    JSONArray childArray = object.optJSONArray("d");
                    if (null != childArray && childArray.length() > 0) {
                        for (int m = 0; m < childArray.length(); m++) {
                            JSONObject childObject = childArray.optJSONObject(m);
                            BizinUserBasic userBasic = new BizinUserBasic();
                            userBasic.setUserId(childObject.optInt("e"));
                            userBasic.setName(childObject.optString("f"));
                            userBasic.setPosition(childObject.optString("g"));
                            userBasic.setCompany(company);
                            rs.add(userBasic);
                        }
                    }
                }
            }
            return rs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
