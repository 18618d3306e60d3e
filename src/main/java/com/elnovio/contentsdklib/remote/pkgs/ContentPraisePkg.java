/*
 * Builds the JSON body for praising or un-praising content: content id under "d", and under "a"
 * the value 1 when bPraise is true or 2 when it is false.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentPraisePkg {

    public static final String TAG = "ContentPraisePkg";


    public static String pkgContentPraise(String contentId, boolean bPraise) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("d", contentId);
            jObj.put("a", bPraise ? 1 : 2);
            return jObj.toString();
        } catch (JSONException ae) {
            ae.printStackTrace();
        }
        return null;
    }
}
