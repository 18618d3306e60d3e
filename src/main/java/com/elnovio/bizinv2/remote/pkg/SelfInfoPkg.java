/*
 * Builds no self-info request body: pkgSelfInfo always returns null.
 */
package com.elnovio.bizinv2.remote.pkg;

public class SelfInfoPkg {
    public static final String TAG = "SelfInfoPkg";

    public static String pkgSelfInfo() {
        return null;
    }
}
