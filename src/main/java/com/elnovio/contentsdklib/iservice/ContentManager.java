/*
 * Acts as the content module's entry point for the SDK. One lazily built instance supplies the
 * registration string, no cache manager, and the four table classes the SDK should manage.
 * getService returns the ContentService singleton independently of that instance.
 */
package com.elnovio.contentsdklib.iservice;

import com.elnovio.contentsdklib.local.ArticalCommentIdTable;
import com.elnovio.contentsdklib.local.ArticalCommentTable;
import com.elnovio.contentsdklib.local.ArticalTable;
import com.elnovio.contentsdklib.local.ArticleExtraTable;
import com.elnovio.contentsdklib.service.ContentProcess;
import com.elnovio.contentsdklib.service.ContentService;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.IOuterModuleManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the content module's process class (mid 0x18) and tables to the SDK; the Application
 * registers it with YueyunClient.ConfigOptions.registerOuterModule.
 */
public class ContentManager implements IOuterModuleManager {

    /**
     * volatile so that a thread reading outside the lock never sees a partly built instance.
     */
    private static volatile ContentManager instance;

    private ContentManager() {
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * passed the first check from each creating an instance.
     */
    public static ContentManager getInstance() {
        if (instance == null) {
            synchronized (ContentManager.class) {
                if (instance == null) {
                    instance = new ContentManager();
                }
            }
        }
        return instance;
    }

    public static IContentService getService() {
        return ContentService.getInstance();
    }

    /**
     * Integer.toHexString(24) is "18", so the string is the ContentProcess class name, a colon,
     * then "18".
     */
    @Override
    public String getModuleRegisterStr() {
        // 24 is the content module id
        return ContentProcess.class.getName() + ":" + Integer.toHexString(24);
    }

    /**
     * Returns null: this module supplies no cache manager of its own.
     */
    @Override
    public ICacheManager getModuleCacheManager() {
        return null;
    }

    /**
     * Builds a new list on every call, holding the article, comment-id, comment and extra table
     * classes.
     */
    @Override
    public List<Class<? extends IBaseTable>> getModuleTables() {
        List<Class<? extends IBaseTable>> list = new ArrayList<>();
        list.add(ArticalTable.class);
        list.add(ArticalCommentIdTable.class);
        list.add(ArticalCommentTable.class);
        list.add(ArticleExtraTable.class);
        return list;
    }
}
