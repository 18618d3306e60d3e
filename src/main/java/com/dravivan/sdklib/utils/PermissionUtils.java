/*
 * Checks one runtime permission against the SDK's stored Context. When no context is set yet, it
 * answers false instead of throwing.
 */
package com.dravivan.sdklib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * Whether the app holds a runtime permission.
 */
public class PermissionUtils {

    public static boolean hasPermission(String permission) {
        Context context = SdkManager.getContext();
        return context != null
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
