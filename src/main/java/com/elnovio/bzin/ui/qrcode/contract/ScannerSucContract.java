/*
 * Pairs a presenter that requests the user's own basic info with a view that receives it through
 * handleSelfInfo.
 */
package com.elnovio.bzin.ui.qrcode.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface ScannerSucContract {

    interface Presenter extends BasePresenter{

        void reqSelfInfo2();

    }

    interface View extends BaseView<Presenter>{

        void handleSelfInfo(IUserBasicBean mUserBasicBean);
    }

}
