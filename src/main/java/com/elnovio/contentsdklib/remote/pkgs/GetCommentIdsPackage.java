/*
 * Builds the request body for one page of comment ids: content id under "d", cursor under "c", and
 * a fixed "t" of 2 on every request.
 */
package com.elnovio.contentsdklib.remote.pkgs;

import org.json.JSONObject;

public class GetCommentIdsPackage {


    public static String createGetCommentIds(String contentId, long cursor) {
        try {
            JSONObject jObj = new JSONObject();
            jObj.put("d", contentId);
            jObj.put("c", cursor);
            jObj.put("t", 2);
            return jObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
