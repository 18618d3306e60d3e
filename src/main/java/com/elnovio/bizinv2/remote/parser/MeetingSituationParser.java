/*
 * Builds a SummitMeetSituation for the given summitId from a JSON response with on-site and cloud
 * attendee counts plus the on-site attendees grouped by company. Nested loops flatten the groups:
 * each group in "c" gives its company name "b" to every person in its "d" array. The result is one
 * BizinUserBasic per person. Null comes back only for an empty body or a JSONException.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.entities.SummitMeetSituation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingSituationParser {

    public static SummitMeetSituation parseMeetingSituation(String res, String summitId){
        if (TextUtils.isEmpty(res)){
            return null;
        }

        try {
            SummitMeetSituation meetSituation = new SummitMeetSituation();
            JSONObject object = new JSONObject(res);
            // The meeting id is taken from the caller's summitId, not read from the response.
            meetSituation.setMeetId(summitId);
            meetSituation.setOnSitNumber(object.optInt("a"));
            meetSituation.setCloudNumber(object.optInt("b"));
            JSONArray onSitArray = object.optJSONArray("c");
            if (onSitArray != null && onSitArray.length() > 0){
                // The user list is set only when "c" has entries; otherwise onSitUsers is left
                // unset. A group with no names adds nothing, so groups with 2, 0 and 3 names give
                // 5 users.
                List<IBizinUserBasic> userBasics = new ArrayList<>();
                for (int i = 0;i < onSitArray.length();i++){
                    JSONObject bodyObject = onSitArray.optJSONObject(i);
                    String company = bodyObject.optString("b");
                    JSONArray names = bodyObject.optJSONArray("d");
                    if (names != null && names.length() > 0){
                        for (int j = 0;j < names.length();j++){
                            JSONObject nameObject = names.optJSONObject(j);
                            BizinUserBasic userBasic = new BizinUserBasic();
                            // Company comes from the enclosing group, not from the person object.
                            userBasic.setCompany(company);
                            userBasic.setPosition(nameObject.optString("g"));
                            userBasic.setUserId(nameObject.optInt("e"));
                            userBasic.setName(nameObject.optString("f"));
                            userBasics.add(userBasic);
                        }
                    }
                }
                meetSituation.setOnSitUsers(userBasics);
            }
            return meetSituation;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
