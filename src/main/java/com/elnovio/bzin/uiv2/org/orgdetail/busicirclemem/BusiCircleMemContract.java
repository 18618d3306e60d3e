/*
 * MVP contract for the business-circle member list: the presenter requests pages by circle id, and
 * the view receives each page's members or a load-more failure.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.BusinessCircleMemBean;

import java.util.List;

public interface BusiCircleMemContract {

    interface View extends BaseView<Presenter> {

        void handleBusiCircleMemList(List<BusinessCircleMemBean> list);

        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {
        /**
         * The fragment sends page 1 for a fresh load and higher numbers for load-more.
         */
        void reqBusiCircleMemList(int busiCircleId,int page);
    }
}
