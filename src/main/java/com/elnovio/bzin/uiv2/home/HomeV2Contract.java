/*
 * Pairs a home view that shows organization tabs with a presenter that fetches them. The list
 * arrives through handleTabList.
 */
package com.elnovio.bzin.uiv2.home;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgTab;

import java.util.List;

public interface HomeV2Contract {
    interface View extends BaseView<Presenter>{
        void handleTabList(List<OrgTab> orgTabs);
    }

    interface Presenter extends BasePresenter{
        void reqOrgTabList();
    }
}
