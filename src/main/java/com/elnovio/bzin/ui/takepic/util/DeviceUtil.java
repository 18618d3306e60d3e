package com.elnovio.bzin.ui.takepic.util;

import android.os.Build;

/**
 * Names the device, for the camera screen's log.
 */
public class DeviceUtil {

    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }
}
