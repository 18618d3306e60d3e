/*
 * Processes group protocol responses and server broadcasts, keeping the local group repository in
 * step and pushing results to the UI. Every public handler builds a new RspParam from its argument
 * and posts the work to one HandlerThread, so repository updates, UI notifications and the
 * member-paging maps are all handled serially on that thread. Most request handlers run their work
 * through commonHandle with a RspHandle, and on error code 17 or 18 their onFailure drops the
 * group from the user's group ids. Broadcasts are parsed into a GroupInfoChange, dispatched by
 * status to a do* method and acknowledged on every path. When the my-groups fetch finishes, or
 * when sync has already succeeded, one thread waiting on the singleton's monitor is woken.
 */
package com.elnovio.groupsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;

import com.elnovio.groupsdklib.constant.GroupDefine;
import com.elnovio.groupsdklib.dao.GroupDataRepository;
import com.elnovio.groupsdklib.entities.GroupEntity;
import com.elnovio.groupsdklib.entities.GroupInfoChange;
import com.elnovio.groupsdklib.entities.GroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotify;
import com.elnovio.groupsdklib.local.GroupTableManager;
import com.elnovio.groupsdklib.remote.parsers.GetMyGroupsParser;
import com.elnovio.groupsdklib.remote.parsers.GroupInfoParser;
import com.elnovio.groupsdklib.remote.parsers.GroupMemberParser;
import com.elnovio.groupsdklib.remote.parsers.GroupStatusParser;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * GroupServiceProcess.
 * 群组协议处理类
 */
final class GroupServiceProcess extends BaseServiceProcess implements GroupDefine, IGroupServiceProcess {

    public static final String TAG = "GroupServiceProcess";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile GroupServiceProcess instance = null;

    /**
     * Handler on the dedicated GP_PROCESS_THREAD looper; every handle* method posts here, so the
     * work in this class is serialized on one thread.
     */
    private final Handler mProcessWorkHandler;

    // for getgroupMembers
    private Map<String, List<Integer>> getGroupMemberPackageNums = new HashMap<>();
    /**
     * Keyed by group id as a string: the expected member-package count, taken from the package
     * whose first parsed value is 0. The map above holds the index of each package received so
     * far. Both maps are used only inside runnables on the worker thread, and a group's entries
     * are removed when its member load completes.
     */
    private Map<String, Integer> getGroupMemberPackage = new HashMap<>();

    private void registerNotifies() {
        registerFriendNotifies();
    }

    /**
     * The thread must be started before getLooper is called, because getLooper returns null for a
     * thread that is not alive.
     */
    private GroupServiceProcess() {
        HandlerThread mHandlerThread = new HandlerThread("GP_PROCESS_THREAD");
        mHandlerThread.start();
        mProcessWorkHandler = new Handler(mHandlerThread.getLooper());
        registerNotifies();
    }

    /**
     * The unsynchronized check avoids taking the lock on every call. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static GroupServiceProcess getInstance() {
        if (null == instance) {

            synchronized (GroupServiceProcess.class) {
                if (null == instance) {
                    instance = new GroupServiceProcess();
                }
            }
        }

        return instance;
    }

    @Override
    public GroupServiceShare getServiceShare() {
        return GroupServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {
        // Clears the sync-success flag before requesting my groups again; handleGetMyGroups sets
        // it once the response succeeds.
        GroupService.getInstance().resetGroupSync();
        GroupService.getInstance().reqGetMyGroups(null);
    }

    @Override
    protected void syncModuleData2() {
        // If the sync already succeeded, one thread waiting on the singleton's monitor is woken at
        // once. Otherwise the my-groups request is retried, and its handler does the notify when
        // it finishes.
        if (GroupService.getInstance().isGroupSyncSucc()) {
            // notify must be called while holding this same monitor, or it throws
            // IllegalMonitorStateException.
            synchronized (getInstance()) {
                YLog.protocolLog("group syncModuleData notify");
                getInstance().notify();
            }
        } else {
            GroupService.getInstance().reqGetMyGroups(null);
        }
    }

    @Override
    public void beforeSyncModuleData() {
        YLog.d(TAG, "beforeSyncModuleData: ");
    }

    @Override
    public int getServiceId() {
        return 23;
    }

    @Override
    public void handleModifyGroupInfo(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();
        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleModifyGroupInfo: ");
                // A non-positive fiid is rejected on the worker thread before commonHandle, so
                // neither RspHandle method runs for it.
                if (groupId <= 0) {
                    YLog.e(TAG, "handleModifyGroupInfo: groupId is null.");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onFailure() {
                        // On error code 17 or 18 the group is removed from the local my-group ids.
                        // A successful modify needs no local change, so onSuccess returns null.
                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }
                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleGetGroupInfo(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();

        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleGetGroupInfo: ");
                if (groupId <= 0) {
                    YLog.e(TAG, "handleGetGroupInfo: groupId is null.");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {

                        // The parsed entity replaces the stored group data and becomes the result.
                        // A null parse is only logged, and null is returned.
                        GroupEntity groupEntity = GroupInfoParser.parseInfo(param.getParam());

                        if (groupEntity != null) {
                            GroupDataRepository.getInstance().updateGroupData(groupEntity);
                            YLog.d(groupEntity.toString());
                        } else {
                            YLog.e("groupEntity:" + groupEntity + " groupId:" + groupId);
                        }

                        return groupEntity;
                    }

                    @Override
                    public Object onFailure() {

                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }

                        return null;
                    }
                });

                // Runs after commonHandle whether the response succeeded or failed, clearing the
                // pending-info-request entry for this id. An id of 0 or less returns before
                // reaching this line.
                getServiceShare().removeReqGroupInfoId(String.valueOf(groupId));
            }
        });
    }

    @Override
    public void handleGetMyGroups(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                YLog.d(TAG, "handleGetMyGroups: ");
                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {

                        // The parser fills this set alongside the entity list. The set is passed
                        // to resetGroupIds even when the list is null or empty, so the stored ids
                        // are always replaced by whatever the parser put here.
                        HashSet<String> myGroupIds = new HashSet<>();

                        List<GroupEntity> result = GetMyGroupsParser.parseGetMyGroups(param.getParam(), myGroupIds);

                        if (result != null && result.size() > 0) {

                            // The entities are stored in one batch, then each one is sent to the
                            // UI as a get-group-info result.
                            GroupTableManager.getGroupTable().insertAll(result);

                            for (GroupEntity entity : result) {
                                notifyUI(FUNC_ID_GET_GROUP_INFO, entity);
                            }
                        }

                        GroupDataRepository.getInstance().resetGroupIds(myGroupIds);
                        // Sync is marked successful only here, and syncModuleData2 checks this
                        // flag to decide whether to retry.
                        GroupService.getInstance().setGroupSyncSucc();
                        return result;
                    }
                });

                // This sits outside commonHandle, so the waiting thread is woken after a failed
                // response as well as after a successful one.
                synchronized (getInstance()) {
                    YLog.protocolLog("group notify");
                    getInstance().notify();
                }
            }
        });
    }

    @Override
    public void handleBroadcastGroupInfoChange(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();
        final long timestamp = param.getTimestamp();
        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                YLog.d(TAG, "handleBroadcastGroupInfoChange: ");
                // Every early return still acks the broadcast, as does the normal path after the
                // switch.
                if (groupId <= 0) {
                    YLog.e(TAG, "handleBroadcastGroupInfoChange: groupId is null.");
                    ack(param);
                    return;
                }
                GroupInfoChange groupInfoChange = GroupStatusParser.parseGroupInfoChange(param.getParam());
                // A null parse is dropped. For a group that GroupService reports as deleted, every
                // status except 3 is dropped; status 3 goes through because doMemberEnter handles
                // the current user rejoining. For example, status 2 for a deleted group is acked
                // and ignored, while status 3 is dispatched.
                if (groupInfoChange == null || (3 != groupInfoChange.getStatus() && GroupService.getInstance().isGroupDel(groupId))) {
                    ack(param);
                    return;
                }
                // The group id and timestamp come from the RspParam envelope. They are set on the
                // change here because the do* methods read them from it.
                groupInfoChange.setGroupId(groupId);
                groupInfoChange.setTimestamp(timestamp);
                // Unknown status values fall through to default and are only acked.
                switch (groupInfoChange.getStatus()) {
                    case 1: {
                        YLog.d("STATUS_GROUP_CREATE " + groupInfoChange.toString());
                        doBroadcastGroupCreate(groupInfoChange);
                    }
                    break;
                    case 2: {
                        YLog.d("STATUS_MEMBER_EXIT " + groupInfoChange.toString());
                        doBroadcastMemberExit(groupInfoChange);
                    }
                    break;
                    case 3: {
                        YLog.d("STATUS_MEMBER_ENTER " + groupInfoChange.toString());
                        doBroadcastMemberEnter(groupInfoChange);
                    }
                    break;
                    case 4: {
                        YLog.d("STATUS_MEMBER_KICK " + groupInfoChange.toString());
                        doBroadcastMemberKick(groupInfoChange);
                    }
                    break;
                    case 5: {
                        YLog.d("STATUS_GROUP_DISBAND " + groupInfoChange.toString());
                        doBroadcastGroupDisband(groupInfoChange);
                    }
                    break;
                    case 6: {
                        YLog.d("STATUS_GROUP_INFO_CHANGE " + groupInfoChange.toString());
                        doBroadcastGroupInfoChange(groupInfoChange);
                    }
                    break;
                    default:
                        break;
                }
                ack(param);
            }
        });
    }

    private void doBroadcastGroupInfoChange(GroupInfoChange groupInfoChange) {
        YLog.d(TAG, "doBroadcastGroupInfoChange: ");
        // The cached data is deleted before re-requesting, so no old copy remains until
        // handleGetGroupInfo stores the fresh reply; the request passes a null callback.
        int groupId = groupInfoChange.getGroupId();
        // delete cache data anyway
        GroupDataRepository.getInstance().deleteGroupData(groupId);
        GroupService.getInstance().reqGetGroupInfo(groupId, null);
    }

    private void doBroadcastMemberKick(GroupInfoChange groupInfoChange) {
        doMemberKick(groupInfoChange);
    }

    private void doMemberKick(GroupInfoChange groupInfoChange) {
        int userId = groupInfoChange.getUserId();
        int groupId = groupInfoChange.getGroupId();
        // Both ids must be positive; otherwise the event is only logged.
        if (userId > 0 && groupId > 0) {

            // self user kicked from group
            if (YueyunClient.getInstance().getSelfId() == userId) {

                // When the current user is kicked, the group is first marked via addDelGroup, then
                // removed from the user's groups, then reported to the UI as an entity holding
                // only the id.
                addDelGroup(groupId);
                GroupDataRepository.getInstance().deleteMyGroupId(groupId);

                notifyUI(NOTIFY_ID_RECEIVE_GROUP_KICKED, new GroupEntity(groupId));

            } else {

                // other user kicked, if group member info was synced then remove it in db.
                if (GroupDataRepository.getInstance().isGroupMemberSync(groupId)) {
                    GroupDataRepository.getInstance().deleteGroupMember(groupId, userId);
                }
                // The UI gets a bare entity holding only the user and group ids. It is sent first
                // as a kick event with the timestamp, then as a generic member-deleted event. Both
                // events are sent whether or not the database held the member list.
                GroupUserEntity entity = new GroupUserEntity();
                entity.setUserId(userId);
                entity.setGroupId(groupId);
                notifyUI(NOTIFY_ID_RECEIVE_MEMBERS_KICKED, new MemberKickedNotify(entity, groupInfoChange.getTimestamp()));
                notifyUI(NOTIFY_ID_GROUP_MEMBERS_DELETED, entity);
            }
        } else {
            YLog.e(TAG, "doMemberKick: param error");
        }
    }

    private void doBroadcastMemberEnter(GroupInfoChange groupInfoChange) {
        YLog.d("doBroadcastMemberEnter" + groupInfoChange.toString());
        doMemberEnter(groupInfoChange);
    }

    private void doMemberEnter(GroupInfoChange groupInfoChange) {
        YLog.d(TAG, "doMemberEnter: " + groupInfoChange);

        int groupId = groupInfoChange.getGroupId();
        // The current user being among the new member ids means this client joined. The deleted
        // mark is cleared before the isMyGroup check, so it is cleared even when the group is
        // already known.
        if (groupInfoChange.getUserIds().contains(YueyunClient.getInstance().getSelfId())) {
            // join group successfully
            getServiceShare().removeDelGroup(String.valueOf(groupId));
            if (GroupDataRepository.getInstance().isMyGroup(groupId)) {
                // already exits
                return;
            }

            GroupEntity groupEntity = new GroupEntity(groupId);

            GroupDataRepository.getInstance().addMyGroupId(groupId);
            // The id is added and any stored data for the group is deleted. The UI then gets a
            // placeholder entity, and full info is requested.
            GroupDataRepository.getInstance().deleteGroupData(groupId);
            notifyUI(NOTIFY_ID_RECEIVE_GROUP_ADD, groupEntity);
            GroupService.getInstance().reqGetGroupInfo(groupId, null);

        } else {
            // other user join group
            if (GroupService.getInstance().isGroupDel(groupId)) {
                return;
            }

            List<Integer> userIds = groupInfoChange.getUserIds();
            YLog.d(TAG, "doMemberEnter: " + userIds);
            List<GroupUserEntity> userEntities = new ArrayList<>();

            // When the member list is synced, the new members are stored and read back, so the UI
            // gets what the database holds for them. Otherwise it gets bare entities carrying only
            // the user and group ids.
            if (GroupDataRepository.getInstance().isGroupMemberSync(groupId)) {
                // update member info into db
                GroupDataRepository.getInstance().addGroupMembers(userIds, groupId, groupInfoChange.getTimestamp());
                userEntities = GroupDataRepository.getInstance().queryMemberByIds(userIds, groupId);
            } else {

                for (int userId : userIds) {
                    GroupUserEntity _entity = new GroupUserEntity();
                    _entity.setUserId(userId);
                    _entity.setGroupId(groupId);
                    userEntities.add(_entity);
                }
            }
            ArrayList<IGroupUserEntity> tmpParam = null;
            // If the query returned null, the notification carries a null list instead of an empty
            // one.
            if (userEntities != null) {
                tmpParam = new ArrayList<>(userEntities);
            }
            notifyUI(NOTIFY_ID_RECEIVE_MEMBERS_ADD, new MemberAddedNotify(tmpParam, groupInfoChange.getTimestamp()));
        }
    }

    private void doBroadcastMemberExit(GroupInfoChange groupInfoChange) {
        doMemberExit(groupInfoChange);
    }

    private void doMemberExit(GroupInfoChange groupInfoChange) {

        int userId = groupInfoChange.getUserId();
        int groupId = groupInfoChange.getGroupId();

        if (YueyunClient.getInstance().getSelfId() != userId) {
            // other user exit, if group member info was synced then remove it in db.
            if (GroupDataRepository.getInstance().isGroupMemberSync(groupId)) {
                GroupDataRepository.getInstance().deleteGroupMember(groupId, userId);
            }
            // This uses the same two-event pattern as a kick: first the exit with its timestamp,
            // then the generic member-deleted event.
            GroupUserEntity entity = new GroupUserEntity();
            entity.setUserId(userId);
            entity.setGroupId(groupId);
            notifyUI(NOTIFY_ID_RECEIVE_MEMBERS_EXIT, new MemberExitNotify(entity, groupInfoChange.getTimestamp()));
            notifyUI(NOTIFY_ID_GROUP_MEMBERS_DELETED, entity);
        } else {
            // self user exit group

            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
            // A self exit drops the group id and reports a placeholder entity under
            // FUNC_ID_EXIT_GROUP. Unlike kick and disband, it does not call addDelGroup.
            notifyUI(FUNC_ID_EXIT_GROUP, new GroupEntity(groupId));
        }
    }

    private void doBroadcastGroupDisband(GroupInfoChange groupInfoChange) {
        int groupId = groupInfoChange.getGroupId();

        // The group is marked via addDelGroup, which is the same service-share mark that
        // doMemberEnter clears when the current user rejoins.
        addDelGroup(groupId);
        GroupDataRepository.getInstance().deleteMyGroupId(groupId);
        notifyUI(NOTIFY_ID_RECEIVE_GROUP_DISBAND, new GroupEntity(groupId));
    }

    private void doBroadcastGroupCreate(GroupInfoChange groupInfoChange) {
        int groupId = groupInfoChange.getGroupId();

        // A repeated create broadcast for a group already in the user's list is ignored. Otherwise
        // the id is added, the UI gets a placeholder holding only the id, and full info is
        // requested.
        if (GroupDataRepository.getInstance().isMyGroup(groupId)) {
            // already exits
            return;
        }

        GroupEntity groupEntity = new GroupEntity(groupId);

        GroupDataRepository.getInstance().addMyGroupId(groupId);
        notifyUI(NOTIFY_ID_RECEIVE_GROUP_CREATE, groupEntity);

        GroupService.getInstance().reqGetGroupInfo(groupInfoChange.getGroupId(), null);
    }

    @Override
    public void handleCreateGroupRsp(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleCreateGroupRsp: ");

                // This is the GroupEntity kept under the response's message id. Without it there
                // is nothing to fill in, so the response is dropped before commonHandle.
                final GroupEntity group = (GroupEntity) getParam(param.getMsgId());

                if (group == null) {
                    YLog.e(TAG, "handleCreateGroupRsp: local param error");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {

                        // The server-assigned id arrives in fiid. It is set on the local entity
                        // before the entity is stored and returned.
                        int groupId = param.getFiid();
                        group.setGroupId(groupId);
                        GroupDataRepository.getInstance().addMyGroupId(groupId);
                        GroupDataRepository.getInstance().addGroupInfo(group);
                        return group;
                    }
                });
            }
        });
    }

    @Override
    public void handleExitGroup(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();

        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleExitGroup: ");

                if (groupId <= 0) {
                    YLog.e("handleExitGroup local param groupId error");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {

                        // The exit succeeded, so the id is dropped and a placeholder entity
                        // holding only the id is returned as the result.
                        GroupDataRepository.getInstance().deleteMyGroupId(groupId);

                        return new GroupEntity(groupId);
                    }

                    @Override
                    public Object onFailure() {

                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }

                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleInviteMemberRsp(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();

        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleInviteMember: ");

                // These are the invited member ids kept under the message id. A missing or empty
                // list, or a non-positive group id, drops the response before commonHandle.
                final List<Integer> members = (List<Integer>) getParam(param.getMsgId());

                if (members == null || members.isEmpty()) {
                    YLog.e("handleInviteMember local param members error");
                    return;
                }

                if (groupId <= 0) {
                    YLog.e("handleInviteMember local param groupId error");
                    return;
                }

                commonHandle(param, new RspHandle() {
                    @Override
                    public Object onFailure() {

                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }

                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleDisbandGroup(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();
        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleDisbandGroup: ");

                if (groupId <= 0) {
                    YLog.e("handleDisbandGroup local param groupId error");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onSuccess() {
                        GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        return new GroupEntity(groupId);
                    }

                    @Override
                    public Object onFailure() {

                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }

                        return null;
                    }
                });
            }
        });
    }

    /**
     * Deleted-group marks are keyed in the service share by the group id as a string.
     */
    private void addDelGroup(int groupId) {
        getServiceShare().addDelGroup(String.valueOf(groupId));
    }

    @Override
    public void handleKickMemberRsp(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        // The stored value is read on the calling thread before posting, unlike the other
        // handlers. A missing value becomes 0 and is rejected later on the worker thread.
        final Integer kickedParam = (Integer) getParam(param.getMsgId());
        final int kickedId = kickedParam == null ? 0 : kickedParam;
        final int groupId = param.getFiid();

        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleKickMember: ");

                if (groupId <= 0) {
                    YLog.e("handleKickMember local param groupId error");
                    return;
                }

                if (kickedId <= 0) {
                    YLog.e("handleKickMember local param error");
                    return;
                }

                commonHandle(param, new RspHandle() {

                    @Override
                    public Object onFailure() {

                        if (param.getErrcode() == 17
                                || param.getErrcode() == 18) {
                            GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                        }

                        return null;
                    }

                    @Override
                    public Object onSuccess() {
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void handleGetGroupMembersNew(RspParam rspParam) {

        final RspParam param = new RspParam(rspParam);
        final int groupId = param.getFiid();
        final int errCode = param.getErrcode();

        mProcessWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleGetGroupMembersNew: ");

                if (groupId <= 0) {
                    YLog.e("handleGetGroupMembersNew local param groupId error");
                    return;
                }

                if (errCode == 0) {
                    // 1. judge package finished
                    ArrayList<GroupUserEntity> entityList = new ArrayList<>();
                    GroupEntity targetGroup = new GroupEntity(groupId);
                    // The parser fills targetGroup and entityList and returns a pair that is used
                    // below as (total, index). A null result drops this package without touching
                    // the bookkeeping.
                    Pair<Integer, Integer> info = GroupMemberParser.parseMemberNew(param.getParam(), targetGroup, entityList, groupId);

                    if (info == null) {
                        YLog.e("handleGetGroupMembersNew rsp param error");
                        return;
                    }

                    int total = info.first;
                    int index = info.second;

                    // Only the package whose first value is 0 sets the expected count, using its
                    // second value. For example, a package parsed as (0, 3) sets the count to 3.
                    if (total == 0) {
                        getGroupMemberPackage.put(String.valueOf(groupId), index);
                    }

                    List<Integer> packageData = getGroupMemberPackageNums.get(String.valueOf(groupId));

                    if (packageData == null) {
                        packageData = new ArrayList<>();
                        getGroupMemberPackageNums.put(String.valueOf(groupId), packageData);
                    }

                    // Every package appends its index, including the one that carries the count,
                    // and a repeated index is appended again. Members are written to the database
                    // for each package before completion is known.
                    packageData.add(index);

                    // 2.insert db
                    GroupDataRepository.getInstance().insertMembersOnlyDB(entityList);

                    // 3. update view
                    if (getGroupMemberDataFinish(String.valueOf(groupId))) {
                        // With a count of 3, the third package recorded, in any order, reaches
                        // this point. The bookkeeping is cleared first, so a later load for the
                        // same group starts from empty maps.
                        getGroupMemberPackageNums.remove(String.valueOf(groupId));
                        getGroupMemberPackage.remove(String.valueOf(groupId));

                        GroupDataRepository.getInstance().setGroupMemberSynced(groupId);

                        // The full list is read back from the database rather than built from the
                        // packages. Members with an empty user name are collected for a single
                        // batch basic-info request after the UI callback.
                        List<GroupUserEntity> groupMembers = GroupDataRepository.getInstance().reqGroupMembersData(groupId);
                        List<String> userNoData = new ArrayList<>();

                        if (groupMembers != null && groupMembers.size() > 0) {
                            for (GroupUserEntity entity : groupMembers) {

                                if (TextUtils.isEmpty(entity.getUserName())) {
                                    userNoData.add(String.valueOf(entity.getUserId()));
                                }
                            }
                        }

                        callbackUI(param, groupMembers);

                        if (!userNoData.isEmpty()) {
                            YLog.d(TAG, "handleGetGroupMembersNew: req no data user :" + userNoData);
                            YueyunClient.getInstance().getFriendService().reqUserBasicInfoBatch2(userNoData, null);
                        }

                        getServiceShare().removeReqGroupMembersId(String.valueOf(groupId));
                        // The callback and stored param are removed only on completion, so they
                        // stay registered while packages are still arriving.
                        getServiceShare().removeCallBack(param.getMsgId());
                        getServiceShare().removeParam(param.getMsgId());
                    }

                } else {
                    // On an error reply the UI callback gets the error and the pending-members
                    // entry is cleared. The callback, the stored param and the package maps are
                    // not touched here.
                    if (param.getErrcode() == 17
                            || param.getErrcode() == 18) {
                        GroupDataRepository.getInstance().deleteMyGroupId(groupId);
                    }

                    callbackUI(param);
                    getServiceShare().removeReqGroupMembersId(String.valueOf(groupId));
                }
            }
        });
    }

    /**
     * 判断是否完成包
     */
    private boolean getGroupMemberDataFinish(String group) {

        // The load is not finished while the count is unknown, meaning no package with first value
        // 0 has arrived yet, or while the count is 0.
        Integer package_count = getGroupMemberPackage.get(group);

        if (package_count == null || package_count == 0) {
            return false;
        }

        List<Integer> data = getGroupMemberPackageNums.get(group);

        if (data == null) {
            return false;
        }

        // The load is finished once the number of recorded indices equals the count; for example,
        // three indices against a count of 3 returns true.
        return data.size() == package_count;
    }

    @Override
    public void onStatusChanged() {

    }

    private void registerFriendNotifies() {
    }

    private void handleUserChange(IUserBasicBean userEntity) {
    }

}
