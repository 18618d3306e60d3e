/*
 * Pairs the article-detail screen's view and presenter interfaces. The presenter's request methods
 * cover article detail, praise, collection, circle membership, video download, the article URL
 * head, organization lookup and subscription. The view has a matching handle method for each
 * result.
 */
package com.elnovio.bzin.uiv2.article.articledetail;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;

public interface ArticleDetailContract {

    interface View extends BaseView<Presenter> {

        void handleCollect(CollectionEntity entity);

        void handleCollectDel();

        void handleIsCircleMember(Boolean isMember);

        void handleArticleUrlHead(String head);

        void handleMyOrgChanged();

        void handleContentDetail(ArticleDetailWithAttach attach);

        void handleContentIsPraise(boolean isPraise);

        void handleContentPraise();

        void handleContentCancelPraise();

        void handleCollectContent(CollectionEntity entity);

        void handleOrgDetail(OrgEntity orgEntity);

        void handleOrgIsSubed(boolean isSubed);

        void handleSubOrg();

        void handleUnsubOrg();
    }

    /**
     * Every request returns void, so results reach the caller only through the View's handle
     * methods or, for downloadVideoFileTcp, through the FTransObserver passed in.
     */
    interface Presenter extends BasePresenter {

        void  reqArticleDetail(String articleId);

        void reqArticleIsPraised(String articleId);

        void reqCollectShare(String objId, String objDetail, String objContent, String objUrl, String objThumbUrl);

        void reqQueryCollection(String objId);

        void reqDelCollection(String objId);

        void reqIsCircleMember(String objId);

        void downloadVideoFileTcp(String videoId, FTransObserver observer)            ;

        void reqArticleUrlHead();

        /**
         * Praise and cancel-praise both need the content id and the user id; praise also carries a
         * content name and an extra string.
         */
        void reqContentPraise(String contentId, String userId, String contentName, String contentExt);

        void reqContentCancelPraise(String contentId, String userId);

        void reqGetOrganizeDetail(String orgId);

        void reqOrgIsSubed(String orgId);

        void reqSubOrg(String orgId);

        void reqUnsubOrg(String orgId);
    }
}
