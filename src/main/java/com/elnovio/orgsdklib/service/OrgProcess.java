package com.elnovio.orgsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

/**
 * Dispatcher for org-module messages. taskProcess reads the cid of the current sharedRspParam and
 * calls exactly one OrgServiceProcess handler for it. A cid with no case is ignored without any
 * error.
 */
public class OrgProcess extends BaseProcess {

    private static final String TAG = OrgProcess.class.getSimpleName();

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile OrgProcess instance;

    private OrgServiceProcess process;

    /**
     * Private, so getInstance is the only way to get the dispatcher. The handler singleton is
     * looked up once and kept in process.
     */
    private OrgProcess() {
        process = OrgServiceProcess.getInstance();
    }

    /**
     * Lazily builds the singleton. The second null check inside the lock stops two racing threads
     * from each creating one.
     */
    public static OrgProcess getInstance() {
        if (instance == null) {
            synchronized (OrgProcess.class) {
                if (instance == null) {
                    instance = new OrgProcess();
                }
            }
        }
        return instance;
    }

    @Override
    protected void taskProcess() {


        // Case order has no effect, since each cid runs one branch and breaks. Push cids 9, 15,
        // 18, 20, 23, 29, 31, 33 and 39 call ack only after their handler. If a handler throws,
        // that ack is not sent.
        switch (sharedRspParam.getCid()) {

            case 5:
                //获取Organize Id
                process.handleGetOrganizeIds(sharedRspParam);
                break;
            case 10:
                //获取organize content id列表
                process.handleOrgContentIds(sharedRspParam);
                break;
            // Content push: handled first, then acknowledged with the same sharedRspParam.
            case 9:
                process.handleOrgContentPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 14:
                //应邀加入组织
                process.handleInviteOrganize(sharedRspParam);
                break;
            case 15:
                //应邀加入推送
                process.handleInviteOrganizePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 6:
                //批量获取组织信息
                process.handleReqBatchGetOrgInfo(sharedRspParam);
                break;
            case 7:
                process.handleGetOrganizeDetail(sharedRspParam);
                break;

            case 95:
                //更新组织主题
                process.handleUpdateOrgSubject(sharedRspParam);
                break;

            case 16:
                //应答应邀加入组织
                process.handleAnsInviteOrganize(sharedRspParam);
                break;
            case 17:
                //申请加入组织
                process.handleApplyOrganize(sharedRspParam);
                break;
            case 18:
                //推送申请加入组织
                process.handleApplyOrganizePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 19:
                //处理申请加入组织响应
                process.handleProcOrganize(sharedRspParam);
                break;
            case 20:
                //处理申请加入组织结果推送
                process.handleOrgResultPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 21:
                //建立组织
                process.handleCreateOrganize(sharedRspParam);
                break;
            case 8:
                //组织消息发布
                process.handleOrgContentPub(sharedRspParam);
                break;
            case 22:
                //删除组织响应
                process.handleDelOrg(sharedRspParam);
                break;
            case 23:
                //删除组织推送
                process.handleOrgDelPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 24:
                //搜索查询标签或组织
                process.handleReqSearchOrgByName(sharedRspParam);
                break;
            case 25:
                //订阅组织
                process.handleSubOrganize(sharedRspParam);
                break;
            case 26:
                //退出组织
                process.handleQuitOrganize(sharedRspParam);
                break;
            case 27:
                //查询组织人员列表
                process.handleGetOrganizeUserList(sharedRspParam);
                break;
            case 28:
                //删除组织人员
                process.handleDeleteOrganizeUser(sharedRspParam);
                break;
            case 29:
                //删除组织人员推送
                process.handleDelOrganizeUserPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            // Member-change push, acknowledged like the other pushes after handling.
            case 31:
                //组织成员变化推送
                process.handleOrgMemberChangePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 32:
                //发布组织留言
                process.handlePubLeaveContent(sharedRspParam);
                break;
            case 33:
                //组织留言推送
                process.handleReqLeaveMsgPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case 35:
                //获取留言ID列表
                process.handleReqLeaveMsgList(sharedRspParam);
                break;
            case 36:
                //获取留言内容
                process.handleReqLeaveContent(sharedRspParam);
                break;
            case 37:
                //留言回复
                process.handleReqLeaveReplay(sharedRspParam);
                break;
            case 38:
                //发送留言回复
                process.handleSendReplayMsgImpl(sharedRspParam);
                break;
            case 39:
                //留言回复推送
                process.handleReqLeaveReplayPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case 40:
                //通过组织Id查询留言列表
                process.handleReqOrgLeaveMsgList(sharedRspParam);
                break;
            case 41:
                //获取留言详情
                process.handleGetLeaveMsgInfos(sharedRspParam);
                break;
            case 52:    //组织Tab列表
                process.handleOrgTabList(sharedRspParam);
                break;
            case 97:  //通知组织消息举报结果
                process.handleOrgContnetJubao(sharedRspParam);
                break;
            case 48:
                //组织内容被点赞
                process.handleOrgContentPraised(sharedRspParam);
                break;
            case 58:
                //获取推荐组织列表
                process.handleReqGetRecommendOrg(sharedRspParam);
                break;
            case 50:
                //搜索组织内
                process.handleSearchWithCate(sharedRspParam);
                break;
            case 69:
                //留言回复内容
                process.handleReqReLeaveOrgMsgImpl(sharedRspParam);
                break;
            // Unlike the other pushes in this switch, cid 70 is handled without an ack.
            case 70:
                process.handleReqMsgPush(sharedRspParam);
                break;
            case 43:
                //获取推荐组织列表
                process.handleReqGetRecommendOrg2B(sharedRspParam);
                break;
            case 99:
                //获取组织头衔
                process.handleReqGetOrgMemberTitle(sharedRspParam);
                break;
            case 98:
                //获取组织成员详情
                process.handleReqGetOrgMemberDetail(sharedRspParam);
                break;
        }
    }

    @Override
    protected BaseServiceProcess getServiceProcess() {
        // Returns the same singleton the constructor stored in process.
        return OrgServiceProcess.getInstance();
    }
}
