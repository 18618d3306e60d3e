/*
 * Pairs the presenter's paged request for a summit's meetings with the view callbacks that receive
 * a page of meetings or a failure.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolive;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.List;

public interface PhotoLiveContract {

    interface Presenter extends BasePresenter {
        void reqSummitMaterialMeetingList(String summitId, int page);
    }

    interface View extends BaseView<Presenter> {
        void handleSummitMeetList(List<ISummitMeetEntity> mtList);

        void showLoadMoreErr();
    }
}
