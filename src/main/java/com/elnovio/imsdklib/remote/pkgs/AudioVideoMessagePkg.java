/*
 * Builds the outgoing JSON payload for an audio or video ImMessage, in the same layout that the
 * audio and video parsers read. It writes "a" for the upload file id and "c" for the duration, and
 * adds "g" only for group chats. MessagePackage.createReplyMsgNode then gets a chance to extend
 * the object, and the serialized string is returned, or null on any exception.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class AudioVideoMessagePkg {

    public static final String TAG = AudioVideoMessagePkg.class.getSimpleName();

    private AudioVideoMessagePkg()throws IllegalAccessException{
        throw new IllegalAccessException("AudioVideoMessagePkg can not be instanced!");
    }


    public static String createAudioVideoSendData(ImMessage imMsg){
        YLog.d(TAG,"createAudioVideoSendData: " +  imMsg);
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",imMsg.getRealUploadFileId());
            jsonObject.put("c",imMsg.getDuration());
            // 2: group chat
            if (2 == imMsg.getChatType()){
                // The chat id must be numeric: "12" is sent as the number 12, while "abc" throws
                // NumberFormatException and the method returns null.
                jsonObject.put("g",Integer.parseInt(imMsg.getChatId()));
            }
            // This must run before toString so that anything it adds is part of the returned
            // string.
            MessagePackage.createReplyMsgNode(imMsg,jsonObject);
            String data = jsonObject.toString();
            YLog.d(TAG,"createAudioVideoSendData res:  " + data);
            return data;
        }catch (Exception e){
            YLog.e(TAG,"createAudioVideoSendData exp:  " + e.getMessage());
            return null;
        }
    }

}
