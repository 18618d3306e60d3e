/*
 * Fetches one page of an organization's meetings through the Bizin service and relays the outcome
 * to the view. The success path first ends the refresh state and then passes the list to
 * handleMeetList. The error path marks load-more as failed, ends the refresh state and then shows
 * the error resource.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.orgsummit;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;

import java.util.List;

public class OrgSummitPresenter extends BaseAbsPresenter<OrgSummitContract.View> implements OrgSummitContract.Presenter {

    public OrgSummitPresenter(OrgSummitContract.View view) {
        super(view);
    }

    @Override
    public void reqBizinMeetList(int pageNumber, String orgId) {
        // The second argument is passed as -1 on every request. Paging is driven only by
        // pageNumber and orgId.
        BizinManager.getService().reqBizinMeetList(pageNumber, -1, orgId, new IBizinNotifyCallback.BizinMeetListCallback() {
            @Override
            public void callbackSucc(List<IBizinMeetEntity> meetList) {
                // The callback is asynchronous, so each branch first checks that the view is still
                // attached before it touches it.
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMeetList(meetList);
                }
            }

            @Override
            public void callbackErr(int resError) {
                if (checkView()) {
                    // showLoadMoreErr runs before completeRefresh. completeRefresh then finds the
                    // footer already marked as failed rather than still loading.
                    view.showLoadMoreErr();
                    view.completeRefresh();
                    view.showError(resError);
                }
            }
        });
    }
}
