/*
 * A lazily created singleton share object whose only behavior here is telling its base class which
 * service to use.
 */
package com.elnovio.bizinv2.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class BizinServiceShare extends BaseServiceShare {

    private static volatile BizinServiceShare instance;

    private BizinServiceShare() {

    }

    public static BizinServiceShare getInstance() {
        if (instance == null) {
            synchronized (BizinServiceShare.class) {
                if (instance == null) {
                    instance = new BizinServiceShare();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the BizinService singleton on each call instead of caching it in a field.
     */
    @Override
    protected BaseService getService() {
        return BizinService.getInstance();
    }
}
