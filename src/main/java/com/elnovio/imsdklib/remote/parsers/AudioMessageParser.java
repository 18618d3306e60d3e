/*
 * Turns one received audio message, a RspParam whose param is a JSON string, into an ImMessage, or
 * returns null when any step throws. The message id bytes, the JSON fields and the RspParam's own
 * timestamp and sender are copied onto a new ImMessage in turn. The chat id and chat type follow
 * the isGroup flag, and a reply part is parsed only when the JSON carries key "j".
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AudioMessageParser {

    public static final String TAG = AudioMessageParser.class.getSimpleName();

    /**
     * Throwing here makes even a reflective instance creation fail, so the class is used only
     * through its static method.
     */
    private AudioMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("AudioMessageParser can not be instanced!");
    }

    public static ImMessage parseAudioMessage(RspParam res, boolean isGroup){
        YLog.d(TAG,"parseAudioMessage res:" + res +"--" + isGroup);
        try{

            ImMessage tmpMsg = new ImMessage();

            // The bytes are decoded with the platform default charset, and the same string is
            // reused below as the local message id.
            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            tmpMsg.setMsgIdFullBytes(msgIdFullStr);

            // A malformed param throws JSONException here; the catch below turns that into a null
            // result.
            JSONObject intJson = new JSONObject(res.getParam());
            tmpMsg.setMsgContent(intJson.optString("m"));
            tmpMsg.setRealUploadFileId(intJson.optString("a"));
            // optInt gives 0 when "c" is missing or not numeric, so an audio message without a
            // duration still parses.
            tmpMsg.setDuration(intJson.optInt("c"));
            tmpMsg.setTimestamp(res.getTimestamp());
            // 1: audio message
            tmpMsg.setMsgType(MessageType.TYPE_AUDIO);
            tmpMsg.setSenderId(res.getFiid());
            // For a group, the chat id comes from "g" in the JSON; for a single chat it is the
            // sender id itself, so both sides of a one-to-one chat key on the peer.
            tmpMsg.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            tmpMsg.setChatType(isGroup ? 2 : 1);
            tmpMsg.setLocalMsgId(msgIdFullStr);

            if (intJson.has("j")){
                MessageParser.parseReplyMsg(tmpMsg,intJson);
            }
            YLog.d(TAG,"parseAudioMessage res:" + tmpMsg);
            return tmpMsg;
        }catch (Exception e){
            YLog.e(TAG,"parseAudioMessage exp:" + e.getMessage());
            return null;
        }
    }

}
