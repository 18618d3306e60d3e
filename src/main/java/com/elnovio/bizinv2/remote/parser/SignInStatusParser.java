/*
 * Returns true only when key "b" of the JSON response equals ISignInStatus.ALREAD_SIGN_IN; a
 * missing key reads as 0, and malformed JSON gives false.
 */
package com.elnovio.bizinv2.remote.parser;

import com.elnovio.bizinv2.entities.Inter.ISignInStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInStatusParser {

    public static boolean parserSignInStatus(String res){
        try {
            JSONObject object = new JSONObject(res);
            int signInRes = object.optInt("b");
            return signInRes == ISignInStatus.ALREAD_SIGN_IN;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
