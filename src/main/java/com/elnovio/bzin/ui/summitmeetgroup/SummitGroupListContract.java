/*
 * Defines the summit group list contract: the presenter loads a summit's group list and submits
 * join requests, and the view receives the list and a join-success notice.
 */
package com.elnovio.bzin.ui.summitmeetgroup;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzin.uiv2.proxy.SummitMeetEntityProxy;

import java.util.List;

public interface SummitGroupListContract {

    interface View extends BaseView<Presenter> {
        void handleSummitMeetingList(List<SummitMeetEntityProxy> summitMeetEntities);

        void handleJoinMeet();
    }

    interface Presenter extends BasePresenter {
        void reqSummitMeetingList(String summitId);

        void reqJoinSummitMeet(String summitId, String meetId, String remark, int flag);

    }

}
