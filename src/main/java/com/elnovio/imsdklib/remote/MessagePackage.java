/*
 * Builds outgoing message JSON: one helper wraps a parameter array with a type entry, another
 * expands a stored message's JSON content with group and reply fields.
 */
package com.elnovio.imsdklib.remote;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagePackage {
    /**
     * Leaves msg untouched unless the message is a reply; then key "j" gets the replied message id
     * and "r" its content. JSON errors propagate to the caller.
     */
    public static void createReplyMsgNode(final ImMessage imMessage, JSONObject msg) throws JSONException {
        if (imMessage.isReplyMsg()) {
            ImReplyMsg imReplyMsg = imMessage.getReplyMsg();
            msg.put("j", imReplyMsg.getMsgId());
            msg.put("r", imReplyMsg.getContent());
        }
    }

    /**
     * Parses param as a JSON array, appends {"k":"type","v":"2"} and wraps it under key "e"; e.g.
     * param "[]" yields {"e":[{"k":"type","v":"2"}]}. Returns null if param is not a valid JSON
     * array.
     */
    public static String creatOtherMessageBody(int chatType, int actionId, String param, String msgId) {
        try {
            JSONObject typeObj = new JSONObject();
            typeObj.put("k", "type");
            typeObj.put("v", "2");
            JSONArray eJsonArray = new JSONArray(param);
            eJsonArray.put(typeObj);
            JSONObject msg = new JSONObject();
            msg.put("e", eJsonArray);
            return msg.toString();
        } catch (JSONException e) {
            YLog.e(e);
        }
        return null;
    }

    public static String createOtherMessage(ImMessage imMessage) {
        try {
            JSONObject content = new JSONObject(imMessage.getMsgContent());
            // Chat type 2 adds the chat id under "g" as an int, so a non-numeric id throws and the
            // method returns "".
            if (2 == imMessage.getChatType()) {
                content.put("g", Integer.parseInt(imMessage.getChatId()));
            }
            createReplyMsgNode(imMessage, content);
            return content.toString();
        } catch (Exception e) {
            YLog.e(e);
            return "";
        }
    }
}
