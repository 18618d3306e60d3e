/*
 * Pairs the presenter and view of the single-chat settings screen: the presenter takes requests
 * keyed by user or chat id, and the view receives the loaded user bean and later change notices.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface SingleSettingsContract {

    interface Presenter extends BasePresenter {

        void reqGetUserInfo(int userId);

        void reqSetChatboxTop(String userId, int type, boolean isTop);

        void delMessageByChatId(int chatId);

        void reqSetChatNobother(String userId, int type, boolean isNobother);
    }

    interface View extends BaseView<Presenter> {

        void handleUserInfo(IUserBasicBean userInfo);

        void notifyUserChanged(UserChangedBean changedBean);

    }
}
