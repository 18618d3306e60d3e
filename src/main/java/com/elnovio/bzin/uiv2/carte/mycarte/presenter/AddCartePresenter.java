/*
 * Loads a user's carte list through BizinManager's service and passes it to the view, and reloads
 * the view whenever a carte is created or edited. reqMyCarte gives the shared carteDetailCallback
 * to reqCarteDetail, and both of its branches end the refresh before delivering the list or the
 * error code. The notify listener is built in initNotify and attached to the create and edit carte
 * events in registNotify, so initNotify has to run first.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.presenter;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.carte.mycarte.contract.AddCarteContract;

import java.util.List;

public class AddCartePresenter extends BaseAbsPresenter<AddCarteContract.View> implements AddCarteContract.Presenter {
    public static final String TAG = AddCartePresenter.class.getSimpleName();
    /**
     * Reused for every reqMyCarte call. Each reply is dropped entirely when checkView() returns
     * false, so neither completeRefresh nor the data reaches a view that the check rejects.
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

    public AddCartePresenter(AddCarteContract.View view) {
        super(view);
    }

    @Override
    public void reqMyCarte(int userId) {
        BizinManager.getService().reqCarteDetail(userId, carteDetailCallback);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // One listener serves both the create and edit events. Either event ends the refresh and
        // asks the view to reload through handleRefresh.
        notify = new IBizinNotifyCallback.BaseNotify() {
            @Override
            public void notifyBase() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
                }
            }
        };
    }

    private IBizinNotifyCallback.BaseNotify notify;

    @Override
    protected void registNotify() {
        super.registNotify();
        BizinManager.getService().registCreateCarteNotify(notify);
        BizinManager.getService().registEditCarteNotify(notify);

    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removes the same instance that registNotify added, so notify must not be reassigned
        // between the two calls or the old listener stays attached.
        BizinManager.getService().unRegistCreateCarteNotify(notify);
        BizinManager.getService().unRegistEditCarteNotify(notify);

    }
}
