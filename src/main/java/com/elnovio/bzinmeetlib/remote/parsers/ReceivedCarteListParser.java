/*
 * Parses the received card list. Each object in the top-level "a" array becomes one MeetUserBasic,
 * read key by key from "a" through "i", and the list keeps the array's order. Returns null for
 * empty input, a missing or empty "a" array, or JSON that fails to parse.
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

public class ReceivedCarteListParser {

    public static List<IMeetUserBasic> parseReceivedCarteList(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            List<IMeetUserBasic> receivedCarteList = null;
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("a");
            if (null != jsonArray && jsonArray.length() > 0) {
                receivedCarteList = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject userObject = jsonArray.optJSONObject(j);
                    MeetUserBasic userBasic = new MeetUserBasic();
                    userBasic.setUserId(userObject.optInt("a"));
                    userBasic.setCompany(userObject.optString("b"));
                    userBasic.setPosition(userObject.optString("c"));
                    // Cellphone is read as a long, and a missing key gives 0.
                    userBasic.setCellphone(userObject.optLong("d"));
                    userBasic.setEmail(userObject.optString("e"));
                    userBasic.setBusiCard1(userObject.optString("f"));
                    userBasic.setBusiCard2(userObject.optString("g"));
                    userBasic.setName(userObject.optString("h"));
                    // Only an "i" value of exactly 1 marks the card as read. A 0, any other
                    // number, or a missing key (which optInt turns into 0) leaves it unread.
                    userBasic.setReaded(1 == userObject.optInt("i"));
                    receivedCarteList.add(userBasic);
                }
            }
            return receivedCarteList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
