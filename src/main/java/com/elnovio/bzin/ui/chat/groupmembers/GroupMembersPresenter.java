/*
 * Connects the member screen to the group and friend services. Requests for members and group info
 * go out with two shared callbacks. Four push handlers, for members added, deleted and synced and
 * for user changes, are built in initNotify and registered or unregistered as a set. Every
 * callback and handler forwards to the view only when checkView passes.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotify;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class GroupMembersPresenter extends BaseAbsPresenter<GroupMembersContract.View> implements GroupMembersContract.Presenter {

    public static final String TAG = "GroupMembersPresenter";
    /**
     * These handler fields are null until initNotify builds them.
     */
    private IGroupNotifyCallback.GroupMembersAddPushNotify membersAddNotify;
    private IGroupNotifyCallback.GroupMemberDeletedNotify memberDelNotify;
    private IFriendCallback.UserChangeNotify userChangedNotify;
    private IGroupNotifyCallback.GroupMembersSyncNotify memberSyncNotify;

    public GroupMembersPresenter(GroupMembersContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        memberSyncNotify = new IGroupNotifyCallback.GroupMembersSyncNotify() {
            @Override
            protected void notifyGroupMembersSync(List<IGroupUserEntity> members) {
                // Sync lists go to the view unfiltered; the view drops lists that belong to
                // another group.
                if(checkView()){
                    view.handleGroupMembersSync(members);
                }
            }
        };
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChanged) {
                if(checkView()){
                    // The change payload is dropped; the view only redraws its rows.
                    view.handleUserChanged();
                }
            }
        };
        memberDelNotify = new IGroupNotifyCallback.GroupMemberDeletedNotify() {
            @Override
            protected void notifyGroupMemberDeleted(IGroupUserEntity member) {
                if(checkView()){
                    view.handleMemberDel(member);
                }
            }
        };
        membersAddNotify = new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotify members) {
                if(checkView()){
                    // The push wrapper is unwrapped to its added-member list, and the view filters
                    // it by the first member's group id.
                    List<IGroupUserEntity> addedMembers = members.getAddedMembers();
                    view.handleMembersAdd(addedMembers);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // The handlers registered here are the fields built in initNotify, so that must run first
        // or nulls get registered.
        GroupManager.getService().registerGroupMembersAddPushNotify(membersAddNotify);
        GroupManager.getService().registerGroupMemberDeleteNotify(memberDelNotify);
        GroupManager.getService().registerGroupMembersSyncNotify(memberSyncNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // The same instances that were registered are removed, so each handler must not be rebuilt
        // between register and unregister.
        GroupManager.getService().unregisterGroupMembersAddPushNotify(membersAddNotify);
        GroupManager.getService().unregisterGroupMemberDeleteNotify(memberDelNotify);
        GroupManager.getService().unregisterGroupMembersSyncNotify(memberSyncNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    @Override
    public void reqGetGroupMembers(int groupId) {
        // Every request shares one callback object, so replies from overlapping refreshes all land
        // in the same handler.
        GroupManager.getService().reqGetGroupMembers(groupId,groupMembersCallback);
    }

    @Override
    public void reqGroupInfo(int groupId) {
        GroupManager.getService().reqGetGroupInfo(groupId,groupInfoCallback);
    }

    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> members) {
            Log.d(TAG, "callbackSucc: "+members);
            if(checkView()){
                // completeRefresh runs on both success and error, so the refresh spinner stops
                // either way; on success the view's list is then replaced.
                view.completeRefresh();
                view.handleGroupMembers(members);
            }
        }

        @Override
        public void callbackErr(int error) {
            if(checkView()){
                view.completeRefresh();
                view.showError(error);
            }
        }

    };


    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity group) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + group);

            if (checkView()) {
                // Unlike the member callback, this one never calls completeRefresh; only the
                // member reply ends a refresh.
                view.handleGroupInfo(group);
            }
        }

        @Override
        public void callbackErr(int error) {
            Log.d(TAG, "groupInfoCallback callbackErr: "+error);
            if(checkView()){
                // Errors from both requests go to the same showError, so the user cannot tell
                // which request failed.
                view.showError(error);
            }
        }
    };


}
