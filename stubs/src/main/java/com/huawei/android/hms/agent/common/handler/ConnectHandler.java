package com.huawei.android.hms.agent.common.handler;

/**
 * Stand-in for HMSAgent's com.huawei.android.hms.agent.common.handler.ConnectHandler (not served).
 */
public interface ConnectHandler {
    void onConnect(int rst);
}
