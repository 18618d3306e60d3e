/*
 * Turns the member screen's requests into calls on the organization service and sends each answer
 * back to the view while checkView allows. Each request has its own callback field: detail,
 * deletion, member page and membership. Deletion and member page answers end the refresh before
 * passing on data or an error. Detail answers do not end it, and the membership callback has a
 * single result method with no error path.
 */
package com.elnovio.bzin.uiv2.org.orguserlist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class OrgMemberListPresenter extends BaseAbsPresenter<OrgMemberListContract.View> implements OrgMemberListContract.Presenter {

    public static final String TAG = "OrgMemberListPresenter";

    public OrgMemberListPresenter(OrgMemberListContract.View view) {
        super(view);
    }

    @Override
    public void reqOrgDetail(String orgId) {
        OrgManager.getService().reqGetOrganizeDetail(orgId, orgDetailCallback);
    }

    @Override
    public void reqDeleteOrganizeUser(String orgId, int userId) {
        // On success the fragment's handleOrgMemberDel removes the entry it remembered, not one
        // looked up by userId.
        OrgManager.getService().reqDeleteOrganizeUser(orgId, userId, 3, mDelUserCallback);
    }

    @Override
    public void reqGetOrganizeUserList(String orgId, int start) {
        // start is forwarded unchanged as the page offset.
        OrgManager.getService().queryOrgainzeMembersByPage(orgId, start, mOrgUserListCallback);
    }

    @Override
    public int getSelfId() {
        // The fragment reads this once and compares it with member and creator ids.
        return YueyunClient.getInstance().getSelfId();
    }

    @Override
    public void isUser(String orgId) {
        OrgManager.getService().isMember(orgId, isMemberCallback);
    }

    private IOrgCallbackNotify.OrgDetailCallback orgDetailCallback = new IOrgCallbackNotify.OrgDetailCallback() {
        @Override
        public void callbackSucc(OrgEntity orgEntity) {
            Log.d(TAG, "orgDetailCallback callbackSucc: " + orgEntity);
            // Hands over the detail that lets the fragment decide whether the user is the creator.
            if (checkView()) {
                view.handleOrgDetail(orgEntity);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    private INotifyCallBack.CommonCallback mDelUserCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "mDelUserCallback callbackSucc: ");
            if (checkView()) {
                // The view ends its progress first, then drops the remembered member and shows a
                // tip.
                view.completeRefresh();
                view.handleOrgMemberDel();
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

    private IOrgCallbackNotify.OrgUserListCallback mOrgUserListCallback = new IOrgCallbackNotify.OrgUserListCallback() {


        @Override
        public void callbackSucc(List<OrgMemberEntry> orgMemberEntries) {
            Log.d(TAG, "mOrgUserListCallback callbackSucc: " + orgMemberEntries);
            // A null or empty page reaches the view too, and handleGetMoreMem ignores it.
            if (checkView()) {
                view.completeRefresh();
                view.handleGetMoreMem(orgMemberEntries);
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
    /**
     * There is no error method here, so the view only ever hears a true or false result.
     */
    private IFriendCallback.BooleanCallback isMemberCallback = new IFriendCallback.BooleanCallback() {
        @Override
        public void callback(boolean isMember) {
            if (checkView()) {
                view.handleIsMember(isMember);
            }
        }
    };
}
