/*
 * Builds the outgoing JSON payload for a file ImMessage, using the keys FileMessageParser reads.
 * It writes "m" for the file name, "i" for the upload file id and "s" for the size, and adds "g"
 * for group chats. MessagePackage.createReplyMsgNode may then extend the object, and the
 * serialized string is returned, or null on any exception.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class FileMessagePkg {

    public static final String TAG = FileMessagePkg.class.getSimpleName();

    private FileMessagePkg() throws IllegalAccessException {
        throw new IllegalAccessException("FileMessagePkg can not be instanced!");
    }


    public static String createFileSendData(ImMessage imMsg){
        YLog.d(TAG,"createFileSendData: " +  imMsg);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m",imMsg.getSendFileName());
            jsonObject.put("i",imMsg.getRealUploadFileId());
            jsonObject.put("s",imMsg.getFileSize());
            // 2: group chat
            if (2 == imMsg.getChatType()){
                // The chat id is parsed to an int, so for example "12" is sent as 12.
                jsonObject.put("g",Integer.parseInt(imMsg.getChatId()));
            }
            // This runs before serialization so its additions reach the output.
            MessagePackage.createReplyMsgNode(imMsg,jsonObject);
            String data = jsonObject.toString();
            YLog.d(TAG,"createFileSendData res: " + data);
            return data;
        }catch (Exception e){
            YLog.d(TAG,"createFileSendData err: " + e.getMessage());
            return null;
        }
    }

}
