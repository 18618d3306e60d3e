package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * A row of the login record: who logged in last on this device and whether to log in again
 * automatically.
 */
public class LoginRecord {

    private int iid;

    private String account;

    private boolean autoLogin;

    public int getIid() {
        return iid;
    }

    public void setIid(int iid) {
        this.iid = iid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    @Override
    public String toString() {
        return "LoginRecord [iid=" + iid + ", account=" + account + ", autoLogin=" + autoLogin + "]";
    }
}
