/*
 * Fetches the current user's meeting list page by page and forwards sign-up notifications to the
 * view. Every page request shares one callback that carries no page number, so the view's own page
 * counter decides how each result is applied. Each callback checks checkView before touching the
 * view.
 */
package com.elnovio.bzin.uiv2.mine.signedupmeetlist.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.contract.MyMeetListContract;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class MyMeetListPresenter extends BaseAbsPresenter<MyMeetListContract.View> implements MyMeetListContract.Presenter {

    /**
     * Null until initNotify runs, so registNotify and unRegistNotify rely on initNotify having run
     * first.
     */
    private IBizinNotifyCallback.MeetSignUpNotify meetSignUpNotify;

    public MyMeetListPresenter(MyMeetListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        meetSignUpNotify = new IBizinNotifyCallback.MeetSignUpNotify() {
            @Override
            protected void notifyMeetSignUp(IBizinMeetEntity entity) {
                if (checkView()) {
                    view.notifyMeetSignUp(entity);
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

    @Override
    public void reqBizinMeetList(int page) {
        BizinManager.getService().reqBizinMeetList(page, YueyunClient.getInstance().getSelfId(), meetListCallback);
    }

    private IBizinNotifyCallback.BizinMeetListCallback meetListCallback = new IBizinNotifyCallback.BizinMeetListCallback() {
        @Override
        public void callbackSucc(List<IBizinMeetEntity> data) {
            if (checkView()) {
                // completeRefresh runs first, clearing the spinner and load-more state before
                // handleMeetList sets the final load-more state.
                view.completeRefresh();
                view.handleMeetList(data);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                // On failure the load-more row is marked failed, loading is ended, and then the
                // error code is shown.
                view.showLoadMoreErr();
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
