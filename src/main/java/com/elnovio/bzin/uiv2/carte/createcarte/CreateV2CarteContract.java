package com.elnovio.bzin.uiv2.carte.createcarte;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * Create card contract between CreateV2CarteActivity and CreateV2CartePresenter.
 */
public interface CreateV2CarteContract {

    interface View extends BaseView<Presenter> {

        /** The card was saved. */
        void handleEnterCarteInfo();

        /** Self info, for the phone field. */
        void handleSelfInfo(IUserBasicBean infoBean);
    }

    interface Presenter extends BasePresenter {

        void reqSelfInfo2();

        void reqEnterCarteInfo(String company, String role, String phone, String emails, String name, String logoFile,
                               String extra1, String feature, String addr, String extra2, int type);
    }
}
