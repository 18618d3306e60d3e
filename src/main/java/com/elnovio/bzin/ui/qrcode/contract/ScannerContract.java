/*
 * Defines the scanner screen's MVP pair. The Presenter starts requests for self info, scan
 * attention, sign-in submission, meal-off and card data, and the View receives results through its
 * handle methods. Error reporting comes from BaseView.
 */
package com.elnovio.bzin.ui.qrcode.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.MyCardPkgOffBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface ScannerContract {

    interface Presenter extends BasePresenter{

        void reqSelfInfo2();

        void reqScanAttention(int userId);

        void reqSummitSignInStatus(String signToken);

        void reqMealOff(int serviceProviderId, int offDate);

        void reqMyCarte(int serviceProviderId);

    }

    interface View extends BaseView<Presenter>{

        void handleSelfInfo(IUserBasicBean mUserBasicBean);

        void handleScanAttentionSuc();

        void handleSummitSignInStatus(Boolean status);

        void handleOffSuc(MyCardPkgOffBean cardPkg);
    }

}
