/*
 * Loads card details for a user and refreshes the view whenever a card is edited or created.
 * reqCarteList sends the user id to reqCarteDetail, and the callback calls completeRefresh and
 * then passes the list to handleCarteDetails or the code to showError. One notify object, built in
 * initNotify, is registered for both the edit and the create event and removed from both in
 * unRegistNotify, so either event makes the view refresh.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.carte.contract.MyQrContract;

import java.util.List;

public class MyQrPresenter extends BaseAbsPresenter<MyQrContract.View> implements MyQrContract.Presenter {

    public static final String TAG = MyQrPresenter.class.getSimpleName();
    /**
     * Shared by both event registrations; it is null until initNotify runs, so initNotify has to
     * come before registNotify.
     */
    private IBizinNotifyCallback.BaseNotify notify;

    public MyQrPresenter(MyQrContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        notify = new IBizinNotifyCallback.BaseNotify() {
            @Override
            public void notifyBase() {
                // Checking the view keeps an event that arrives after the view is gone from
                // reaching it.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleRefresh();
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        BizinManager.getService().registEditCarteNotify(notify);
        BizinManager.getService().registCreateCarteNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removal mirrors registNotify call for call, with the same instance, so a registration
        // added there needs its removal added here.
        BizinManager.getService().unRegistEditCarteNotify(notify);
        BizinManager.getService().unRegistCreateCarteNotify(notify);
    }

    @Override
    public void reqCarteList(int userId) {
        BizinManager.getService().reqCarteDetail(userId, carteDetailListCallback);
    }

    private IBizinNotifyCallback.BizinCarteDetailListCallback carteDetailListCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> bizinCartes) {
            if (checkView()) {
                view.completeRefresh();
                view.handleCarteDetails(bizinCartes);
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(code);
            }
        }
    };

}
