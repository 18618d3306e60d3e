/*
 * Links the creation view and its presenter: the presenter submits the logo path, name and
 * subject, and the view reacts when creation succeeds.
 */
package com.elnovio.bzin.uiv2.org.orgcreate;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

public interface CreateOrgContract {

    interface View extends BaseView<Presenter> {

        void handleCreateOrg();
    }

    interface Presenter extends BasePresenter {

        void doCreateOrg(String picPath, String name, String subject);
    }
}
