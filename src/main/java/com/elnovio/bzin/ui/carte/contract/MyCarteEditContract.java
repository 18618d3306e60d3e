package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

/**
 * Contract for the card create/edit screens. Each request on Presenter is answered through the
 * matching handle method on View; the progress shown before a request is closed on success and on
 * error.
 */
public interface MyCarteEditContract {
    interface View extends BaseView<Presenter> {
        /**
         * 处理名片录入成功
         */
        void handleEnterCarteInfo();

        /**
         * 处理自己的用户数据逻辑回调
         */
        void handleSelfInfo(IUserBasicBean iUserBasicBean);

        void dismissProgress();
    }

    interface Presenter extends BasePresenter {

        /**
         * 请求录入名片
         */
        void reqEnterCarteInfo(String company, String position, String mobile, String email, String name, String title,
                               String backGroundUrl, String workDesc, String address, String backGroundId, int validityTime);

        /**
         * 请求获取自己的用户数据
         */
        void reqSelfInfo2();
    }
}
