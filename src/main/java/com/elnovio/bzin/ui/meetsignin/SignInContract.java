/*
 * Pairs the meeting-list view with its presenter: the presenter fetches meetings by summit id, and
 * the view receives the resulting list through handleSummitMeetingList.
 */
package com.elnovio.bzin.ui.meetsignin;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.List;

public interface SignInContract {

    public interface View extends BaseView<SignInContract.Presenter> {
        void handleSummitMeetingList(List<ISummitMeetEntity> list);
    }

    public interface Presenter extends BasePresenter {
        void reqSummitMeetingList(String summitId);
    }
}
