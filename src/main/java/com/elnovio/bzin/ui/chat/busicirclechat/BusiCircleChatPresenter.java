/*
 * Connects the chat screen to the group and circle services. initNotify builds one listener for
 * each group event. registNotify and unRegistNotify add and remove those same instances, so
 * initNotify must run first or null listeners would be passed. Each listener and request callback
 * forwards to the view only when checkView passes, so events arriving after the view is gone are
 * dropped. The two request methods pass shared callback fields, so replies to repeated requests
 * all reach the same handlers.
 */
package com.elnovio.bzin.ui.chat.busicirclechat;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BusinessCircleBean;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;

public class BusiCircleChatPresenter extends BaseAbsPresenter<BusiCircleChatContract.View> implements BusiCircleChatContract.Presenter {

    public static final String TAG = BusiCircleChatPresenter.class.getSimpleName();
    /**
     * All five listeners stay null until initNotify assigns them.
     */
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;
    private IGroupNotifyCallback.GroupExitNotify exitGroupNotify;
    private IGroupNotifyCallback.GroupDisbandNotify disbandGroupNotify;
    private IGroupNotifyCallback.GroupDisbandPushNotify groupDisbandedNotify;
    private IGroupNotifyCallback.GroupKickedPushNotify groupKickedNotify;

    public BusiCircleChatPresenter(BusiCircleChatContract.View view) {
        super(view);
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        // Registers each listener with the group service. unRegistNotify must remove the same
        // instances, so they must not be reassigned between the two calls.
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().registerGroupExitNotify(exitGroupNotify);
        GroupManager.getService().registerGroupDisbandNotify(disbandGroupNotify);
        GroupManager.getService().registerGroupDisbandPushNotify(groupDisbandedNotify);
        GroupManager.getService().registerGroupKickedPushNotify(groupKickedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Removes the exact objects registered earlier; a listener reassigned in between would
        // stay registered.
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().unregisterGroupExitNotify(exitGroupNotify);
        GroupManager.getService().unregisterGroupDisbandNotify(disbandGroupNotify);
        GroupManager.getService().unregisterGroupDisbandPushNotify(groupDisbandedNotify);
        GroupManager.getService().unregisterGroupKickedPushNotify(groupKickedNotify);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The group update listener forwards every update; the view filters by group id itself.
        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                if (checkView()) {
                    view.notifyGroupUpdate(groupEntity);
                }
            }
        };

        // The exit, disband, disband-push and kick listeners each log the event and then forward
        // it to their own view method.
        exitGroupNotify = new IGroupNotifyCallback.GroupExitNotify() {
            @Override
            protected void notifyGroupExit(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupExit:  " + groupEntity);
                if (checkView()) {
                    view.notifyExitGroup(groupEntity);
                }
            }
        };

        disbandGroupNotify = new IGroupNotifyCallback.GroupDisbandNotify() {
            @Override
            protected void notifyGroupDisband(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupDisband: " + groupEntity);
                if (checkView()) {
                    view.notifyDisbandGroup(groupEntity);
                }
            }
        };

        groupDisbandedNotify = new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupDisbandPush:  " + groupEntity);
                if (checkView()) {
                    view.notifyGroupDisbanded(groupEntity);
                }
            }
        };

        groupKickedNotify = new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(IGroupEntity groupEntity) {
                Log.d(TAG, "notifyGroupKickedPush:  " + groupEntity);
                if (checkView()) {
                    view.notifyGroupKicked(groupEntity);
                }
            }
        };
    }

    @Override
    public void reqGroupInfo(String chatId) {
        Log.d(TAG, "reqGroupInfo: " + chatId);
        // Throws NumberFormatException on a non-numeric id before any request is sent.
        int groupId = Integer.parseInt(chatId);
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqBusiCircleByGroup(int groupId) {
        // The reply arrives through busiCircleCallback, which hands the circle to the view for its
        // title.
        BizinManager.getService().reqBusiCircleByGroup(groupId, busiCircleCallback);
    }

    /**
     * Shared by every circle request. On success the view gets the circle; on error it gets the
     * service's error code.
     */
    private IBizinNotifyCallback.BizinBusiCircleCallback busiCircleCallback = new IBizinNotifyCallback.BizinBusiCircleCallback() {
        @Override
        public void callbackSucc(BusinessCircleBean businessCircleBean) {
            if (checkView()) {
                view.handleBusiCircle(businessCircleBean);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Reply handler for reqGroupInfo, with the same success and error forwarding pattern as
     * busiCircleCallback.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
            }
        }

        @Override
        public void callbackErr(int i) {
            if (checkView()) {
                view.showError(i);
            }
        }
    };
}
