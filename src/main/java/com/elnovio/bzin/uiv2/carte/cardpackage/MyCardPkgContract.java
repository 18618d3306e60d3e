/*
 * Declares the view and presenter pair for the card list: the presenter loads meal cards by summit
 * id and deletes one by zhuId, and the view shows the results, reloads and reports load-more
 * errors.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;

import java.util.List;

public class MyCardPkgContract {

    interface Presenter extends BasePresenter {
        void reqMealList(String summitId);

        void reqMealCardDelete(int zhuId);
    }

    interface View extends BaseView<Presenter> {

        void handleMeetList(List<MyCardPkgEntity> meetList);

        void refreshView();

        void showLoadMoreErr();
    }
}
