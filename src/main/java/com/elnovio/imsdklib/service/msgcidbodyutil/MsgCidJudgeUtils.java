/*
 * Maps a message's chat type and message type to an integer cid, where 0 means no mapping was
 * found. createMediaMessageCid covers media types 1 to 4. judgeWordMsgCid covers types 0, 5, 6,
 * 8192 and 8194, and picks between a receipt table and a no-receipt table depending on
 * YueyunConfigs.hasMessageReceipt. Each table keeps separate cids for chat type 2 and chat type 1.
 */
package com.elnovio.imsdklib.service.msgcidbodyutil;

import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunConfigs;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class MsgCidJudgeUtils {
    /**
     * 获取媒体消息内容cid
     */
    public static int createMediaMessageCid(ImMessage imMessage) {
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                    // Chat type 2 uses cids 15 to 18 and chat type 1 uses cids 7 to 10; for
                    // example photo type 2 gives 15 in chat type 2 and 7 in chat type 1.
                    return 16;
                case 2:
                    return 15;
                case 3:
                    return 17;
                case 4:
                    return 18;
                default:
                    break;
            }
        } else if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 1:
                    return 8;
                case 2:
                    return 7;
                case 3:
                    return 9;
                case 4:
                    return 10;
                default:
                    break;
            }
        }

        return 0;
    }


    /**
     * 判断消息回执
     */
    public static int judgeReceiptWordMsgCid(ImMessage imMessage) {
        if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    return 40;
                // Message types 8192 and 8194 share one cid in every table.
                case 8192:
                case 8194:
                    return 47;
                case 5:
                    return 45;
                case 6:
                    return 46;
                default:
                    break;
            }
        } else {
            switch (imMessage.getMsgType()) {
                case 0:
                    return 32;
                case 8192:
                case 8194:
                    return 39;
                case 5:
                    return 37;
                case 6:
                    return 38;
                default:
                    break;
            }
        }

        return 0;
    }

    /**
     * 判断消息无回执
     */
    public static int judgeCommonWordMsgCid(ImMessage imMessage) {
        if (1 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    return 6;
                case 8192:
                case 8194:
                    return 13;
                case 5:
                    return 11;
                case 6:
                    return 12;
                default:
                    break;
            }
        } else if (2 == imMessage.getChatType()) {
            switch (imMessage.getMsgType()) {
                case 0:
                    return 14;
                case 8192:
                case 8194:
                    return 21;
                case 5:
                    return 19;
                case 6:
                    return 20;
                default:
                    break;
            }
        }

        return 0;
    }

    /**
     * The receipt table uses cids 32 to 47 and the no-receipt table uses 6 to 21, so the two modes
     * never produce the same cid.
     */
    public static int judgeWordMsgCid(ImMessage imMessage) {
        int cid = 0;
        if (YueyunConfigs.hasMessageReceipt()) {
            cid = judgeReceiptWordMsgCid(imMessage);
        } else {
            cid = judgeCommonWordMsgCid(imMessage);
        }

        // A result of 0 is only logged and is still returned, so callers must check for 0
        // themselves.
        if (cid == 0) {
            YLog.e("cid = 0");
        }

        return cid;

    }
}
