/*
 * Routes each incoming response or push to the matching handler of the shared BizinServiceProcess.
 * taskProcess reads the command id from the inherited sharedRspParam and calls one handler for
 * that id, passing the same parameter object on. Several ids share a handler, and the two push ids
 * are also acknowledged afterwards. getServiceProcess gives the base class that same handler
 * object, so routing and handling meet in one instance. Both this class and its target are
 * process-wide lazy singletons.
 */
package com.elnovio.bizinv2.service;

import com.elnovio.bizinv2.constant.BizinDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class BizinProcess extends BaseProcess {

    private static final String TAG = BizinProcess.class.getSimpleName();
    /**
     * volatile makes the double-checked init in getInstance publish a fully built instance;
     * without it another thread could see a non-null reference to an object still under
     * construction.
     */
    private static volatile BizinProcess instance;

    /**
     * Set once in the constructor to the BizinServiceProcess singleton, so it is the same object
     * that getServiceProcess returns.
     */
    private BizinServiceProcess process;

    private BizinProcess() {
        process = BizinServiceProcess.getInstance();
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the class
     * lock, stops two threads that both saw null from each creating an instance.
     */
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
        // The command id picks the handler; case labels must be distinct compile-time constants,
        // so each id maps to one branch, and an id not listed falls to default and is dropped with
        // no handler called.
        switch (sharedRspParam.getCid()) {
            case BizinDefine.CMD_SELF_BASIC_INFO:
                process.handleSelfInfo(sharedRspParam);
                break;
            case BizinDefine.CMD_BIZIN_MEET_LIST:
                process.handleMeetList(sharedRspParam);
                break;
            case BizinDefine.CID_INPUT_CRATE:
                process.handleCarteInput(sharedRspParam);
                break;
            case BizinDefine.CMD_BIZIN_MEET_SIGN_UP:
                process.handleMeetSignUp(sharedRspParam);
                break;
            case BizinDefine.CID_SCAN_ATTRNTION:
                process.handleScanAttention(sharedRspParam);
                break;
            case BizinDefine.CID_JOIN_SUMMIT_MEET:
                process.handleJoinSummitMeeting(sharedRspParam);
                break;
            case BizinDefine.CMD_BIZIN_SIGNED_UP_MEET_LIST:
                process.handleSignedUpMeetList(sharedRspParam);
                break;
            //获取峰会的会议列表
            case BizinDefine.CID_SUMMIT_MEETING_LIST:
                process.handleSummitMeetingList(sharedRspParam);
                break;
            //获取峰会会议的人员情况
            case BizinDefine.CID_MEETING_SITUATION:
                process.handleMeetingSituation(sharedRspParam);
                break;
            //获取峰会会议的可邀请人员详情
            case BizinDefine.CID_MEETING_PHONEBOOK:
                process.handleMeetingPhonebook(sharedRspParam);
                break;
            // Both carte ids fall through to one handler, so exchange and send responses are
            // handled alike.
            case BizinDefine.CID_CARTE_EXCHANGE:
            case BizinDefine.CID_CARTE_SEND:
                process.handleCarteSend(sharedRspParam);
                break;
            case BizinDefine.CID_SIGN_IN_STATUS:
                process.handleSignInStatus(sharedRspParam);
                break;
            //删除卡片
            case BizinDefine.CID_RECEIVED_REMOVE:
            // Received and sent removals share one handler.
            case BizinDefine.CID_SEND_REMOVE:
                process.handleRemoveCarte(sharedRspParam);
                break;
            case BizinDefine.CID_SUMMIT_MATERIAL_MEETING_LIST:
                process.handleSummitMaterialMeetingList(sharedRspParam);
                break;
            case BizinDefine.CID_SUMMIT_MEETING_MATERIAL_LIST:
                process.handleMeetingMaterialList(sharedRspParam);
                break;
            case BizinDefine.CID_CARTE_SEND_NUM:
                process.handleSendNum(sharedRspParam);
                break;
            case BizinDefine.CID_RECEIVED_CARTE_LSIT:
                process.handleReceivedCarteList(sharedRspParam);
                break;
            case BizinDefine.CID_SEND_LIST:
                process.handleSendCarteList(sharedRspParam);
                break;
            case BizinDefine.CID_CARTE_DETAIL:
                process.handleCarteDetail(sharedRspParam);
                break;
            // Main-carte and delete-carte responses, like CID_MODIFY_CARTE below, go to
            // handleSucc, which uses no parser and only runs the common handling.
            case BizinDefine.CID_CARTE_MAIN:
            case BizinDefine.CID_DELETE_CARTE:
                process.handleSucc(sharedRspParam);
                break;
            case BizinDefine.CID_CARTE_UPDATE_LIST:
                process.handleUpdateCarteList(sharedRspParam);
                break;
            case BizinDefine.CID_SUMMIT_SIGN_IN:
                process.handleSummitSignIn(sharedRspParam);
                break;
            case BizinDefine.CID_MODIFY_CARTE:
                process.handleSucc(sharedRspParam);
                break;
            case BizinDefine.CID_MEAL_VOUCHER_OFF:
                process.handleMealOffSucc(sharedRspParam);
                break;
            case BizinDefine.CID_MEAL_VOUCHER_LIST:
                process.handleMealListSucc(sharedRspParam);
                break;
            case BizinDefine.CID_BUSINESS_CIRCLE_LIST:
                process.handleBusiCircleList(sharedRspParam);
                break;
            case BizinDefine.CID_BUSINESS_CIRCLE_MEMBER_LIST:
                process.handleBusiCircleMemList(sharedRspParam);
                break;
            case BizinDefine.CID_ARTICLE_SEARCH:
                process.handleArticleSearchList(sharedRspParam);
                break;
            case BizinDefine.CID_SEARCH_BUSI_CIRCLE:
                process.handleBusiCircleByGroup(sharedRspParam);
                break;
            case BizinDefine.CID_ONGOING_MEET_LIST:
                process.handleOngoingMeetList(sharedRspParam);
                break;
            case BizinDefine.CID_ARTICLE_URL_HEAD:
                process.handleArticleUrlHead(sharedRspParam);
                break;
            case BizinDefine.CID_IS_CIRCLE_MEM_BY_ORG_ID:
                process.handleIsCircleMem(sharedRspParam);
                break;
            case BizinDefine.CID_DELETE_MEET_CARD:
                process.handleDeleteMeetCard(sharedRspParam);
                break;
            case BizinDefine.CID_SEARCH_USER_BY_PHONE_BATCH:
                process.handleSearchUsersByCellphone(sharedRspParam);
                break;
            //推送晒卡分享
            case BizinDefine.CID_CARTE_SEND_PUSH:
                process.handleCarteSendPush(sharedRspParam);
                // Unlike the request responses above, push messages are also acknowledged; ack
                // runs only after the handler returns, and only for these two push ids.
                process.ack(sharedRspParam);
                break;
            case BizinDefine.CID_OFF_MEAL:
                // Same order as the carte push: the meal push is handled first, then acknowledged.
                process.handleMealOffPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the base class the same handler object that taskProcess dispatches to.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return process;
    }
}
