/*
 * Forwards a name search to the organization service and passes the answer to the view while
 * checkView allows. On success the view gets the result list and then its refresh is ended. On
 * failure the refresh is ended and then the error code is shown.
 */
package com.elnovio.bzin.uiv2.org.orgsearch;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import java.util.List;

public class SearchOrgPresenter extends BaseAbsPresenter<SearchOrgContract.View> implements SearchOrgContract.Presenter {


    public SearchOrgPresenter(SearchOrgContract.View view) {
        super(view);
    }


    /**
     * The start offset is passed through unchanged, so paging is left to the caller.
     */
    @Override
    public void searchOrgByName(String queryName, int start) {
        OrgManager.getService().reqSearchOrgByName(queryName, start, mOrgSearchCallback);
    }


    /**
     * Kept in a field so every search reuses the same callback instance.
     */
    private IOrgCallbackNotify.OrgSearchCallback mOrgSearchCallback = new IOrgCallbackNotify.OrgSearchCallback() {
        @Override
        public void callbackSucc(List<OrgEntity> orgEntities) {
            if (checkView()) {
                view.handleOrgSearch(orgEntities);
                view.completeRefresh();
            }
        }

        @Override
        public void callbackErr(int i) {

            if (checkView()) {
                view.completeRefresh();
                view.showError(i);
            }
        }
    };


}
