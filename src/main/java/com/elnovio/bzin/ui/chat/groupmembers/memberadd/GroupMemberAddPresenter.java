/*
 * Forwards the screen's requests to the group service and the friend service and routes each
 * asynchronous result back to the view. Every callback is held in a field and reaches the view
 * only when checkView passes. Friend results are wrapped into card entities before delivery.
 * Refresh is ended by the friend-list and member-list callbacks, but not by group info or invite
 * results.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberadd;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class GroupMemberAddPresenter extends BaseAbsPresenter<GroupMemberAddContract.View> implements GroupMemberAddContract.Presenter {
    public static final String TAG = "GroupMemberDelPresenter";
    /**
     * Ends the refresh after handing members to the view, and also on failure, so the spinner does
     * not stay on.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> groupMemberList) {
            Log.d(TAG, "callbackSucc: " + groupMemberList);
            if (checkView()) {
                view.handleGroupMembers(groupMemberList);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    public GroupMemberAddPresenter(GroupMemberAddContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(int groupId) {
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqCarteList() {
        // The result arrives in friendListCallback, whose success makes the activity request the
        // group members next.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqGroupInfo(int groupId) {
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqInviteMembers(int groupId, List<Integer> userIds) {
        // userIds is sent as the view built it. Success closes the screen through
        // handleInviteMembers, while failure only shows an error and leaves the selection in
        // place.
        GroupManager.getService().reqInviteMembers(groupId, userIds, inviteMembersCallback);
    }

    @Override
    public void reqInviteJoinSummitMeet(String weihuiName,String desc,String location,int id,List<Integer> userIds) {
    }

    /**
     * A failure here leaves the view's group info null, which keeps the invite action from doing
     * anything.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupEntity);

            if (checkView()) {
                view.handleGroupInfo(groupEntity);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "groupInfoCallback callbackErr: " + errorCode);

            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback inviteMembersCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleInviteMembers();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }

    };

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> list) {
            List<IFriendCarteEntity> carteEntities;
            if (checkView()) {
                // Refresh ends before the list is handed over, so the spinner stops while the
                // member request is still pending.
                view.completeRefresh();
                if (list == null) {
                    view.handleFriendList(null);
                } else {
                    // createProxyList wraps each basic user bean into a card entity the adapter
                    // can show; a null list is passed on as null.
                    carteEntities = FriendCarteEntity.createProxyList(list);
                    view.handleFriendList(carteEntities);
                }
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };
}
