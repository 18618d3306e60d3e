/*
 * Declares the content service's operations. Every method returns void and reports its outcome
 * through the callback or observer passed as its last parameter. Callers reach it through
 * ContentManager.getService. The parameters mirror the data kept locally, such as comment targets
 * and praise logo, title and org.
 */
package com.elnovio.contentsdklib.iservice;

import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.common.entities.OrgPublishFileParam;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

import java.util.List;

/**
 * The article content service (mid 0x18): publishing, article lists and details, attachments,
 * comments and praise. Reached through ContentManager.getService().
 */
public interface IContentService extends IBaseService {

    /**
     * The logo is sent as a FileParam and the body as a list of OrgPublishFileParam. The type, org
     * and nick values are plain fields sent alongside them.
     */
    void reqPubArticle(int contentType, String title, FileParam originLogo, List<OrgPublishFileParam> originContents,
                       int articleType, String orgId, String orgName, String publisherNick,
                       IContentCallbackNotify.ArticlePubCallback callBack);

    void reqArticleList(List<ArticleBase> originData, IContentCallbackNotify.ArticleListCallback callback);

    void reqArticleWithAttachs(String contentId, IContentCallbackNotify.ArticleDetailWithAttachsCallback callback);

    void reqRecommendArticles(IContentCallbackNotify.ArticleListCallback callback);

    void reqArticleDetailWithAttach(String contentId, IContentCallbackNotify.ArticleDetailWithAttachsCallback callBack);

    /**
     * Reports progress and results through an FTransObserver instead of one of the notify
     * callbacks.
     */
    void downloadVideoFileTcp(String fileId, FTransObserver observer);

    /**
     * targetCommentId, targetCommentData and replyUserName match the same-named columns that
     * ArticalCommentTable stores for each comment.
     */
    void reqPubComment(String contentId, String commentData, String targetCommentId, String targetCommentData,
                       String replyUserName, INotifyCallBack.CommonCallback callBack);

    void reqArticleCommentDelete(String articleId, String commentId, INotifyCallBack.CommonCallback callBack);

    void getCommentsDown(String articleId, long timestamp, IContentCallbackNotify.ArticleCommentListCallback callBack);

    /**
     * orgId, title and logo are the same three values that ArticleExtraTable.setArticlePraised
     * keeps for the praised list.
     */
    void reqContentPraise(String contentId, String orgId, String title, String logo,
                          INotifyCallBack.CommonCallback callback);

    void reqContentCancelPraise(String contentId, INotifyCallBack.CommonCallback callBack);

    /**
     * The yes/no answer arrives through IFriendCallback.BooleanCallback.
     */
    void reqContentIsPraise(String contentId, IFriendCallback.BooleanCallback callback);

    void reqContentPraiseList(long timestamp, IContentCallbackNotify.PraisedArticleListCallback callback);
}
