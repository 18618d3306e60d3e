/*
 * Serves as the presenter for the organization questions screen. It is built with its view and
 * answers reqOrgLeaveMsgList calls from the fragment.
 */
package com.elnovio.bzin.uiv2.org.orgdetail.questions;

import com.elnovio.baselib.BaseAbsPresenter;

public class OrgQuesAnsPresenter extends BaseAbsPresenter<OrgQuesAnsContract.View> implements OrgQuesAnsContract.Presenter {

    public OrgQuesAnsPresenter(OrgQuesAnsContract.View view) {
        super(view);
    }

    @Override
    public void reqOrgLeaveMsgList(String orgId, long timestamp) {

    }
}
