/*
 * Turns one received location message into an ImMessage, or returns null when any step throws. The
 * location travels as the "m" string of the JSON param and is stored as message content without
 * further parsing. Sender and timestamp come from the RspParam, chat id and type follow isGroup,
 * and reply data is read only when key "j" is present.
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class LocationMessageParser {

    public static final String TAG = LocationMessageParser.class.getSimpleName();

    /**
     * The throwing constructor stops instantiation, including through reflection.
     */
    private LocationMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("LocationMessageParser can not be instanced!");
    }

    public static ImMessage parseLocationMessage(RspParam res, boolean isGroup){
        YLog.d(TAG,"parseLocationMessage: " + res + "--" + isGroup);
        try{
            ImMessage tmpMsg = new ImMessage();
            String msgIdFullStr = new String(res.getMsgIdFullBytes());
            tmpMsg.setMsgIdFullBytes(msgIdFullStr);
            JSONObject intJson = new JSONObject(res.getParam());
            // Whatever format the location string has, it is kept as is; a missing "m" gives an
            // empty string.
            tmpMsg.setMsgContent(intJson.optString("m"));
            tmpMsg.setTimestamp(res.getTimestamp());
            // 5: location message
            tmpMsg.setMsgType(MessageType.TYPE_LOCATION);
            tmpMsg.setSenderId(res.getFiid());

            // Example: isGroup true with {"g":"7"} gives chat id "7" and chat type 2; isGroup
            // false gives the sender id and chat type 1.
            tmpMsg.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            tmpMsg.setChatType(isGroup ? 2 : 1);

            if (intJson.has("j")){
                MessageParser.parseReplyMsg(tmpMsg,intJson);
            }
            YLog.d(TAG,"parseLocationMessage res:" + tmpMsg);
            return tmpMsg;
        }catch (Exception e){
            YLog.e(TAG,"parseLocationMessage exp:" + e.getMessage());
            return null;
        }
    }

}
