/*
 * Forwards page requests to the BizinManager service with one shared callback, and passes each
 * result to the view only while checkView passes. On error the view gets showError and then
 * showLoadMoreErr, so the error toast appears and the refresh and load-more states are reset
 * together.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolive;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class PhotoLivePresenter extends BaseAbsPresenter<PhotoLiveContract.View> implements PhotoLiveContract.Presenter {


    public PhotoLivePresenter(PhotoLiveContract.View view) {
        super(view);
    }

    @Override
    public void reqSummitMaterialMeetingList(String summitId, int page) {
        BizinManager.getService().reqSummitMaterialMeetingList(summitId, page, summitMaterialMeetingListCallback);
    }

    /**
     * A single callback instance serves every request and receives no page number, so the view
     * relies on its own page counter to decide between replacing and appending.
     */
    private IBizinNotifyCallback.SummitMeetListCallback summitMaterialMeetingListCallback = new IBizinNotifyCallback.SummitMeetListCallback() {
        @Override
        public void callbackSucc(List<ISummitMeetEntity> mtList) {
            if (checkView()) {
                view.handleSummitMeetList(mtList);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.showLoadMoreErr();
            }
        }
    };
}
