/*
 * Forwards each page request to the BizinManager service and routes the outcome from one shared
 * callback back to the view. A success hands the list to handleMaterialList, and any error calls
 * showLoadMoreErr. In both cases the view is called only while checkView() passes.
 */
package com.elnovio.bzin.ui.home.meetingdata.photolivedetail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IMeetingFileEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class PhotoLiveDetailPresenter extends BaseAbsPresenter<PhotoLiveDetailContract.View> implements PhotoLiveDetailContract.Presenter {

    public PhotoLiveDetailPresenter(PhotoLiveDetailContract.View view) {
        super(view);
    }

    @Override
    public void reqMeetingMaterialList(String summitId, String meetingId, int type, int page) {
        BizinManager.getService().reqMeetingMaterialList(summitId, meetingId, type, page, materialListCallback);
    }

    /**
     * One callback instance serves every request, so replies from overlapping requests all arrive
     * here with nothing to tell them apart.
     */
    private IBizinNotifyCallback.MeetingMaterialListCallback materialListCallback = new IBizinNotifyCallback.MeetingMaterialListCallback() {

        @Override
        public void callbackSucc(List<IMeetingFileEntity> meetingFileEntities) {
            if (checkView()) {
                view.handleMaterialList(meetingFileEntities);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                // The error code is not passed on; the view treats every failure as a failed
                // load-more.
                view.showLoadMoreErr();
            }
        }
    };

}
