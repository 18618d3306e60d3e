/*
 * Serializes a list of comments into one JSON body: each comment becomes an object holding its id
 * and timestamp, and all of them sit in an array under "c".
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleCommentListPkg {
    public final static String TAG = CircleCommentListPkg.class.getSimpleName();

    public static String getCircleCommentDetail(List<IShareComment> commentList) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            JSONArray jsArr = new JSONArray();
            // Entries keep list order, and an empty list gives {"c":[]}; a null list throws
            // NullPointerException, which the JSONException catch does not handle.
            for (IShareComment item : commentList) {
                JSONObject obj = new JSONObject();
                obj.put("m", item.getCommentId());
                obj.put("t", item.getTimestamp());
                jsArr.put(obj);
            }
            jsObj.put("c", jsArr);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }
}
