/*
 * Pairs the home meet screen and its presenter. Each request method on the presenter is answered
 * by the matching handle method on the view: the summit list, the sign-in status for a summit id,
 * and the user's basic info.
 */
package com.elnovio.bzin.ui.home;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;

import java.util.List;

public interface MeetContract {
    interface View extends BaseView<Presenter>{
        void handleSummitList(List<ISummitEntity> iSummitEntities);
        void handleSummitSignInStatus(Boolean aBoolean);
        void handleUserBasicInfo(IMeetUserBasic iMeetUserBasic);
    }

    interface Presenter extends BasePresenter{
        void reqSummitList();
        void reqSummitSignInStatus(String summitId);
        void reqUserBasicInfo();
    }
}
