/*
 * Sends the creation request to the organisation service and turns its callback into updates on
 * the view. Both outcomes first dismiss the progress indicator with completeRefresh. Success then
 * finishes the screen; failure shows the error code instead.
 */
package com.elnovio.bzin.uiv2.org.orgcreate;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

public class CreateOrgPresenter extends BaseAbsPresenter<CreateOrgContract.View> implements CreateOrgContract.Presenter {


    private INotifyCallBack.CommonCallback createOrgCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            // The view is touched only when checkView passes, in both the success and the error
            // branch.
            if (checkView()) {
                view.completeRefresh();
                view.handleCreateOrg();
            }
        }

        @Override
        public void callbackErr(int errorCode) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errorCode);
            }
        }
    };

    public CreateOrgPresenter(CreateOrgContract.View view) {
        super(view);
    }

    @Override
    public void doCreateOrg(String picPath, String name, String subject) {
        // The result of the request comes back through createOrgCallback, not as a return value.
        OrgManager.getService().reqCreateOrg(picPath, name, subject, true, createOrgCallback);
    }

}
