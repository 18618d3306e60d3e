package com.dravivan.sdklib.modulebus.net;

/**
 * Holds the one BusinessDataProcess of the bus, seen as BusinessNotify by the SDK and as
 * BusinessProcess by the registration.
 */
public class BusinessMgmt {

    static final BusinessDataProcess PROCESS = new BusinessDataProcess();

    public static BusinessNotify getBusiness() {
        return PROCESS;
    }

    public static BusinessProcess getBusinessProcess() {
        return PROCESS;
    }
}
