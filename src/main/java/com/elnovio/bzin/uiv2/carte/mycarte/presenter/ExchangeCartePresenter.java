/*
 * Loads a user's cartes and submits carte exchange requests, reporting each outcome to the view.
 * reqMyCarte creates a fresh list callback on each call, while reqExchange reuses the
 * exchangeCarteCallback field. Both paths end the refresh, then deliver the list, the success
 * signal or the error code. No change notifications are registered here.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.ExchangeCarteContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class ExchangeCartePresenter extends BaseAbsPresenter<ExchangeCarteContract.View> implements ExchangeCarteContract.Presenter {
    public static final String TAG = ExchangeCartePresenter.class.getSimpleName();

    public ExchangeCartePresenter(ExchangeCarteContract.View view) {
        super(view);
    }

    @Override
    public void reqMyCarte(int userId) {
        // A new anonymous callback is made for each request, where the other list presenters use a
        // field for the same call. It behaves the same way, ending the refresh and passing on the
        // list or the error code.
        BizinManager.getService().reqCarteDetail(userId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                Log.d(TAG, "callbackSucc: " + list);
                if (checkView()) {
                    view.completeRefresh();
                    view.handleCarteDetails(list);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqExchange(int sourcerId, int targetId, int switchType) {
        // The two ids and switchType are forwarded unchanged and without checks.
        BizinManager.getService().reqCarteExchange(sourcerId, targetId, switchType, exchangeCarteCallback);
    }

    /**
     * Declared after reqExchange but set by a field initialiser, so it exists before any request
     * can be made. Success only signals handleExchangeCarteSucc, and no list is reloaded here.
     */
    private INotifyCallBack.CommonCallback exchangeCarteCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleExchangeCarteSucc();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };
}
