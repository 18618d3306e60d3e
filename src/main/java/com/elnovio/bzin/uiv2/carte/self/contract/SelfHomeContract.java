/*
 * Defines the view and presenter sides of a screen that shows a user's carte list, basic profile,
 * friendship status and extra details. The presenter takes a user id for each request and answers
 * through the matching View handle method.
 */
package com.elnovio.bzin.uiv2.carte.self.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;

import java.util.List;

public interface SelfHomeContract {
    interface View extends BaseView<Presenter> {
        void handleExchangeCarteSucc();

        void handleCarteList(List<IBizinUserBasic> iUserBasicBeans);

        void handleSelfInfo(IUserBasicBean iFriendBean);

        void handleIsFriends(boolean isFriend);

        void handleUserExtra(UserExtraBean userExtraBean);
    }

    /**
     * Each request method takes the target user id. Results come back later on the View, not as
     * return values.
     */
    interface Presenter extends BasePresenter {

        void reqCarteList(int userId);

        void reqSelfInfo(int userId);

        void reqIsFriends(int userId);

        void refreshUserData(int userId);

        void reqUserExtraInfo2(int userId);

        void reqExchange(int userId);
    }
}
