/*
 * Defines the contract for the organization questions screen: its view adds nothing to the base
 * view, and its presenter asks for an organization's leave messages by id and timestamp.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.questions;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface OrgQuesAnsContract {

    public interface View extends BaseView<Presenter> {

    }

    public interface Presenter extends BasePresenter {

        void reqOrgLeaveMsgList(String orgId, long timestamp);

    }

}
