// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.common.OcrSDKKit (aar not served).
// startProcessOcr fills the app's own OCR flow config (app.ocr.camera.OcrConfig, the request
// settings the SDK keeps) and opens the SDK's scan screen, which runs the app.ocr fragment. The
// result goes to the listener through both holders the flow reads (OcrConfig and OcrSdkKit).
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework.YtSDKKitFrameworkWorkMode;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.ocr.camera.OcrConfig;
import app.ocr.camera.WorkMode;
import app.ocr.sdk.OcrSdkKit;

public class OcrSDKKit {
    /**
     * The Cloud API address requests go to (the SDK's default is the Tencent Cloud OCR host);
     * here the local OCR service stand-in.
     */
    public static String RESULT_API_URL = "http://127.0.0.1:28112/";

    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi customConfigUi, ISDKKitResultListener listener) {
        OcrConfig config = OcrConfig.getInstance();
        JSONObject data = new JSONObject();
        try {
            data.put("result_api_url", RESULT_API_URL);
            // The host never calls initWithConfig, so the request is signed with placeholder keys
            // (the local service does not check signatures).
            data.put("secret_id", "local");
            data.put("secret_key", "local");
            data.put("action", type.action);
            data.put("ocrType", type.ocrType);
            data.put("cardType", type.cardType);
            data.put(type.ocrType, new JSONObject());
            // Auto detection (mode 1) with the preview size the detection pipeline takes.
            data.put("mode_type", 1);
            data.put("camera_pre_width", 1280);
            data.put("camera_pre_height", 720);
            data.put("ocr_settings", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        config.configData = data;
        config.customUi = customConfigUi;
        config.context = new WeakReference<>(activity.getApplicationContext());
        config.workMode = WorkMode.YT_SDK_WM_OCR;
        config.frameworkMode = YtSDKKitFrameworkWorkMode.YT_FW_OCR_TYPE;
        config.listener = listener;
        OcrSdkKit.InstanceHolder.instance.listener = listener;
        activity.startActivity(new Intent(activity, OcrDetectActivity.class));
    }
}
