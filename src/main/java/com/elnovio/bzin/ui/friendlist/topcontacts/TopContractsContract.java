/*
 * Pairs the presenter call that enriches contacts by phone number with the view callback that
 * receives the resulting list, or null when the input was empty.
 */
package com.elnovio.bzin.ui.friendlist.topcontacts;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.baselib.utils.phonecontacts.MyContacts;

import java.util.List;

public interface TopContractsContract {
    interface Presenter extends BasePresenter {
        void reqSearchUsersByPhone(List<MyContacts> allContacts);
    }

    interface View extends BaseView<Presenter> {
        void handleSearchUsersByPhone(List<MyContacts> allContacts);
    }
}
