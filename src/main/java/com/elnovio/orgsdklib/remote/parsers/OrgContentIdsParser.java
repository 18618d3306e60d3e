/*
 * Parses a list of content ids for one org into OrgArtical objects, one per element of the "c"
 * array. The org id is read once at the top level and copied into every item. Empty input gives
 * null without logging; malformed JSON prints a stack trace and gives null.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgArtical;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrgContentIdsParser {
    public static final String TAG = "OrgContentIdsParser";


    public static List<OrgArtical> parseContentIds(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(resp);
            // Read before the loop and shared by every item, so all results carry the same org id,
            // or "" when "z" is absent.
            String orgId = jsonObject.optString("z");
            List<OrgArtical> articleList = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("c");
            if(array != null){
                OrgArtical artical = null;
                JSONObject json = null;
                for(int i = 0;i < array.length();i++){
                    json = array.getJSONObject(i);
                    artical = new OrgArtical();

                    //设置组织ID
                    artical.setOrgId(orgId);
                    // Items take the timestamp from "e" and the content id from "a". The single
                    // content push uses different keys for these: "t" and "e".
                    artical.setTimestamp(json.optLong("e"));
                    artical.setContentId(json.optString("a"));

                    articleList.add(artical);
                }
            }
            return articleList;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
