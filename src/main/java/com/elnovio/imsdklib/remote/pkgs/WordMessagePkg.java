/*
 * Builds the outgoing JSON payload for a text ImMessage. It writes "m" for the content and, in
 * group chats, the numeric group id "g" plus an optional "u" list of mentioned user ids.
 * MessagePackage.createReplyMsgNode then gets to extend the object, and the serialized string is
 * returned, or null on any exception.
 */
package com.elnovio.imsdklib.remote.pkgs;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WordMessagePkg {

    public static final String TAG = WordMessagePkg.class.getSimpleName();

    private WordMessagePkg()throws IllegalAccessException{
        throw new IllegalAccessException("WordMessagePkg can not be instanced!");
    }

    public static String createWordMessage(ImMessage imMsg){
        YLog.d(TAG,"createWordMessage: " + imMsg);
        try{
            // The mention list is read up front but used only in a group chat; in a single chat it
            // is ignored.
            List<String> reminds = imMsg.getAtUserIds();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("m",imMsg.getMsgContent());
            // 2: group chat
            if (2 == imMsg.getChatType()){
                jsonObject.put("g",Integer.parseInt(imMsg.getChatId()));
                // A null or empty list adds no "u" key. Example: ids ["7","9"] become
                // "u":[{"i":"7"},{"i":"9"}].
                if (reminds != null && !reminds.isEmpty()){
                    JSONArray userIds = new JSONArray();
                    for (String uId : reminds){
                        JSONObject queueJsonObject = new JSONObject();
                        // String.valueOf turns a null entry into the text "null" instead of
                        // throwing.
                        queueJsonObject.put("i",String.valueOf(uId));
                        userIds.put(queueJsonObject);
                    }
                    YLog.d(TAG,"createWordMessage res1: " + userIds.length());
                    YLog.d(TAG,"createWordMessage res2: " + userIds.toString());

                    jsonObject.put("u",userIds);
                }
            }
            // Runs after all other keys are set and before toString, so its additions are included
            // in the result.
            MessagePackage.createReplyMsgNode(imMsg,jsonObject);
            String data = jsonObject.toString();
            YLog.d(TAG,"createWordMessage res: " + data);
            return data;
        }catch (Exception e){
            YLog.e(TAG,"createWordMessage exp: " + e.getMessage());
            return null;
        }
    }

}
