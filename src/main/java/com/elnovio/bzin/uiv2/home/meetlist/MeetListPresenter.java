/*
 * Fetches pages of meets from BizinManager's service for the list view and passes sign-up
 * notifications on to it. The sign-up notify is created in initNotify, then registered and
 * unregistered as one instance. List results go through one shared callback and reach the view
 * only while checkView() passes.
 */
package com.elnovio.bzin.uiv2.home.meetlist;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class MeetListPresenter extends BaseAbsPresenter<MeetListContract.View> implements  MeetListContract.Presenter{

    private IBizinNotifyCallback.MeetSignUpNotify meetSignUpNotify;

    public MeetListPresenter(MeetListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        meetSignUpNotify  = new IBizinNotifyCallback.MeetSignUpNotify() {
            @Override
            protected void notifyMeetSignUp(IBizinMeetEntity meetEntity) {
                if (checkView()) {
                    view.notifyMeetSignUp(meetEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        BizinManager.getService().registerBizinMeetSignUpNotify(meetSignUpNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BizinManager.getService().unregisterBizinMeetSignUpNotify(meetSignUpNotify);
    }

    private IBizinNotifyCallback.BizinMeetListCallback meetListCallback = new IBizinNotifyCallback.BizinMeetListCallback() {

        @Override
        public void callbackSucc(List<IBizinMeetEntity> data) {
            if (checkView()) {
                // completeRefresh runs before handleMeetList, so the spinner and any running
                // load-more are finished before the new rows are applied.
                view.completeRefresh();
                view.handleMeetList(data);
            }
        }

        @Override
        public void callbackErr(int err) {
            // Every error, whether for the first page or a later one, marks load-more as failed
            // before the refresh is finished and the error is shown.
            if (checkView()) {
                view.showLoadMoreErr();
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    @Override
    public void reqBizinMeetList(int page) {
        BizinManager.getService().reqBizinMeetList(page, -1, meetListCallback);
    }
}
