/*
 * Dispatches each organisation command held in the inherited sharedRspParam to the matching
 * handler on OrgServiceProcess, choosing the handler by the command id. getInstance lazily creates
 * one shared OrgProcess, and its constructor caches the OrgServiceProcess instance in process.
 * getServiceProcess hands that same accessor's result to the base class. In the cases that call
 * ack, it runs after the handler on the same parameter; the other cases only call their handler. A
 * command id that matches no case falls through the switch and is silently ignored.
 */
package com.elnovio.orgsdklib.service;

import com.elnovio.orgsdklib.constant.OrgDefine;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;

public class OrgProcess extends BaseProcess {

    private static final String TAG = OrgProcess.class.getSimpleName();

    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed OrgProcess.
     */
    private static volatile OrgProcess instance;

    private OrgServiceProcess process;

    /**
     * The constructor is private, so getInstance is the only way to obtain the dispatcher.
     */
    private OrgProcess() {
        process = OrgServiceProcess.getInstance();
    }

    public static OrgProcess getInstance() {
        // The outer null check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (OrgProcess.class) {
                if (instance == null) {
                    instance = new OrgProcess();
                }
            }
        }
        return instance;
    }

    /**
     * Each call routes exactly one command. sharedRspParam is read again for both the handler call
     * and any ack, so the field must not be replaced while this method runs; otherwise the ack
     * could go out for a different response than the one handled.
     */
    @Override
    protected void taskProcess() {


        // The OrgDefine ids serve as case labels, so each must be a compile-time constant and all
        // must be distinct. Adding a command means adding both the constant and a case here.
        switch (sharedRspParam.getCid()) {

            case OrgDefine.CMD_OGZ_MY_LIST:
                //获取Organize Id
                process.handleGetOrganizeIds(sharedRspParam);
                break;
            case OrgDefine.CMD_ORG_CONTENT_ID_LIST:
                //获取organize content id列表
                process.handleOrgContentIds(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_CONTENT_PUSH:
                // The handler runs before the ack. If the handler throws, the ack on the next line
                // is never sent from here.
                process.handleOrgContentPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_INVITE_USER:
                //应邀加入组织
                process.handleInviteOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_INVITE_MSG_PUSH:
                //应邀加入推送
                process.handleInviteOrganizePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            // The response to a batch request whose body OrgInfoBatchPkg builds is expected to
            // arrive under this id.
            case OrgDefine.CMD_OGZ_LIST_INFO:
                //批量获取组织信息
                process.handleReqBatchGetOrgInfo(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_DETAIL:
                process.handleGetOrganizeDetail(sharedRspParam);
                break;

            case OrgDefine.CMD_OGZ_UPDATE_SUBJECT:
                //更新组织主题
                process.handleUpdateOrgSubject(sharedRspParam);
                break;

            case OrgDefine.CMD_OGZ_ANSWER_INVITE:
                //应答应邀加入组织
                process.handleAnsInviteOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_APPLY_FOR_JOIN:
                //申请加入组织
                process.handleApplyOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_APPLY_FOR_JOIN_PUSH:
                //推送申请加入组织
                process.handleApplyOrganizePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_ANSWER_APPLICATION:
                //处理申请加入组织响应
                process.handleProcOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_APPLICATION_ANSWER_PUSH_INSIDE:
                //处理申请加入组织结果推送
                process.handleOrgResultPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_CREATE:
                //建立组织
                process.handleCreateOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_ORG_CONTENT_PUB:
                //组织消息发布
                process.handleOrgContentPub(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_DELETE:
                //删除组织响应
                process.handleDelOrg(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_DEL_PUSH:
                //删除组织推送
                process.handleOrgDelPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_SEARCH:
                //搜索查询标签或组织
                process.handleReqSearchOrgByName(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_USER_ATTENTION:
                //订阅组织
                process.handleSubOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_RELIEVE:
                //退出组织
                process.handleQuitOrganize(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_MEMBER_IDS:
                //查询组织人员列表
                process.handleGetOrganizeUserList(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_MEM_DEL:
                //删除组织人员
                process.handleDeleteOrganizeUser(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_MEM_DEL_PUSH:
                //删除组织人员推送
                process.handleDelOrganizeUserPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_ORG_MEMBER_CHANGE_PUSH:
                //组织成员变化推送
                process.handleOrgMemberChangePush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_CREATE:
                //发布组织留言
                process.handlePubLeaveContent(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_PUSH:
                //组织留言推送
                process.handleReqLeaveMsgPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;

            case OrgDefine.CMD_OGZ_MY_LEAVE_LIST:
                //获取留言ID列表
                process.handleReqLeaveMsgList(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_DETAIL:
                //获取留言内容
                process.handleReqLeaveContent(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_REPLAY_DETAIL:
                //留言回复
                process.handleReqLeaveReplay(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_REPLAY:
                //发送留言回复
                process.handleSendReplayMsgImpl(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_REPLAY_PUSH:
                //留言回复推送
                process.handleReqLeaveReplayPush(sharedRspParam);
                process.ack(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_LIST:
                //通过组织Id查询留言列表
                process.handleReqOrgLeaveMsgList(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_LIST_INFOS:
                //获取留言详情
                process.handleGetLeaveMsgInfos(sharedRspParam);
                break;
            case OrgDefine.CMD_OGR_TAB_LIST:    //组织Tab列表
                process.handleOrgTabList(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_CONTENT_REPORT:  //通知组织消息举报结果
                process.handleOrgContnetJubao(sharedRspParam);
                break;
            case OrgDefine.CMD_OGR_CONTENT_PRAISE:
                //组织内容被点赞
                process.handleOrgContentPraised(sharedRspParam);
                break;
            // There are two recommendation commands: this one goes to handleReqGetRecommendOrg,
            // while the _OLD id below goes to handleReqGetRecommendOrg2B.
            case OrgDefine.CMD_OGZ_GET_RECOMMEND_ORG:
                //获取推荐组织列表
                process.handleReqGetRecommendOrg(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_CLASSIFY_SEARCH:
                //搜索组织内
                process.handleSearchWithCate(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_TRACE:
                //留言回复内容
                process.handleReqReLeaveOrgMsgImpl(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_LEAVE_TRACE_PUSH:
                process.handleReqMsgPush(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_GET_RECOMMEND_ORG_OLD:
                //获取推荐组织列表
                process.handleReqGetRecommendOrg2B(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_BATCH_MEMBER_INFO:
                //获取组织头衔
                process.handleReqGetOrgMemberTitle(sharedRspParam);
                break;
            case OrgDefine.CMD_OGZ_MEMBER_INTRODUCE_DETAIL:
                //获取组织成员详情
                process.handleReqGetOrgMemberDetail(sharedRspParam);
                break;
        }
    }

    /**
     * Supplies the base class with the result of OrgServiceProcess.getInstance(), the same call
     * the constructor used to fill process.
     */
    @Override
    protected BaseServiceProcess getServiceProcess() {
        return OrgServiceProcess.getInstance();
    }
}
