package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import com.elnovio.bizinv2.entities.SummitMeetEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SummitMaterialMeetingListParser {

    /**
     * The meetings of a summit that have materials, in the summit meeting list's layout
     * {c:summitId, h:[{a, b, c, d, e, f, g}]}; null for empty input, a parse failure or no meetings.
     */
    public static List<SummitMeetEntity> parseSummitMaterialMeetingList(String res) {
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        try {
            String summitId = new JSONObject(res).optString("c");
            return SummitMeetingListParser.parserSummitMeetingList(summitId, res);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
