/*
 * Reads one incremental contact-list change into a PushOneFriendEntry: friend id from "i", remarks
 * from "b", timestamp from "t" and push type from "c".
 */
package com.dravivan.sdklib.module.friend.remote.parses;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.friend.entities.PushOneFriendEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增量通讯录同步
 */
public class PartSyncParser {

    public static final String TAG = PartSyncParser.class.getSimpleName();

    /**
     * 增量同步结果解析
     */
    public static PushOneFriendEntry parseUserIds(RspParam rspParam) {
        if (TextUtils.isEmpty(rspParam.getParam())) return null;

        PushOneFriendEntry friend = null;
        try {
            // The entry is created before parsing, so text that is not valid JSON returns this
            // empty entry instead of null; only empty text gives null.
            friend = new PushOneFriendEntry();

            JSONObject obj = new JSONObject(rspParam.getParam());
            friend.setIid(obj.optInt("i"));
            friend.setFriendRemarks(obj.optString("b"));
            friend.setTimestamp(obj.optLong("t"));
            friend.setPushType(obj.optInt("c"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return friend;
    }
}
