/*
 * Reports membership from a JSON response: true only when key "a" holds 1, and false for an empty
 * body, a parse error, a missing key or any other value.
 */
package com.elnovio.bizinv2.remote.parser;

import android.text.TextUtils;

import org.json.JSONObject;

public class IsCircleMemParser {

    public static boolean parserIsCircleMem(String res){
        if (TextUtils.isEmpty(res)){
            return false;
        }

        try {
            JSONObject object = new JSONObject(res);
            int resStatus = object.optInt("a");
            return resStatus == 1;

        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
