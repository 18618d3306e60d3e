/*
 * Holds the auth module's shared state in a lazily created singleton. It keeps the login type,
 * account and the remember-password and auto-login flags in memory only. Upgrade details live in
 * the private SP_UPDATE_INFO preferences file under the package-private SHARE_KEY_UPDATE_* keys.
 * AuthServiceProcess reads and switches the login type to pick its login path, and writes the
 * update keys through getUpdateEditor.
 */
package com.dravivan.sdklib.module.auth.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravivan.sdklib.component.sdk.SdkManager;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceShare;

/**
 * 认证模块数据共享类
 */
public final class AuthServiceShare extends BaseServiceShare {

    private static volatile AuthServiceShare instance = null;

    private AuthServiceShare() {

    }

    /**
     * Double-checked locking on a volatile field, so only one instance is built even when threads
     * race.
     */
    public static AuthServiceShare getInstance() {
        if (instance == null) {
            synchronized (AuthServiceShare.class) {
                if (instance == null) {
                    instance = new AuthServiceShare();
                }
            }
        }

        return instance;
    }

    /*****************************************面向上层************************************************/

    //应用程序的登录类型
    private int loginType;

    //登录用户名
    private String userAccount;

    //是否记住密码
    private boolean mRememberPwd;

    //是否自动登录
    private boolean mAutoLogin;

    public int getLoginType() {
        return loginType;
    }

    /**
     * 设置登录类型，判断是否使用key值登录
     *
     * @param loginType 登录类型
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Null until setAccount is called; a null or empty account makes a login count as a tourist
     * login.
     */
    public String getAccount() {
        return userAccount;
    }

    public void setAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public boolean isRememberPwd() {
        return mRememberPwd;
    }

    public void setRememberPwd(boolean t) {
        mRememberPwd = t;
    }

    public boolean isAutoLogin() {
        return mAutoLogin;
    }

    public void setAutoLogin(boolean t) {
        mAutoLogin = t;
    }

    /*****************************************内部自己使用********************************************/

    static final String SHARE_KEY_UPDATE_TYPE = "SHARE_KEY_UPDATE_TYPE";

    //升级时主版本号
    static final String SHARE_KEY_UPDATE_MAIN_VERSION = "SHARE_KEY_UPDATE_MAIN_VERSION";

    //升级时子版本号
    static final String SHARE_KEY_UPDATE_SUB_VERSION = "SHARE_KEY_UPDATE_SUB_VERSION";

    //升级时新版本路径
    static final String SHARE_KEY_UPDATE_URL = "SHARE_KEY_UPDATE_URL";

    //升级信息内容
    static final String SHARE_KEY_UPDATE_DESC = "SHARE_KEY_UPDATE_DESC";

    private static final String SP_UPDATE_INFO = "SP_UPDATE_INFO";

    @Override
    protected BaseService getService() {
        return AuthService.getInstance();
    }

    public SharedPreferences getUpdateSP() {
        return SdkManager.getContext().getSharedPreferences(SP_UPDATE_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Each call opens a new editor, so a change takes effect only when the caller applies or
     * commits that same editor.
     */
    public SharedPreferences.Editor getUpdateEditor() {
        return getUpdateSP().edit();
    }

}
