/*
 * A singleton group service that checks caller arguments and then either answers from local group
 * data or queues a server request on its own "GP_THREAD" worker thread. On that worker, request
 * content is packed and passed with a numeric operation code to commonSend, which is inherited
 * from BaseService. Callers get results through callbacks, posted to the inherited mHandler or
 * handed to commonSend, and through listeners registered per notify or function id. A per-user
 * preference flag records whether the group list has been synced. Group-list and member reads use
 * that flag to choose between local data and a fresh request.
 */
package com.elnovio.groupsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elnovio.groupsdklib.cache.GroupCacheManager;
import com.elnovio.groupsdklib.constant.GroupDefine;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.CreateGroupCallback;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupAddNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupAddPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupChangeNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupCreateNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupCreatePushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupDeleteNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupDisbandNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupDisbandPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupExitNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupIdListCallback;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupInfoCallback;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupKickedPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupListCallback;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMemberChangedNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMemberDeletedNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMemberExitPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMemberKickedPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMemberListCallback;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMembersAddPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupMembersSyncNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupNameModifyPushNotify;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback.GroupUpdateNotify;
import com.elnovio.groupsdklib.dao.GroupDataRepository;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.IGroupService;
import com.elnovio.groupsdklib.local.GroupTableManager;
import com.elnovio.groupsdklib.remote.pkgs.CreateGroupPkg;
import com.elnovio.groupsdklib.remote.pkgs.ExitGroupPkg;
import com.elnovio.groupsdklib.remote.pkgs.InviteMembersPkg;
import com.elnovio.groupsdklib.remote.pkgs.KickGroupMemberPkg;
import com.elnovio.groupsdklib.remote.pkgs.ModifyGroupInfoPkg;
import com.elnovio.groupsdklib.utils.SPUtils;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack.CommonCallback;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Serves as the group module of the client: getServiceId reports MID_GROUP, and the FUNC_ID_,
 * NOTIFY_ID_ and MID_GROUP constants used unqualified below come through its supertypes.
 */
public final class GroupService extends BaseService implements GroupDefine, IGroupService {

    public static final String TAG = "GroupService";
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that reads a
     * non-null value here also sees the fully built service and its worker handler.
     */
    private static volatile GroupService instance = null;
    /**
     * Every Runnable posted here runs in order on the single "GP_THREAD" background thread. Work
     * queued by one request therefore never overlaps with work queued by another. The thread is
     * started in the constructor and is never quit in this class.
     */
    private final Handler mWorkHandler;

    /**
     * The HandlerThread must be started before getLooper is called, because getLooper returns null
     * for a thread that has not started. The Handler is bound to that looper, so work posted to
     * mWorkHandler runs on "GP_THREAD" rather than on the caller's thread.
     */
    private GroupService() {
        HandlerThread handlerThread = new HandlerThread("GP_THREAD");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * The first null check skips locking once the instance exists, and the second check inside the
     * lock stops two threads that both saw null from each building a service and a worker thread.
     */
    public static GroupService getInstance() {
        if (instance == null) {
            synchronized (GroupService.class) {
                if (instance == null) {
                    instance = new GroupService();
                }
            }
        }
        return instance;
    }

    @Override
    public GroupServiceShare getServiceShare() {
        return GroupServiceShare.getInstance();
    }

    /**
     * 邀请成员加入群聊-接口
     *
     * @param groupId
     * @param members
     */
    @Override
    public void reqInviteMembers(final int groupId, final List<Integer> members,
                    final CommonCallback callback) {
        // Two steps. The group name is needed for the invite content, so reqGetGroupInfo is called
        // first; it answers from local data or sends a request. Only when that succeeds is the
        // invite queued. When the argument check throws, the method logs and returns without
        // calling the callback at all.
        YLog.d(TAG, "reqInviteMembers  groupId: " + groupId + "--members:" + members);
        try {
            Preconditions.checkInt(groupId, "reqInviteMembers", "groupId");
            Preconditions.checkListNotNull(members, "reqInviteMembers", "members");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqInviteMembers) is wrong:" + e
                            .getMessage());
            return;
        }

        // The info callback's error type is passed straight to the caller's CommonCallback; on
        // success the name read from the returned entity becomes part of the invite content.
        reqGetGroupInfo(groupId, new GroupInfoCallback() {
            @Override
            public void callbackSucc(IGroupEntity groupInfo) {
                reqInviteMembersImpl(groupId, groupInfo.getGroupName(),
                                members, callback);
            }

            @Override
            public void callbackErr(int errType) {
                if (callback != null) {
                    callback.callbackErr(errType);
                }
            }
        });

    }

    /**
     * 邀请群成员数据请求
     *
     * @param groupId   群id
     * @param groupName 群名称
     * @param members   补邀的群成员Id
     */
    private void reqInviteMembersImpl(final int groupId, final String groupName,
                    final List<Integer> members, final CommonCallback callback) {
        // Packing and sending happen on the worker thread. Operation code 2 is sent with the
        // caller's own id, the group id, the packed content and the raw member list, and
        // commonSend receives the caller's callback.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqInviteMembersImpl  groupId: " + groupId + "--groupName:" +
                                groupName + "--members:" + String.valueOf(members));

                String reqContent = InviteMembersPkg.pkgInviteMembers(groupId, groupName, members);
                commonSend(2, YueyunClient.getInstance().getSelfId(),
                                groupId, reqContent, members, callback);
            }
        });
    }

    /**
     * 退出群聊-接口
     *
     * @param groupId
     */
    @Override
    public void reqExitGroup(final int groupId, final CommonCallback callback) {
        // An invalid group id is only logged; the callback is not called. A valid id goes straight
        // to the worker with no local lookup.
        try {
            Preconditions.checkInt(groupId, "reqExitGroup", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqExitGroup) is wrong:" + e
                            .getMessage());
            return;
        }

        reqExitGroupImpl(groupId, callback);
    }

    /**
     * 退出群聊-数据请求
     *
     * @param groupId
     */
    private void reqExitGroupImpl(final int groupId, final CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqExitGroup  groupId: " + groupId);
                // The packed exit content takes no arguments, so the group is identified only by
                // the group id passed beside it to commonSend under code 4.
                String reqContent = ExitGroupPkg.pkgExitGroup();
                commonSend(4, YueyunClient.getInstance().getSelfId(),
                                groupId, reqContent, callback);
            }
        });
    }

    /**
     * 解散群聊-接口
     *
     * @param groupId
     */
    @Override
    public void reqDisbandGroup(final int groupId, final CommonCallback callback) {
        // Same shape as reqExitGroup: the argument check, then a queued request; a failed check
        // logs and returns without calling the callback.
        try {
            Preconditions.checkInt(groupId, "reqDisbandGroup", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqDisbandGroup) is wrong:" + e
                            .getMessage());
            return;
        }

        reqDisbandGroupImpl(groupId, callback);
    }

    /**
     * 解散群聊-数据请求
     *
     * @param groupId
     */
    private void reqDisbandGroupImpl(final int groupId, final CommonCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqDisbandGroup groupId : " + groupId);
                // Disband sends no content (null) under code 5; the self id and group id are the
                // whole request.
                commonSend(5, YueyunClient.getInstance().getSelfId(),
                                groupId, null, callback);
            }
        });
    }

    /**
     * 拉取群成员-接口
     *
     * @param groupId
     */
    @Override
    public void reqGetGroupMembers(final int groupId,
                    final GroupMemberListCallback callback) {
        // Unlike the other request methods, a null callback returns before anything else, so a
        // member fetch is never started without a receiver. A failed id check also returns without
        // calling the callback.
        YLog.d(TAG, "reqGetGroupMembers: " + groupId);
        if (callback == null) {
            return;
        }
        try {
            Preconditions.checkInt(groupId, "reqGetGroupMembers", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqGetGroupMembers) is wrong:" + e
                            .getMessage());
            return;
        }

        reqGetGroupMembersNew(groupId, callback);
    }



    /**
     * 刷新拉取群成员-接口
     *
     * @param groupId
     */
    @Override
    public void refreshGetGroupMembers(final int groupId,
                    final GroupMemberListCallback callback) {
        // Forces a fresh member fetch without looking at the local sync state; unlike
        // reqGetGroupMembers it accepts a null callback.
        YLog.d(TAG, "refreshGetGroupMembers: " + groupId);
        try {
            Preconditions.checkInt(groupId, "refreshGetGroupMembers", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(refreshGetGroupMembers) is wrong:" + e
                            .getMessage());
            return;
        }

        refreshGetGroupMembersImpl(groupId, callback);

    }

    /**
     * 刷新拉取群成员-数据请求
     *
     * @param groupId
     */
    private void refreshGetGroupMembersImpl(final int groupId, final GroupMemberListCallback callback) {
        // Also reached from the worker thread through reqGetGroupMembersNew. In that case the
        // duplicate check and the early null result below run on the worker, not on the UI
        // caller's thread.
        YLog.d(TAG, "refreshGetGroupMembers: " + groupId);
        // When GroupServiceShare refuses to add this group id, nothing is sent. The callback then
        // gets success with a null list at once, on whatever thread made this call. Callers must
        // handle a null member list as well as an empty one.
        if(!getServiceShare().addReqGroupMembersId(String.valueOf(groupId))) {
            if (callback != null) {
                callback.callbackSucc(null);
            }
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The stored members of this group are deleted on the worker thread before the
                // code-15 request is handed to commonSend. Because the worker runs tasks one at a
                // time, no other task queued on it can run between the delete and the send.
                GroupDataRepository.getInstance().deleteGroupMembersData(groupId);
                commonSend(15, YueyunClient.getInstance().getSelfId(),
                        groupId, null, callback);
            }
        });
    }

    /**
     * 拉取群成员-新-数据请求
     *
     * @param groupId
     */
    private void reqGetGroupMembersNew(final int groupId, final GroupMemberListCallback callback) {
        YLog.d(TAG, "reqGetGroupMembersNew: " + groupId);
        // The sync check and the local read both run on the worker thread, so the database is not
        // touched on the caller's thread.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // If the repository does not mark this group's members as synced, the public
                // refresh path is used. That path re-checks the id, deletes local rows and sends
                // code 15; the callback then receives its result from there instead of from local
                // data.
                if(!GroupDataRepository.getInstance().isGroupMemberSync(groupId)) {
                    refreshGetGroupMembers(groupId, callback);
                } else {
                    // 从本地数据源拉取群成员数据
                    final List<GroupUserEntity> memberList = GroupDataRepository.getInstance()
                            .reqGroupMembersData(groupId);
                    // Collects members whose user basic bean is missing. Example: members 101
                    // (bean present) and 102 (bean null) give noDataIds ["102"]. Both members are
                    // still returned to the callback, and then a batch basic-info request is made
                    // for "102" alone with a null callback.
                    List<String> noDataIds = new ArrayList<>();
                    if (memberList != null && memberList.size() > 0) {
                        for (GroupUserEntity entity:memberList) {
                            if(entity.getUserBasicBean() == null) {
                                noDataIds.add(String.valueOf(entity.getUserId()));
                            }
                        }
                    }

                    // Copies into a list typed by the interface the callback expects. A null
                    // repository result stays null, and an empty list stays empty rather than
                    // turning into null.
                    final List<IGroupUserEntity> finalData = memberList == null ? null : new ArrayList<IGroupUserEntity>(memberList);

                    // The callback is posted to mHandler before the missing-profile request below
                    // is started, so the caller gets the list without waiting for that request.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(finalData);
                            }
                        }
                    });
                    // Skipped when every member already has basic data, so no empty batch request
                    // goes to the friend service.
                    if(!noDataIds.isEmpty()) {
                        YLog.d(TAG, "reqGetGroupMembersNew$run: req no data user :" + noDataIds);
                        YueyunClient.getInstance().getFriendService().reqUserBasicInfoBatch2(noDataIds, null);
                    }
                }
            }
        });
    }

    /**
     * 修改群聊名称-接口
     *
     * @param groupId
     * @param groupName
     */
    @Override
    public void reqModifyGroupInfo(int groupId, String groupName, CommonCallback callback) {
        // The group id and the new name must both pass their checks; a failure logs and returns
        // without calling the callback.
        YLog.d(TAG, "reqModifyGroupInfo groupId: " + groupId + ",groupName:" + groupName);
        try {
            Preconditions.checkInt(groupId, "reqModifyGroupInfo", "groupId");
            Preconditions.checkString(groupName, "reqModifyGroupInfo", "groupName");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqModifyGroupInfo) is wrong:" + e
                            .getMessage());
            return;
        }

        reqModifyGroupInfoImpl(groupId, groupName, callback);
    }

    /**
     * 是否消息免打扰设置
     * @param groupId
     * @param isNobotherTag
     */
    @Override
    public void reqSetGroupNobother(int groupId, boolean isNobotherTag) {
        // Settings run synchronously on the caller's thread, in this order. The table is written
        // first. Then the cached entity, if any, is patched in place to match. Only then is the
        // group read back and sent to listeners on FUNC_ID_GET_GROUP_INFO, the id GroupChangeNotify and
        // GroupUpdateNotify are registered under.
        GroupTableManager.getGroupSettingsTable().updateGroupNobotherTag(groupId, isNobotherTag);
        GroupEntity entity = GroupCacheManager.getInstance().queryGroupCache(String.valueOf(groupId));
        if(entity != null && entity.getGroupSettings() != null) {
            entity.getGroupSettings().setNobother(isNobotherTag);
        }

        GroupEntity groupEntity = GroupDataRepository.getInstance().reqGroupInfoData(groupId);
        if (groupEntity != null) {
            notifyUI(FUNC_ID_GET_GROUP_INFO, groupEntity);
        }
    }

    /**
     * 是否置顶设置
     * @param groupId
     * @param isTopTag
     */
    @Override
    public void reqSetGroupTop(int groupId, boolean isTopTag) {
        // Uses the same steps as reqSetGroupNobother, here for the top flag. The table is written,
        // the cached entity's settings are patched if present, and the group is read back and sent
        // to FUNC_ID_GET_GROUP_INFO listeners. Everything runs on the caller's thread, and no
        // server request is made.
        GroupTableManager.getGroupSettingsTable().updateGroupTopTag(groupId, isTopTag);

        GroupEntity entity = GroupCacheManager.getInstance().queryGroupCache(String.valueOf(groupId));
        if(entity != null && entity.getGroupSettings() != null) {
            entity.getGroupSettings().setTop(isTopTag);
        }

        // The read-back entity, not the cached one patched above, is what listeners receive. When
        // the repository has no entity for the group, no notification is sent.
        GroupEntity finalGroupEntity = GroupDataRepository.getInstance().reqGroupInfoData(groupId);
        if (finalGroupEntity != null) {
            notifyUI(FUNC_ID_GET_GROUP_INFO, finalGroupEntity);
        }
    }

    /**
     * 群聊中仅@我消息设置
     * @param groupId
     * @param isShieldTag
     */
    @Override
    public void reqSetGroupShieldOtherMsg(int groupId, boolean isShieldTag) {
        // Stores the shield flag the same way as the top and no-bother settings. Settings rows
        // without a cached entity, or a cached entity with null settings, are written to the table
        // only.
        GroupTableManager.getGroupSettingsTable().updateGroupShieldTag(groupId, isShieldTag);
        GroupEntity groupEntity = GroupCacheManager.getInstance().queryGroupCache(String
                .valueOf(groupId));
        if (groupEntity != null && groupEntity.getGroupSettings() != null) {
            groupEntity.getGroupSettings().setShieldOtherMsg(isShieldTag);
        }
        GroupEntity finalGroupEntity = GroupDataRepository.getInstance().reqGroupInfoData(groupId);
        if (finalGroupEntity != null) {
            notifyUI(FUNC_ID_GET_GROUP_INFO, finalGroupEntity);
        }
    }

    /**
     * 修改群聊信息-数据请求
     *
     * @param groupId
     * @param groupName
     */
    private void reqModifyGroupInfoImpl(final int groupId, final String groupName, final CommonCallback callback) {
        // The modify content is built from the new name alone; the group id goes beside it to
        // commonSend under code 10.
        YLog.d(TAG, "reqModifyGroupInfo groupId: " + groupId + ",groupName:" + groupName);
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String reqContent = ModifyGroupInfoPkg.createModifyGroupInfo(groupName);
                commonSend(10, YueyunClient.getInstance().getSelfId(), groupId,
                                reqContent, callback);
            }
        });
    }

    /**
     * 拉取群信息-数据请求
     *
     * @param groupId
     */
    private void reqGetGroupInfoImpl(final int groupId, final GroupInfoCallback callback) {
        // Repeats the id check because this method is also the remote step of reqGetGroupInfo. A
        // failed check returns without calling the callback.
        YLog.d(TAG, "reqGetGroupInfoImpl: groupId :" + groupId);
        try {
            Preconditions.checkInt(groupId, "reqGetGroupInfoImpl", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqGetGroupInfoImpl) is wrong:" + e
                            .getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Duplicate handling depends on the callback. If this id is already tracked and
                // there is no callback, the request is dropped. With a callback it is sent anyway,
                // so the caller still gets an answer. Example: a background refresh with a null
                // callback, made while another fetch for the same id is tracked, sends nothing.
                if(!getServiceShare().addReqGroupInfoId(String.valueOf(groupId))) {
                    if(callback == null) {
                        YLog.d(TAG, "reqGetGroupInfoImpl duplicate req :" + groupId);
                        return;
                    }
                }
                commonSend(11, YueyunClient.getInstance().getSelfId(), groupId, null, callback);
            }
        });
    }

    /**
     * 拉取群信息-接口
     *
     * @param groupId
     */
    @Override
    public void reqGetGroupInfo(final int groupId, final GroupInfoCallback callback) {
        // Answers from local data when the stored group looks complete, otherwise fetches from the
        // server. An invalid id logs and returns without calling the callback.
        try {
            Preconditions.checkInt(groupId, "reqGetGroupInfo", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqGetGroupInfo) is wrong:" + e.getMessage());
            return;
        }

        // 从本地数据源拉取群信息
        final GroupEntity finalGroupEntity = GroupDataRepository.getInstance().reqGroupInfoData(groupId);
        // A stored group counts as incomplete when it is missing, when its sponsor id is -1 or
        // when its name is empty. Example: an entity with sponsor 500 and name "" still triggers a
        // code-11 request.
        if (finalGroupEntity == null || -1 == finalGroupEntity.getSponsorId() || TextUtils.isEmpty(finalGroupEntity.getGroupName())) {
            reqGetGroupInfoImpl(groupId, callback);
        } else {
            // A complete local entity is delivered through mHandler, so the callback never runs
            // inside this call, even though the data is already at hand.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.callbackSucc(finalGroupEntity);
                    }
                }
            });
        }
    }

    /**
     * 踢出群聊-数据请求
     *
     * @param groupId  群id
     * @param kickedId 被踢除群的群成员
     */
    private void reqKickGroupMemberImpl(final int groupId, final int kickedId, final CommonCallback callback) {
        // Code 8 is sent with the packed kick content and the kicked member id passed as a
        // separate argument to commonSend.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqKickGroupMember groupId: " + groupId + ",kickedId:" + kickedId);
                String reqContent = KickGroupMemberPkg.createKickGroupMember(kickedId);
                commonSend(8, YueyunClient.getInstance().getSelfId(),
                                groupId, reqContent, kickedId, callback);
            }
        });
    }

    /**
     * 踢出群聊-接口
     *
     * @param groupId
     * @param kickedId
     */
    @Override
    public void reqKickGroupMember(int groupId, int kickedId, CommonCallback callback) {
        // Both the group id and the kicked member id must pass the check. If either fails, the
        // method logs and returns without calling the callback.
        try {
            Preconditions.checkInt(groupId, "reqKickGroupMember", "groupId");
            Preconditions.checkInt(kickedId, "reqKickGroupMember", "kickedId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqKickGroupMember) is wrong:" + e
                            .getMessage());
            return;
        }

        reqKickGroupMemberImpl(groupId, kickedId, callback);

    }

    @Override
    public void reqGetMyGroupIds(final GroupIdListCallback callback) {
        // When the group list is marked synced, ids are read on the calling thread and posted
        // through mHandler. Otherwise a full group fetch runs first. The list it returns is
        // ignored, and the ids are read from the repository again once it succeeds. In that branch
        // the callback runs on whatever thread delivers the list callback.
        if(GroupService.this.isGroupSyncSucc()) {
            final Set<String> groupIds = GroupDataRepository.getInstance().reqGetMyGroupIdsData();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.callbackSucc(groupIds);
                    }
                }
            });
        } else {
            reqGetMyGroups(new GroupListCallback() {
                @Override
                public void callbackSucc(List<IGroupEntity> groupList) {
                    final Set<String> groupIds = GroupDataRepository.getInstance().reqGetMyGroupIdsData();
                    if (callback != null) {
                        callback.callbackSucc(groupIds);
                    }
                }

                @Override
                public void callbackErr(int errType) {
                    if (callback != null) {
                        callback.callbackErr(errType);
                    }
                }
            });
        }
    }

    /**
     * 拉数据-接口
     */
    @Override
    public void reqGetMyGroups(final GroupListCallback callback) {
        // The sync check runs on the worker thread. Synced users get local groups posted through
        // mHandler. Others go through reqGetMyGroupsImpl, which clears cached sync data and sends
        // code 9.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqGetMyGroups: ");
                if(isGroupSyncSucc()) {
                    // 从本地数据源拉取群数据
                    final List<GroupEntity> groupList = GroupDataRepository.getInstance().reqMyGroupsData();

                    // Copies into the interface-typed list the callback takes; a null repository
                    // result is passed on as null.
                    final List<IGroupEntity> finalData = groupList == null ? null : new ArrayList<IGroupEntity>(groupList);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callbackSucc(finalData);
                            }
                        }
                    });
                } else {
                    reqGetMyGroupsImpl(callback);
                }


            }
        });

    }


    /**
     * 拉取我的群-数据请求
     */
    public void reqGetMyGroupsImpl(final GroupListCallback callback) {
        // Resets the cache's group sync data before the request is queued. Calling the
        // two-argument overload directly sends the same request without this reset.
        GroupCacheManager.getInstance().resetGroupSyncData();
        reqGetMyGroupsImpl(callback, 1);
    }

    /**
     * Queues code 9 with null content, so the request carries no group id or payload, and the
     * callback goes to commonSend.
     */
    public void reqGetMyGroupsImpl(final GroupListCallback callback, int type) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                commonSend(9, null, callback);
            }
        });
    }


    /**
     * 创建群聊-接口
     *
     * @param groupName
     * @param members
     */
    @Override
    public void reqCreateGroup(final String groupName, final List<Integer> members,
                               final int groupType, final CreateGroupCallback callback) {
        // Three checks share one catch: a non-empty name, a non-null member list and a group type
        // of 0. Any failure, including the IllegalArgumentException from checkGroupType, is logged
        // and ends the call without calling the callback.
        try {
            Preconditions.checkString(groupName, "reqCreateGroup", "groupName");
            Preconditions.checkListNotNull(members, "reqCreateGroup", "members");
            checkGroupType(groupType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqCreateGroup) is wrong:" + e
                            .getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "reqCreateGroup  groupName: " + groupName + ",members:" +
                                String.valueOf(members) + ",groupType:" + groupType);
                final GroupEntity groupData = new GroupEntity(-1);
                groupData.setSponsorId(YueyunClient.getInstance().getSelfId());
                groupData.setGroupName(groupName);
                groupData.setType(groupType);

                String reqContent = CreateGroupPkg.createCreateGroup(groupName, members);
                commonSend(1, reqContent, groupData, callback);
            }
        });
    }

    /**
     * 判断群聊类型是否合法
     *
     * @param groupType
     */
    private void checkGroupType(int groupType) {
        // Only type 0 is accepted; any other value throws, and reqCreateGroup catches the
        // exception and stops.
        if (groupType != 0) {
            throw new IllegalArgumentException("The param groupType is not legal!");
        }
    }

    @Override
    public boolean isGroupDel(int groupId) {
        // Returns false for an id that fails the check. Otherwise the answer comes from
        // GroupServiceShare, keyed by the id as a string.
        try {
            Preconditions.checkInt(groupId, "isGroupDel", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(isGroupDel) is wrong:" + e.getMessage());
            return false;
        }

        return getServiceShare().isGroupDel(String.valueOf(groupId));
    }

    /**
     * 查询群成员数量
     *
     * @param groupId
     */
    @Override
    public int queryMemberCount(int groupId) {
        // Runs synchronously on the caller's thread and returns 0 for an id that fails the check,
        // the same value a group with no stored members could give.
        YLog.d(TAG, "queryMemberCount groupId: " + groupId);
        try {
            Preconditions.checkInt(groupId, "queryMemberCount", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryMemberCount) is wrong:" + e.getMessage());
            return 0;
        }

        int memberCount = GroupDataRepository.getInstance().queryMemberCount(groupId);
        YLog.d(TAG, "queryMemberCount groupId: " + groupId + ",memberCount:" + memberCount);
        return memberCount;
    }

    /**
     * 查询群信息
     *
     * @param groupId
     */
    @Override
    public GroupEntity queryGroupInfo(int groupId) {
        // Synchronous, local-only lookup. Unlike reqGetGroupInfo it never sends a request and does
        // not test the entity for completeness. It returns null for an invalid id or when the
        // repository has no entity.
        YLog.d(TAG, "queryGroupInfo groupId: " + groupId);
        try {
            Preconditions.checkInt(groupId, "queryGroupInfo", "groupId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryGroupInfo) is wrong:" + e.getMessage());
            return null;
        }

        return GroupDataRepository.getInstance().reqGroupInfoData(groupId);
    }

    /**
     * 注册 GroupAddNotify 监听器。将会接受三个TransId的通知
     *
     * @param groupAddNotify
     */
    @Override
    public void registerGroupAddNotify(GroupAddNotify groupAddNotify) {
        // One listener is put under three ids: the create push, the add push and the local create
        // result. That way it hears about groups others add the user to as well as groups the user
        // creates. unregisterGroupAddNotify removes it from the same three ids.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_CREATE,
                        groupAddNotify);
        registNotifier(
                        NOTIFY_ID_RECEIVE_GROUP_ADD,
                        groupAddNotify);
        registNotifier(FUNC_ID_CREATE_GROUP, groupAddNotify);
    }

    /**
     * 解除注册 GroupAddNotify 监听器。
     *
     * @param groupAddNotify
     */
    @Override
    public void unregisterGroupAddNotify(GroupAddNotify groupAddNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_CREATE,
                        groupAddNotify);
        unRegistNotifier(
                        NOTIFY_ID_RECEIVE_GROUP_ADD,
                        groupAddNotify);
        unRegistNotifier(FUNC_ID_CREATE_GROUP, groupAddNotify);
    }

    /**
     * 注册 GroupChangeNotify 监听器。将会接受 NotifyDefine.GROUP_CHANGE 的通知。
     *
     * @param groupChangeNotify
     */
    @Override
    public void registerGroupChangeNotify(GroupChangeNotify groupChangeNotify) {
        // Shares FUNC_ID_GET_GROUP_INFO with GroupUpdateNotify. Both kinds of listener therefore
        // receive the notifyUI calls made by the three group-setting methods.
        registNotifier(FUNC_ID_GET_GROUP_INFO,
                        groupChangeNotify);
    }

    /**
     * 解除注册 GroupChangeNotify 监听器。
     *
     * @param groupChangeNotify
     */
    @Override
    public void unregisterGroupChangeNotify(GroupChangeNotify groupChangeNotify) {
        unRegistNotifier(FUNC_ID_GET_GROUP_INFO, groupChangeNotify);
    }

    /**
     * 注册 GroupUpdateNotify 监听器。将会接受 NotifyDefine.GROUP_CHANGE 的通知。
     *
     * @param groupUpdateNotify
     */
    @Override
    public void registerGroupUpdateNotify(GroupUpdateNotify groupUpdateNotify) {
        registNotifier(FUNC_ID_GET_GROUP_INFO,
                        groupUpdateNotify);
    }

    /**
     * 解除注册 GroupUpdateNotify 监听器。
     *
     * @param groupUpdateNotify
     */
    @Override
    public void unregisterGroupUpdateNotify(GroupUpdateNotify groupUpdateNotify) {
        unRegistNotifier(FUNC_ID_GET_GROUP_INFO, groupUpdateNotify);
    }

    /**
     * 注册 GroupDeleteNotify 监听器。
     *
     * @param groupDeleteNotify
     */
    @Override
    public void registerGroupDeleteNotify(GroupDeleteNotify groupDeleteNotify) {
        // Puts the listener under four ids: being kicked, a disband push, and the local exit and
        // disband results. It is told whenever the group leaves the user's list, whoever caused
        // it.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_KICKED,
                        groupDeleteNotify);
        registNotifier(
                        NOTIFY_ID_RECEIVE_GROUP_DISBAND,
                        groupDeleteNotify);
        registNotifier(FUNC_ID_EXIT_GROUP, groupDeleteNotify);
        registNotifier(FUNC_ID_DISBAND_GROUP, groupDeleteNotify);
    }

    /**
     * 解除注册 GroupDeleteNotify 监听器。
     *
     * @param groupDeleteNotify
     */
    @Override
    public void unregisterGroupDeleteNotify(GroupDeleteNotify groupDeleteNotify) {
        // Removes the listener from the same four ids it was registered under. Registering the
        // same object through registerGroupExitNotify or registerGroupDisbandNotify uses
        // FUNC_ID_EXIT_GROUP or FUNC_ID_DISBAND_GROUP as well.
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_KICKED,
                        groupDeleteNotify);
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_DISBAND,
                        groupDeleteNotify);
        unRegistNotifier(FUNC_ID_EXIT_GROUP, groupDeleteNotify);
        unRegistNotifier(FUNC_ID_DISBAND_GROUP, groupDeleteNotify);
    }

    /**
     * 注册 GroupCreateNotify 监听器。将会接受 TransID.GROUP_CREATE 的通知。
     *
     * @param groupCreateNotify
     */
    @Override
    public void registerGroupCreateNotify(GroupCreateNotify groupCreateNotify) {
        // Uses the same FUNC_ID_CREATE_GROUP id that registerGroupAddNotify also registers under.
        registNotifier(FUNC_ID_CREATE_GROUP, groupCreateNotify);
    }

    /**
     * 解除注册 GroupCreateNotify 监听器。
     *
     * @param groupCreateNotify
     */
    @Override
    public void unregisterGroupCreateNotify(GroupCreateNotify groupCreateNotify) {
        unRegistNotifier(FUNC_ID_CREATE_GROUP, groupCreateNotify);
    }

    /**
     * 注册 GroupCreatePushNotify 监听器。将会接受 NotifyDefine.GROUP_CREATE_PUSH 的通知。
     *
     * @param groupCreatePushNotify
     */
    @Override
    public void registerGroupCreatePushNotify(GroupCreatePushNotify groupCreatePushNotify) {
        // Shares NOTIFY_ID_RECEIVE_GROUP_CREATE with registerGroupAddNotify.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_CREATE,
                        groupCreatePushNotify);
    }

    /**
     * 解除注册 GroupCreatePushNotify 监听器。
     *
     * @param groupCreatePushNotify
     */
    @Override
    public void unregisterGroupCreatePushNotify(GroupCreatePushNotify groupCreatePushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_CREATE,
                        groupCreatePushNotify);
    }

    /**
     * 注册 GroupAddPushNotify 监听器。将会接受 NotifyDefine.GROUP_ADD_PUSH 的通知。
     * 这些通知包括：被邀请入群聊，某个用户同意入群请求
     *
     * @param groupAddPushNotify
     */
    @Override
    public void registerGroupAddPushNotify(GroupAddPushNotify groupAddPushNotify) {
        // Shares NOTIFY_ID_RECEIVE_GROUP_ADD with registerGroupAddNotify.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_ADD,
                        groupAddPushNotify);
    }

    /**
     * 解除注册 GroupAddPushNotify 监听器。
     *
     * @param groupAddPushNotify
     */
    @Override
    public void unregisterGroupAddPushNotify(GroupAddPushNotify groupAddPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_ADD,
                        groupAddPushNotify);
    }

    /**
     * 注册 GroupKickedPushNotify 监听器。将会接受 NotifyDefine.GROUP_KICKED_PUSH 的通知。
     * 这些通知包括：被踢除
     *
     * @param groupKickedPushNotify
     */
    @Override
    public void registerGroupKickedPushNotify(GroupKickedPushNotify groupKickedPushNotify) {
        // Shares NOTIFY_ID_RECEIVE_GROUP_KICKED with registerGroupDeleteNotify.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_KICKED,
                        groupKickedPushNotify);
    }

    /**
     * 解除注册 GroupKickedPushNotify 监听器。
     *
     * @param groupKickedPushNotify
     */
    @Override
    public void unregisterGroupKickedPushNotify(GroupKickedPushNotify groupKickedPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_KICKED,
                        groupKickedPushNotify);

    }

    /**
     * 注册 GroupDisbandPushNotify 监听器。将会接受 NotifyDefine.GROUP_DISBAND_PUSH 的通知。
     * 这些通知包括：群聊被解散
     *
     * @param groupDisbandPushNotify
     */
    @Override
    public void registerGroupDisbandPushNotify(GroupDisbandPushNotify groupDisbandPushNotify) {
        // Shares NOTIFY_ID_RECEIVE_GROUP_DISBAND with registerGroupDeleteNotify.
        registNotifier(NOTIFY_ID_RECEIVE_GROUP_DISBAND,
                        groupDisbandPushNotify);
    }

    /**
     * 解除注册 GroupDisbandPushNotify 监听器。
     *
     * @param groupDisbandPushNotify
     */
    @Override
    public void unregisterGroupDisbandPushNotify(GroupDisbandPushNotify groupDisbandPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_GROUP_DISBAND,
                        groupDisbandPushNotify);
    }

    /**
     * 注册 GroupMemberChangedNotify 监听器。将会接受 NotifyDefine.GROUP_MEMBERS_CHANGED 的通知。
     * 这些通知包括：群成员变化
     *
     * @param groupMemberChangedNotify
     */
    @Override
    public void registerGroupMemberChangedNotify(GroupMemberChangedNotify groupMemberChangedNotify) {
        // Uses NOTIFY_ID_GROUP_MEMBERS_CHANGED; no other register method in this class uses that
        // id.
        registNotifier(NOTIFY_ID_GROUP_MEMBERS_CHANGED,
                        groupMemberChangedNotify);
    }

    /**
     * 解除注册 GroupMemberChangedNotify 监听器。
     *
     * @param groupMemberChangedNotify
     */
    @Override
    public void unregisterGroupMemberChangedNotify(GroupMemberChangedNotify groupMemberChangedNotify) {
        unRegistNotifier(NOTIFY_ID_GROUP_MEMBERS_CHANGED,
                        groupMemberChangedNotify);
    }

    /**
     * 注册 GroupMembersAddPushNotify 监听器。将会接受 NotifyDefine.GROUP_MEMBER_ADD_PUSH 的通知。
     * 这些通知包括：群成员添加
     *
     * @param groupMembersAddPushNotify
     */
    @Override
    public void registerGroupMembersAddPushNotify(GroupMembersAddPushNotify groupMembersAddPushNotify) {
        // Members joining arrive under NOTIFY_ID_RECEIVE_MEMBERS_ADD, an id separate from the
        // group-add push the user receives.
        registNotifier(NOTIFY_ID_RECEIVE_MEMBERS_ADD,
                        groupMembersAddPushNotify);
    }

    /**
     * 解除注册 GroupMembersAddPushNotify 监听器
     *
     * @param groupMembersAddPushNotify
     */
    @Override
    public void unregisterGroupMembersAddPushNotify(GroupMembersAddPushNotify groupMembersAddPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_MEMBERS_ADD,
                        groupMembersAddPushNotify);
    }

    /**
     * 注册 GroupMemberDeletedNotify 监听器。将会接受 NotifyDefine.GROUP_MEMBER_DELETED_PUSH 的通知。
     * 这些通知包括：群成员删除
     *
     * @param groupMemberDeletedNotify
     */
    @Override
    public void registerGroupMemberDeleteNotify(GroupMemberDeletedNotify groupMemberDeletedNotify) {
        // The method name says Delete while the listener type says Deleted; both stand as
        // declared, under NOTIFY_ID_GROUP_MEMBERS_DELETED.
        registNotifier(NOTIFY_ID_GROUP_MEMBERS_DELETED,
                        groupMemberDeletedNotify);
    }

    /**
     * 解除注册 GroupMemberDeletedNotify 监听器。
     *
     * @param groupMemberDeletedNotify
     */
    @Override
    public void unregisterGroupMemberDeleteNotify(GroupMemberDeletedNotify groupMemberDeletedNotify) {
        unRegistNotifier(NOTIFY_ID_GROUP_MEMBERS_DELETED,
                        groupMemberDeletedNotify);
    }

    /**
     * 注册 GroupMemberExitPushNotify 监听器。将会接受 NotifyDefine.GROUP_MEMBER_EXIT_PUSH 的通知。
     * 这些通知包括：群成员退出
     *
     * @param groupMemberExitPushNotify
     */
    @Override
    public void registerGroupMemberExitPushNotify(GroupMemberExitPushNotify groupMemberExitPushNotify) {
        // Member exits have their own id, NOTIFY_ID_RECEIVE_MEMBERS_EXIT, separate from the
        // FUNC_ID_EXIT_GROUP result of the user's own exit.
        registNotifier(NOTIFY_ID_RECEIVE_MEMBERS_EXIT
                        , groupMemberExitPushNotify);
    }

    /**
     * 解除注册 GroupMemberExitPushNotify 监听器。
     *
     * @param groupMemberExitPushNotify
     */
    @Override
    public void unregisterGroupMemberExitPushNotify(GroupMemberExitPushNotify groupMemberExitPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_MEMBERS_EXIT
                        , groupMemberExitPushNotify);
    }

    /**
     * 注册 GroupNameModifyPushNotify 监听器。将会接受 NotifyDefine.GROUP_NAME_MODIFY_PUSH 的通知。
     * 这些通知包括：群名修改
     *
     * @param groupNameModifyPushNotify
     */
    @Override
    public void registerGroupNameModifyPushNotify(GroupNameModifyPushNotify groupNameModifyPushNotify) {
        // Name changes pushed by the server arrive here under NOTIFY_ID_GROUP_NAME_MODIFY, not
        // under FUNC_ID_GET_GROUP_INFO.
        registNotifier(NOTIFY_ID_GROUP_NAME_MODIFY
                        , groupNameModifyPushNotify);
    }

    /**
     * 解除注册 GroupNameModifyPushNotify 监听器。
     *
     * @param groupNameModifyPushNotify
     */
    @Override
    public void unregisterGroupNameModifyPushNotify(GroupNameModifyPushNotify groupNameModifyPushNotify) {
        unRegistNotifier(NOTIFY_ID_GROUP_NAME_MODIFY
                        , groupNameModifyPushNotify);
    }

    /**
     * 注册 GroupMemberKickedPushNotify 监听器。将会接受 NotifyDefine.GROUP_MEMBER_KICKED_PUSH 的通知。
     * 这些通知包括：群成员被踢
     *
     * @param groupMemberKickedPushNotify
     */
    @Override
    public void registerGroupMemberKickedPushNotify(GroupMemberKickedPushNotify groupMemberKickedPushNotify) {
        // Other members being kicked use NOTIFY_ID_RECEIVE_MEMBERS_KICKED; the user's own removal
        // uses NOTIFY_ID_RECEIVE_GROUP_KICKED instead.
        registNotifier(NOTIFY_ID_RECEIVE_MEMBERS_KICKED
                        , groupMemberKickedPushNotify);
    }

    /**
     * 解除注册 GroupMemberKickedPushNotify 监听器。
     *
     * @param groupMemberKickedPushNotify
     */
    @Override
    public void unregisterGroupMemberKickedPushNotify(GroupMemberKickedPushNotify groupMemberKickedPushNotify) {
        unRegistNotifier(NOTIFY_ID_RECEIVE_MEMBERS_KICKED
                        , groupMemberKickedPushNotify);
    }

    /**
     * The flag is stored per user under the current self id followed by "_GROUP_SYNC", for example
     * "1234_GROUP_SYNC". It defaults to false, so a new user, or one whose flag was reset, goes to
     * the server for the group list.
     */
    boolean isGroupSyncSucc() {
        return (Boolean) SPUtils.get(YueyunClient.getInstance().getSelfId() + "_GROUP_SYNC", false);
    }

    /**
     * Package-private, so only classes in this package can mark the group list as synced; the key
     * is built the same way as in isGroupSyncSucc.
     */
    void setGroupSyncSucc() {
        SPUtils.put(YueyunClient.getInstance().getSelfId() + "_GROUP_SYNC", true);
    }

    /**
     * Writes false under the same per-user key, so the next reqGetMyGroups or reqGetMyGroupIds
     * fetches from the server instead of reading local data.
     */
    void resetGroupSync() {
        SPUtils.put(YueyunClient.getInstance().getSelfId() + "_GROUP_SYNC", false);
    }

    /**
     * Register GroupExitNotify
     * @param groupExitNotify
     */
    @Override
    public void registerGroupExitNotify(GroupExitNotify groupExitNotify) {
        // Listens only to FUNC_ID_EXIT_GROUP, one of the four ids GroupDeleteNotify also covers.
        registNotifier(FUNC_ID_EXIT_GROUP, groupExitNotify);
    }

    /**
     * unregister GroupExitNotify
     * @param groupExitNotify
     */
    @Override
    public void unregisterGroupExitNotify(GroupExitNotify groupExitNotify) {
        unRegistNotifier(FUNC_ID_EXIT_GROUP, groupExitNotify);
    }

    /**
     * Register GroupDisbandNotify
     * @param groupDisbandNotify
     */
    @Override
    public void registerGroupDisbandNotify(GroupDisbandNotify groupDisbandNotify) {
    	// Listens only to FUNC_ID_DISBAND_GROUP, also one of the ids GroupDeleteNotify covers.
    	registNotifier(FUNC_ID_DISBAND_GROUP, groupDisbandNotify);
    }

    /**
     * unregister GroupDisbandNotify
     * @param groupDisbandNotify
     */
    @Override
    public void unregisterGroupDisbandNotify(GroupDisbandNotify groupDisbandNotify) {
    	unRegistNotifier(FUNC_ID_DISBAND_GROUP, groupDisbandNotify);
    }

    @Override
    public void registerGroupMembersSyncNotify(GroupMembersSyncNotify notify) {
        // Registers under FUNC_ID_GET_GROUP_MEMBERS_NEW; no other register method in this class
        // uses that id.
        registNotifier(FUNC_ID_GET_GROUP_MEMBERS_NEW, notify);
    }

    @Override
    public void unregisterGroupMembersSyncNotify(GroupMembersSyncNotify notify) {
        unRegistNotifier(FUNC_ID_GET_GROUP_MEMBERS_NEW, notify);
    }

    @Override
    public int getServiceId() {
        // Reports MID_GROUP as this service's id.
        return MID_GROUP;
    }
}
