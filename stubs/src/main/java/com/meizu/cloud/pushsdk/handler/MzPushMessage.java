package com.meizu.cloud.pushsdk.handler;

/**
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.handler.MzPushMessage (not served): a
 * notification the app's receiver takes and ignores.
 */
public class MzPushMessage {
}
