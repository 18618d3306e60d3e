/*
 * Builds a JSON array asking for several users' basic info, one object per id. So ["3","8"]
 * becomes [{"i":3},{"i":8}], and an empty list becomes [].
 */
package com.dravivan.sdklib.module.friend.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 批量基本信息请求拼接
 */
public class BaseInfoBatchPkg {

    public static final String TAG = BaseInfoBatchPkg.class.getSimpleName();

    /**
     * 批量请求
     * @param userIds 用户ID
     */
    public static String createBasicInfoBatch(List<String> userIds) {
        YLog.d(TAG, "createBasicInfoBatch: " + userIds);
        try {
            JSONArray array = new JSONArray();
            for (int index=0; index<userIds.size(); index++) {
                JSONObject object = new JSONObject();
                // Ids must be decimal integers. Otherwise Integer.parseInt throws
                // NumberFormatException, which the JSONException catch does not handle.
                object.put("i", Integer.parseInt(userIds.get(index)));
                array.put(object);
            }
            return array.toString();
        } catch (JSONException e) {
            YLog.d(TAG, "createBasicInfoBatch e: " + e.getMessage());
        }
        return null;
    }
}
