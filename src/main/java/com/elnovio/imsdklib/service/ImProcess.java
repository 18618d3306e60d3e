package com.elnovio.imsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Routes the IM module's replies and pushes (mid 0x15) by cid: message cids to the send-result or
 * push handlers, 22/23 to the revoke handlers, 48/49 to the receipt handlers. Message pushes are
 * acked by handleImMessagePush itself; the other pushes are acked here after their handler.
 */
public final class ImProcess extends BaseProcess {

    private static volatile ImProcess instance;

    private final IImServiceProcess process = ImServiceProcess.getInstance();

    private ImProcess() {
    }

    public static ImProcess getInstance() {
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
        int cid = sharedRspParam.getCid();
        switch (cid) {
            // single chat: word 6, photo 7, audio 8, video 9, file 10, location 11, expression 12,
            // other 13; 32-39 the same with message receipt
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                if (isRsp()) {
                    process.handleImMessageRsp(sharedRspParam);
                } else {
                    process.handleImMessagePush(sharedRspParam);
                }
                break;
            // group chat: 14-21, 40-47 with message receipt
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
                if (isRsp()) {
                    process.handleGroupMessageRsp(sharedRspParam);
                } else {
                    process.handleImMessagePush(sharedRspParam);
                }
                break;
            case 22:
                if (isRsp()) {
                    process.handleRevoke(sharedRspParam);
                } else {
                    process.handleRevokePush(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            case 23:
                if (isRsp()) {
                    process.handleRevokeGroup(sharedRspParam);
                } else {
                    process.handleRevokeGroupPush(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            // message receipts: the other side received (48) or read (49) a message
            case 48:
                if (isRsp()) {
                    process.handleReadMsgRsp(sharedRspParam);
                } else {
                    process.handleOtherSideReceiveMsg(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            case 49:
                if (isRsp()) {
                    process.handleReadMsgRsp(sharedRspParam);
                } else {
                    process.handleOtherSideReadMsg(sharedRspParam);
                    ImServiceProcess.getInstance().ack(sharedRspParam);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return ImServiceProcess.getInstance();
    }
}
