/*
 * Response-handling contract that ArticleServiceProcess implements for article list refreshes.
 */
package com.elnovio.contentmngsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;

public interface IArticleServiceProcess {
    void handleRefreshArticleList(RspParam sharedRspParam);
}
