/*
 * Builds the paged JSON request for a meeting phonebook, with the meeting id under a, the page
 * index under b and the meeting type under c, plus an optional search condition under d. The
 * three-argument overload delegates with a null condition, so it never sends d. Both forms return
 * null on JSONException.
 */
package com.elnovio.bzinmeetlib.remote.pkgs;

import android.text.TextUtils;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会会通讯录
 */

public class MeetingPhonebookPkg {

    public static final String TAG = "MeetingPhonebookPkg";

    public static String pkgMeetingPhonebook(String meetId, int pageIndex, int meetingType, String searchCondition) {
        YLog.d(TAG, "pkgMeetingPhonebook: ");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a", meetId);
            jsonObject.put("b", pageIndex);
            jsonObject.put("c", meetingType);
            // Key "d" is only sent for a non-empty searchCondition, so null and "" give the same body.
            if(!TextUtils.isEmpty(searchCondition)){
                jsonObject.put("d",searchCondition);
            }
            String res = jsonObject.toString();
            YLog.d(TAG, "pkgMeetingPhonebook res: " + res);
            return res;
        } catch (JSONException e) {
            YLog.d(TAG, "pkgMeetingPhonebook json error: " + e.getMessage());
        }
        return null;
    }
    /**
     * Equivalent to the four-argument form with a null searchCondition, so a call such as ("m1",
     * 2, 1) yields keys a, b and c only.
     */
    public static String pkgMeetingPhonebook(String meetId, int pageIndex, int meetingType) {
        return pkgMeetingPhonebook(meetId,pageIndex,meetingType,null);
    }
}
