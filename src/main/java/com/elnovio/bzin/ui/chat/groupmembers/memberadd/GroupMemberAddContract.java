/*
 * Declares the two sides of the add-members screen. The view receives friends, group members,
 * group info and invite success, and the presenter issues the matching requests whose results come
 * back through those view methods.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberadd;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMemberAddContract {
    interface View extends BaseView<GroupMemberAddContract.Presenter> {
        void handleGroupMembers(List<IGroupUserEntity> groupMembers);

        void handleInviteMembers();

        /**
         * May be given null when the friend service returns no list, which the activity treats as
         * empty.
         */
        void handleFriendList(List<IFriendCarteEntity> friends);

        void handleGroupInfo(IGroupEntity groupInfo);
    }

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(int groupId);

        void reqCarteList();

        void reqGroupInfo(int groupId);

        void reqInviteMembers(int groupId, List<Integer> userIds);

        void reqInviteJoinSummitMeet(String weihuiName,String desc,String location,int id,List<Integer> userIds);
    }
}
