/*
 * Maps the meeting array under "h" of a JSON response to SummitMeetEntity objects, each stamped
 * with the caller's summitId. An empty body, malformed JSON, or a missing or empty "h" array
 * returns null.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.SummitMeetEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummitMeetingListParser {

    public static List<SummitMeetEntity> parserSummitMeetingList(String summitId, String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }
        try {
            JSONObject object = new JSONObject(res);
            JSONArray meetArray = object.optJSONArray("h");
            List<SummitMeetEntity> meetEntityList = null;
            if (meetArray != null && meetArray.length() > 0){
                meetEntityList = new ArrayList<>();
                for (int i = 0; i < meetArray.length(); i++){
                    JSONObject meetObject = meetArray.optJSONObject(i);
                    SummitMeetEntity meetEntity = new SummitMeetEntity();
                    // The summit id comes from the caller, so every entry gets the same value.
                    meetEntity.setSummitId(summitId);
                    meetEntity.setMeetId(meetObject.optString("a"));
                    meetEntity.setMeetLogo(meetObject.optString("b"));
                    meetEntity.setMeetName(meetObject.optString("c"));
                    // Group id, meeting type and member count are ints that default to 0; creation
                    // time is a long.
                    meetEntity.setGroupId(meetObject.optInt("d"));
                    meetEntity.setMeetType(meetObject.optInt("e"));
                    meetEntity.setCreateTime(meetObject.optLong("f"));
                    meetEntity.setMemberCount(meetObject.optInt("g"));
                    meetEntityList.add(meetEntity);
                }
            }
            return meetEntityList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
