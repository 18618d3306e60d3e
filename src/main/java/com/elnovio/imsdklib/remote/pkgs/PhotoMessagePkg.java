/*
 * Builds the outgoing JSON payload for a photo ImMessage, pairing with PhotoMessageParser on the
 * receiving side. It writes "a" for the upload file id and "b" for the ratio as a string, adds a
 * numeric "g" for group chats, and lets MessagePackage.createReplyMsgNode extend the object before
 * serializing. It returns null if any step throws.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class PhotoMessagePkg {

    public static final String TAG = PhotoMessagePkg.class.getSimpleName();

    private PhotoMessagePkg()throws IllegalAccessException{
        throw new IllegalAccessException("PhotoMessagePkg can not be instanced!");
    }

    public static String createPhotoSendData(ImMessage imMsg){
        YLog.d(TAG,"createPhotoSendData: " + imMsg);
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("a",imMsg.getRealUploadFileId());
            // The ratio is sent as text, so 1.5f becomes "1.5" and 0 becomes "0.0"; the parser
            // turns both back into floats with Float.parseFloat.
            jsonObject.put("b",String.valueOf(imMsg.getPhotoRadio()));
            // 2: group chat
            if (2 == imMsg.getChatType()){
                // A non-numeric chat id makes parseInt throw, and the method then returns null.
                jsonObject.put("g",Integer.parseInt(imMsg.getChatId()));
            }
            MessagePackage.createReplyMsgNode(imMsg,jsonObject);
            String data = jsonObject.toString();
            YLog.d(TAG,"createPhotoSendData res: " + data);
            return data;
        }catch (Exception e){
            YLog.e(TAG,"createPhotoSendData exp: " + e.getMessage());
            return null;
        }
    }

}
