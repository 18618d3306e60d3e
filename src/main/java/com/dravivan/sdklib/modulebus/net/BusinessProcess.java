package com.dravivan.sdklib.modulebus.net;

import com.dravivan.sdklib.yueyunsdk.common.TaskProcess;

/**
 * Registration of a module's TaskProcess under its mid.
 */
public interface BusinessProcess {

    /**
     * @return 0 registered, 1001 already registered
     */
    int regiest(int mid, TaskProcess process) throws Exception;
}
