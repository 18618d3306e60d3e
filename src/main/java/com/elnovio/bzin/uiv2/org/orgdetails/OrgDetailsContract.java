/*
 * Defines the two halves of the organization details screen. The presenter takes an organization
 * id and requests either the members or the details. The view receives those results and also gets
 * user-change pushes.
 */
package com.elnovio.bzin.uiv2.org.orgdetails;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface OrgDetailsContract {
    interface Presenter extends BasePresenter {
        void reqOrgainzeMembers(String orgId);

        void reqGetOrganizeDetail(String orgId);
    }

    interface View extends BaseView<Presenter> {
        void handleOrgMembers(List<OrgMemberEntry> enties);

        void handleOrgDetail(OrgEntity entity);

        void notifyUserChanged(UserChangedBean bean);
    }
}
