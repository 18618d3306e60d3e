/*
 * Entry point of the article module for the host SDK. It is a lazily created singleton that tells
 * the host how to register the module and gives out the article request service. The registration
 * string pairs the response-handling class name with the service id in hex. The module supplies no
 * cache manager and no tables.
 */
package com.elnovio.contentmngsdklib.iservice;

import com.elnovio.contentmngsdklib.constant.ArticleDefine;
import com.elnovio.contentmngsdklib.service.ArticleProcess;
import com.elnovio.contentmngsdklib.service.ArticleService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public class ArticleManager implements IOuterModuleManager {
    public static final String TAG = ArticleManager.class.getSimpleName();
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile ArticleManager instance;

    private ArticleManager() {

    }

    public static ArticleManager getInstance() {
        if (null == instance) {
            synchronized (ArticleManager.class) {
                if (null == instance) {
                    instance = new ArticleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so callers reach the request API without getInstance. It returns the ArticleService
     * singleton.
     */
    public static IArticleService getService() {

        return ArticleService.getInstance() ;
    }


    @Override
    public String getModuleRegisterStr() {
        StringBuffer str = new StringBuffer();
        // With SERVICE_ID 0x20, toHexString gives "20", so the result is the ArticleProcess fully
        // qualified name followed by ":20".
        str.append(ArticleProcess.class.getName()).append(":").append(Integer.toHexString(ArticleDefine.SERVICE_ID));
        return str.toString();
    }

    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        return null;
    }
}
