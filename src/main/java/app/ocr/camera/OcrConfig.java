/*
 * Holds one process-wide OCR configuration, reached through getInstance and created by the holder
 * class on first use. Callers fill configData; putStringSetting and putIntSetting write into its
 * ocr_settings object. parseConfig hands out independent copies, and getSdkConfig passes
 * configData to the SDK config helper with a framework mode derived from a WorkMode. The fields
 * are public, so every read and write goes straight to the shared instance.
 */
package app.ocr.camera;

import android.content.Context;

import app.ocr.log.Logger;

import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.ISDKKitResultListener;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework.YtSDKKitFrameworkWorkMode;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrConfig {
    public ISDKKitResultListener listener;
    public JSONObject configData;
    /**
     * Held weakly, so the config does not keep a Context alive; get() can return null once it is
     * collected.
     */
    public WeakReference<Context> context;
    public CustomConfigUi customUi;
    public YtSDKKitFrameworkWorkMode frameworkMode = YtSDKKitFrameworkWorkMode.YT_FW_UNKNOWN;
    public WorkMode workMode = WorkMode.YT_SDK_WM_UNKNOWN;

    public static final class ConfigHolderInstance {
        public static final OcrConfig instance = new OcrConfig();
    }

    public static OcrConfig getInstance() {
        return ConfigHolderInstance.instance;
    }

    /**
     * The request settings of one scan: a copy of config, so a fragment's reads do not touch the
     * shared config.
     */
    public JSONObject parseConfig(JSONObject config) {
        try {
            // Round-trips through the JSON text to make a deep copy; a null config throws
            // NullPointerException instead of giving an empty object.
            return new JSONObject(config.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public JSONObject getSdkConfig(WorkMode workMode) {
        YtSDKKitFrameworkWorkMode ytSDKKitFrameworkWorkMode;
        // Only YT_SDK_WM_OCR maps to a known framework mode; every other value, YT_SDK_WM_UNKNOWN
        // included, passes YT_FW_UNKNOWN.
        switch (workMode) {
            case YT_SDK_WM_OCR:
                ytSDKKitFrameworkWorkMode = YtSDKKitFrameworkWorkMode.YT_FW_OCR_TYPE;
                break;
            default:
                ytSDKKitFrameworkWorkMode = YtSDKKitFrameworkWorkMode.YT_FW_UNKNOWN;
                break;
        }
        return YtSDKKitConfigHelper.getSDKConfig(ytSDKKitFrameworkWorkMode, this.configData);
    }

    /**
     * Needs an "ocr_settings" object inside configData. If it is missing, the JSONException is
     * logged and nothing is stored. If configData is null, a NullPointerException is thrown and
     * not caught.
     */
    public void putStringSetting(String key, String value) {
        try {
            JSONObject jSONObject = this.configData.getJSONObject("ocr_settings");
            jSONObject.put(key, value);
            this.configData.put("ocr_settings", jSONObject);
        } catch (JSONException e) {
            Logger logger = Logger.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append("orc_setting happen JsonException");
            sb.append(e.getMessage());
            logger.log("SdkCommonCache", sb.toString());
        }
    }

    /**
     * Same as putStringSetting for an int value, with the same ocr_settings requirement.
     */
    public void putIntSetting(String key, int value) {
        try {
            JSONObject jSONObject = this.configData.getJSONObject("ocr_settings");
            jSONObject.put(key, value);
            this.configData.put("ocr_settings", jSONObject);
        } catch (JSONException e) {
            Logger logger = Logger.getInstance();
            StringBuilder sb = new StringBuilder();
            sb.append("orc_setting happen JsonException: ");
            sb.append(e.getMessage());
            logger.log("SdkCommonCache", sb.toString());
        }
    }
}
