/*
 * Fetches one page of meet entries for the current user through the service layer and relays the
 * result to the view: success hands the list over, failure passes the error code. Both callbacks
 * first check that the view is still attached, so a reply that arrives after the screen is gone is
 * dropped.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class MeetPhonebookListPresenter extends BaseAbsPresenter<MeetPhonebookListContract.View> implements MeetPhonebookListContract.Presenter {

    public MeetPhonebookListPresenter(MeetPhonebookListContract.View view) {
        super(view);
    }

    private IBizinNotifyCallback.BizinMeetListCallback bizinMeetListCallback = new IBizinNotifyCallback.BizinMeetListCallback() {
        @Override
        public void callbackSucc(List<IBizinMeetEntity> data) {
            if (checkView()) {
                view.handleMeetPhonebook(data);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.showError(code);
            }
        }
    };

    @Override
    public void reqBizinMeetList(int pageNum) {
        // The current user's id is read on every call, and pageNum is passed through unchanged.
        BizinManager.getService().reqBizinMeetList(pageNum, YueyunClient.getInstance().getSelfId(), bizinMeetListCallback);
    }
}
