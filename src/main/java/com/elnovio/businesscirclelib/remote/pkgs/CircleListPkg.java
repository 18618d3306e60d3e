/*
 * Serializes a list of circles into one JSON body: each circle becomes an object with its id under
 * "d" and its publish time under "t", and all of them are collected in an array under "q".
 */
package com.elnovio.businesscirclelib.remote.pkgs;

import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CircleListPkg {

    public static String getCircleList(List<ICircleEntity> circleList) {
        String str = null;
        JSONObject jsObj = new JSONObject();
        try {
            JSONArray jsArr = new JSONArray();
            // An empty list yields {"q":[]}; a null list throws NullPointerException, which the
            // catch does not cover.
            for (ICircleEntity item : circleList) {
                JSONObject obj = new JSONObject();
                obj.put("d", item.getCircleId());
                obj.put("t", item.getPubTime());
                jsArr.put(obj);
            }
            jsObj.put("q", jsArr);
            str = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }
}
