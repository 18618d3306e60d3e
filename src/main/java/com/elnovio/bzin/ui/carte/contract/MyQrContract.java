/*
 * Pairs a view and a presenter for the QR screen: the presenter requests the card list for a user
 * id, and the view receives that list or a refresh call.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface MyQrContract {

    interface View extends BaseView<Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> list);
        void handleRefresh();
    }

    interface Presenter extends BasePresenter {
        void reqCarteList(int userId);
    }



}
