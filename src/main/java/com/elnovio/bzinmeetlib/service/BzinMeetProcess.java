/*
 * Dispatches responses and pushes for the meeting module. taskProcess reads the command id of the
 * inherited sharedRspParam and hands the response to the matching handler on the
 * BzinMeetServiceProcess singleton. For the two push commands it also calls ack once the handler
 * returns. This class and the service process it forwards to are both lazily created singletons,
 * and getServiceProcess returns the same service process instance that the constructor stored.
 */
package com.elnovio.bzinmeetlib.service;

import com.elnovio.bzinmeetlib.constant.BzinMeetDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class BzinMeetProcess extends BaseProcess {

    private static final String TAG="GroupProcess";
    private BzinMeetServiceProcess process;

    /**
     * volatile makes the fully constructed instance visible to other threads during the
     * double-checked getInstance, so no thread can see a half-built object.
     */
    private static volatile BzinMeetProcess instance;
    /**
     * The first null check skips locking once the instance exists; the second check, inside the
     * class lock, stops two threads that both saw null from each building an instance.
     */
    public static BzinMeetProcess getInstance() {
        if(instance==null) {
            synchronized (BzinMeetProcess.class) {
                if(instance==null) {
                    instance=new BzinMeetProcess();
                }
            }
        }
        return instance;
    }

    private BzinMeetProcess(){
        // Keeps the service process singleton so that taskProcess can call its handlers without
        // looking the instance up each time.
        process=BzinMeetServiceProcess.getInstance();
    }
    /**
     * 协议处理
     */
    @Override
    protected void taskProcess() {
        YLog.d(TAG, "taskProcess: "+sharedRspParam);
        // Every case forwards the same sharedRspParam unchanged; a command id not listed here
        // falls to default and is dropped, with only the log line above.
        switch (sharedRspParam.getCid()){
            case BzinMeetDefine.CID_USER_BASIC_INFO:
                process.handleUserBasicInfo(sharedRspParam);
                break;
            case BzinMeetDefine.CID_MEETING_PHONEBOOK:
                process.handleMeetingPhonebook(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_DETAIL:
                process.handleCarteDetail(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_SEND:
                process.handleCarteSend(sharedRspParam);
                break;
            case BzinMeetDefine.CID_SUMMIT_SIGN_IN:
                process.handleSummitSignIn(sharedRspParam);
                break;
            case BzinMeetDefine.CID_RECEIVED_CARTE_LSIT:
                process.handleReceivedCarteList(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_EXCHANGE:
                process.handleCarteExchange(sharedRspParam);
                break;
            case BzinMeetDefine.CID_SUMMIT_LIST:
                process.handleSummitList(sharedRspParam);
                break;
            case BzinMeetDefine.CID_SUMMIT_MEETING_LIST:
                process.handleSummitMeetingList(sharedRspParam);
                break;
            case BzinMeetDefine.CID_INPUT_CRATE:
                process.handleCarteInput(sharedRspParam);
                break;
            case BzinMeetDefine.CID_SIGN_IN_STATUS:
                process.handleSignInStatus(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_SEND_PUSH:
                process.handleCarteSendPush(sharedRspParam);
                // Here ack runs after the handler, so the push is acknowledged only once
                // handleCarteSendPush returns; if the handler throws, ack is skipped, and the
                // exchange push below follows the same order.
                process.ack(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_EXCHANGE_PUSH:
                process.handleCarteExchangePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case BzinMeetDefine.CID_MEETING_SITUATION:
                process.handleMeetingSituation(sharedRspParam);
                break;
            case BzinMeetDefine.CID_JOIN_SUMMIT_MEET:
                process.handleJoinSummitMeeting(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_SEND_NUM:
                process.handleSendNum(sharedRspParam);
                break;
            case BzinMeetDefine.CID_RECEIVED_READED:
                process.handleReaded(sharedRspParam);
                break;
            case BzinMeetDefine.CID_RECEIVED_REMOVE:
                process.handleRemoveCarte(sharedRspParam);
                break;
            case BzinMeetDefine.CID_CARTE_CAN_EDIT:
                process.handleCanEdit(sharedRspParam);
                break;
            case BzinMeetDefine.CID_SCAN_ATTRNTION:
                process.handleScanAttention(sharedRspParam);
                break;
            case BzinMeetDefine.CID_RECEIVE_NUM:
                process.handleReceiveNum(sharedRspParam);
                break;
            case BzinMeetDefine.CID_ASSOCIATION_DETAILS:
                process.handleAssociationDetails(sharedRspParam);
                break;
            default:
                break;
        }
    }

    /**
     * process服务进程
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        // Returns the same object held in process, because BzinMeetServiceProcess.getInstance
        // yields a single instance.
        return BzinMeetServiceProcess.getInstance();
    }
}
