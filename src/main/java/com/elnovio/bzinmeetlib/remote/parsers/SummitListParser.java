/*
 * Turns the "h" array of a summit list response into summit entities, one per element in array
 * order. Id, logo, name, type, creation time and poster are read from keys "a", "b", "c", "e", "f"
 * and "g". Returns null for empty input, a missing or empty array, or JSON that fails to parse.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.bzinmeetlib.entities.SummitEntity;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SummitListParser {

    /**
     * Static and synchronized, so it locks on the class object and concurrent calls run one at a
     * time.
     */
    public synchronized static List<ISummitEntity> parseInfo(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            List<ISummitEntity> rs = null;
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.optJSONArray("h");
            if (null != jsonArray && jsonArray.length() > 0) {
                rs = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    SummitEntity summitEntity = new SummitEntity();
                    summitEntity.setSummitId(object.optString("a"));
                    summitEntity.setSummitLogo(object.optString("b"));
                    summitEntity.setSummitName(object.optString("c"));
                    summitEntity.setSummitType(object.optInt("e"));
                    // Creation time is read as a long, and a missing key gives 0.
                    summitEntity.setCreateTime(object.optLong("f"));
                    summitEntity.setPoster(object.optString("g"));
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
