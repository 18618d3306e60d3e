/*
 * Callback types for the content service. Each is a CommonAbsCallback fixed to the result type it
 * delivers: a single article detail, lists of details, praised articles, comments, attached files
 * or comment-base entries, or one detail with its attachments. Subclassing one of these picks the
 * payload type the callback receives.
 */
package com.elnovio.contentsdklib.constant;

import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleCommentBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;

import java.util.List;

public interface IContentCallbackNotify {

    /**
     * It has the same ArticleDetail result type as ArticleDetailCallback, but as a separate class
     * it is not interchangeable with it.
     */
    public static abstract class ArticlePubCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetail> {
    }

    /**
     * It is distinct from IArticleCallbackNotify.ArticleListCallback, which carries ArticleBase
     * entries instead of ArticleDetail.
     */
    public static abstract class ArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleDetail>> {
    }

    public static abstract class PraisedArticleListCallback extends INotifyCallBack.CommonAbsCallback<List<PraisedArticleBean>> {

    }

    public static abstract class ArticleDetailCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetail> {
    }


    public static abstract class ArticleCommentListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticalComment>> {

    }

    /**
     * It delivers only the attachment list; ArticleDetailWithAttachsCallback below carries the
     * detail together with its attachments.
     */
    public static abstract class ArticleDetailAttachsCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleFile>> {

    }
    public static abstract class ArticleDetailWithAttachsCallback extends INotifyCallBack.CommonAbsCallback<ArticleDetailWithAttach> {

    }
    /**
     * It carries ArticleCommentBase entries, unlike ArticleCommentListCallback, which delivers
     * ArticalComment objects.
     */
    public static abstract class  ArticleCommentIdListCallback extends INotifyCallBack.CommonAbsCallback<List<ArticleCommentBase>> {

    }



}
