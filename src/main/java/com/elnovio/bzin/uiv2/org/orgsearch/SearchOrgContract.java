/*
 * Pairs a search view with its presenter: the view asks for organizations matching a name from an
 * offset and gets the matching list back.
 */
package com.elnovio.bzin.uiv2.org.orgsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

public interface SearchOrgContract {

    interface View extends BaseView<Presenter> {

        void handleOrgSearch(List<OrgEntity> list);

    }

    interface Presenter extends BasePresenter {

        void searchOrgByName(String s, int start);
    }
}
