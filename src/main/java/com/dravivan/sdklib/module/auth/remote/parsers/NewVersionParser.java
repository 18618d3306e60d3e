/*
 * Maps a version-check response body onto a new VersionInfo. It reads the upgrade indicator, url
 * and description from "a" to "c" and the main and sub version numbers from "d" and "e". Returns
 * null when the body is not valid JSON.
 */
package com.dravivan.sdklib.module.auth.remote.parsers;

import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NewVersionParser {
    public final static String TAG = NewVersionParser.class.getSimpleName();

    public static VersionInfo parseCheckVersionRsp(RspParam responseInfo){
        try {
            VersionInfo info = new VersionInfo();
            JSONObject jsonInfo = new JSONObject(responseInfo.getParam());
            info.setUpgradeIndicator(jsonInfo.optInt("a"));
            info.setUpgradeUrl(jsonInfo.optString("b"));
            info.setUpgradeDesc(jsonInfo.optString("c"));
            // Versions arrive as numbers and are stored as strings; a missing key becomes "0".
            info.setMainVer(String.valueOf(jsonInfo.optInt("d")));
            info.setSubVer(String.valueOf(jsonInfo.optInt("e")));
            return info;

        } catch (JSONException e) {
            YLog.e("parseCheckVersionRsp exp:" + e.toString());
            return null;
        }
    }
}
