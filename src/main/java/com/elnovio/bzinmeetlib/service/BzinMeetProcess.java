package com.elnovio.bzinmeetlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class BzinMeetProcess extends BaseProcess {

    private static final String TAG="GroupProcess";
    private BzinMeetServiceProcess process;

    /**
     * Volatile, so the double-checked lock in getInstance never hands out a half-built object.
     */
    private static volatile BzinMeetProcess instance;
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

    /**
     * Binds to the service process singleton once. Every response is routed to it.
     */
    private BzinMeetProcess(){
        process=BzinMeetServiceProcess.getInstance();
    }
    /**
     * 协议处理
     */
    @Override
    protected void taskProcess() {
        YLog.d(TAG, "taskProcess: "+sharedRspParam);
        // Routes each response by its cid to one handler. Unknown cids fall to default and are
        // dropped.
        switch (sharedRspParam.getCid()){
            case 1:
                process.handleUserBasicInfo(sharedRspParam);
                break;
            case 3:
                process.handleMeetingPhonebook(sharedRspParam);
                break;
            case 4:
                process.handleCarteDetail(sharedRspParam);
                break;
            case 5:
                process.handleCarteSend(sharedRspParam);
                break;
            case 7:
                process.handleSummitSignIn(sharedRspParam);
                break;
            case 8:
                process.handleReceivedCarteList(sharedRspParam);
                break;
            case 9:
                process.handleCarteExchange(sharedRspParam);
                break;
            case 10:
                process.handleSummitList(sharedRspParam);
                break;
            case 11:
                process.handleSummitMeetingList(sharedRspParam);
                break;
            case 12:
                process.handleCarteInput(sharedRspParam);
                break;
            case 14:
                process.handleSignInStatus(sharedRspParam);
                break;
            // Cids 15 and 16 are the only ones acked, and the ack is sent after the handler runs.
            case 15:
                process.handleCarteSendPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 16:
                process.handleCarteExchangePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 17:
                process.handleMeetingSituation(sharedRspParam);
                break;
            case 18:
                process.handleJoinSummitMeeting(sharedRspParam);
                break;
            case 21:
                process.handleSendNum(sharedRspParam);
                break;
            case 22:
                process.handleReaded(sharedRspParam);
                break;
            case 23:
                process.handleRemoveCarte(sharedRspParam);
                break;
            case 26:
                process.handleCanEdit(sharedRspParam);
                break;
            case 27:
                process.handleScanAttention(sharedRspParam);
                break;
            case 28:
                process.handleReceiveNum(sharedRspParam);
                break;
            case 32:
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
        // Returns the same singleton that is held in the process field.
        return BzinMeetServiceProcess.getInstance();
    }
}
