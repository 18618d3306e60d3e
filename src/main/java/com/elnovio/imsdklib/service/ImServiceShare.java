/*
 * Gives BaseServiceShare the IM module's service, so shared state kept there resolves to
 * ImService.
 */
package com.elnovio.imsdklib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * Links the shared service layer (stored callbacks and request params) back to the ImService
 * singleton.
 */
final class ImServiceShare extends BaseServiceShare {

    /**
     * volatile, so the double-checked locking publishes a fully built instance.
     */
    private static volatile ImServiceShare instance;

    private ImServiceShare() {
    }

    @Override
    protected BaseService getService() {
        // Looks up the singleton on each call rather than storing it.
        return ImService.getInstance();
    }

    public static ImServiceShare getInstance() {
        if (instance == null) {
            synchronized (ImServiceShare.class) {
                if (instance == null) {
                    instance = new ImServiceShare();
                }
            }
        }
        return instance;
    }
}
