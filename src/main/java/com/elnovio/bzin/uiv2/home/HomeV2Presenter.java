/*
 * Fetches the organization tab list through OrgManager and hands it to the view.
 */
package com.elnovio.bzin.uiv2.home;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgTab;
import com.elnovio.orgsdklib.iservice.OrgManager;

import java.util.List;

public class HomeV2Presenter extends BaseAbsPresenter<HomeV2Contract.View> implements HomeV2Contract.Presenter {

    public HomeV2Presenter(HomeV2Contract.View view) {
        super(view);
    }

    /**
     * One shared callback serves every reqOrgTabList call. Both outcomes are forwarded only while
     * checkView passes: success as the tab list and failure as the numeric error code.
     */
    private IOrgCallbackNotify.OrgTabListCallback tabListCallback = new IOrgCallbackNotify.OrgTabListCallback() {

        @Override
        public void callbackSucc(List<OrgTab> organizeTabBeans) {
            if(checkView()){
                view.handleTabList(organizeTabBeans);
            }
        }

        @Override
        public void callbackErr(int i) {
            if(checkView()){
                view.showError(i);
            }
        }
    };

    @Override
    public void reqOrgTabList() {
        OrgManager.getService().reqOrgTabList(tabListCallback);
    }
}
