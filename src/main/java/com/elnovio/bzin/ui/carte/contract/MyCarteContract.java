/*
 * Defines the contract between the business card screen and its presenter. The presenter takes
 * four requests: a card by user ID, the caller's own profile, friend status by user ID and a card
 * exchange by user ID. The view gets each result back through a matching handle method.
 */
package com.elnovio.bzin.ui.carte.contract;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bzinmeetlib.entities.CarteEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface MyCarteContract {
    /**
     * handleEditSuccess has no matching request method. MyCartePresenter calls it when a pushed
     * edit notice arrives.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 处理名片详情返回
         */
        void handleCarteDetails(CarteEntity carteEntity);

        /**
         * 处理自己的用户数据逻辑回调
         */
        void handleSelfInfo(IUserBasicBean iUserBasicBean);

        /**
         * 处理是否为好友返回
         */
        void handleIsFriends(boolean is);

        /**
         * 处理交换名片成功回调
         */
        void handleExchangeCarteSucc();

        /**
         * 处理编辑成功后展示
         */
        void handleEditSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * 请求获取名片
         */
        void reqMyCarte(int userId);

        /**
         * 请求获取自己的用户数据
         */
        void reqSelfInfo2();

        /**
         * 请求判断是否为好友
         */
        void reqIsFriends(int userId);

        /**
         * 请求交换名片
         */
        void reqExchange(int userId);
    }
}
