/*
 * Pairs the publish screen with its presenter: the presenter sends text with picture files or a
 * video file, and the view finishes afterwards.
 */
package com.elnovio.bzin.ui.busicircle.circlepub;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;

import java.util.List;

public interface CirclePubContract {

    interface View extends BaseView<Presenter> {
        void handleCirclePub();
    }

    interface Presenter extends BasePresenter {
        void reqSendShare2(String content, List<CircleFile> picFiles, CircleFile videoFile);
    }
}
