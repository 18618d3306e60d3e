/*
 * Pairs the profile page with its presenter: the presenter uploads a new head image from a file
 * path and requests the user's own info, and the view receives that info, batches of changed users
 * and the head-change result.
 */
package com.elnovio.bzin.uiv2.mine;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

public interface MyselfV2Contract {

    interface Presenter extends BasePresenter {

        void reqModifyHeadView(String headFilePath);

        void reqSelfInfo();
    }

    interface View extends BaseView<Presenter> {
        void handleSelfInfo(IBizinUserBasic userBasic);

        void handleUserChanged(UserChangedBean userChangedBean);

        void handleModifyHeadView();
    }
}
