/*
 * Defines the calls between the member-removal screen and its presenter. The presenter takes group
 * and user ids and starts requests, and the view gets the member list, the group info and the kick
 * result back.
 */
package com.elnovio.bzin.ui.chat.groupmembers.memberdel;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupMemberDelContract {

    interface Presenter extends BasePresenter {
        void reqGetGroupMembers(int groupId);

        void reqGroupInfo(int groupId);

        void reqKickGroupMembers(int groupId, List<Integer> useIds);

        void reqVenueKickGroupMembers(String venueid, List<Integer> userIds);
    }

    interface View extends BaseView<Presenter> {
        void handleGroupMembers(List<IGroupUserEntity> members);

        void handleKickMember();

        void handleGroupInfo(IGroupEntity groupInfo);
    }

}
