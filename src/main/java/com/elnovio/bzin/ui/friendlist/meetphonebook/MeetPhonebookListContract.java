/*
 * Pairs the meet-list view and presenter: the view asks for a page number and receives each page's
 * entities through handleMeetPhonebook.
 */
package com.elnovio.bzin.ui.friendlist.meetphonebook;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;

import java.util.List;

public interface MeetPhonebookListContract {

    interface View extends BaseView<Presenter> {

        void handleMeetPhonebook(List<IBizinMeetEntity> list);
    }

    interface Presenter extends BasePresenter {

        /**
         * req is the page number, starting at 1 for the first page.
         */
        void reqBizinMeetList(int req);
    }
}
