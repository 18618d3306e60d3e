package com.meizu.cloud.pushsdk.platform.message;

/**
 * Stand-in for Meizu push's com.meizu.cloud.pushsdk.platform.message.RegisterStatus (not served):
 * the push id of a registration.
 */
public class RegisterStatus {

    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
