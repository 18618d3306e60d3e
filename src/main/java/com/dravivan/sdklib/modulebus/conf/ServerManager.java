package com.dravivan.sdklib.modulebus.conf;

import com.dravivan.sdklib.modulebus.net.BusinessMgmt;
import com.dravivan.sdklib.modulebus.net.BusinessProcess;
import com.dravivan.sdklib.modulebus.net.NetWorkMgmt;

/**
 * The two ends of the module bus: where modules register (business) and where the protocol layer
 * hands in received packets (netWorkMgmt).
 */
public class ServerManager {

    public static BusinessProcess business = BusinessMgmt.getBusinessProcess();

    public static NetWorkMgmt netWorkMgmt = NetWorkMgmt.getNetWork();
}
