/*
 * A lazily created singleton that plugs the meeting module into BaseServiceShare by answering its
 * getService hook with the BzinMeetService singleton.
 */
package com.elnovio.bzinmeetlib.service;

import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

public class BzinMeetServiceShare extends BaseServiceShare {

    private static volatile BzinMeetServiceShare instance;

    /**
     * The private constructor forces all access through getInstance, whose volatile field and
     * locked second check allow only one instance.
     */
    private BzinMeetServiceShare() {}

    public static BzinMeetServiceShare getInstance() {
        if(instance==null) {
            synchronized (BzinMeetServiceShare.class) {
                if(instance==null) {
                    instance=new BzinMeetServiceShare();
                }
            }
        }
        return instance;
    }
    /**
     * 获取服务
     */
    @Override
    protected BaseService getService() {
        return BzinMeetService.getInstance();
    }
}
