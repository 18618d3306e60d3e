/*
 * Turns incoming push data into messages: parseOtherMessage builds an ImMessage from a response
 * parameter, and parseReplyMsg copies reply fields into a message's existing reply object.
 */
package com.elnovio.imsdklib.remote;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageParser {
    public static final String TAG = MessageParser.class.getSimpleName();

    /**
     * Writes into the reply object the message already holds, so getReplyMsg must not return null;
     * missing "r" or "j" keys become empty strings through optString.
     */
    public static void parseReplyMsg(ImMessage imMessage, JSONObject jsonObject) throws JSONException {
        YLog.d(TAG, "parseReplyMsg: " + jsonObject);
        ImReplyMsg imReplyMsg = imMessage.getReplyMsg();
        imReplyMsg.setContent(jsonObject.optString("r"));
        imReplyMsg.setMsgId(jsonObject.optString("j"));
    }

    public static ImMessage parseOtherMessage(RspParam rspParam, boolean groupMessage) {
        try {
            ImMessage msg = new ImMessage();
            // The full id bytes become a String in the platform default charset and serve as both
            // the full id and the local message id.
            String fullMsgId = new String(rspParam.getMsgIdFullBytes());
            msg.setMsgIdFullBytes(fullMsgId);
            // A param that is not a JSON object throws here, so the method logs and returns null
            // instead of a message.
            JSONObject body = new JSONObject(rspParam.getParam());
            msg.setMsgContent(rspParam.getParam());
            msg.setSenderId(rspParam.getFiid());
            msg.setLocalMsgId(fullMsgId);
            msg.setTimestamp(rspParam.getTimestamp());
            // Group chats take their id from body key "g" (empty if absent); single chats use the
            // sender id, e.g. sender 42 gives chat id "42".
            msg.setChatId(groupMessage ? body.optString("g") : String.valueOf(rspParam.getFiid()));
            // 2: group chat, 1: single chat
            msg.setChatType(groupMessage ? 2 : 1);
            return msg;
        } catch (Exception exp) {
            YLog.e("parseOtherMessage exp:" + exp.toString());
            return null;
        }
    }


}
