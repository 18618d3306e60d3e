/*
 * Pairs the likes list screen with its presenter: the presenter fetches one page of praise entries
 * for a timestamp, and the view receives each page through handleCircleLike and redraw requests
 * through handleVideoNotify.
 */
package com.elnovio.bzin.ui.busicircle.circlelike;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;

import java.util.List;

public interface CicleLikeContract {
    interface View extends BaseView<Presenter> {

        void handleCircleLike(List<CirclePraiseEntity> datas);

        void handleVideoNotify(ICircleEntity entity);

    }

    interface Presenter extends BasePresenter {

        /**
         * A time of 0 asks for the first page; the activity otherwise passes the timestamp of the
         * last entry it already holds.
         */
        void reqCircleLike(long time);

    }

}
