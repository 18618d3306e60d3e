/*
 * Pairs the meeting-grid screen with its presenter: the screen asks for a summit's meetings, and
 * the presenter hands the resulting list back.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;

import java.util.List;

public interface SpeechMaterialNewContract
{
    interface View extends BaseView<Presenter>
    {
        void handleMaterialMeetList(List<ISummitMeetEntity> meetEntities);
    }

    interface Presenter extends BasePresenter
    {
        void reqSummitMaterialMeetingList(String summitId);
    }
}
