/*
 * Pairs the settings view with its presenter: the presenter starts logout and the view handles a
 * successful logout.
 */
package com.elnovio.bzin.ui.mine.settings;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface SettingsContract {

    interface View extends BaseView<SettingsContract.Presenter> {

        void handleLogout();
    }

    interface Presenter extends BasePresenter {

        void reqLogout();
    }
}
