/*
 * Pairs the friend-settings view and presenter: the presenter takes a delete by user id, and the
 * view hears of success through handleDelFriend.
 */
package com.elnovio.bzin.ui.carte.friendsettings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface FriendSettingsContract {

    interface Presenter extends BasePresenter {
        void reqDelFriend(int userId);
    }

    interface View extends BaseView<Presenter> {
        void handleDelFriend();
    }
}
