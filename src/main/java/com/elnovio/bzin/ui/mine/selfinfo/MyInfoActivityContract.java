/*
 * Pairs the profile screen with its presenter: the presenter fetches the user's own profile,
 * changes the portrait or nickname, logs out and supplies the own user id, and the view receives
 * each result through a matching handle method.
 */
package com.elnovio.bzin.ui.mine.selfinfo;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface MyInfoActivityContract {

    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean iUserBasicBean);

        void handleModifyHeadView();

        void handleLogout();

        void handleModifyNick();

        void handleUserChanged(UserChangedBean userChangedBean);
    }

    interface Presenter extends BasePresenter {

        int getSelfId();

        void reqModifyHeadView(String picName);

        void reqSelfInfo();

        void reqModifyNick(String nick);

        void reqLogout();
    }
}
