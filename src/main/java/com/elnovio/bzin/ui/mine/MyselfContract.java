/*
 * Defines the view and presenter pair for the own-profile screen: the view renders own profile
 * data, head-portrait upload results and user-change notices, and the presenter requests them.
 */
package com.elnovio.bzin.ui.mine;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.FriendCarteEntity;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface MyselfContract {
    interface View extends BaseView<Presenter> {
        void handleSelfInfo(FriendCarteEntity basicBean);
        void handleModifyHeadView();
        void handleUserChanged(UserChangedBean bean);
    }

    interface Presenter extends BasePresenter {
        void reqSelfInfo();
        void reqModifyHeadView(String picPath);
    }
}
