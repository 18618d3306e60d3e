/*
 * Pairs a view and a presenter for card details. The presenter updates a card from direct,
 * indirect and profile ids. The view receives a card list or a refresh call.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface CarteDetailsContract {

    interface View extends BaseView<Presenter> {
        void handleCrteList(List<IBizinUserBasic> list);
        void handleRefresh();
    }

    interface Presenter extends BasePresenter {
        void reqUpdateCarte(int directId, int indirectId,int profileId);
    }



}
