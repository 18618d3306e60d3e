/*
 * Parses a batch org-info response into OrgEntity objects, one per element of the top-level "a"
 * array. Empty input and malformed JSON both give null. A response without an "a" array gives an
 * empty list, so callers must tell null (failure) apart from empty (nothing returned).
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

public class BatchOrgInfosParser {
    public static final String TAG = "BatchOrgInfosParser";

    /**
     * Each array element must be a JSON object, because getJSONObject throws on anything else. One
     * bad element aborts the whole batch and returns null, not a partial list.
     */
    public static List<OrgEntity> parseBatchGetOrgInfo(String resp){
        if(TextUtils.isEmpty(resp)){
            YLog.e(TAG, "parseBatchGetOrgInfo resp is null");
            return null;
        }

        JSONObject tmpJsonObject = null;
        try {
            List<OrgEntity> orgList = new ArrayList<>();
            tmpJsonObject = new JSONObject(resp);
            JSONArray array = tmpJsonObject.optJSONArray("a");
            if(array != null){
                JSONObject json = null;
                OrgEntity entity ;
                for(int i = 0;i < array.length();i++){
                    json = array.getJSONObject(i);
                    entity = new OrgEntity();
                    // optString and optInt fall back to "" and 0 for absent keys, so a missing
                    // field never fails the parse.
                    entity.setOrgId(json.optString("z"));
                    entity.setOrgName(json.optString("n"));
                    entity.setLogoId(json.optString("t"));
                    entity.setType(json.optInt("d"));

                    //创建者
                    entity.setCreater(json.optInt("i"));

                    orgList.add(entity);
                }
            }
            return orgList;
        } catch (JSONException e) {
            YLog.e(TAG, "parseBatchGetOrgInfo exp:" + e.toString());
            return null;
        }
    }
}
