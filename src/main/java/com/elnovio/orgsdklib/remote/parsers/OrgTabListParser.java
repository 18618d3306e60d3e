/*
 * Parses an org tab list from the top-level "d" array into OrgTab objects holding org id and tab
 * name. Empty input and any failure give null, while a missing "d" array gives an empty list.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgTab;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrgTabListParser {

    public static final String TAG = "OrgTabListParser";

    public static List<OrgTab> parseOrgTabList(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG, "parseBatchGetOrgInfo resp is null");
            return null;
        }
        // Catching Exception rather than only JSONException means a runtime error inside the loop
        // also becomes null instead of reaching the caller.
        try {
            JSONObject tmpJsonObject = null;
            List<OrgTab> orgList = new ArrayList<>();
            tmpJsonObject = new JSONObject(resp);
            JSONArray array = tmpJsonObject.optJSONArray("d");
            if(array != null){
                JSONObject json = null;
                OrgTab entry ;
                for(int i = 0;i < array.length();i++){
                    // getJSONObject throws when an element is not an object, which discards the
                    // whole list.
                    json = array.getJSONObject(i);
                    entry = new OrgTab();
                    entry.setOrgId(json.optString("e"));
                    entry.setTabName(json.optString("b"));

                    orgList.add(entry);
                }
            }
            return orgList;
        } catch (Exception e) {
            YLog.e(TAG, "parseBatchGetOrgInfo exp:" + e.toString());
            return null;
        }
    }
}
