/*
 * Forwards card requests from the view to BizinManager's service and relays each asynchronous
 * result back to the view. Every callback, on success or on error, first checks checkView() and
 * then calls completeRefresh before it delivers data, a success notice or the error code. This
 * means the refresh indicator is stopped on both paths. Send and exchange results go through two
 * shared callback fields, while each detail request gets its own anonymous callback.
 */
package com.elnovio.bzin.ui.carte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.carte.contract.SendCarteContract;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class SendCartePresenter extends BaseAbsPresenter<SendCarteContract.View> implements SendCarteContract.Presenter {

    public static final String TAG = SendCartePresenter.class.getSimpleName();

    public SendCartePresenter(SendCarteContract.View view) {
        super(view);
    }

    @Override
    public void reqMyCarte(int carteId) {
        // A new callback is built per request, and the user list reaches the view unchanged after
        // completeRefresh.
        BizinManager.getService().reqCarteDetail(carteId, new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> users) {
                Log.d(TAG, "callbackSucc: "+users);
                if (checkView()) {
                    view.completeRefresh();
                    view.handleCarteDetails(users);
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
    public void reqCarteSend(int receiveUserId, int carId, String leaveMessage) {
        // The result arrives in sendCarteCallback, which every send request shares.
        BizinManager.getService().reqCarteSend(receiveUserId, carId,leaveMessage,sendCarteCallback);
    }


    /**
     * Shared by every reqExchange call; the view is touched only while checkView() returns true.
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
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback sendCarteCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleSendCarteSucc();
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

    @Override
    public void reqExchange(int myCarteId, int myPurpose, int targetCarteId) {
        BizinManager.getService().reqCarteExchange(myCarteId, myPurpose, targetCarteId ,exchangeCarteCallback);
    }
}
