/*
 * Declares the presenter and view pair for exchanging cartes. The view receives a user's carte
 * list, and it is told when an exchange between a source id and a target id with a switch type
 * succeeds.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface ExchangeCarteContract {
    interface Presenter extends BasePresenter {
        void reqMyCarte(int userId);

        void reqExchange(int sourcerId, int targetId, int switchType);
    }

    interface View extends BaseView<ExchangeCarteContract.Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> userBaicList);

        void handleExchangeCarteSucc();
    }
}
