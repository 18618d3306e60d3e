package com.elnovio.bizinv2.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Routes each incoming response or push for this module to a BizinServiceProcess handler, chosen
 * by the command id in sharedRspParam.
 */
public class BizinProcess extends BaseProcess {

    private static final String TAG = BizinProcess.class.getSimpleName();
    /**
     * volatile is needed for double-checked locking, so other threads never see a partly
     * constructed instance.
     */
    private static volatile BizinProcess instance;

    private BizinServiceProcess process;

    private BizinProcess() {
        // The dispatcher and getServiceProcess share the same BizinServiceProcess singleton.
        process = BizinServiceProcess.getInstance();
    }

    public static BizinProcess getInstance() {
        if (instance == null) {
            synchronized (BizinProcess.class) {
                if (instance == null) {
                    instance = new BizinProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {
        // Unknown command ids reach default and are dropped silently. A new command needs both a
        // case here and a handler method.
        switch (sharedRspParam.getCid()) {
            case 1:
                process.handleSelfInfo(sharedRspParam);
                break;
            case 10:
                process.handleMeetList(sharedRspParam);
                break;
            case 49:
                process.handleCarteInput(sharedRspParam);
                break;
            case 29:
                process.handleMeetSignUp(sharedRspParam);
                break;
            case 27:
                process.handleScanAttention(sharedRspParam);
                break;
            case 18:
                process.handleJoinSummitMeeting(sharedRspParam);
                break;
            case 31:
                process.handleSignedUpMeetList(sharedRspParam);
                break;
            //获取峰会的会议列表
            case 11:
                process.handleSummitMeetingList(sharedRspParam);
                break;
            //获取峰会会议的人员情况
            case 17:
                process.handleMeetingSituation(sharedRspParam);
                break;
            //获取峰会会议的可邀请人员详情
            case 3:
                process.handleMeetingPhonebook(sharedRspParam);
                break;
            // Several ids share a handler: 9 and 50 here, 51 and 52, 69 and 70, and 57, which also
            // goes to handleSucc.
            case 9:
            case 50:
                process.handleCarteSend(sharedRspParam);
                break;
            case 14:
                process.handleSignInStatus(sharedRspParam);
                break;
            //删除卡片
            case 51:
            case 52:
                process.handleRemoveCarte(sharedRspParam);
                break;
            case 37:
                process.handleSummitMaterialMeetingList(sharedRspParam);
                break;
            case 36:
                process.handleMeetingMaterialList(sharedRspParam);
                break;
            case 21:
                process.handleSendNum(sharedRspParam);
                break;
            case 53:
                process.handleReceivedCarteList(sharedRspParam);
                break;
            case 54:
                process.handleSendCarteList(sharedRspParam);
                break;
            case 68:
                process.handleCarteDetail(sharedRspParam);
                break;
            case 69:
            case 70:
                process.handleSucc(sharedRspParam);
                break;
            case 65:
                process.handleUpdateCarteList(sharedRspParam);
                break;
            case 7:
                process.handleSummitSignIn(sharedRspParam);
                break;
            case 57:
                process.handleSucc(sharedRspParam);
                break;
            case 80:
                process.handleMealOffSucc(sharedRspParam);
                break;
            case 82:
                process.handleMealListSucc(sharedRspParam);
                break;
            case 83:
                process.handleBusiCircleList(sharedRspParam);
                break;
            case 84:
                process.handleBusiCircleMemList(sharedRspParam);
                break;
            case 85:
                process.handleArticleSearchList(sharedRspParam);
                break;
            case 86:
                process.handleBusiCircleByGroup(sharedRspParam);
                break;
            case 87:
                process.handleOngoingMeetList(sharedRspParam);
                break;
            case 88:
                process.handleArticleUrlHead(sharedRspParam);
                break;
            case 89:
                process.handleIsCircleMem(sharedRspParam);
                break;
            case 96:
                process.handleDeleteMeetCard(sharedRspParam);
                break;
            case 97:
                process.handleSearchUsersByCellphone(sharedRspParam);
                break;
            //推送晒卡分享
            case 15:
                // Only the push cases, 15 and 81, call ack, after their handler returns. The
                // request/response cases above never ack.
                process.handleCarteSendPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 81:
                process.handleMealOffPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        return process;
    }
}
