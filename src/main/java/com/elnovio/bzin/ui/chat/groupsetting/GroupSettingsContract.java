/*
 * Pairs the group settings screen with its presenter. The View receives group info, member lists
 * and exit or disband results. The Presenter takes group ids to fetch data, change per-group
 * settings, leave or disband the group, and clear its messages.
 */
package com.elnovio.bzin.ui.chat.groupsetting;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;

import java.util.List;

public interface GroupSettingsContract {
    interface View extends BaseView<Presenter> {
        void handleGroupInfo(IGroupEntity groupEntity);
        void handleGroupMembers(List<IGroupUserEntity> members);
        void handleExitGroup();
        void handleDisbandGroup();
    }

    interface Presenter extends BasePresenter {
        void reqGetGroupInfo(int groupId);
        /**
         * b is the new value of the setting, and groupIdStr must parse as an int.
         */
        void reqSetChatboxTop(String groupIdStr, int type, boolean b);
        void reqSetChatNobother(String groupIdStr, int type, boolean b);
        void reqExitGroup(int groupId);
        void reqDisbandGroup(int groupId);
        void delMessageByChatId(int groupId);
        void reqSetChatShieldOtherMsg(String groupIdStr, int type, boolean b);
        void reqGetGroupMembers(int groupId);
    }
}
