/*
 * Static entry points that expose the auth service through its public or inner interface, both
 * obtained from AuthService.
 */
package com.dravivan.sdklib.module.auth.service;

import com.dravivan.sdklib.yueyunsdk.auth.IAuthService;

/**
 * 鉴权模块服务导出类,通过此下类名的方法可以拿到鉴权服务提供的所有接口.
 *
 */
public class AuthManager {

    public static IAuthService getService() {
        return AuthService.getInstance();
    }

    public static IAuthServiceInner getServiceInner() {
        return AuthService.getInstanceInner();
    }

}
