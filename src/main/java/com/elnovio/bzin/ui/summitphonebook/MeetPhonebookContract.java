/*
 * Pairs the phonebook screen with its presenter: the presenter fetches a summit's guest situation,
 * and the view receives it.
 */
package com.elnovio.bzin.ui.summitphonebook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetSituation;

public interface MeetPhonebookContract {
    interface View extends BaseView<Presenter> {
        void handleSummitSituation(ISummitMeetSituation onsitSummitMeetSituation);
    }

    interface Presenter extends BasePresenter {
        void reqSummitSituation(String summitId);
    }
}
