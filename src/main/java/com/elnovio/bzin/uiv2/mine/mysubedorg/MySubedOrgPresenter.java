/*
 * Loads, syncs and unsubscribes organizations through OrgManager's service, and passes results and
 * change notifications on to the view. Each callback checks checkView before touching view, so a
 * result that arrives after the view is gone is dropped. initNotify creates the notification
 * listeners, and registNotify and unRegistNotify pass those same instances to the service, so
 * initNotify must run before either. A load result ends any refresh before the data is delivered,
 * while a successful sync only signals the view, which then reloads.
 */
package com.elnovio.bzin.uiv2.mine.mysubedorg;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.constant.OrgConstant;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class MySubedOrgPresenter extends BaseAbsPresenter<MySubedOrgContract.View>
        implements MySubedOrgContract.Presenter {

    /**
     * These listeners are created in initNotify, not at construction. Registering and
     * unregistering must use these same instances.
     */
    private IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify;
    private IOrgCallbackNotify.OrgChangedNotify orgChangedNotify;

    private IOrgCallbackNotify.OrgListCallback mySubedOrgList = new IOrgCallbackNotify.OrgListCallback() {
        @Override
        public void callbackSucc(List<OrgEntity> orgEntities) {
            if (checkView()) {
                // completeRefresh is called before the data on both the success and the error
                // path, so the spinner always stops.
                view.completeRefresh();
                view.handleMySubedOrgs(orgEntities);
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback orgSyncCallback = new INotifyCallBack.CommonCallback() {

        @Override
        public void callbackSucc() {
            if (checkView()) {
                // There is no completeRefresh here, because the view reloads and the load callback
                // ends the refresh.
                view.handleOrgSynced();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    private INotifyCallBack.CommonCallback unsubOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
        }


        @Override
        public void callbackErr(int errorCode) {
            // An error reaches the view as an error code, which the activity turns into a toast.
            if (checkView()) {
                view.showError(errorCode);
            }
        }
    };

    public MySubedOrgPresenter(MySubedOrgContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        // The base hooks run first, then this screen's listeners are built.
        super.initNotify();
        myOrgChangedNotify = new IOrgCallbackNotify.MyOrgChangedNotify() {
            @Override
            protected void notifyMyOrgChanged() {
                if (checkView()) {
                    view.notifyMyOrgChanged();
                }
            }
        };

        orgChangedNotify = new IOrgCallbackNotify.OrgChangedNotify() {
            @Override
            protected void notifyOrgChanged(OrgChangeEntity orgChangeEntity) {
                if (checkView()) {
                    view.notifyOrgChange(orgChangeEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        OrgManager.getService().registerMyOrgChangedNotify(myOrgChangedNotify);
        OrgManager.getService().registOrgChangeNotify(orgChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        OrgManager.getService().unregisterMyOrgChangedNotify(myOrgChangedNotify);
        OrgManager.getService().unRegistOrgChangeNotify(orgChangedNotify);
    }

    @Override
    public void getAllSubedOrgs() {
        OrgManager.getService().getAllSubedOrgs(mySubedOrgList);
    }

    @Override
    public void syncOrganizeList() {
        OrgManager.getService().syncOrganizeList(orgSyncCallback);
    }

    @Override
    public void unsubOrg(String orgId) {
        // Releases the subscription relation using the subscribe-type constant, and the outcome is
        // reported to unsubOrgCallback.
        OrgManager.getService().reqReleaseRelationship(orgId, OrgConstant.UnSubType.UN_SUB_TYPE_SUB, unsubOrgCallback);
    }


}
