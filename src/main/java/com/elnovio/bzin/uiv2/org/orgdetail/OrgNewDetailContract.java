/*
 * Defines the contract between the organization detail screen and its presenter. Presenter
 * requests and View callbacks come in pairs: for example, reqSubOrg answers through handleSubOrg,
 * isSubed through handleOrgIsSubed, and reqBusiCircleByOrg through handleBusiCircle. The View
 * receives its presenter through the setPresenter callback inherited from BaseView.
 */
package com.elnovio.bzin.uiv2.org.orgdetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;
import com.elnovio.orgsdklib.entities.OrgEntity;

public interface OrgNewDetailContract {

    interface View extends BaseView<Presenter> {

        void handleOrgDetail(OrgEntity entity);
        void handleOrgIsSubed(boolean isSubed);
        void handleSubOrg();
        void handleUnsubOrg();
        void handleBusiCircleMemList(BusinessCircleMemBeanData data);
        void handleOrgIsMember(boolean result);
        void handleQuitOrg();
        void handleJoinOrg();
        void handleDelOrg();
        /**
         * A null bean here stands for an org without a business circle, and the activity skips the
         * member setup in that case.
         */
        void handleBusiCircle(BusinessCircleBean bean);
        void handleIsCircleMember(Boolean isCircleMem);
        /**
         * The activity responds by calling isSubed again to refresh the follow button.
         */
        void notifyMyOrgChanged();
    }

    interface Presenter extends BasePresenter {
        void reqGetOrganizeDetail(String orgId);
        void reqBusiCircleByOrg(String orgId);
        void reqSubOrg(final String id);
        void reqUnsubOrg(final String id);
        /**
         * The activity calls this with page 1 and shows only the total count from the result.
         */
        void reqBusiCircleMemList(int circleId, int pageNo);
        void isMember(String id);
        void reqQuitOrg(String id);
        void reqApplyJoinOrganize(String id);
        void reqDelOrg(String id);
        void isSubed(final String idStr);
        void reqIsCircleMember(String id);
    }
}
