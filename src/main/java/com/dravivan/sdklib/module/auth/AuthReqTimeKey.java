/*
 * Holds the key under which login/sync request time is recorded.
 */
package com.dravivan.sdklib.module.auth;

public class AuthReqTimeKey {
    // login/sync请求时间的记录键
    public static final String LOGIN_SYNC_KEY = "268435968_loginsync";
}
