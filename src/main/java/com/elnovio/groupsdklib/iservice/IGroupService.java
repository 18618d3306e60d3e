/*
 * Declares the group module's public operations. Server-facing methods named req or refresh return
 * void, and most take a callback argument through which the outcome arrives. queryGroupInfo,
 * queryMemberCount and isGroupDel answer directly with a value. It also inherits IBaseService and
 * IGroupNotifyCallback, and pairs each listener type with a register and an unregister method.
 */
package com.elnovio.groupsdklib.iservice;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;

import java.util.List;

public interface IGroupService extends IBaseService, IGroupNotifyCallback {

    /**
     * 创建多人会话
     * @param name 名称
     * @param memberList 会话成员
     * @param groupType 会话类型
     * @param notifyCallback 创建结果返回
     */
    void reqCreateGroup(String name, List<Integer> memberList, int groupType, CreateGroupCallback notifyCallback);

    /***
     * 邀请成员
     */
    void reqInviteMembers(int groupId, List<Integer> idList, INotifyCallBack.CommonCallback callback);


    /**
     * Takes one user id per call within groupId; the outcome is delivered through commonCallback,
     * not a return value.
     */
    void reqKickGroupMember(int groupId,int userId,INotifyCallBack.CommonCallback commonCallback);

    /***
     * 获取我的 groupids列表
     */
    void reqGetMyGroupIds(GroupIdListCallback groupIdListCallback);

    /**
     * 获取多人会话列表
     */
    void reqGetMyGroups(GroupListCallback notifyCallback);

    /**
     * 获取当前会话
     */
    void reqGetGroupInfo(int groupId, GroupInfoCallback notifyCallback);

    /**
     * Only the name can be changed through this call; the result arrives through notifyCallback.
     */
    void reqModifyGroupInfo(int groupId,String name,INotifyCallBack.CommonCallback notifyCallback);
    /**
     * 获取多人会话成员
     */
    void reqGetGroupMembers(int groupId,GroupMemberListCallback notifyCallback);

    /**
     * 查询多人会话信息
     */
    IGroupEntity queryGroupInfo(int groupId);

    /**
     * 获取群成员个数
     */
    int queryMemberCount(int groupId);

    /**
     * 从后台获取最新群成员列表
     */
    void refreshGetGroupMembers(int groupId,GroupMemberListCallback notifyCallback);

    /***
     * 退出群聊
     */
    void reqExitGroup(int groupId,INotifyCallBack.CommonCallback commonCallback);

    /***
     * 解散群聊
     */
    void reqDisbandGroup(int groupId,INotifyCallBack.CommonCallback commonCallback);


    /**
     * Listener types come in plain and Push variants, e.g. GroupCreateNotify and
     * GroupCreatePushNotify, each with its own register method, so a caller wanting both kinds of
     * event must register both listeners.
     */
    void registerGroupCreateNotify(GroupCreateNotify notify);

    void unregisterGroupCreateNotify(GroupCreateNotify notify);

    void registerGroupCreatePushNotify(GroupCreatePushNotify notify);

    void unregisterGroupCreatePushNotify(GroupCreatePushNotify notify);

    void registerGroupDisbandNotify(GroupDisbandNotify notify);

    void unregisterGroupDisbandNotify(GroupDisbandNotify notify);

    void registerGroupDisbandPushNotify(GroupDisbandPushNotify notify);

    void unregisterGroupDisbandPushNotify(GroupDisbandPushNotify notify);

    void registerGroupExitNotify(GroupExitNotify notify);

    void unregisterGroupExitNotify(GroupExitNotify notify);

    void registerGroupMemberExitPushNotify(GroupMemberExitPushNotify notify);

    void unregisterGroupMemberExitPushNotify(GroupMemberExitPushNotify notify);

    /**
     * Kick events have two push listener types, for the kicked user and for a member kicked, each
     * added and removed independently; unlike exit, there is no plain kick listener.
     */
    void registerGroupKickedPushNotify(GroupKickedPushNotify notify);
    void unregisterGroupKickedPushNotify(GroupKickedPushNotify notify);
    void registerGroupMemberKickedPushNotify(GroupMemberKickedPushNotify notify);
    void unregisterGroupMemberKickedPushNotify(GroupMemberKickedPushNotify notify);

    void registerGroupAddNotify(GroupAddNotify notify);

    void unregisterGroupAddNotify(GroupAddNotify notify);

    void registerGroupAddPushNotify(GroupAddPushNotify notify);

    void unregisterGroupAddPushNotify(GroupAddPushNotify notify);

    void registerGroupMembersAddPushNotify(GroupMembersAddPushNotify notify);

    void unregisterGroupMembersAddPushNotify(GroupMembersAddPushNotify notify);

    void registerGroupUpdateNotify(GroupUpdateNotify notify);
    void unregisterGroupUpdateNotify(GroupUpdateNotify notify);

    void registerGroupMemberDeleteNotify(GroupMemberDeletedNotify notify);
    void unregisterGroupMemberDeleteNotify(GroupMemberDeletedNotify notify);

    void registerGroupMemberChangedNotify(GroupMemberChangedNotify notify);
    void unregisterGroupMemberChangedNotify(GroupMemberChangedNotify notify);

    void registerGroupChangeNotify(GroupChangeNotify notify);
    void unregisterGroupChangeNotify(GroupChangeNotify notify);

    void registerGroupNameModifyPushNotify(GroupNameModifyPushNotify pushNotify);
    void unregisterGroupNameModifyPushNotify(GroupNameModifyPushNotify pushNotify);

    void registerGroupDeleteNotify(GroupDeleteNotify notify);
    void unregisterGroupDeleteNotify(GroupDeleteNotify notify);
    void registerGroupMembersSyncNotify(GroupMembersSyncNotify notify);
    void unregisterGroupMembersSyncNotify(GroupMembersSyncNotify notify);


    /**
     * Answers synchronously with a boolean, unlike the callback-based requests.
     */
    boolean isGroupDel(int groupId);

    /**
     * This and the next two setters take only a group id and a flag, with no callback, so the
     * caller gets no completion or error report from them.
     */
    void reqSetGroupTop(int groupId, boolean isTop);

    void reqSetGroupNobother(int groupId, boolean isNobother);

    void reqSetGroupShieldOtherMsg(int groupId, boolean isShieldOtherMsg);
}
