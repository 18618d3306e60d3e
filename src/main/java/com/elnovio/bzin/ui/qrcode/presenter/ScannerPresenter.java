/*
 * Forwards scanner-screen requests to the Yueyun friend service and the Bizin service, and turns
 * each asynchronous result into a View call. Every success and error callback here first checks
 * checkView(). Errors go to view.showError with the raw code. The self-info and sign-in callbacks
 * are fields, so repeated requests reuse the same instance. Scan-attention and meal-off build a
 * new anonymous callback per call, and the scan-attention one captures userId for a follow-up
 * request.
 */
package com.elnovio.bzin.ui.qrcode.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bizinv2.service.BizinService;
import com.elnovio.bzin.ui.qrcode.contract.ScannerContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

public class ScannerPresenter extends BaseAbsPresenter<ScannerContract.View> implements ScannerContract.Presenter {
    public static final String TAG = ScannerPresenter.class.getSimpleName();

    public ScannerPresenter(ScannerContract.View mView) {
        super(mView);
    }

    @Override
    public void reqSelfInfo2() {

        YueyunClient.getInstance().getFriendService().reqSelfInfo2(selfInfoCallback);
    }

    @Override
    public void reqScanAttention(final int userId) {
        BizinService.getInstance().reqScanAttention(userId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.handleScanAttentionSuc();
                    // Sent only after a successful attention and only while checkView passes. It
                    // is given no callback, so this presenter handles no result from the
                    // friend-pass request.
                    YueyunClient.getInstance().getFriendService().reqAddFriendPass(userId, null);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqSummitSignInStatus(String signToken) {
        BizinManager.getService().reqSummitSignInStatus(signToken, signInStatusCallback);
    }

    /**
     * One instance serves every reqSelfInfo2 call, so overlapping requests all report through the
     * same handleSelfInfo and showError path.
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


    private IBizinNotifyCallback.SignInStatusCallback signInStatusCallback = new IBizinNotifyCallback.SignInStatusCallback() {
        @Override
        public void callbackSucc(Boolean isSigned) {
            if (checkView()) {
                // isSigned is a boxed Boolean and is handed on unchanged, null included, so the
                // view must allow for null.
                view.handleSummitSignInStatus(isSigned);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    @Override
    public void reqMealOff(int serviceProviderId, final int mealDate) {
        BizinManager.getService().reqMealOff(serviceProviderId, mealDate, new IBizinNotifyCallback.BizinMealOffCallBack() {
            @Override
            public void callbackSucc(MyCardPkgOffBean data) {
                if (checkView()) {
                    // completeRefresh runs on both the success and the error path before the
                    // result is delivered, so the view's refresh state ends whether the meal-off
                    // succeeds or fails.
                    view.completeRefresh();
                    view.handleOffSuc(data);
                }
            }

            @Override
            public void callbackErr(int errorCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errorCode);
                }
            }
        });
    }

    @Override
    public void reqMyCarte(int cardId) {
    }

}
