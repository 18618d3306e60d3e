/*
 * Collects user ids from the "m" array of a member list response into a list supplied by the
 * caller.
 */
package com.elnovio.orgsdklib.remote.parsers;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrgUserListParser {
    public static final String TAG = "OrgUserListParser";

    /**
     * Returns nothing; ids are appended to list, which must be non-null and mutable. Existing
     * entries are kept and duplicates are not filtered. Empty input or a missing "m" leaves the
     * list untouched. An element without "i" adds 0.
     */
    public static synchronized void parserGetOrganizeUserList(String rep, List<Integer> list){
        if(TextUtils.isEmpty(rep)){
            return ;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(rep);
            JSONArray array = json.optJSONArray("m");
            if(array != null){
                for(int i = 0;i < array.length();i++){
                    json = array.optJSONObject(i);
                    list.add(json.optInt("i"));
                }
            }
        } catch (JSONException e) {
            YLog.e(TAG, "parserGetOrganizeUserList exp:" + e.toString());
        }
    }
}
