/*
 * Drives the sent-cards list: paged loading with or without a keyword, removing an entry and
 * marking a row read. Each load method builds its own callback, which calls completeRefresh, wraps
 * each IBizinUserBasic in a BizinUserBasicProxy for handleCrteList, and passes a null list through
 * unchanged. Failures go to showError. Its one notify object is registered for sent-card delete
 * events in registNotify and removed in unRegistNotify.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.carte.contract.SendCarteListContract;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;

public class SendCarteListPresenter extends BaseAbsPresenter<SendCarteListContract.View> implements SendCarteListContract.Presenter {

    public static final String TAG = SendCarteListPresenter.class.getSimpleName();
    /**
     * Created in initNotify and used by both the delete-notify registration and its removal; it is
     * null until initNotify runs.
     */
    private IBizinNotifyCallback.BaseNotify baseNotify;

    public SendCarteListPresenter(SendCarteListContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        baseNotify = new IBizinNotifyCallback.BaseNotify() {
            @Override
            public void notifyBase() {

            }
        };
    }

    @Override
    public void reqSendCarteList(int page) {
        // Each call creates a fresh callback, so replies to overlapping requests are handled
        // separately; the empty keyword makes this the unfiltered load.
        BizinManager.getService().reqSendCarteList(page, "", new IBizinNotifyCallback.ReceivedCarteListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> bizinCartes) {
                if (checkView()) {
                    view.completeRefresh();
                    // A null list goes to the view unchanged; otherwise each entry is wrapped, so
                    // two entries give a two-element proxy list in the same order.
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
                }
            }
        });
    }

    /**
     * Same as the one-argument form except that the keyword is passed through, with the page still
     * first.
     */
    @Override
    public void reqSendCarteList(int page, String keyword) {
        BizinManager.getService().reqSendCarteList(page, keyword, new IBizinNotifyCallback.ReceivedCarteListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> bizinCartes) {
                if (checkView()) {
                    view.completeRefresh();
                    // Same null handling and wrapping as the unfiltered load, so both forms hand
                    // handleCrteList the same kind of list.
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
                }
            }
        });
    }

    @Override
    public void reqDeleteCarte(int userId, int uid) {
        // Uses reqSendRemove, the sent-list counterpart of reqReceivedRemove; success calls
        // handleDeteleSuc after completeRefresh and does not reload the list here.
        BizinManager.getService().reqSendRemove(userId, uid, new INotifyCallBack.CommonCallback() {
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

    @Override
    protected void registNotify() {
        super.registNotify();
        // Must stay paired with unRegistSendCarteDeleteNotify in unRegistNotify, using the same
        // baseNotify instance.
        BizinManager.getService().registSendCarteDeleteNotify(baseNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BizinManager.getService().unRegistSendCarteDeleteNotify(baseNotify);
    }
}
