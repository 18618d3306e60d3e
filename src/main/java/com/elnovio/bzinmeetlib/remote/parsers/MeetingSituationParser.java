/*
 * Builds a meeting situation from a JSON response. Fields "a" and "b" become the on-site and cloud
 * counts. The "c" array, grouped like the phonebook response, is flattened into on-site users: the
 * company comes from each group's "b", and the id, name and position come from the members' "e",
 * "f" and "g" fields. The meeting id comes from the caller, not from the JSON. Returns null for
 * empty input or JSON that fails to parse.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.MeetUserBasic;
import com.elnovio.bzinmeetlib.entities.SummitMeetSituation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingSituationParser {

    public static SummitMeetSituation parseMeetingSituation(String result, String meetId) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            // Any JSON object that parses yields a situation. For {}, both counts are 0 and the
            // user list is never set.
            SummitMeetSituation summitMeetSituation = new SummitMeetSituation();
            JSONObject jsonObject = new JSONObject(result);
            summitMeetSituation.setMeetId(meetId);
            // The counts are taken as sent, not derived from the number of users listed in "c".
            summitMeetSituation.setOnSitNumber(jsonObject.optInt("a"));
            summitMeetSituation.setCloudNumber(jsonObject.optInt("b"));
            JSONArray jsonArray = jsonObject.optJSONArray("c");
            if (null != jsonArray && jsonArray.length() > 0) {
                List<MeetUserBasic> onSitUsers = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    String comName = object.optString("b");
                    JSONArray comArray = object.optJSONArray("d");
                    if (null != comArray && comArray.length() > 0) {
                        for (int j = 0; j < comArray.length(); j++) {
                            JSONObject comObject = comArray.optJSONObject(j);
                            MeetUserBasic userBasic = new MeetUserBasic();
                            userBasic.setCompany(comName);
                            userBasic.setPosition(comObject.optString("g"));
                            userBasic.setUserId(comObject.optInt("e"));
                            userBasic.setName(comObject.optString("f"));
                            onSitUsers.add(userBasic);
                        }
                    }
                }
                // The list is set whenever "c" has entries, even if no group has members, in which
                // case it stays empty.
                summitMeetSituation.setOnSitUsers(onSitUsers);
            }
            return summitMeetSituation;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
