/*
 * Extends VersionInfo with a key and a server ip and port, all kept as strings, and can copy its
 * inherited upgrade fields into a fresh VersionInfo.
 */
package com.dravivan.sdklib.module.auth.remote.entities;

import com.dravivan.sdklib.yueyunsdk.auth.entities.VersionInfo;

public class ValidateRspEntity extends VersionInfo {
    private String key;
    private String paIp;
    private String paPort;

    /**
     * Package-private; copies only the upgrade indicator, url and description, so fields such as
     * mainVer and subVer stay unset in the copy.
     */
    VersionInfo versionInfo() {
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.setUpgradeIndicator(getUpgradeIndicator());
        versionInfo.setUpgradeUrl(getUpgradeUrl());
        versionInfo.setUpgradeDesc(getUpgradeDesc());
        return versionInfo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPaIp() {
        return paIp;
    }

    public void setPaIp(String paIp) {
        this.paIp = paIp;
    }

    public String getPaPort() {
        return paPort;
    }

    public void setPaPort(String paPort) {
        this.paPort = paPort;
    }
}
