/*
 * Declares the calls between the subscribed-org screen and its presenter. The presenter loads,
 * syncs and unsubscribes, and the view receives org lists, per-org changes, reload signals and
 * sync completion.
 */
package com.elnovio.bzin.uiv2.mine.mysubedorg;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;

import java.util.List;

public interface MySubedOrgContract {
    interface Presenter extends BasePresenter {
        void getAllSubedOrgs();
        void syncOrganizeList();
        void unsubOrg(String orgId);
    }

    interface View extends BaseView<Presenter> {
        void notifyOrgChange(OrgChangeEntity entity);
        void handleMySubedOrgs(List<OrgEntity> entities);
        void notifyMyOrgChanged();
        void handleOrgSynced();
    }
}
