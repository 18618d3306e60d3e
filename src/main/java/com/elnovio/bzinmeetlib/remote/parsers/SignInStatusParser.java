/*
 * Returns true only when the response's "b" field equals ALREAD_SIGN_IN (1). A missing field reads
 * as 0, giving false.
 */
package com.elnovio.bzinmeetlib.remote.parsers;

import com.elnovio.bzinmeetlib.entities.interfaces.ISignInStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInStatusParser {

    public static boolean parserSignInStatus(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.optInt("b") == ISignInStatus.ALREAD_SIGN_IN;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parse failure also returns false.
        return false;
    }
}
