/*
 * Pairs a presenter and a view for the business circle feed: the view asks the presenter to load
 * posts by time, praise, delete and fetch video files, and the presenter answers through View
 * callbacks, plus notify methods for circles added, updated, deleted or praised and for changed
 * users.
 */
package com.elnovio.bzin.ui.busicircle;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface BusiCircleContract {
    interface Presenter extends BasePresenter {
        void loadShareListDownTime(long time);

        void clickParise(String circleId);

        void downloadVideoFileTcp(String fileId);

        int getSelfId();

        void reqDelShare(String cricleId);
    }

    interface View extends BaseView<Presenter> {
        void handleCircleListCallback(List<ICircleEntity> list);
        void handlePraiseCircle();
        void handleDeleteCircle();

        void notifyCircleAdd(ICircleEntity circle);

        void notifyCircleUpdate(ICircleEntity circle);

        void notifyCircleDelete(ICircleEntity circle);

        void notifyCirclePraise();
        void notifyUserChanged(UserChangedBean userChanged);

        void showLoadMoreErr();
    }
}
