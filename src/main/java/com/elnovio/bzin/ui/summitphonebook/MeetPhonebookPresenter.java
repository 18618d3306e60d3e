/*
 * Fetches a summit's guest counts from BizinManager and passes them to the view. It always calls
 * completeRefresh after the result or error, provided the view is still attached.
 */
package com.elnovio.bzin.ui.summitphonebook;

import android.util.Log;

import androidx.annotation.Nullable;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetSituation;
import com.elnovio.bizinv2.iservice.BizinManager;

public class MeetPhonebookPresenter extends BaseAbsPresenter<MeetPhonebookContract.View> implements MeetPhonebookContract.Presenter {

    public static final String TAG = "MeetPhonebookPresenter";

    public MeetPhonebookPresenter(@Nullable MeetPhonebookContract.View view) {
        super(view);
    }

    @Override
    public void reqSummitSituation(String summitId) {
        BizinManager.getService().reqSummitSituation(summitId, callback);
    }

    /**
     * This field is initialized during construction and reused for every reqSummitSituation call.
     */
    private IBizinNotifyCallback.SummitSituationCallback callback = new IBizinNotifyCallback.SummitSituationCallback() {
        @Override
        public void callbackSucc(ISummitMeetSituation summitMeetSituation) {
            Log.d(TAG, "callbackSucc: " + summitMeetSituation);
            if (checkView()) {
                // The data is delivered before completeRefresh, so the tab titles are updated
                // before the progress indicator is dismissed. A null situation is passed through
                // and ignored by the activity.
                view.handleSummitSituation(summitMeetSituation);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
                view.completeRefresh();
            }
        }
    };
}
