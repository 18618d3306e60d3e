/*
 * Returns the ReqTimeManager singleton, exposed only through its IReqTimeManager interface.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.yueyunsdk.common.IReqTimeManager;

public class ReqTimeIntervalUtils {
    public static IReqTimeManager getReqTimeManager(){
        return ReqTimeManager.getInstance();
    }
}
