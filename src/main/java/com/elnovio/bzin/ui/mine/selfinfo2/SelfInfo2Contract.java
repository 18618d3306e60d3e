/*
 * Defines the two sides of the self-profile screen. The Presenter methods start requests for basic
 * info, extra info, a gender change and a new head portrait, and each result comes back through
 * the matching View handle method.
 */
package com.elnovio.bzin.ui.mine.selfinfo2;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface SelfInfo2Contract {
    interface View extends BaseView<SelfInfo2Contract.Presenter> {
        void handleSelfInfo(IUserBasicBean userBasicBean);
        void handleSelfExtraInfo(UserExtraBean userExtraBean);
        /**
         * These two handlers carry no data; they only report that the change succeeded.
         */
        void handleModifyGender();
        void handleUserChanged(UserChangedBean userChangedBean);
        void handleModifyHeadView();
    }

    interface Presenter extends BasePresenter {
        void reqSelfInfo2();
        void reqSelfExtraInfo2();
        void reqModifySex2(IUserExtraBean.GenderEnum genderEnum);
        void reqModifyHeadView(String path);
    }
}
