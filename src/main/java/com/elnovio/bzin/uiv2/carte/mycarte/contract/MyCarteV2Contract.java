/*
 * Declares the presenter and view pair for the user's carte list. Cartes are loaded by user id,
 * and one can be deleted or made the main carte, after which the view reloads through
 * handleRefresh.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface MyCarteV2Contract {
    interface Presenter extends BasePresenter {
        void reqMyCarte(int userId);

        void reqDeleteCarte(int carteId);

        void reqSetMain(int carteId);
    }

    interface View extends BaseView<Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> userBaicList);

        void handleRefresh();
    }
}
