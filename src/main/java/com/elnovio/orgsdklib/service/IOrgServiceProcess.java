package com.elnovio.orgsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

/**
 * Handlers for org-module responses and pushes, each taking the RspParam of one message. The
 * number in each handler's doc is the cid that OrgProcess.taskProcess switches on before calling
 * it. For example, cid 5 reaches handleGetOrganizeIds and cid 27 reaches
 * handleGetOrganizeUserList. For push cids 15, 18, 20, 23, 29, 33 and 39, the dispatcher calls ack
 * itself right after the handler returns. Cid 70 gets no ack there. handlePopPushOrgContent is the
 * one handler that takes a bare content id string instead of a RspParam.
 */
public interface IOrgServiceProcess {

   /**
    * 处理5:获取组织Id列表
    * @param rspParam
    */
   void handleGetOrganizeIds(RspParam rspParam);

   /**
    * 处理14:应邀加入请求
    * @param rspParam
    */
   void handleInviteOrganize(RspParam rspParam);

   /**
    * 处理15:应邀加入推送
    * @param rspParam
    */
   void handleInviteOrganizePush(RspParam rspParam);

   /**
    * 处理6:获取组织信息(OrgId group info)
    * @param rspParam
    */
   void handleReqBatchGetOrgInfo(RspParam rspParam);

   /**
    * 处理16:应答应邀加入
    * @param rspParam
    */
   void handleAnsInviteOrganize(RspParam rspParam);

   /**
    * 处理17:申请加入组织
    * @param rspParam
    */
   void handleApplyOrganize(RspParam rspParam);

   /**
    * 处理18：申请加入推送
    */
   public void handleApplyOrganizePush(RspParam rspParam);


   /**
    * 处理19：处理申请加入组织
    */
   public void handleProcOrganize(RspParam rspParam);

   /**
    * 处理20：审核结果推送
    */
   public void handleOrgResultPush(RspParam rspParam);

   /**
    * 处理21：建立组织
    */
   public void handleCreateOrganize(RspParam rspParam);

   /**
    * 处理7：获取组织详情
    */
   public void handleGetOrganizeDetail(RspParam rspParam);

   /**
    * 处理95：修改组织主题
    * @param rspParam
    */
   void handleUpdateOrgSubject(RspParam rspParam);

   /**
    * 处理22：删除组织
    */
   void handleDelOrg(RspParam rspParam);

   /**
    * 处理23：删除组织推送
    * @param rspParam
    */
   void handleOrgDelPush(RspParam rspParam);

   /**
    * 处理24：搜索查询标签或组织
    */
   void handleReqSearchOrgByName(RspParam rspParam);

   /**
    * 处理25：订阅组织
    */
   void handleSubOrganize(RspParam rspParam);

   /**
    * 处理26：退出组织
    */
   void handleQuitOrganize(RspParam rspParam);

   /**
    * 处理27：查询组织人员列表
    */
   void handleGetOrganizeUserList(RspParam rspParam);

   /**
    * 处理28：删除组织人员
    */
   void handleDeleteOrganizeUser(RspParam rspParam);

   /**
    * 处理29：删除组织人员推送
    */
   void handleDelOrganizeUserPush(RspParam rspParam);


   /**
    * 处理35 获取组织留言信息
    * @param rspParam
    */
   void handleReqLeaveMsgList(RspParam rspParam);

   /**
    * 处理36 获取组织留言详情信息
    * @param rspParam
    */
   void handleReqLeaveContent(RspParam rspParam);

   /**
    * 处理37 留言回复
    * @param rspParam
    */
   void handleReqLeaveReplay(RspParam rspParam);


   /**
    * 处理32：发布留言
    * @param rspParam
    */
   void handlePubLeaveContent(RspParam rspParam);


   /**
    * 处理33：有新的留言
    * @param rspParam
    */
   void handleReqLeaveMsgPush(RspParam rspParam);

   /**
    * 处理52 组织Tab列表
    * @param rspParam
    */
   void handleOrgTabList(RspParam rspParam);

   /**
    * 处理39 留言回复推送
    * @param rspParam
    */
   void handleReqLeaveReplayPush(RspParam rspParam);

   /**
    * 处理38 发送留言回复
    *
    * @param rspParam
    */
   void handleSendReplayMsgImpl(RspParam rspParam);

   /**
    * 处理69 留言回复内容请求
    *
    * @param rspParam
    */
   void handleReqReLeaveOrgMsgImpl(RspParam rspParam);

   /**
    * 处理40 通过组织Id查询留言列表
    * @param rspParam
    */
   void handleReqOrgLeaveMsgList(RspParam rspParam);

   /**
    * 处理41 获取留言详情信息
    * @param rspParam
    */
   void handleGetLeaveMsgInfos(RspParam rspParam);

   /**
    * 处理推送的组织内容
    * @param bindContentId 内容Id
    */
   void handlePopPushOrgContent(String bindContentId);

   /**
    * 处理48 组织内容被点赞
    * @param rspParam
    */
   void handleOrgContentPraised(RspParam rspParam);

   /**
    * 处理：58获取组织推荐列表
    */
   void handleReqGetRecommendOrg(RspParam rspParam);


   /**
    * 处理：43获取组织推荐列表
    */
   void handleReqGetRecommendOrg2B(RspParam rspParam);

   /**
    * 处理：98获取组织成员详情
    */
   void handleReqGetOrgMemberDetail(RspParam rspParam);

   /**
    * 处理：99获取组织成员头衔
    */
   void handleReqGetOrgMemberTitle(RspParam rspParam);

   /**
    * 处理：50搜索组织内
    */
   void handleSearchWithCate(RspParam rspParam);

   /**
    * 处理: 70组织聊天消息通知
    * @param rspParam
    */
   void handleReqMsgPush(RspParam rspParam);

   /**
    * 处理：97组织举报
    */
   void handleOrgContnetJubao(RspParam rspParam);

   /**
    * 处理：申请邀请结果推送
    * */
   void handleOrgApplyAnsResultPush(RspParam rspParam);


}
