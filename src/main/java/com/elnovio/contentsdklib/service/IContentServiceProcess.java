/*
 * Lists the response handlers that ContentServiceProcess implements. ContentProcess picks one by
 * the response's command id and passes it the shared RspParam.
 */
package com.elnovio.contentsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IContentServiceProcess {

    void handleArticleList(RspParam sharedRspParam);

    /**
     * Yields a list of ArticleFile for the content id stored under the message id.
     */
    void handleArticleDetail(RspParam sharedRspParam);

    /**
     * Yields an ArticleDetailWithAttach, and is the handler ContentProcess calls for
     * CMD_CMT_DETAIL.
     */
    void handleArticleDetail2(RspParam sharedRspParam);

    void handleArticlePub(RspParam sharedRspParam);

    void handleArticalPubComment(RspParam sharedRspParam);

    void handleContentPraise(RspParam sharedRspParam);

    void handleGetCommentIds(RspParam sharedRspParam);

    void handleGetCommentDetails(RspParam sharedRspParam);

    void handleArticleOne(RspParam sharedRspParam);

    void handleRecommendArticleList(RspParam sharedRspParam);

    /**
     * cid 24: a comment of an article was deleted.
     */
    void handleArticleCommentDelete(RspParam sharedRspParam);
}
