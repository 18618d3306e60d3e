/*
 * Maps the meeting array under key "h" of a JSON response to BizinMeetEntity objects, one per
 * element, in array order. The method returns null for an empty body, a JSON syntax error, or a
 * missing or empty "h" array, so null means no meetings.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.BizinMeetEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetListParser {

    public static List<BizinMeetEntity> parserMeetList(String res){
        if (TextUtils.isEmpty(res)){
            return null;
        }
        try {
            JSONObject object = new JSONObject(res);
            // The list sits under "h" in this response, not under "a".
            JSONArray meetArray = object.optJSONArray("h");
            List<BizinMeetEntity> meetEntityList = null;
            if (meetArray != null && meetArray.length() > 0){
                meetEntityList = new ArrayList<>();
                for (int i = 0; i < meetArray.length(); i++){
                    JSONObject meetObject = meetArray.optJSONObject(i);
                    BizinMeetEntity meetEntity = new BizinMeetEntity();
                    meetEntity.setMeetId(meetObject.optString("a"));
                    meetEntity.setCreateTime(meetObject.optLong("f"));
                    meetEntity.setMeetLogo(meetObject.optString("b"));
                    meetEntity.setMeetName(meetObject.optString("c"));
                    meetEntity.setPosterId(meetObject.optString("g"));
                    meetEntity.setMeetGuideUr(meetObject.optString("l"));
                    meetEntity.setMeetAgendaUrl(meetObject.optString("m"));
                    meetEntity.setMeetGuestsUrl(meetObject.optString("n"));
                    meetEntity.setOrgName(meetObject.optString("j"));
                    // Location is set only when "d" is present and not JSON null; an empty string
                    // is still set, since there is no emptiness check here.
                    if (!meetObject.isNull("d")){
                        meetEntity.setLocation(meetObject.optString("d"));
                    }
                    // Start time comes from "s" and end time from "e"; both default to 0.
                    meetEntity.setStartTime(meetObject.optLong("s"));
                    meetEntity.setEndTime(meetObject.optLong("e"));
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
