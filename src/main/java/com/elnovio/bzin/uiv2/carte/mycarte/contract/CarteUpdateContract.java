/*
 * Declares the presenter and view pair for a paged carte update list. The presenter asks for a
 * range by start index and count, and the view receives the list or refreshes.
 */
package com.elnovio.bzin.uiv2.carte.mycarte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;

import java.util.List;

public interface CarteUpdateContract {
    interface Presenter extends BasePresenter {
        void reqUpdateCarteList(int startIndex, int count);
    }

    interface View extends BaseView<CarteUpdateContract.Presenter> {
        void handleCarteDetails(List<IBizinUserBasic> userBaicList);

        void handleRefresh();
    }
}
