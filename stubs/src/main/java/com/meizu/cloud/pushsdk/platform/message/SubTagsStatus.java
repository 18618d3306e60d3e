package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.platform.message.SubTagsStatus (not served): a status
 * the app's receiver takes and ignores.
 */
public class SubTagsStatus {
}
