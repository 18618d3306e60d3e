/*
 * Pairs a view and a presenter for received cards. The presenter loads pages, searches by keyword,
 * deletes a card and marks a message read. Delete and read take a list position, matching the
 * position handleReaded receives. Load-more failures go to showLoadMoreErr.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzin.uiv2.proxy.BizinUserBasicProxy;

import java.util.List;

public interface ReceivedCarteContract {

    interface View extends BaseView<Presenter> {
        void handleCrteList(List<BizinUserBasicProxy> list);
        void handleDeteleSuc();
        void handleRefresh();
        void handleReaded(int position);
        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {
        void reqReceivedCarte(int pageSize);
        void reqReceivedSearch(int pageSize,String keyword);
        void reqDeleteCarte(int position, int corpId);
        void readed(int msgId, int position);
    }

}
