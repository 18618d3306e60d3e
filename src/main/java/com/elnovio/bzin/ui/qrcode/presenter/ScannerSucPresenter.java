/*
 * Fetches the current user's basic info from the Yueyun friend service for the scan-success
 * screen. It delivers the bean to the view, or the error code on failure. reqSelfInfo2 passes the
 * shared selfInfoCallback field, so every request reports through the same two view methods. Both
 * branches act only while checkView() holds, which keeps a late answer from reaching a view that
 * is gone.
 */
package com.elnovio.bzin.ui.qrcode.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bzin.ui.qrcode.contract.ScannerSucContract;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ScannerSucPresenter extends BaseAbsPresenter<ScannerSucContract.View> implements ScannerSucContract.Presenter {
    public static final String TAG = ScannerSucPresenter.class.getSimpleName();

    public ScannerSucPresenter(ScannerSucContract.View mView) {
        super(mView);
    }

    @Override
    public void reqSelfInfo2() {

        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    /**
     * Built once with the presenter and reused for each request. A success hands the bean to
     * handleSelfInfo as received, and an error hands the code to showError.
     */
    private IFriendCallback.UserBasicCallback2 selfInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean bean) {
            if (checkView()) {
                view.handleSelfInfo(bean);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    private IBizinNotifyCallback.BizinCarteDetailCallback carteDetailCallback = new IBizinNotifyCallback.BizinCarteDetailCallback() {
        @Override
        public void callbackSucc(IBizinUserBasic bean) {
            Log.d(TAG, "callbackSucc: " + bean);
            if (checkView()) {
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };
}
