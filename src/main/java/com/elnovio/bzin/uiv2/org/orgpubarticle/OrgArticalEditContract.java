/*
 * Pairs the article edit screen with its presenter. The view is told only of a successful publish,
 * and the presenter publishes the article and reports the current user's id and nickname.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;

import java.util.List;

public interface OrgArticalEditContract {

    interface View extends BaseView<Presenter> {

        void handlePubArticalSuccess();

    }

    interface Presenter extends BasePresenter {

        /**
         * Publishes the ordered parts with the cover under the given group, template and
         * organization id.
         */
        void reqOrgArticalPub(int groupId, String groupName, FileParam coverFileParam,
                              List<OrgPublishFileParam> orgPublishFileParams, int templateId, String orgId);

        int getSelfId();

        String getSelfName();
    }

}
