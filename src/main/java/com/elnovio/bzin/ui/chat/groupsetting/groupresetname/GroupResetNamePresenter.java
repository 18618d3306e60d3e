/*
 * Sends a group rename request to the group service and reports its result back to the view.
 */
package com.elnovio.bzin.ui.chat.groupsetting.groupresetname;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class GroupResetNamePresenter extends BaseAbsPresenter<GroupResetNameContract.View> implements GroupResetNameContract.Presenter {

    /**
     * One callback is shared by every request, and each outcome reaches the view only when
     * checkView() passes; otherwise the reply is dropped.
     */
    private INotifyCallBack.CommonCallback modifyGroupCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleModifyGroupInfo();
            }
        }

        @Override
        public void callbackErr(int error) {
            if (checkView()) {
                view.showError(error);
            }
        }
    };

    public GroupResetNamePresenter(GroupResetNameContract.View view) {
        super(view);
    }

    @Override
    public void reqModifyGroupInfo(int groupId, String groupname) {
        GroupManager.getService().reqModifyGroupInfo(groupId, groupname, modifyGroupCallback);
    }
}
