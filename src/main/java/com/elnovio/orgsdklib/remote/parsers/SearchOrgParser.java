/*
 * Parses org search results from the top-level "a" array into OrgEntity objects holding only org
 * id, name and logo id. Empty or malformed input is logged and yields null; a response without "a"
 * yields an empty list.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrgParser {
    public static final String TAG = "SearchOrgParser";

    public static List<OrgEntity> parseOrgSearch(String rep){
        if(TextUtils.isEmpty(rep)){
            YLog.e(TAG, "parseOrgSearch resp is null");
            return null;
        }

        JSONObject tmpJsonObject = null;
        try {
            List<OrgEntity> result = new ArrayList<>();
            tmpJsonObject = new JSONObject(rep);
            JSONArray jsonArray = tmpJsonObject.optJSONArray("a");
            if(jsonArray != null){
                JSONObject json = null;
                OrgEntity entity;
                for(int i = 0;i< jsonArray.length();i++){
                    // If any element is not a JSON object, getJSONObject throws. One bad element
                    // therefore discards all results, not just that one.
                    json = jsonArray.getJSONObject(i);
                    entity = new OrgEntity();
                    // Unlike the batch parser, type and creator are not read, so these entities
                    // hold only the fields the search returns.
                    entity.setOrgId(json.optString("z"));
                    entity.setOrgName(json.optString("n"));
                    entity.setLogoId(json.optString("t"));
                    result.add(entity);
                }
            }
            return result;
        } catch (JSONException e) {
            YLog.e(TAG, "parseOrgSearch exp:" + e.toString());
        }
        return null;
    }
}
