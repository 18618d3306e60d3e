/*
 * Defines the contract between the leave-message detail screen and its presenter. The View reacts
 * to leave-message and user-change events. The Presenter reads and requests message data,
 * nicknames, text files, the own user id and the read flag.
 */
package com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;

/**
 * Groups both roles so one implementation of each can be swapped without touching the other.
 */
public interface LeaveMsgDetailContract{

    interface View extends BaseView<Presenter> {
        void handleLMChange(LeaveMsgChangeNotify notify);

        void handleUserChange();
    }

    interface Presenter extends BasePresenter {
        OrgLeaveMsgEntity queryLeaveMsg(String leaveMsgId);

        void reqLeaveMsgContent(String leaveMsgId);

        void reqLeaveMsgReplayDetail(String leaveMsgId);

        String getUserNick(int userId);

        void downloadLeaveMsgTxt(String txtFileId);

        int getSelfId();

        void setLeaveMsgReaded(String leaveMsgId);
    }

}
