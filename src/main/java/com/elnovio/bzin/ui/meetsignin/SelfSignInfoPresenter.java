/*
 * Requests the user's own basic profile and submits a summit sign-in through the shared
 * BizinManager service, then forwards each asynchronous result to the view. Both callbacks end the
 * view's refresh state before they deliver data or an error code. Both skip the view entirely when
 * checkView() fails, so a result that arrives then is dropped.
 */
package com.elnovio.bzin.ui.meetsignin;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class SelfSignInfoPresenter extends BaseAbsPresenter<SelfSignInfoContract.View> implements SelfSignInfoContract.Presenter {

    public static final String TAG = "SelfSignInfoPresenter";

    public SelfSignInfoPresenter(SelfSignInfoContract.View view) {
        super(view);
    }

    /**
     * carteId is not passed on; the service call fetches the current user's own basic info.
     */
    @Override
    public void reqMyCarte(int carteId) {
        BizinManager.getService().reqBizinSelfBasicInfo(new IBizinNotifyCallback.BizinCarteDetailCallback() {
            @Override
            public void callbackSucc(IBizinUserBasic info) {
                Log.d(TAG, "callbackSucc: "+info);
                if (checkView()) {
                    view.completeRefresh();
                    view.handleSelfInfo(info);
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

    /**
     * All four values go to the service unchanged, and the result comes back through the shared
     * signInCallback field.
     */
    @Override
    public void reqSummitSignIn(String summitId, String meetId, String meetCode, int exhibitType){
        BizinManager.getService().reqSummitSignIn(summitId, meetId, meetCode, exhibitType, signInCallback);
    }

    /**
     * Created once per presenter and reused for every sign-in request, so overlapping requests all
     * report into the same view methods.
     */
    private INotifyCallBack.CommonCallback signInCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleSignIn();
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
