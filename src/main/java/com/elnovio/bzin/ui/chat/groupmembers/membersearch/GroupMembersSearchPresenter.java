/*
 * Fetches a group's members through the group service and passes the outcome to the search view. A
 * single callback object serves every request made by this presenter.
 */
package com.elnovio.bzin.ui.chat.groupmembers.membersearch;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

import java.util.List;

public class GroupMembersSearchPresenter extends BaseAbsPresenter<GroupMembersSearchContract.View>
    implements GroupMembersSearchContract.Presenter{

    public static final String TAG = "GroupMembersSearchP";

    /**
     * On success or failure the view's refresh is ended first, then the list or error code is
     * delivered; neither happens when checkView fails.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new  IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> result) {
            Log.d(TAG, "callbackSucc: " + result);
            if (checkView()) {
                view.completeRefresh();
                view.handleGroupMembers(result);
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

    public GroupMembersSearchPresenter(GroupMembersSearchContract.View view) {
        super(view);
    }

    @Override
    public void reqGetGroupMembers(int groupId) {
        // Asynchronous; the answer arrives in groupMembersCallback.
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }
}
