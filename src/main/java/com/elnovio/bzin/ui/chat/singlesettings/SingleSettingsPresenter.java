/*
 * Bridges the settings screen to the friend and IM services: it fetches a user's basic info, sends
 * pin and do-not-disturb changes, deletes single-chat messages, and relays user-change notices.
 * Results reach the view only through callbacks guarded by checkView.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public class SingleSettingsPresenter extends BaseAbsPresenter<SingleSettingsContract.View> implements SingleSettingsContract.Presenter {

    private IFriendCallback.UserChangeNotify userChangedNotify;

    public SingleSettingsPresenter(SingleSettingsContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        // The notifier is created in initNotify, and the same instance is passed to register and
        // unregister, so it must exist before registNotify runs.
        this.userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if (checkView()) {
                    view.notifyUserChanged(userChangedBean);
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
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
    }

    @Override
    public void reqGetUserInfo(int userId) {
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userInfoCallback);
    }

    @Override
    public void reqSetChatboxTop(String userId, int type, boolean isTop) {
        // The string id is parsed back to an int; a non-numeric string would throw
        // NumberFormatException before any request is sent.
        int chatId = Integer.parseInt(userId);
        YueyunClient.getInstance().getFriendService().reqSetFriendTop(chatId, isTop);
    }

    @Override
    public void delMessageByChatId(int chatId) {
        // The int id becomes the string chat id, and the single-chat type selects which
        // conversation is cleared.
        ImManager.getService().delMessageByChatId(String.valueOf(chatId), IChatType.TYPE_SINGLE_CHAT);
    }

    @Override
    public void reqSetChatNobother(String userId, int type, boolean isNobother) {
        int chatId = Integer.parseInt(userId);
        YueyunClient.getInstance().getFriendService().reqSetFriendNobother(chatId, isNobother);
    }

    /**
     * Shared callback for reqGetUserInfo: success hands the bean to handleUserInfo, and failure
     * passes the error code to showError.
     */
    IFriendCallback.UserBasicCallback2 userInfoCallback = new IFriendCallback.UserBasicCallback2() {
        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            if (checkView()) {
                view.handleUserInfo(userBasicBean);
            }
        }

        @Override
        public void callbackErr(int error) {
            if (checkView()) {
                view.showError(error);
            }
        }
    };

}
