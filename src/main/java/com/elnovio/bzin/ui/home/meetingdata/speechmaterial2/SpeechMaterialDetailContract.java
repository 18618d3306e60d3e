/*
 * Defines the two sides of the material-list screen. The view receives lists, load-more errors and
 * download results; the presenter takes list requests by summit, meeting, type and page, and
 * download requests for a single entry.
 */
package com.elnovio.bzin.ui.home.meetingdata.speechmaterial2;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;

import java.util.List;

public interface SpeechMaterialDetailContract {
    interface View extends BaseView<Presenter> {
        void showLoadMoreErr();
        void handleMaterialList(List<IMeetingFileEntity> meetingFileEntities);
        void handleDownLoadSuc(String localPath);
        void handleDownLoadProgress(long totalSize);
    }

    interface Presenter extends BasePresenter {
        /**
         * nextKey receives the activity's page counter, which starts at 1 and is reset to 1 on
         * refresh.
         */
        void reqMeetingMaterialList(String summitId, String meetId, int type,int nextKey);
        void reqMeetingMaterialDownLoad(IMeetingFileEntity entity);
    }
}
