/*
 * Turns one received photo message into an ImMessage, or returns null when any step throws. It
 * reads text, upload file id and a numeric ratio from the JSON param, then copies the timestamp
 * and sender from the RspParam and sets chat id and type from isGroup. The decoded message id
 * serves as both the full id and the local id, and reply data is parsed only when key "j" is
 * present.
 */
package com.elnovio.imsdklib.remote.parsers;

import android.text.TextUtils;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class PhotoMessageParser {

    public static final String TAG = PhotoMessageParser.class.getSimpleName();

    private PhotoMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("PhotoMessageParser can not be instanced!");
    }

    public static ImMessage parsePhotoMessage(RspParam res, boolean isGroup){
        YLog.d(TAG,"parsePhotoMessage: " + res + "--" + isGroup);
        try{
            ImMessage tmpMsg = new ImMessage();
            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            tmpMsg.setMsgIdFullBytes(msgIdFullStr);
            JSONObject intJson = new JSONObject(res.getParam());
            tmpMsg.setMsgContent(intJson.optString("m"));
            tmpMsg.setRealUploadFileId(intJson.optString("a"));
            // "b" is read as a string and parsed here, matching PhotoMessagePkg, which writes the
            // ratio with String.valueOf.
            String photoRadioStr = intJson.optString("b");
            // Example: a missing "b" gives "" and a ratio of 0; "1.5" gives 1.5f; "abc" makes
            // parseFloat throw, and the whole message becomes null.
            if (TextUtils.isEmpty(photoRadioStr)) {
                tmpMsg.setPhotoRadio(0);
            }else {
                tmpMsg.setPhotoRadio(Float.parseFloat(photoRadioStr));
            }
            tmpMsg.setTimestamp(res.getTimestamp());
            // 2: photo message
            tmpMsg.setMsgType(MessageType.TYPE_PICTURE);
            tmpMsg.setSenderId(res.getFiid());
            // The group id is taken from "g" only when isGroup is true; a one-to-one chat uses the
            // sender id.
            tmpMsg.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            tmpMsg.setChatType(isGroup ? 2 : 1);
            tmpMsg.setLocalMsgId(msgIdFullStr);
            if (intJson.has("j")){
                MessageParser.parseReplyMsg(tmpMsg,intJson);
            }
            YLog.d(TAG,"parsePhotoMessage res: " +  tmpMsg);
            return tmpMsg;
        }catch (Exception e){
            YLog.e(TAG,"parsePhotoMessage exp:" + e.getMessage());
            return null;
        }
    }
}
