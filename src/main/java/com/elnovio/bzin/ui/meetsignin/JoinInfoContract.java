/*
 * Pairs the meeting join-info screen with its presenter, and each Presenter request answers
 * through one View callback: reqCarteDetail through handleCarteList, reqSelfInfo through
 * handleSelfInfo, and reqSummitMeetingList through handleSummitMeetingList.
 */
package com.elnovio.bzin.ui.meetsignin;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface JoinInfoContract {
    interface View extends BaseView<Presenter> {
        void handleCarteList(List<IBizinUserBasic> list);

        void handleSelfInfo(IUserBasicBean userBasicBean);

        void handleSummitMeetingList(List<IBizinMeetEntity> list);
    }

    interface Presenter extends BasePresenter {
        void reqCarteDetail();

        void reqSelfInfo();

        void reqSummitMeetingList(String meetId);
    }
}
