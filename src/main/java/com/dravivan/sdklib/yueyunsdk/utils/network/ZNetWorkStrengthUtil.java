/*
 * Declares a public class named ZNetWorkStrengthUtil whose body has no fields or methods.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

public class ZNetWorkStrengthUtil {
}
