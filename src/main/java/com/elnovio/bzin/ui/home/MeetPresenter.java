/*
 * Connects the home screen to the meet service. Each request method calls the service with a
 * callback held in a field, and most success callbacks pass their result to the view only when
 * checkView returns true. reqSummitList sends two requests: a basic-info request whose result is
 * only logged, and the summit-list request whose result reaches handleSummitList. The sign-in flow
 * fetches basic info through a separate callback, so only that request reaches
 * handleUserBasicInfo.
 */
package com.elnovio.bzin.ui.home;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bzinmeetlib.constant.IBzinMeetNotifyCallback;
import com.elnovio.bzinmeetlib.entities.interfaces.IMeetUserBasic;
import com.elnovio.bzinmeetlib.entities.interfaces.ISummitEntity;
import com.elnovio.bzinmeetlib.iservice.BzinMeetManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.List;

public class MeetPresenter extends BaseAbsPresenter<MeetContract.View> implements MeetContract.Presenter {
    public static final String TAG = "MeetPresenter";
    public MeetPresenter(MeetContract.View view) {
        super(view);
    }

    private IBzinMeetNotifyCallback.SummitListCallback summitListCallback = new IBzinMeetNotifyCallback.SummitListCallback() {
        @Override
        public void callbackSucc(List<ISummitEntity> iSummitEntities) {
            YLog.d(TAG, "callbackSucc: " + iSummitEntities);
            if(checkView()){
                view.handleSummitList(iSummitEntities);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };
    /**
     * Used only by reqSummitList. Its result goes to the log and never to the view.
     */
    private IBzinMeetNotifyCallback.MeetUserBasicCallback userBasicCalback = new IBzinMeetNotifyCallback.MeetUserBasicCallback() {
        @Override
        public void callbackSucc(IMeetUserBasic iMeetUserBasic) {
            YLog.d(TAG, "callbackSucc: " + iMeetUserBasic);
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    private IBzinMeetNotifyCallback.SignInStatusCallback signInStatusCallback = new IBzinMeetNotifyCallback.SignInStatusCallback() {
        @Override
        public void callbackSucc(Boolean aBoolean) {
            if(checkView()){
                view.handleSummitSignInStatus(aBoolean);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };
    /**
     * Kept separate from userBasicCalback so that only the sign-in path leads to navigation in
     * handleUserBasicInfo.
     */
    private IBzinMeetNotifyCallback.MeetUserBasicCallback basicInfoCallback = new IBzinMeetNotifyCallback.MeetUserBasicCallback() {
        @Override
        public void callbackSucc(IMeetUserBasic iMeetUserBasic) {
            if(checkView()){
                view.handleUserBasicInfo(iMeetUserBasic);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    @Override
    public void reqSummitList() {
        BzinMeetManager.getService().reqUserBasicInfo(userBasicCalback);
        BzinMeetManager.getService().reqSummitList(summitListCallback);
    }

    @Override
    public void reqSummitSignInStatus(String summitId) {
        // The Boolean result is passed to handleSummitSignInStatus.
        BzinMeetManager.getService().reqSummitSignInStatus(summitId, signInStatusCallback);
    }

    @Override
    public void reqUserBasicInfo() {
        // The result reaches handleUserBasicInfo through basicInfoCallback.
        BzinMeetManager.getService().reqUserBasicInfo(basicInfoCallback);
    }
}
