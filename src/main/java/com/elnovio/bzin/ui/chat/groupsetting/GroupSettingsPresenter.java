/*
 * Forwards the settings screen's requests to GroupManager and ImManager and hands the results back
 * to the view. Group info arrives both as the reply to reqGetGroupInfo and as a pushed update
 * through groupChangedNotify, and both paths call handleGroupInfo. Every callback reaches the view
 * only when checkView() passes. The set-top, no-bother and shield requests pass no callback, and
 * they ignore their type argument.
 */
package com.elnovio.bzin.ui.chat.groupsetting;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public class GroupSettingsPresenter extends BaseAbsPresenter<GroupSettingsContract.View> implements GroupSettingsContract.Presenter {
    public static final String TAG = "GroupSettingsPresenter";

    /**
     * Created in initNotify. registNotify and unRegistNotify pass this same instance, so
     * initNotify must run first or a null listener would be registered.
     */
    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;

    public GroupSettingsPresenter(GroupSettingsContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // Pushed group updates reach the view by the same route as fetched group info.
        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity iGroupEntity) {
                if (checkView()) {
                    view.handleGroupInfo(iGroupEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
    }

    @Override
    public void reqGetGroupInfo(int groupId) {
        GroupManager.getService().reqGetGroupInfo(groupId, groupInfoCallback);
    }

    @Override
    public void reqSetChatboxTop(String groupIdStr, int type, boolean b) {
        // Parses the id string back to an int, so "15" becomes 15. A non-numeric string would
        // throw NumberFormatException.
        GroupManager.getService().reqSetGroupTop(Integer.valueOf(groupIdStr), b);
    }

    @Override
    public void reqSetChatNobother(String groupIdStr, int type, boolean b) {
        // Uses the same string-to-int round trip as reqSetChatboxTop.
        GroupManager.getService().reqSetGroupNobother(Integer.parseInt(groupIdStr), b);
    }

    @Override
    public void reqExitGroup(int groupId) {
        GroupManager.getService().reqExitGroup(groupId, exitCallback);
    }

    @Override
    public void reqDisbandGroup(int groupId) {
        GroupManager.getService().reqDisbandGroup(groupId, disbandCallback);
    }

    @Override
    public void delMessageByChatId(int groupId) {
        // 2: group chat
        ImManager.getService().delMessageByChatId(String.valueOf(groupId), IChatType.TYPE_GROUP_CAHT);
    }

    @Override
    public void reqSetChatShieldOtherMsg(String groupIdStr, int type, boolean b) {
        GroupManager.getService().reqSetGroupShieldOtherMsg(Integer.parseInt(groupIdStr), b);
    }

    @Override
    public void reqGetGroupMembers(int groupId) {
        GroupManager.getService().reqGetGroupMembers(groupId, groupMembersCallback);
    }

    /**
     * Built once, when the presenter is constructed, and reused for every members request.
     */
    private IGroupNotifyCallback.GroupMemberListCallback groupMembersCallback = new IGroupNotifyCallback.GroupMemberListCallback() {
        @Override
        public void callbackSucc(List<IGroupUserEntity> list) {
            if (checkView()) {
                view.handleGroupMembers(list);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * Shared by every reqGetGroupInfo call. Its result takes the same path as a pushed update.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity iGroupEntity) {
            if (checkView()) {
                view.handleGroupInfo(iGroupEntity);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * On success the view's handleExitGroup shows a toast and closes the screen.
     */
    private INotifyCallBack.CommonCallback exitCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                view.handleExitGroup();
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * Works like exitCallback but ends in handleDisbandGroup.
     */
    private INotifyCallBack.CommonCallback disbandCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "callbackSucc: ");
            if (checkView()) {
                view.handleDisbandGroup();
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };
}
