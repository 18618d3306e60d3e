/*
 * Fetches the meeting list for a summit from the BizinManager service and relays the asynchronous
 * result to the view. On success the list goes straight to handleSummitMeetingList. On failure the
 * refresh state ends and the error code is shown. Both paths are skipped when checkView() fails.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class SignInPresenter extends BaseAbsPresenter<SignInContract.View> implements SignInContract.Presenter {

    public static final String TAG = "SignInPresenter";

    public SignInPresenter(SignInContract.View view) {
        super(view);
    }

    @Override
    public void reqSummitMeetingList(String summitId) {
        Log.d(TAG, "reqSummitMeetingList: "+summitId);
        // The summit id and the fixed value 1 are passed as given, and the reply arrives on the
        // shared callback field.
        BizinManager.getService().reqSummitMeetingList(summitId, 1, SummitMeetingListCallback);
    }

    /**
     * One instance per presenter, reused by every request.
     */
    private IBizinNotifyCallback.SummitMeetListCallback SummitMeetingListCallback = new IBizinNotifyCallback.SummitMeetListCallback() {
        @Override
        public void callbackSucc(List<ISummitMeetEntity> list) {
            if (checkView()) {
                view.handleSummitMeetingList(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };
}
