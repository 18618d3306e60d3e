/*
 * Defines both sides of the advisory screen. The presenter sends a new leave message or a reply,
 * each with text and picture paths. The view is then told which of the two succeeded.
 */
package com.elnovio.bzin.uiv2.org.orgadvisory;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

import java.util.List;

public interface AdvisoryContract {

    interface Presenter extends BasePresenter {

        void reqSendLeaveMsg(String orgId, int targetUserId, String content, List<String> listPicPath);

        void reqReplayLeaveMsg(String leaveMsgId,String content, List<String> listPicPath);

        int getSelfId();
    }

    interface View extends BaseView<Presenter> {
        void handleSendSucc();

        void handleReplySucc();
    }
}
