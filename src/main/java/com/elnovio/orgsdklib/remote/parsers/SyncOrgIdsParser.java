/*
 * Extracts org ids, as strings, from the "a" array of a sync response. Calls are serialized by the
 * class lock.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncOrgIdsParser {
    public static final String TAG = "SyncOrgIdsParser";

    public static synchronized List<String> parseOrganizesIds(String resp){
        if(TextUtils.isEmpty(resp)){
            return null;
        }

        // Stays null unless "a" is present. The method returns null for empty input, malformed
        // JSON or a missing array, and returns a possibly empty list only when the array exists.
        List<String> idList = null;
        JSONObject json = null;
        try {
            json = new JSONObject(resp);
            long timestamp = json.optLong("t");
            JSONArray array = json.optJSONArray("a");
            if(array != null){
                idList = new ArrayList<>();
                JSONObject tmpJson = null;
                for(int i = 0;i < array.length();i++){
                    tmpJson = array.optJSONObject(i);
                    String id = tmpJson.optString("z");
                    // Empty ids are skipped, so the list can be shorter than the array. For
                    // example, ids "x1", "" and "x2" give a list of two. Duplicates are kept.
                    if(!TextUtils.isEmpty(id)){
                        idList.add(id);
                    }
                }
            }
            return idList;
        } catch (JSONException e) {
            YLog.e(TAG, "parseOrganizesIds exp:" + e.toString());
        }
        return null;
    }
}
