/*
 * Flattens a grouped phonebook JSON response into a single list of meeting users. The top-level
 * "c" array holds groups, and each group's "b" string becomes the company of every member in its
 * "d" array. Each member's "e", "f" and "g" fields give the id, name and position. Returns null
 * for empty input, a missing or empty "c" array, or JSON that fails to parse.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.MeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingPhonebookParser {

    public static List<IMeetUserBasic> parserMeetingPhonebook(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            List<IMeetUserBasic> rs = null;
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("c");
            // The list is created as soon as "c" has entries. If every group lacks members, the
            // result is an empty list rather than null.
            if (null != jsonArray && jsonArray.length() > 0) {
                rs = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    String cellValue = object.optString("b");
                    JSONArray childArray = object.optJSONArray("d");
                    if (null != childArray && childArray.length() > 0) {
                        for (int m = 0; m < childArray.length(); m++) {
                            JSONObject childObject = childArray.optJSONObject(m);
                            MeetUserBasic meetUserBasic = new MeetUserBasic();
                            // For missing keys, optInt returns 0 and optString returns an empty
                            // string, so absent member fields do not throw.
                            meetUserBasic.setUserId(childObject.optInt("e"));
                            meetUserBasic.setName(childObject.optString("f"));
                            meetUserBasic.setPosition(childObject.optString("g"));
                            // For example, {"c":[{"b":"Co1","d":[{"e":7},{"e":8}]}]} yields users
                            // 7 and 8, both with company Co1.
                            meetUserBasic.setCompany(cellValue);
                            rs.add(meetUserBasic);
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
