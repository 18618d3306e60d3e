/*
 * Requests a page of business circles from the service and relays the result or error code back to
 * the view through one shared callback. Both paths deliver only when checkView passes.
 */
package com.elnovio.bzin.ui.friendlist.businesscircle;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleListData;
import com.elnovio.bizinv2.iservice.BizinManager;

public class BusinessCircleListPresenter extends BaseAbsPresenter<BusinessCircleListContract.View> implements BusinessCircleListContract.Presenter {

    public BusinessCircleListPresenter(BusinessCircleListContract.View view) {
        super(view);
    }

    @Override
    public void reqBusinessCircleData(int page) {
        BizinManager.getService().reqBusinessCircleList(page, busiCircleListCallback);
    }

    /**
     * One callback instance serves every page request, so replies carry no page number and the
     * view matches them to its own page counter.
     */
    private IBizinNotifyCallback.BizinBusiCircleListCallback busiCircleListCallback = new IBizinNotifyCallback.BizinBusiCircleListCallback() {
        @Override
        public void callbackSucc(BusinessCircleListData data) {
            if (checkView()) {
                view.handleBusinessCircleData(data);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()) {
                view.showError(errorType);
            }
        }
    };
}
