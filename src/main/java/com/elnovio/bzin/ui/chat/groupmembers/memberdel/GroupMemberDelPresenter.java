/*
 * Turns the screen's requests into calls on the group service and passes the answers back to the
 * view. Each request type has its own callback object, held in a field and reused for every call,
 * and each reply reaches the view only when checkView() passes. Kicks are sent one user at a time,
 * and a per-call counter merges their replies into a single call on kickMemberCallback.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberdel;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class GroupMemberDelPresenter extends BaseAbsPresenter<GroupMemberDelContract.View>
        implements GroupMemberDelContract.Presenter{

    public final static String TAG = "GroupMemberDelPresenter";


    /**
     * Both outcomes call completeRefresh first, so the loading state ends whether or not the list
     * arrived.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> userEntities) {
            Log.d(TAG, "callbackSucc: " + userEntities);
            if (checkView()) {
                view.completeRefresh();
                view.handleGroupMembers(userEntities);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    /**
     * Receives the merged result of a batch kick, not the replies of single requests.
     */
    private INotifyCallBack.CommonCallback kickMemberCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                view.handleKickMember();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    /**
     * Errors here reach the view through the same showError that the member list and kicks use.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupInfo) {
            Log.d(TAG, "groupInfoCallback callbackSucc: " + groupInfo);
            if (checkView()) {
                view.handleGroupInfo(groupInfo);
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

    public GroupMemberDelPresenter(GroupMemberDelContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(int groupId) {
        // The reply comes later through groupMembersCallback.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    @Override
    public void reqKickGroupMembers(int groupId, List<Integer> useIds) {
        // One request is sent per user, all sharing one batch callback. The view is told once,
        // after every result has arrived: success if all succeeded, otherwise the first error.
        // An empty list sends nothing.
        final int total = useIds.size();
        // A new callback is built for each call, so two batches in flight keep separate counts.
        INotifyCallBack.CommonCallback batchCallback = new INotifyCallBack.CommonCallback() {
            // Counts down from the number of ids, and the merged result is sent when it reaches
            // zero.
            private int pending = total;
            private boolean failed;
            private int failCode;

            @Override
            public synchronized void callbackSucc() {
                finishOne();
            }

            @Override
            public synchronized void callbackErr(int errorCode) {
                // Example: three ids answered with success, error 7 and error 9 take pending from
                // 3 to 2, 1 and 0; failCode stays 7 and the view gets showError(7) once.
                if (!failed) {
                    failed = true;
                    failCode = errorCode;
                }
                finishOne();
            }

            private void finishOne() {
                if (--pending == 0) {
                    if (failed) {
                        kickMemberCallback.callbackErr(failCode);
                    } else {
                        kickMemberCallback.callbackSucc();
                    }
                }
            }
        };
        // Because pending starts at the full count, a reply that arrives before the loop ends
        // can't send the result early.
        for (int i = 0; i < useIds.size(); i++) {
            int userId = useIds.get(i);
            GroupManager.getService().reqKickGroupMember(groupId, userId, batchCallback);
        }
    }

    @Override
    public void reqGroupInfo(int groupId) {
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqVenueKickGroupMembers(String venueid, List<Integer> userIds) {
    }
}
