/*
 * Exposes the app's MIPUSH_RECEIVE permission name as a compile-time string constant.
 */
package com.elnovio.bzin;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.elnovio.bzin.permission.MIPUSH_RECEIVE";
    }
}
