/*
 * Defines the organization list screen's halves. The presenter loads subscribed and joined
 * organizations. The view receives those lists, plus notices that the user's organizations or a
 * single organization changed.
 */
package com.elnovio.bzin.uiv2.org.orglist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

public interface OrgListContract {
    interface Presenter extends BasePresenter {
        void getAllSubedOrgs();

        void getAllJoinedOrgs();
    }

    interface View extends BaseView<Presenter> {
        void handleMySubedOrgs(List<OrgEntity> subed);

        void handleMyJoinedOrgs(List<OrgEntity> joined);

        void handleMyOrgChanged();

        void handleOrgChange(OrgChangeEntity changeEntity);
    }
}
