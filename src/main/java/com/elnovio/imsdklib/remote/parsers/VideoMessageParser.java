/*
 * Turns one received video message into an ImMessage, or returns null when any step throws.
 * Content comes from "m", the upload file id from "a" and the duration from "c" in the JSON param.
 * Timestamp and sender come from the RspParam, chat id and chat type follow isGroup, and reply
 * data is parsed only when the JSON holds "j". The layout of "a" and "c" matches what
 * AudioVideoMessagePkg writes.
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class VideoMessageParser {

    public static final String TAG = VideoMessageParser.class.getSimpleName();

    private VideoMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("VideoMessageParser can not be instanced!");
    }

    public static ImMessage parseVideoMessage(RspParam res, boolean isGroup){

        YLog.d(TAG,"parseVideoMessage: " + res + "--" + isGroup);

        try{

            ImMessage imMessage = new ImMessage();
            // Decoded with the default charset; the result is stored twice, as the full id and as
            // the local message id.
            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            imMessage.setMsgIdFullBytes(msgIdFullStr);

            JSONObject intJson = new JSONObject(res.getParam());

            imMessage.setMsgContent(intJson.optString("m"));
            imMessage.setRealUploadFileId(intJson.optString("a"));
            // A missing or non-numeric "c" yields 0 rather than an exception.
            imMessage.setDuration(intJson.optInt("c"));
            imMessage.setTimestamp(res.getTimestamp());
            imMessage.setSenderId(res.getFiid());
            // 3: video message
            imMessage.setMsgType(MessageType.TYPE_VIDEO);

            // Example: isGroup true with {"g":"30"} gives chat id "30"; isGroup false with sender
            // 42 gives "42", paired with chat type 1.
            imMessage.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            imMessage.setChatType(isGroup ? 2 : 1);
            imMessage.setLocalMsgId(msgIdFullStr);

            if (intJson.has("j")){
                MessageParser.parseReplyMsg(imMessage,intJson);
            }

            YLog.d(TAG,"parseVideoMessage res: " + imMessage);

            return imMessage;
        }catch (Exception e){
            YLog.e(TAG,"parseVideoMessage exp: " + e.getMessage());
            return null;
        }
    }

}
