/*
 * Splits the member list screen into a view and a presenter; the view gets organization detail,
 * member pages, membership status and a deletion result, and the presenter sends the matching
 * requests by organization id.
 */
package com.elnovio.bzin.uiv2.org.orguserlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;

import java.util.List;

public interface OrgMemberListContract {

    interface View extends BaseView<Presenter> {
        void handleGetMoreMem(List<OrgMemberEntry> E);
        void handleOrgMemberDel();
        void handleOrgDetail(OrgEntity orgEntity);
        void handleIsMember(boolean isMember);
    }

    interface Presenter extends BasePresenter {
        void reqOrgDetail(String orgId);
        void reqDeleteOrganizeUser(String orgId, int userId);
        /**
         * start is a paging offset; the fragment asks with 0.
         */
        void reqGetOrganizeUserList(String orgId, int start);
        int getSelfId();
        void isUser(String orgId);
    }

}
