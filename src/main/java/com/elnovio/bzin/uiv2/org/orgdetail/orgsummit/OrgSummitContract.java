/*
 * Defines the contract between the organization summit list screen and its presenter. The
 * presenter is asked for one page of meetings by page number and organization id, and the view
 * gets back that page or a load-more failure.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.orgsummit;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

public class OrgSummitContract {
    interface View extends BaseView<Presenter> {

        void handleMeetList(List<IBizinMeetEntity> meetList);
        void showLoadMoreErr();
    }

    interface Presenter extends BasePresenter {

        /**
         * pageNumber is the view's own counter: it starts at 1 and rises only after a page
         * arrives.
         */
        void reqBizinMeetList(int pageNumber, String orgId);

    }
}
