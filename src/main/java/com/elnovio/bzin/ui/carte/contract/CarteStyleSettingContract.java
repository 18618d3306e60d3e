/*
 * Pairs a view and a presenter for card style settings: the presenter requests the user's own
 * info, and the view receives it as an IUserBasicBean.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface CarteStyleSettingContract {
    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IUserBasicBean iUserBasicBean);
    }

    interface Presenter extends BasePresenter {
        void reqSelfInfo2();
    }
}
