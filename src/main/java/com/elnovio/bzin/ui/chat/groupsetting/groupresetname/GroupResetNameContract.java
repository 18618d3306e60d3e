package com.elnovio.bzin.ui.chat.groupsetting.groupresetname;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;

/**
 * MVP contract for renaming a group. The view is told of a successful change, and of a failed one
 * through showError.
 */
public interface GroupResetNameContract {
    interface View extends BaseView<Presenter> {
        void handleModifyGroupInfo();
    }

    interface Presenter extends BasePresenter {
        void reqModifyGroupInfo(int groupId, String groupname);
    }
}
