/*
 * Turns one received text message into an ImMessage, or returns null when any step throws. The
 * text comes from key "m" of the JSON param. The sender and timestamp come from the RspParam, the
 * chat id and chat type follow isGroup, and a reply part is read through
 * MessageParser.parseReplyMsg only when key "j" exists. The decoded message id bytes serve as both
 * the full id and the local id.
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class WordMessageParser {

    public static final String TAG = WordMessageParser.class.getSimpleName();

    private WordMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("WordMessageParser can not be instanced!");
    }

    public static ImMessage parseWordMessage(RspParam res, boolean isGroup){
        // Only the JSON param is logged, so a null RspParam throws here, outside the try block.
        YLog.d(TAG,"parseWordMessage: " + res.getParam() +"--" + isGroup);
        try{
            ImMessage imMessage = new ImMessage();

            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            imMessage.setMsgIdFullBytes(msgIdFullStr);
            JSONObject objJson = new JSONObject(res.getParam());
            // A missing "m" gives an empty string, not null.
            imMessage.setMsgContent(objJson.optString("m"));
            imMessage.setSenderId(res.getFiid());
            imMessage.setTimestamp(res.getTimestamp());
            // 0: text message
            imMessage.setMsgType(MessageType.TYPE_WORD);
            // Example: group param {"m":"hi","g":"5"} gives chat id "5"; in a single chat with
            // sender 42 the chat id is "42".
            imMessage.setChatId(isGroup ? objJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            imMessage.setChatType(isGroup ? 2 : 1);
            imMessage.setLocalMsgId(msgIdFullStr);

            // Reply data is parsed last, onto the already filled message.
            if (objJson.has("j")){
                MessageParser.parseReplyMsg(imMessage,objJson);
            }

            YLog.d(TAG,"parseWordMessage res:" + imMessage);

            return imMessage;
        }catch (Exception e){
            YLog.e(TAG,"parseWordMessage exp:" + e.toString());
            return null;
        }
    }
}
