/*
 * Publishes an article in two chained steps. The content service publishes the parts, together
 * with the organization name and the user's nickname looked up at call time. When that succeeds,
 * the returned content id and timestamp are registered with the organization service. The view
 * hears of success only after the second step, while a failure in either step ends the refresh and
 * shows the error code. Every view call first checks checkView.
 */
package com.elnovio.bzin.uiv2.org.orgpubarticle;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;

import java.util.List;

public class OrgArticalEditPresenter extends BaseAbsPresenter<OrgArticalEditContract.View>
        implements OrgArticalEditContract.Presenter {

    public static final String TAG = "OrgArticalEditPresenter";

    /**
     * A single instance is shared by every publish request, and it handles the result of the
     * organization step only.
     */
    private INotifyCallBack.CommonCallback mOrgArticlePubCallBack = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handlePubArticalSuccess();
            }
        }

        @Override
        public void callbackErr(int errType) {
            if (checkView()) {
                view.completeRefresh();
                view.showError(errType);
            }
        }
    };

    public OrgArticalEditPresenter(OrgArticalEditContract.View baseView) {
        super(baseView);
    }

    @Override
    public int getSelfId() {
        return YueyunClient.getInstance().getAuthService().getSelfId();
    }

    @Override
    public String getSelfName() {
        return YueyunClient.getInstance().getFriendService().querySelfNick();
    }

    @Override
    public void reqOrgArticalPub(int groupId, String groupName, FileParam coverFileParam,
                                 List<OrgPublishFileParam> orgPublishFileParams, int templateId, final String orgId) {
        // The organization name and the nickname are looked up when the request is made, not taken
        // from the caller.
        ContentManager.getService().reqPubArticle(groupId, groupName, coverFileParam, orgPublishFileParams, templateId,
                orgId, OrgManager.getService().queryOrgName(orgId), YueyunClient.getInstance().getFriendService().querySelfNick(),
                new IContentCallbackNotify.ArticlePubCallback() {
                    @Override
                    public void callbackSucc(ArticleDetail detail) {
                        // register the published article with the organization
                        OrgManager.getService().reqOrgArticalPubImpl(detail.getContentId(), detail.getTimestamp(),
                                orgId, mOrgArticlePubCallBack);

                    }

                    @Override
                    public void callbackErr(int errType) {
                        // If the first step fails, the organization step never runs, and the view
                        // gets the same error handling as in the shared callback.
                        if (checkView()) {
                            view.completeRefresh();
                            view.showError(errType);
                        }
                    }
                });
    }
}
