/*
 * Pairs the business circle list screen with its presenter: the view receives page results, and
 * the presenter requests a page by number.
 */
package com.elnovio.bzin.ui.friendlist.businesscircle;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.BusinessCircleListData;

public interface BusinessCircleListContract {
    interface View extends BaseView<Presenter> {
        void handleBusinessCircleData(BusinessCircleListData businessCircleListData);
    }
    interface Presenter extends BasePresenter {
        void reqBusinessCircleData(int page);
    }
}
