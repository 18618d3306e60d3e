/*
 * Fetches an organization's details and its member list through the OrgManager service and hands
 * each async result to the View. It also relays user-change pushes from the friend service. Each
 * request method passes a shared callback field to the service. On success or error, each callback
 * first calls completeRefresh and then delivers the data or the error code. Every callback touches
 * view only when checkView() passes. The user-change listener is built in initNotify and is then
 * registered and unregistered with the friend service in the notify hooks.
 */
package com.elnovio.bzin.uiv2.org.orgdetails;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class OrgDetailsPresenter extends BaseAbsPresenter<OrgDetailsContract.View> implements OrgDetailsContract.Presenter{
    public static final String TAG = OrgDetailsPresenter.class.getSimpleName();

    public OrgDetailsPresenter(OrgDetailsContract.View baseView) {
        super(baseView);
    }

    /**
     * Reused for every detail request; a failed request still calls completeRefresh before
     * showError, so the refresh state ends on either path.
     */
    private IOrgCallbackNotify.OrgDetailCallback orgDetailCallback = new IOrgCallbackNotify.OrgDetailCallback() {
        @Override
        public void callbackSucc(OrgEntity orgEntity) {
            Log.d(TAG, "orgDetailCallback callbackSucc: " + orgEntity);
            if (checkView()) {
                view.completeRefresh();
                view.handleOrgDetail(orgEntity);
            }
        }

        @Override
        public void callbackErr(int err) {
            Log.d(TAG, "orgDetailCallback callbackErr: " + err);
            if (checkView()) {
                view.completeRefresh();
                view.showError(err);
            }
        }
    };
    /**
     * Same pattern as orgDetailCallback but for the member list; the list goes straight to
     * handleOrgMembers with no filtering here.
     */
    private IOrgCallbackNotify.OrgUserListCallback membersCallback = new IOrgCallbackNotify.OrgUserListCallback() {
        @Override
        public void callbackSucc(List<OrgMemberEntry> orgMemberEntries) {
            Log.d(TAG, "membersCallback callbackSucc: " + orgMemberEntries);
            if (checkView()) {
                view.completeRefresh();
                view.handleOrgMembers(orgMemberEntries);
            }
        }

        @Override
        public void callbackErr(int err) {
            Log.d(TAG, "membersCallback callbackErr: " + err);
            if (checkView()) {
                view.completeRefresh();
                view.showError(err);
            }
        }
    };

    @Override
    public void reqOrgainzeMembers(String orgId) {
        Log.d(TAG, "reqOrgainzeMembers: " + orgId);
        // Passes a fixed 0 as the second argument; nothing in this class tracks or changes it
        // between calls.
        OrgManager.getService().queryOrgainzeMembersByPage(orgId, 0, membersCallback);
    }

    @Override
    public void reqGetOrganizeDetail(String orgId) {
        Log.d(TAG, "reqGetOrganizeDetail: " + orgId);
        OrgManager.getService().reqGetOrganizeDetail(orgId, orgDetailCallback);
    }

    /**
     * Null until initNotify assigns it; registNotify and unRegistNotify pass whatever this field
     * holds, so initNotify must run first.
     */
    private IFriendCallback.UserChangeNotify userChangedNotify;

    @Override
    protected void initNotify() {
        super.initNotify();
        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                if (checkView()) {
                    view.notifyUserChanged(bean);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Unregisters the same instance stored in the field, so it must not be reassigned between
        // register and unregister.
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }
}
