/*
 * Pairs a view and a presenter for sending cards. The presenter loads the user's cards for a corp
 * id, sends a card with a leave message to a receiver, or answers an exchange with a status. The
 * view gets the card list or a success call for sending or exchanging.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface SendCarteContract {

    interface View extends BaseView<Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> list);
        void handleSendCarteSucc();
        void handleExchangeCarteSucc();
    }

    interface Presenter extends BasePresenter {
        void reqMyCarte(int corpId);
        void reqCarteSend(int receiveUserId, int carId, String leaveMessage);
        void reqExchange(int exchangeId,int status,int corpId);
    }



}
