/*
 * Forwards each paged search to the BizinManager service with one shared callback, then hands the
 * outcome back to the view: a result goes to handleMeetingPhonebook and an error code goes to
 * showError.
 */
package com.elnovio.bzin.ui.summitphonebook.search;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MeetingPhonebookSearchResult;
import com.elnovio.bizinv2.iservice.BizinManager;

public class PhonebookDetailSearchPresenter extends BaseAbsPresenter<PhonebookDetailSearchContract.View>
        implements PhonebookDetailSearchContract.Presenter {

    public PhonebookDetailSearchPresenter(PhonebookDetailSearchContract.View view) {
        super(view);
    }

    @Override
    public void reqMeetingPhonebook(String summitId, int page, int summitType, String searchCondition) {
        BizinManager.getService().reqMeetingPhonebook(summitId, page, summitType, searchCondition, callback2);
    }

    /**
     * One callback is reused by every request, so replies carry no link to the call that caused
     * them; the view tells them apart by search condition.
     */
    private IBizinNotifyCallback.MeetingPhonebookSearchCallback callback2 = new IBizinNotifyCallback.MeetingPhonebookSearchCallback() {
        @Override
        public void callbackSucc(MeetingPhonebookSearchResult meetingPhonebookSearchResult) {
            // checkView guards each delivery, so replies are forwarded only while it passes.
            if (checkView()) {
                view.handleMeetingPhonebook(meetingPhonebookSearchResult);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };
}
