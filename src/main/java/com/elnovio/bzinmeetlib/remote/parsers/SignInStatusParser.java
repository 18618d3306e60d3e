package com.elnovio.bzinmeetlib.remote.parsers;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInStatusParser {

    /**
     * True only when "b" is 1; a missing field or malformed JSON gives false.
     */
    public static boolean parserSignInStatus(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.optInt("b") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
