/*
 * Lazily created singleton holding the article service's shared state. Both ArticleService and
 * ArticleServiceProcess return it from getServiceShare, and its getService points back to the
 * ArticleService singleton.
 */
package com.elnovio.contentmngsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class ArticleServiceShare extends BaseServiceShare {
    private static volatile ArticleServiceShare instance;

    @Override
    protected BaseService getService() {
        return ArticleService.getInstance();
    }

    private ArticleServiceShare() {

    }

    public static ArticleServiceShare getInstance() {
        if (null == instance) {
            synchronized (ArticleServiceShare.class) {
                if (null == instance) {
                    instance = new ArticleServiceShare();
                }
            }
        }
        return instance;
    }
}
