/*
 * Defines the two sides of the nickname screen: the presenter loads and saves the nick, and the
 * view receives the loaded nick and the save result.
 */
package com.elnovio.bzin.ui.mine.selfinfo2.nickmodify;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface ModifyNickContract {
    interface Presenter extends BasePresenter {
        void reqSelfNick2();

        void reqModifyNick(String nick);
    }

    interface  View extends BaseView<Presenter> {
        void handleSelfNick(String nick);

        void handleModifyNick();
    }
}
