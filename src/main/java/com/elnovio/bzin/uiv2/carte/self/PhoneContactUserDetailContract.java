/*
 * Ties the contact-detail screen to its presenter: the Presenter side issues four requests keyed
 * by user id, and the View side receives one callback for each kind of result.
 */
package com.elnovio.bzin.uiv2.carte.self;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;

import java.util.List;

public interface PhoneContactUserDetailContract {

    /**
     * refreshUserData is the fallback, called by the View only when the carte list comes back
     * empty.
     */
    interface Presenter extends BasePresenter {
        void reqUserExtraInfo2(int userId);

        void reqIsFriend(int userId);

        void reqCarteList(int userId);

        void refreshUserData(int userId);
    }

    /**
     * The BaseView part gives the presenter setPresenter, showError and completeRefresh on top of
     * these handlers.
     */
    interface View extends BaseView<Presenter> {
        void handleIsFriends(boolean isFriends);

        void handleCarteList(List<IBizinUserBasic> carteList);

        void handleUserInfo(IUserBasicBean basicBean);

        void handleUserExtra(UserExtraBean userExtraBean);
    }
}
