/*
 * Loads the user's subscribed and joined organizations from the OrgManager service and passes
 * change notices on to the view. Each get method hands its own list callback to the service.
 * Results go to the matching handle method and errors go to showError, in each case only when
 * checkView() passes. The two change listeners are built in initNotify, then registered and
 * unregistered in the notify hooks, so initNotify has to run before registNotify.
 */
package com.elnovio.bzin.uiv2.org.orglist;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgChangeEntity;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import java.util.List;

public class OrgListPresenter extends BaseAbsPresenter<OrgListContract.View> implements OrgListContract.Presenter {

    /**
     * Both stay null until initNotify assigns them; the register and unregister hooks pass these
     * fields as they stand.
     */
    private IOrgCallbackNotify.OrgChangedNotify orgChangedNotify;
    private IOrgCallbackNotify.MyOrgChangedNotify myOrgChangedNotify;

    public OrgListPresenter(OrgListContract.View baseView) {
        super(baseView);
    }

    /**
     * Result path for getAllSubedOrgs; it is kept apart from myJoinedOrgList so each list reaches
     * its own view method.
     */
    private IOrgCallbackNotify.OrgListCallback mySubedOrgList = new IOrgCallbackNotify.OrgListCallback() {
        @Override
        public void callbackSucc(List<OrgEntity> list) {
            if (checkView()) {
                view.handleMySubedOrgs(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };


    private IOrgCallbackNotify.OrgListCallback myJoinedOrgList = new IOrgCallbackNotify.OrgListCallback() {
        @Override
        public void callbackSucc(List<OrgEntity> list) {
            if (checkView()) {
                view.handleMyJoinedOrgs(list);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    @Override
    protected void initNotify() {
        super.initNotify();

        // Carries no payload, so the view only learns that its organizations changed and must
        // reload them itself.
        myOrgChangedNotify = new IOrgCallbackNotify.MyOrgChangedNotify() {
            @Override
            protected void notifyMyOrgChanged() {
                if (checkView()) {
                    view.handleMyOrgChanged();
                }
            }
        };

        // Passes the OrgChangeEntity unchanged to handleOrgChange.
        orgChangedNotify = new IOrgCallbackNotify.OrgChangedNotify() {
            @Override
            protected void notifyOrgChanged(OrgChangeEntity entity) {
                if (checkView()) {
                    view.handleOrgChange(entity);
                }
            }
        };
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removes the same instances that registNotify added, in the same order.
        OrgManager.getService().unregisterMyOrgChangedNotify(myOrgChangedNotify);
        OrgManager.getService().unRegistOrgChangeNotify(orgChangedNotify);
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        OrgManager.getService().registerMyOrgChangedNotify(myOrgChangedNotify);
        OrgManager.getService().registOrgChangeNotify(orgChangedNotify);
    }

    @Override
    public void getAllSubedOrgs() {
        OrgManager.getService().getAllSubedOrgs(mySubedOrgList);
    }

    @Override
    public void getAllJoinedOrgs() {
        OrgManager.getService().getAllJoinedOrgs(myJoinedOrgList);
    }


}
