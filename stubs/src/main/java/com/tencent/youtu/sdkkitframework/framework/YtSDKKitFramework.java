// Stand-in for the YouTu sdkkitframework's YtSDKKitFramework (native, not served): holds the
// platform (camera, rotation, app context), the config and the event listener of one detection
// session for YtFSM.
package com.tencent.youtu.sdkkitframework.framework;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

import org.json.JSONObject;

import java.util.HashMap;

public class YtSDKKitFramework {
    private static final YtSDKKitFramework INSTANCE = new YtSDKKitFramework();

    YtSDKPlatformContex platformContext;
    JSONObject config;
    YtSDKKitFrameworkWorkMode workMode = YtSDKKitFrameworkWorkMode.YT_FW_UNKNOWN;
    String[] pipelineStates;
    IYtSDKKitFrameworkEventListener listener;

    public static YtSDKKitFramework getInstance() {
        return INSTANCE;
    }

    public int init(YtSDKPlatformContex platformContext, JSONObject config, YtSDKKitFrameworkWorkMode workMode,
                    String[] pipelineStates, IYtSDKKitFrameworkEventListener listener) {
        this.platformContext = platformContext;
        this.config = config;
        this.workMode = workMode;
        this.pipelineStates = pipelineStates;
        this.listener = listener;
        YtFSM.getInstance().start(this);
        return 0;
    }

    public void reset() {
        YtFSM.getInstance().start(this);
    }

    public void deInit() {
        YtFSM.getInstance().stop();
        listener = null;
        platformContext = null;
    }

    public static class YtSDKPlatformContex {
        public Camera currentCamera;
        public int currentCameraId;
        public int currentRotateState;
        public View reflectLayout;
        public Context currentAppContex;
    }

    public enum YtSDKKitFrameworkWorkMode {
        YT_FW_UNKNOWN(0),
        YT_FW_OCR_TYPE(1);

        private final int value;

        YtSDKKitFrameworkWorkMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static YtSDKKitFrameworkWorkMode valueOf(int value) {
            for (YtSDKKitFrameworkWorkMode m : values()) {
                if (m.value == value) {
                    return m;
                }
            }
            return YT_FW_UNKNOWN;
        }
    }

    public interface IYtSDKKitFrameworkEventListener {
        void onSendBestFrameEvent(String path);

        void onFrameworkEvent(HashMap<String, Object> event);

        void onAutoDetectTimeout();
    }
}
