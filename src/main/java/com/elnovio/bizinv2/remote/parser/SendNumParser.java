/*
 * Copies five int counters from keys "a" to "e" of a JSON response into a SendNumEntity, each 0
 * when absent. There is no empty-body check, so an empty or malformed string makes the JSONObject
 * constructor throw and the method returns null.
 */
package com.elnovio.bizinv2.remote.parser;

import com.elnovio.bizinv2.entities.SendNumEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNumParser {

    public static SendNumEntity parseSendNum(String res){

        try {
            JSONObject object = new JSONObject(res);
            SendNumEntity sendNumEntity = new SendNumEntity();
            sendNumEntity.setSendedNum(object.optInt("a"));
            sendNumEntity.setSendNum(object.optInt("b"));
            sendNumEntity.setSendNumTotal(object.optInt("c"));
            sendNumEntity.setSendedNumTotal(object.optInt("d"));
            sendNumEntity.setIsVip(object.optInt("e"));

            return  sendNumEntity;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
