/*
 * Client contract for requesting one page of articles; results come back through the callback.
 */
package com.elnovio.contentmngsdklib.iservice;

import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;

public interface IArticleService {

    void refreshArticleList(long lastTimestamp, int pageSize, IArticleCallbackNotify.ArticleListCallback callback);

}
