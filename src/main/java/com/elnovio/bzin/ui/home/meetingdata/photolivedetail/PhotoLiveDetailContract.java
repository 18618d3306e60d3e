/*
 * Pairs the photo-detail view with its presenter. The presenter requests one page of meeting
 * files, and the view receives either the list or a load error.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolivedetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;

import java.util.List;

public interface PhotoLiveDetailContract {

    interface View extends BaseView<Presenter> {

        void handleMaterialList(List<IMeetingFileEntity> list);

        void showLoadMoreErr();

    }

    interface Presenter extends BasePresenter {

        void reqMeetingMaterialList(String summitId, String meetId, int type, int page);

    }
}
