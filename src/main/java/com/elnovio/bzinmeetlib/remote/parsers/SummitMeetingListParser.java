/*
 * Turns the "h" array of a meeting list response into meeting entities in array order. Id, logo,
 * name, group id, type and creation time are read from keys "a" through "f", and the summit id is
 * not read here. Returns null for empty input, a missing or empty array, or JSON that fails to
 * parse.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.SummitMeetEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummitMeetingListParser {

    public static List<SummitMeetEntity> parserSummitMeetingList(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            List<SummitMeetEntity> rs = null;
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("h");
            if (null != jsonArray && jsonArray.length() > 0) {
                rs = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    SummitMeetEntity summitEntity = new SummitMeetEntity();
                    summitEntity.setMeetId(object.optString("a"));
                    summitEntity.setMeetLogo(object.optString("b"));
                    summitEntity.setMeetName(object.optString("c"));
                    summitEntity.setGroupId(object.optInt("d"));
                    // The type is stored as sent. ISummitMeetType defines 0 for sub and 1 for main
                    // meetings, and a missing key also gives 0.
                    summitEntity.setMeetType(object.optInt("e"));
                    summitEntity.setCreateTime(object.optLong("f"));
                    rs.add(summitEntity);
                }
            }
            return rs;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
