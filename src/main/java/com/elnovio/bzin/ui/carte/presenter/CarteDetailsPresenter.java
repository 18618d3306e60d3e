/*
 * Loads one page of updates for a card through BizinManager and feeds the result to the view.
 * reqUpdateCarte passes its arguments on to reqCarteUpdateList in a different order. A single
 * shared callback reports back: completeRefresh first, then handleCrteList with the list or
 * showError with the code, each only when checkView() passes.
 */
package com.elnovio.bzin.ui.carte.presenter;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.carte.contract.CarteDetailsContract;

import java.util.List;

public class CarteDetailsPresenter extends BaseAbsPresenter<CarteDetailsContract.View> implements CarteDetailsContract.Presenter {

    public static final String TAG = CarteDetailsPresenter.class.getSimpleName();

    public CarteDetailsPresenter(CarteDetailsContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
    }

    @Override
    public void reqUpdateCarte(int type, int cardId, int page) {
        // The service takes cardId, page, type in that order, while this method receives type
        // first; keep this mapping when either signature changes.
        BizinManager.getService().reqCarteUpdateList(cardId, page, type, carteListCallback);

    }

    /**
     * Shared by every call, so replies to overlapping page requests arrive at the same handlers in
     * whatever order the service delivers them.
     */
    private IBizinNotifyCallback.BizinCarteDetailListCallback carteListCallback = new IBizinNotifyCallback.BizinCarteDetailListCallback() {
        @Override
        public void callbackSucc(List<IBizinUserBasic> bizinCartes) {
            if (checkView()) {
                view.completeRefresh();
                view.handleCrteList(bizinCartes);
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
