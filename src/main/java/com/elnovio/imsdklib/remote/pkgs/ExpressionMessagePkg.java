/*
 * Builds the outgoing JSON payload for an expression ImMessage, mirroring the fields
 * ExpressionMessageParser reads. It writes "m" for content, "a" for the expression id and "b" for
 * the name, adds a numeric "g" for group chats, and lets MessagePackage.createReplyMsgNode extend
 * the object. The result is the serialized string, or null when any step throws.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ExpressionMessagePkg {

    public static final String TAG = ExpressionMessagePkg.class.getSimpleName();

    private ExpressionMessagePkg() throws IllegalAccessException{
        throw new IllegalAccessException("ExpressionMessagePkg can not be instanced!");
    }

    public static String createExpressionMessage(ImMessage imMsg){
        YLog.d(TAG,"createExpressionMessage: " + imMsg);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m",imMsg.getMsgContent());
            // JSONObject.put with a null value removes the key, so a null id or name is simply
            // left out of the payload.
            jsonObject.put("a", imMsg.getExpressionId());
            jsonObject.put("b", imMsg.getExpressionName());
            // 2: group chat
            if (2 == imMsg.getChatType()){
                // Example: chat id "12" becomes "g":12; a non-numeric chat id throws and leads to
                // a null return.
                jsonObject.put("g",Integer.parseInt(imMsg.getChatId()));
            }
            MessagePackage.createReplyMsgNode(imMsg,jsonObject);

            String data = jsonObject.toString();
            YLog.d(TAG,"createExpressionMessage res: " + data);
            return data;
        }catch (Exception e){
            YLog.e(TAG,"createExpressionMessage exp: " + e.getMessage());
            return null;
        }
    }

}
