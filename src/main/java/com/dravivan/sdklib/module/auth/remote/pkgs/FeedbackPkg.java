/*
 * Wraps the feedback text under "a" in a JSON object and returns its text, or null if a
 * JSONException is raised.
 */
package com.dravivan.sdklib.module.auth.remote.pkgs;

import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPkg {

    public static String createFeedback(String feedback){
        try {
            JSONObject jobLogin = new JSONObject();
            jobLogin.put("a", feedback);
            return jobLogin.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }
}
