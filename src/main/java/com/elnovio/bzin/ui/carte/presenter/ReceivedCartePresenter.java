/*
 * Drives the received-cards list: paged loading, keyword search, removing an entry, marking a row
 * read, and reloading on received-card delete and exchange events. Load and search share one
 * callback that wraps each IBizinUserBasic in a BizinUserBasicProxy before handleCrteList and
 * passes a null list through unchanged. Both notify objects are created in initNotify and are
 * registered and unregistered in pairs in registNotify and unRegistNotify, so initNotify has to
 * run first.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.carte.contract.ReceivedCarteContract;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ReceivedCartePresenter extends BaseAbsPresenter<ReceivedCarteContract.View> implements ReceivedCarteContract.Presenter {

    public static final String TAG = ReceivedCartePresenter.class.getSimpleName();

    private IBizinNotifyCallback.ReceiveNotify receiveNotify;
    private IBizinNotifyCallback.BaseNotify exchangeNotify;

    public ReceivedCartePresenter(ReceivedCarteContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Registered for received-card delete events; it asks the view to reload without first
        // calling checkView.
        receiveNotify = new IBizinNotifyCallback.ReceiveNotify() {
            @Override
            public void notifyReceive() {
                view.handleRefresh();
            }
        };
        // Registered for exchange events and reloads the view the same way.
        exchangeNotify = new IBizinNotifyCallback.BaseNotify() {
            @Override
            public void notifyBase() {
                view.handleRefresh();
            }
        };
    }

    @Override
    public void reqReceivedCarte(int page) {
        // A plain load sends the same -1 as a search together with an empty keyword, so load and
        // search differ only in the keyword and land in the same callback.
        BizinManager.getService().reqReceivedCarteList(page, -1, "", carteListCallback);
    }

    @Override
    public void reqReceivedSearch(int page, String keyword) {
        BizinManager.getService().reqReceivedCarteList(page, -1, keyword, carteListCallback);
    }

    @Override
    public void reqDeleteCarte(int userId, int uid) {
        // Success reports handleDeteleSuc after completeRefresh and does not reload the list
        // itself here.
        BizinManager.getService().reqReceivedRemove(userId, uid, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleDeteleSuc();
                }
            }

            @Override
            public void callbackErr(int code) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(code);
                }
            }
        });
    }

    @Override
    public void readed(int businessId, int businessType) {
        // The card lists carry no read state on the server: the row (businessType = its position)
        // is marked read here.
        if (checkView()) {
            view.handleReaded(businessType);
        }
    }

    /**
     * One callback serves both load and search, so a late reply to an earlier request reaches the
     * same handlers as a newer one.
     */
    private IBizinNotifyCallback.ReceivedCarteListCallback carteListCallback = new IBizinNotifyCallback.ReceivedCarteListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> bizinCartes) {
            if (checkView()) {
                view.completeRefresh();
                // A null list reaches the view as null rather than as an empty list; a non-null
                // one is wrapped entry by entry, so three entries become three proxies in the same
                // order.
                if (bizinCartes == null) {
                    view.handleCrteList(null);
                } else {
                    List<BizinUserBasicProxy> basicProxyList = new ArrayList<>();
                    for (IBizinUserBasic basic : bizinCartes) {
                        basicProxyList.add(new BizinUserBasicProxy(basic));
                    }
                    view.handleCrteList(basicProxyList);
                }
            }
        }

        @Override
        public void callbackErr(int code) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(code);
                // Errors here also call showLoadMoreErr after showError, a step that the load
                // paths of SendCarteListPresenter do not take.
                view.showLoadMoreErr();
            }

        }
    };

    @Override
    protected void registNotify() {
        super.registNotify();
        // Paired with the two removals in unRegistNotify; a registration added here needs its
        // matching removal there with the same instance.
        BizinManager.getService().registReceiveCarteDeleteNotify(receiveNotify);
        BizinManager.getService().registExchangeCarteNotify(exchangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BizinManager.getService().unRegistReceiveCarteDeleteNotify(receiveNotify);
        BizinManager.getService().unRegistExchangeCarteNotify(exchangeNotify);
    }



}
