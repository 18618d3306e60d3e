/*
 * Turns one received file message into an ImMessage, or returns null when any step throws. The
 * file name comes from "m", the upload file id from "i", and the size from "s". The sender,
 * timestamp, chat id and chat type are then filled from the RspParam and the isGroup flag.
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class FileMessageParser {


    public static ImMessage parseFileMessage(RspParam res, boolean isGroup){
        try{

            ImMessage tmpMsg = new ImMessage();

            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            tmpMsg.setMsgIdFullBytes(msgIdFullStr);

            JSONObject intJson = new JSONObject(res.getParam());
            tmpMsg.setSendFileName(intJson.optString("m"));
            tmpMsg.setRealUploadFileId(intJson.optString("i"));
            // optLong gives 0 when "s" is missing, so a size of 0 can mean the field was absent.
            tmpMsg.setFileSize(intJson.optLong("s"));

            tmpMsg.setSenderId(res.getFiid());
            tmpMsg.setTimestamp(res.getTimestamp());
            // 4: file message
            tmpMsg.setMsgType(MessageType.TYPE_FILE);

            // In a group the chat id is the "g" value as a string, for example 12 becomes "12";
            // otherwise it is the sender id.
            tmpMsg.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            tmpMsg.setChatType(isGroup ? 2 : 1);

            return tmpMsg;
        }catch (Exception e){
            YLog.e("parseFileMessage exp:" + e.toString());
            return null;
        }
    }
}
