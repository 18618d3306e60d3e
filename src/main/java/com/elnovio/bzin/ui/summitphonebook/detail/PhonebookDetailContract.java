/*
 * Pairs the member list screen with its presenter: the presenter fetches one page per call, and
 * the view receives each page of users or a load-more failure.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface PhonebookDetailContract {

    interface View  extends BaseView<Presenter> {
        void showLoadMoreErr();

        void handleMeetingPhonebook(List<IBizinUserBasic> users);
    }

    interface Presenter extends BasePresenter {

        void reqMeetingPhonebook(String meetingId, int page, int type);
    }
}
