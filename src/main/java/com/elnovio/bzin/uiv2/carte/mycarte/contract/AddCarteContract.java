/*
 * Declares the presenter and view pair for a screen that requests a user's carte list by user id,
 * then shows the list or reloads.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface AddCarteContract {
    interface Presenter extends BasePresenter {
        void reqMyCarte(int userId);
    }

    interface View extends BaseView<AddCarteContract.Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> userBaicList);

        void handleRefresh();
    }
}
