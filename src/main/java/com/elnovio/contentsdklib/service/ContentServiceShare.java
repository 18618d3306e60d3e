/*
 * Singleton that links the content service's share layer to ContentService.
 * ContentServiceProcess.getServiceShare returns this instance, and getService returns
 * ContentService.getInstance(). Creation uses the same double-checked locking as the other
 * singletons here.
 */
package com.elnovio.contentsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class ContentServiceShare extends BaseServiceShare {

    private static volatile ContentServiceShare instance = null;

    private ContentServiceShare() {
    }

    public static ContentServiceShare getInstance() {
        if (instance == null) {
            synchronized (ContentServiceShare.class) {
                if (instance == null) {
                    instance = new ContentServiceShare();
                }
            }
        }

        return instance;
    }

    @Override
    protected BaseService getService() {
        return ContentService.getInstance();
    }


}
