/*
 * Head-flag values for getHeadFlag on user beans that extend this interface.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public interface IHeadFlag {
    int NO_HEAD = 0;
    int HAS_HEAD = 1;
}
