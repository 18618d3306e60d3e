/*
 * Loads a summit's meeting list and tags each meeting with whether it belongs to one of the
 * current user's groups, and also handles joining a meeting. Data flows in two steps:
 * reqSummitMeetingList asks BizinManager for the meetings, the result lands in
 * summitMeetListCallback2, and a non-empty list goes to checkSummitMeetJoined. That method wraps
 * each entity in a proxy, asks GroupManager for the user's group ids, flags each proxy, and only
 * then hands the list to the view. Every callback checks checkView() before touching the view,
 * because the answers arrive asynchronously.
 */
package com.elnovio.bzin.ui.summitmeetgroup;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.uiv2.proxy.SummitMeetEntityProxy;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SummitGroupListPresenter extends BaseAbsPresenter<SummitGroupListContract.View> implements SummitGroupListContract.Presenter {

    public SummitGroupListPresenter(SummitGroupListContract.View view) {
        super(view);
    }

    @Override
    public void reqSummitMeetingList(String summitId) {
        // The result arrives asynchronously in summitMeetListCallback2, not through a return
        // value.
        BizinManager.getService().reqSummitMeetingList(summitId, 1, summitMeetListCallback2);
    }

    /**
     * Join results always call completeRefresh first, in both branches, so any refresh indicator
     * ends whether the join succeeds or fails.
     */
    private INotifyCallBack.CommonCallback joinMeetCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();
                view.handleJoinMeet();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errCode);
            }
        }
    };

    /**
     * The list path does not call completeRefresh on either branch.
     */
    private IBizinNotifyCallback.SummitMeetListCallback summitMeetListCallback2 = new IBizinNotifyCallback.SummitMeetListCallback() {
        @Override
        public void callbackSucc(List<ISummitMeetEntity> meetEntityList) {
            // A null list and an empty list are treated the same: the view receives null rather
            // than an empty list, and the group-id lookup is skipped.
            if (meetEntityList == null || meetEntityList.isEmpty() ) {
                if (checkView()) {
                    view.handleSummitMeetingList(null);
                }
                return;
            }
            // The view is not updated here; the list is delivered only after the second
            // asynchronous group-id request returns.
            checkSummitMeetJoined(meetEntityList);
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.showError(errCode);
            }
        }
    };

    @Override
    public void reqJoinSummitMeet(String gpId, String meetId, String summitId, int online) {
        BizinManager.getService().reqJoinSummitMeet(gpId, meetId, summitId, online, joinMeetCallback);
    }

    private void checkSummitMeetJoined(List<ISummitMeetEntity> meetEntityList) {
        // The proxies are built before the group request so its callback can capture this final
        // list and fill in the membership flags.
        List<SummitMeetEntityProxy> result = new ArrayList<>();
        for (ISummitMeetEntity entity : meetEntityList) {
            result.add(new SummitMeetEntityProxy(entity));
        }

        // If this request fails, the view gets only showError, and the meetings fetched in the
        // first step are never shown.
        GroupManager.getService().reqGetMyGroupIds(new IGroupNotifyCallback.GroupIdListCallback() {
            @Override
            public void callbackSucc(Set<String> groupIds) {
                for (SummitMeetEntityProxy proxy : result) {
                    // The group id is compared as its String.valueOf text, so an id of 42 matches
                    // the set entry "42". Every proxy gets an explicit true or false.
                    if (groupIds.contains(String.valueOf(proxy.getGroupId()))) {
                        proxy.setMyGroup(true);
                    } else {
                        proxy.setMyGroup(false);
                    }
                }
                if (checkView()) {
                    view.handleSummitMeetingList(result);
                }
            }

            @Override
            public void callbackErr(int errCode) {
                if (checkView()) {
                    view.showError(errCode);
                }
            }
        });
    }
}
