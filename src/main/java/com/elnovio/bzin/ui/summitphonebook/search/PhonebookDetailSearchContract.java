/*
 * Pairs the phonebook search screen with its presenter: the view receives result pages and
 * load-more failures, and the presenter issues a paged request for a summit and search condition.
 */
package com.elnovio.bzin.ui.summitphonebook.search;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;

public interface PhonebookDetailSearchContract {

    interface View extends BaseView<Presenter> {

        void handleMeetingPhonebook(MeetingPhonebookSearchResult userSearchResult);

        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {

        void reqMeetingPhonebook(String summitId, int page, int summitType, String searchCondition);
    }
}
