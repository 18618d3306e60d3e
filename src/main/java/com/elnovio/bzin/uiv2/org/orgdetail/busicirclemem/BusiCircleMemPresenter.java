/*
 * Fetches one page of business-circle members from the business service and sends the result to
 * the view. One shared callback serves every request. On success it ends the refresh and passes
 * the page data on. On error it ends the refresh, fails the load-more and shows the error code.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleMemBeanData;
import com.elnovio.bizinv2.iservice.BizinManager;

public class BusiCircleMemPresenter extends BaseAbsPresenter<BusiCircleMemContract.View> implements BusiCircleMemContract.Presenter {

    public static final String TAG = "BusiCircleMemPresenter";


    public BusiCircleMemPresenter(BusiCircleMemContract.View view) {
        super(view);
    }

    @Override
    public void reqBusiCircleMemList(int busiCircleId,int page) {
        Log.d(TAG, "reqBusiCircleMemList: "+busiCircleId+"---"+page);
        BizinManager.getService().reqBusinessCircleMemList(busiCircleId,page,busiCircleMemListCallback);
    }

    /**
     * Each request reuses this same callback. The callback does not check which page or circle a
     * response belongs to.
     */
    private IBizinNotifyCallback.BizinBusiCircleMemListCallback busiCircleMemListCallback=new IBizinNotifyCallback.BizinBusiCircleMemListCallback() {
        @Override
        public void callbackSucc(BusinessCircleMemBeanData data) {
            Log.d(TAG, "busiCircleMemListCallback callbackSucc: "+data);
            if (checkView()){
                view.completeRefresh();
                // The page data may be null; the fragment treats null the same as an empty page
                // and ends loading.
                view.handleBusiCircleMemList(data.getPageData());
            }
        }

        @Override
        public void callbackErr(int code) {
           Log.d(TAG, "busiCircleMemListCallback callbackErr: "+code);
            if (checkView()){
                // completeRefresh comes first, so a running load-more is completed before
                // showLoadMoreErr steps the page back and marks it failed.
                view.completeRefresh();
                view.showLoadMoreErr();
                view.showError(code);
            }
        }
    };
}
