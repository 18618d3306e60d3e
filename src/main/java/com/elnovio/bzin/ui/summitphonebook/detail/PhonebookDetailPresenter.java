/*
 * Fetches one page of a meeting's members from the service and passes the outcome to the view. One
 * callback serves every request: on success it passes the user list to handleMeetingPhonebook, on
 * error it passes the code to showError, and in both cases it then calls completeRefresh, but only
 * when checkView returns true.
 */
package com.elnovio.bzin.ui.summitphonebook.detail;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.iservice.BizinManager;

public class PhonebookDetailPresenter extends BaseAbsPresenter<PhonebookDetailContract.View> implements PhonebookDetailContract.Presenter {

    public PhonebookDetailPresenter(PhonebookDetailContract.View view) {
        super(view);
    }

    private IBizinNotifyCallback.MeetingPhonebookSearchCallback callback = new IBizinNotifyCallback.MeetingPhonebookSearchCallback() {
        @Override
        public void callbackSucc(MeetingPhonebookSearchResult result) {
            if (checkView()) {
                view.handleMeetingPhonebook(result.getUserBasics());
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
                view.completeRefresh();
            }
        }
    };

    @Override
    public void reqMeetingPhonebook(String summitId, int page, int summitType) {
        BizinManager.getService().reqMeetingPhonebook(summitId, page, summitType, callback);
    }
}
