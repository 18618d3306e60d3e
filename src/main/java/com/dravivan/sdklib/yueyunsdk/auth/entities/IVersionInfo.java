/*
 * Latest-version data as checked by the SDK: version strings, upgrade description and URL, and an
 * upgrade indicator with values -1, 1 and 2.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

/**
 * SDK检查的最新版本信息
 */
public interface IVersionInfo {

    public static final int UPGRADE_INDICATOR_NONE = -1;
    public static final int UPGRADE_INDICATOR_OPTIONAL = 1;
    public static final int UPGRADE_INDICATOR_FORCE = 2;

    boolean forceUpdate();

    boolean chooseUpdate();

    boolean noUpdate();

    String getMainVer();

    String getSubVer();

    int getUpgradeIndicator();

    String getUpgradeDesc();

    String getUpgradeUrl();


}
