/*
 * Declares the two sides of the group-member screen: the presenter takes group-id requests for
 * members and group info, and the view receives the results. Besides replies, the view also gets
 * pushes for added, deleted and synced members and for user changes.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMembersContract {

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(int groupId);

        void reqGroupInfo(int groupId);
    }

    interface View extends BaseView<Presenter> {


        void handleGroupMembers(List<IGroupUserEntity> members);

        void handleGroupInfo(IGroupEntity groupInfo);

        void handleMembersAdd(List<IGroupUserEntity> addedMembers);

        void handleMemberDel(IGroupUserEntity member);

        void handleUserChanged();

        void handleGroupMembersSync(List<IGroupUserEntity> members);
    }
}
