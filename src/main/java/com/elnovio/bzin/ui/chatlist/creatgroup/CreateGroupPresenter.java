/*
 * Forwards the screen's two requests to the friend service and the group service and turns their
 * callbacks into calls on the view. Each callback first checks checkView, so a result that arrives
 * after the view is gone is dropped. A friend-list result first ends the refresh and then hands
 * over the list, wrapped by FriendCarteEntity.createProxyList, or null.
 */
package com.elnovio.bzin.ui.chatlist.creatgroup;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

public class CreateGroupPresenter extends BaseAbsPresenter<CreateGroupContract.View> implements CreateGroupContract.Presenter {

    public CreateGroupPresenter(CreateGroupContract.View view) {
        super(view);
    }

    @Override
    public void reqFriendList() {
        // The callback is a field, so the same instance is passed on every request.
        YueyunClient.getInstance().getFriendService().reqFriendList(friendListCallback);
    }

    @Override
    public void reqCreateGroup(String groupName, List<Integer> userIdList, int isPrivate) {
        GroupManager.getService().reqCreateGroup(groupName, userIdList, isPrivate, createGroupCallback);
    }

    /**
     * On success the view receives the new group; on failure it receives the error code for a
     * toast.
     */
    private IGroupNotifyCallback.CreateGroupCallback createGroupCallback = new IGroupNotifyCallback.CreateGroupCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            if (checkView()) {
                view.handleCreatGroup(groupEntity);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()) {
                view.showError(errorType);
            }
        }
    };

    private IFriendCallback.FriendListCallback friendListCallback = new IFriendCallback.FriendListCallback() {
        @Override
        public void callbackSucc(List<IUserBasicBean> friendBeans) {
            if (checkView()) {
                // The refresh is ended before the list is handed over, on success and on failure
                // alike.
                view.completeRefresh();
                // A null result is passed on as null, so the view empties its lists rather than
                // failing in createProxyList.
                if (friendBeans == null) {
                    view.handleFriendList(null);
                    return;
                }
                // Wraps the service's beans as IFriendCarteEntity objects, which carry the
                // selection flag the screen toggles.
                List<IFriendCarteEntity> entities = FriendCarteEntity.createProxyList(friendBeans);
                view.handleFriendList(entities);
            }
        }

        @Override
        public void callbackErr(int errorType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorType);
            }
        }
    };
}
