/*
 * Connects the collection screen to the CircleManager, ContentManager and OrgManager services.
 * Requests go out as service calls. Replies return through callback fields that first check that
 * the view is attached, then end the refresh state, then pass data or an error code on. Add and
 * delete notifications are created in initNotify and registered or unregistered with
 * CircleManager. initNotify must run before registNotify, because the notify fields are null until
 * then.
 */
package com.elnovio.bzin.uiv2.mine.mycollection;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

class CollectionPresenter extends BaseAbsPresenter<CollectionContract.View> implements CollectionContract.Presenter {
    /**
     * One callback serves first pages and later pages alike; the fragment tells them apart by its
     * own timestamp.
     */
    private ICircleCallbackNotify.CollectionListCallback mCollectionListCallback = new ICircleCallbackNotify.CollectionListCallback() {
        @Override
        public void callbackSucc(List<CollectionEntity> collectionList) {
            if (checkView()) {
                // completeRefresh runs before the list is handled, so the spinner and load-more
                // indicator stop even if handling fails.
                view.completeRefresh();

                view.handleGetCollectionList(collectionList);
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();

                view.showError(errCode);
            }
        }
    };
    /**
     * Null until initNotify runs.
     */
    private ICircleCallbackNotify.CollectionAddNotify collectionAddNotify;
    private ICircleCallbackNotify.CollectionDeleteNotify collectionDelNotify;
    private INotifyCallBack.CommonCallback contentPraiseCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.completeRefresh();

                view.handleContentPraise();
            }
        }

        @Override
        public void callbackErr(int errCode) {
            if (checkView()) {
                view.completeRefresh();

                view.showError(errCode);
            }
        }
    };

    public CollectionPresenter(CollectionContract.View view) {
        super(view);
    }

    @Override
    protected void initNotify() {
        super.initNotify();
        collectionAddNotify = new ICircleCallbackNotify.CollectionAddNotify() {
            @Override
            protected void notifyCollectionAdd(CollectionEntity collectionEntity) {
                if (checkView()) {
                    // Forwards entries collected elsewhere to the view, which moves them to the
                    // top of its list.
                    view.notifyCollectionAdd(collectionEntity);
                }
            }
        };

        collectionDelNotify = new ICircleCallbackNotify.CollectionDeleteNotify() {
            @Override
            protected void notifyCollectionDelete(CollectionEntity collectionEntity) {
                if (checkView()) {
                    view.notifyCollectionDel(collectionEntity);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        CircleManager.getService().registerCollectionAddNotify(collectionAddNotify);
        CircleManager.getService().registerCollectionDeleteNotify(collectionDelNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        CircleManager.getService().unregisterCollectionAddNotify(collectionAddNotify);
        CircleManager.getService().unregisterCollectionDeleteNotify(collectionDelNotify);
    }

    @Override
    public String queryOrgName(String orgId) {
        return OrgManager.getService().queryOrgName(orgId);
    }

    @Override
    public void reqDelCollectShare(String collectId) {
        // No callback is passed, so the view gets no success or error for a single delete; list
        // changes arrive only through collectionDelNotify.
        CircleManager.getService().reqDelCollection(collectId, null);
    }

    @Override
    public void loadMyCollectionDown(long timestamp) {
        // A timestamp of 0 requests the first page; otherwise the page after that collect time.
        CircleManager.getService().loadMyCollectionDown(timestamp, mCollectionListCallback);
    }

    @Override
    public void reqContentPraise(String creatorId, String articleId, String contentId, String praiseId) {
        ContentManager.getService().reqContentPraise(creatorId, articleId, contentId, praiseId, contentPraiseCallback);
        // A second praise request goes to the org service with true and no callback, so only the
        // content request reports back.
        OrgManager.getService().reqOrgContentPraise(articleId, creatorId, true, null);
    }
}
