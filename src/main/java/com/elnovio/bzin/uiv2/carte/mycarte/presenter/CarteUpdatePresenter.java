/*
 * Fetches one page of the carte update list and hands it to the view. reqUpdateCarteList passes
 * its start index and count unchanged to reqCarteUpdateList with a shared callback. That callback
 * ends the refresh and delivers the list or the error code. None of the notify hooks are
 * overridden here.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.CarteUpdateContract;

import java.util.List;

public class CarteUpdatePresenter extends BaseAbsPresenter<CarteUpdateContract.View> implements CarteUpdateContract.Presenter {
    public static final String TAG = CarteUpdatePresenter.class.getSimpleName();

    public CarteUpdatePresenter(CarteUpdateContract.View view) {
        super(view);
    }

    /**
     * Shared across requests. Replies that arrive while checkView() is false are ignored, and
     * completeRefresh is skipped along with them.
     */
    private IBizinNotifyCallback.BizinCarteDetailListCallback carteDetailCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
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
    };

    /**
     * Nothing is bounds-checked here, so negative or zero values go to the service as given.
     */
    @Override
    public void reqUpdateCarteList(int startIndex, int count) {
        BizinManager.getService().reqCarteUpdateList(startIndex, count, carteDetailCallback);
    }

}
