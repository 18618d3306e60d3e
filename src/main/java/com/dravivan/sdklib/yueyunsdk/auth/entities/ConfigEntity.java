/*
 * Mutable holder for one login-settings row: user iid, login id, password, and the
 * remember-password and auto-login flags. Getters return what the setters stored, which is 0, null
 * or false until set.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * The user's login settings row (ConfigTable).
 */
public class ConfigEntity {

    private int iid;

    private String loginId;

    private String password;

    private boolean rememberPwd;

    /**
     * Independent of rememberPwd; nothing in this class links the two flags.
     */
    private boolean autoLogin;

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberPwd() {
        return rememberPwd;
    }

    public void setRememberPwd(boolean rememberPwd) {
        this.rememberPwd = rememberPwd;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
