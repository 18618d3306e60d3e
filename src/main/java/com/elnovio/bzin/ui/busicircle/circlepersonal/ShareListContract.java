/*
 * Defines the contract between the personal post list screen and its presenter. The presenter
 * sends requests for posts, user basics, card details, video downloads, praise and delete, and the
 * view gets each result through a matching handle or notify method, or through showError.
 */
package com.elnovio.bzin.ui.busicircle.circlepersonal;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

import java.util.List;

public interface ShareListContract {
    interface View extends BaseView<Presenter> {

        void handleCircleListCallback(List<ICircleEntity> circleEntity);
        void showLoadMoreErr();
        void notifyCircleUpdate(ICircleEntity circleEntity);
        void notifyCircleDelete(ICircleEntity circleEntity);
        void handleUserBasic(IUserBasicBean userBasic);
        void handleCarteInfo(IBizinUserBasic userBasic);
        void handlePraiseCircle();
        void handleDeleteCircle();
    }

    interface Presenter extends BasePresenter {

        /**
         * flag and time go unchanged to CircleManager.loadUserShareListTimeDown; results come back
         * through handleCircleListCallback, or through showLoadMoreErr on failure.
         */
        void loadUserShareListDown(int flag, long time);

        void reqUserBasic2(int href);

        void reqCarteDetail(int bizinId);

        void downloadVideoFileTcp(String fileId);

        void clickParise(String shareId);

        void reqDelShare(String shareId);
    }
}
