package com.huawei.android.hms.agent.push.handler;

import com.huawei.hms.support.api.push.TokenResult;

/**
 * Stand-in for HMSAgent's com.huawei.android.hms.agent.push.handler.GetTokenHandler (not served).
 */
public interface GetTokenHandler {
    void onResult(int rst, TokenResult result);
}
