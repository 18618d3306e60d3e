/*
 * Presenter for the card list. It asks the Bizin service for meal cards and card deletions and
 * passes each outcome to the view, and it reloads the view when any meal-off notification arrives.
 * Every callback first checks checkView, then ends the view's refresh before handing over data, a
 * reload or an error code.
 */
package com.elnovio.bzin.uiv2.carte.cardpackage;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class MyCardPkgPresenter extends BaseAbsPresenter<MyCardPkgContract.View> implements MyCardPkgContract.Presenter {

    public static final String TAG = MyCardPkgPresenter.class.getSimpleName();
    /**
     * Built in initNotify and registered or unregistered in registNotify and unRegistNotify, so
     * initNotify must run before registration.
     */
    private IBizinNotifyCallback.MealOffNotify notify;

    public MyCardPkgPresenter(MyCardPkgContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        notify = new IBizinNotifyCallback.MealOffNotify() {
            @Override
            public void notifyMealOff(int zhuId) {
                // The zhuId is ignored: any meal-off event reloads the whole list.
                if (checkView()) {
                    view.refreshView();
                }
            }
        };
    }

    @Override
    public void reqMealList(String summitId) {
        Log.d(TAG, "reqMealList: " + summitId);
        BizinManager.getService().reqMealList(summitId, new IBizinNotifyCallback.BizinMealListCallBack() {
            @Override
            public void callbackSucc(List<MyCardPkgEntity> meetList) {
                if (checkView()) {
                    view.completeRefresh();
                    view.handleMeetList(meetList);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    public void reqMealCardDelete(int zhuId) {
        Log.d(TAG, "reqMealCardDelete: " + zhuId);
        BizinManager.getService().reqDeleteMeetCard(zhuId, new INotifyCallBack.CommonCallback() {
            @Override
            public void callbackSucc() {
                // A successful delete does not edit the list locally; it makes the view request
                // the list again.
                if (checkView()) {
                    view.completeRefresh();
                    view.refreshView();
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.completeRefresh();
                    view.showError(errCode);
                }
            }
        });
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        BizinManager.getService().registMealOffNotify(notify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        BizinManager.getService().unRegistMealOffNotify(notify);
    }
}
