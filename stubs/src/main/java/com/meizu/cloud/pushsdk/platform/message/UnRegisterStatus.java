package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus (not served): a status
 * the app's receiver takes and ignores.
 */
public class UnRegisterStatus {
}
