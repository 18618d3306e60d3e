/*
 * Turns one received expression message into an ImMessage, or returns null when parsing throws. It
 * decodes the message id, reads text, expression id and expression name from the JSON param, and
 * copies the sender and timestamp from the RspParam. Chat id and chat type follow isGroup, and
 * reply data is parsed only when key "j" exists.
 */
package com.elnovio.imsdklib.remote.parsers;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.remote.MessageParser;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import org.json.JSONObject;

public class ExpressionMessageParser {

    public static final String TAG = ExpressionMessageParser.class.getSimpleName();

    private ExpressionMessageParser()throws IllegalAccessException{
        throw new IllegalAccessException("ExpressionMessageParser can not be instanced!");
    }

    public static ImMessage parseExpressionMessage(RspParam res, boolean isGroup){
        // Only the raw JSON param is logged here, not the whole RspParam.
        YLog.d(TAG,"parseExpressionMessage: " + res.getParam() + "--" + isGroup);
        try{

            ImMessage tmpMsg = new ImMessage();

            String msgIdFullBytesStr = new String(res.getMsgIdFullBytes());
            tmpMsg.setMsgIdFullBytes(msgIdFullBytesStr);

            JSONObject intJson = new JSONObject(res.getParam());
            tmpMsg.setMsgContent(intJson.optString("m"));

            tmpMsg.setSenderId(res.getFiid());

            // optString returns an empty string for a missing key, so an absent "a" or "b" leaves
            // an empty id or name rather than null.
            String expressionId = intJson.optString("a");
            String expressionName = intJson.optString("b");

            tmpMsg.setExpressionId(expressionId);
            tmpMsg.setExpressionName(expressionName);

            tmpMsg.setTimestamp(res.getTimestamp());
            // 6: expression message
            tmpMsg.setMsgType(MessageType.TYPE_EXPRESSION);

            // Example: with isGroup true and param {"g":"12"} the chat id is "12"; with isGroup
            // false and getFiid() returning 42 it is "42".
            tmpMsg.setChatId(isGroup ? intJson.optString("g") : String.valueOf(res.getFiid()));
            // 2: group chat, 1: single chat
            tmpMsg.setChatType(isGroup ? 2 : 1);
            tmpMsg.setLocalMsgId(msgIdFullBytesStr);

            // parseReplyMsg is given the same JSON object and writes onto tmpMsg, so it runs after
            // the base fields are set.
            if (intJson.has("j")){
                MessageParser.parseReplyMsg(tmpMsg,intJson);
            }
            YLog.d(TAG,"parseExpressionMessage res:" + tmpMsg);
            return tmpMsg;
        }catch (Exception e){
            YLog.e(TAG,"parseExpressionMessage exp:" + e.getMessage());
            return null;
        }
    }

}
