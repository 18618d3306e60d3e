/*
 * Holds the result of a version check: an upgrade indicator, a download URL, an upgrade notice,
 * and main and sub version strings. Values are filled through the setters and read through the
 * IVersionInfo getters. Each of the three boolean methods compares the single indicator field to
 * one constant, so at most one of them is true at a time.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 *
 * 版本信息
 *
 */
public class VersionInfo implements IVersionInfo {

    /**
     * 不需要更新
     */
    public static final int UPGRADE_INDICATOR_NONE = -1;

    /**
     * 可选升级
     */
    public static final int UPGRADE_INDICATOR_OPTIONAL = 1;

    /**
     * 强制升级
     */
    public static final int UPGRADE_INDICATOR_FORCE = 2;

    /**
     * Starts at UPGRADE_INDICATOR_NONE (-1), so a new object reports noUpdate() as true until
     * setUpgradeIndicator runs.
     */
    private int upgradeIndicator = UPGRADE_INDICATOR_NONE;

    //app 下载地址
    private String upgradeUrl;

    //app 升级公告
    private String upgradeDesc;

    private String mainVer;

    private String subVer;

    @Override
    public int getUpgradeIndicator() {
        return upgradeIndicator;
    }

    public void setUpgradeIndicator(int upgradeIndicator) {
        this.upgradeIndicator = upgradeIndicator;
    }

    @Override
    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    @Override
    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    @Override
    public boolean chooseUpdate() {
        // The comparison is exact, so an indicator such as 0 or 3 makes chooseUpdate, noUpdate and
        // forceUpdate all return false.
        return UPGRADE_INDICATOR_OPTIONAL == upgradeIndicator;
    }

    @Override
    public boolean noUpdate() {
        return UPGRADE_INDICATOR_NONE == upgradeIndicator;
    }

    @Override
    public boolean forceUpdate() {
        return UPGRADE_INDICATOR_FORCE == upgradeIndicator;
    }

    @Override
    public String getMainVer() {
        return mainVer;
    }

    public void setMainVer(String mainVer) {
        this.mainVer = mainVer;
    }

    @Override
    public String getSubVer() {
        return subVer;
    }

    public void setSubVer(String subVer) {
        this.subVer = subVer;
    }

    @Override
    public String toString() {
        // Null strings print as "null", for example upgradeUrl='null'.
        return "VersionInfo{" +
                "upgradeIndicator=" + upgradeIndicator +
                ", upgradeUrl='" + upgradeUrl + '\'' +
                ", upgradeDesc='" + upgradeDesc + '\'' +
                ", mainVer='" + mainVer + '\'' +
                ", subVer='" + subVer + '\'' +
                '}';
    }
}
