/*
 * Pairs a view and a presenter for the sent-cards list, with the same callbacks as the received
 * list. The presenter pages the list, deletes cards and marks messages read by list position. The
 * view gets list data, delete success, refresh, read and load-more error calls.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;

import java.util.List;

public interface SendCarteListContract {

    interface View extends BaseView<Presenter> {
        void handleCrteList(List<BizinUserBasicProxy> list);
        void handleDeteleSuc();
        void handleRefresh();
        void handleReaded(int position);
        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {
        void reqSendCarteList(int pageSize);
        /**
         * Overload of the paging request that also takes a search keyword.
         */
        void reqSendCarteList(int pageSize,String keyword);
        void reqDeleteCarte(int postion, int corpId);
        void readed(int msgId, int position);
    }



}
