/*
 * Routes the reply or push held in sharedRspParam to the ImServiceProcess handler that matches its
 * cid and its direction. Single and group message cids share one push handler but have separate
 * reply handlers. Revoke pushes and receipt pushes are acked right after their handler returns,
 * while replies are never acked here. Unknown cids are dropped.
 */
package com.elnovio.imsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.elnovio.imsdklib.constant.ImDefine;

/**
 * Routes the IM module's replies and pushes (mid 0x15) by cid: message cids to the send-result or
 * push handlers, 22/23 to the revoke handlers, 48/49 to the receipt handlers. Message pushes are
 * acked by handleImMessagePush itself; the other pushes are acked here after their handler.
 */
public final class ImProcess extends BaseProcess {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ImProcess instance;

    /**
     * Bound once, when the singleton is built, to the ImServiceProcess singleton that
     * getServiceProcess also returns.
     */
    private final IImServiceProcess process = ImServiceProcess.getInstance();

    private ImProcess() {
    }

    public static ImProcess getInstance() {
        // The first check avoids locking once the instance exists. The second check, under the
        // lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (ImProcess.class) {
                if (instance == null) {
                    instance = new ImProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        // sharedRspParam is inherited state, so this method reads whatever message is current when
        // it is called.
        int cid = sharedRspParam.getCid();
        switch (cid) {
            // single chat: word 6, photo 7, audio 8, video 9, file 10, location 11, expression 12,
            // other 13; 32-39 the same with message receipt
            case ImDefine.CID_WORD_MSG:
            case ImDefine.CID_PIC_MSG:
            case ImDefine.CID_AUDIO_MSG:
            case ImDefine.CID_VIDEO_MSG:
            case ImDefine.CID_IM_SENDFILE:
            case ImDefine.CID_LOCATION_MSG:
            case ImDefine.CMD_CHAT_SINGLE_EXPRESSION:
            case ImDefine.CID_OTHER_MSG:
            case ImDefine.CID_RECEIPT_WORD_MSG:
            case ImDefine.CID_RECEIPT_PIC_MSG:
            case ImDefine.CID_RECEIPT_AUDIO_MSG:
            case ImDefine.CID_RECEIPT_VIDEO_MSG:
            case ImDefine.CID_RECEIPT_FILE_MSG:
            case ImDefine.CID_RECEIPT_LOCATION_MSG:
            case ImDefine.CMD_CHAT_RP_SINGLE_EXPRESSION:
            case ImDefine.CID_RECEIPT_OTHER_MSG:
                // isRsp separates the server's answer to a message this side sent from a message
                // pushed by another user.
                if (isRsp()) {
                    process.handleImMessageRsp(sharedRspParam);
                } else {
                    process.handleImMessagePush(sharedRspParam);
                }
                break;
            // group chat: 14-21, 40-47 with message receipt
            case ImDefine.CID_WORD_MSG_GROUP:
            case ImDefine.CID_PIC_MSG_GROUP:
            case ImDefine.CID_AUDIO_MSG_GROUP:
            case ImDefine.CID_VIDEO_MSG_GROUP:
            case ImDefine.CID_SEND_FILE_GROUP:
            case ImDefine.CID_LOCATION_MSG_GROUP:
            case ImDefine.CMD_CHAT_GROUP_EXPRESSION:
            case ImDefine.CID_OTHER_MSG_GROUP:
            case ImDefine.CID_RECEIPT_WORD_MSG_GROUP:
            case ImDefine.CID_RECEIPT_WORD_PIC_GROUP:
            case ImDefine.CID_RECEIPT_WORD_AUDIO_GROUP:
            case ImDefine.CID_RECEIPT_WORD_VIDEO_GROUP:
            case ImDefine.CMD_CHAT_RP_GROUP_CONVEY_FILE:
            case ImDefine.CID_RECEIPT_LOCATION_MSG_GROUP:
            case ImDefine.CMD_CHAT_RP_GROUP_EXPRESSION:
            case ImDefine.CID_RECEIPT_OTHER_MSG_GROUP:
                if (isRsp()) {
                    process.handleGroupMessageRsp(sharedRspParam);
                } else {
                    // Group pushes use the same push handler as single-chat pushes. Only the reply
                    // path differs.
                    process.handleImMessagePush(sharedRspParam);
                }
                break;
            case ImDefine.CMD_CHAT_SINGLE_REVOKE:
                if (isRsp()) {
                    process.handleRevoke(sharedRspParam);
                } else {
                    process.handleRevokePush(sharedRspParam);
                    // The ack goes through the ImServiceProcess singleton, which is the same
                    // object as the process field.
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            case ImDefine.CMD_CHAT_GROUP_REVOKE:
                if (isRsp()) {
                    process.handleRevokeGroup(sharedRspParam);
                } else {
                    process.handleRevokeGroupPush(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            // message receipts: the other side received (48) or read (49) a message
            case ImDefine.CID_RECEIPT_MESSAGE_RECEIVED:
                if (isRsp()) {
                    // Replies for received (48) and read (49) receipts share one handler. Only the
                    // pushes are told apart.
                    process.handleReadMsgRsp(sharedRspParam);
                } else {
                    process.handleOtherSideReceiveMsg(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            case ImDefine.CID_RECEIPT_MESSAGE_READ:
                if (isRsp()) {
                    process.handleReadMsgRsp(sharedRspParam);
                } else {
                    process.handleOtherSideReadMsg(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            // Any cid not listed is ignored, with no handler and no ack.
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        // Returns the same singleton that the process field holds.
        return ImServiceProcess.getInstance();
    }
}
