// Stand-in for the YouTu sdkkitframework's YtSDKKitConfigHelper: the pipeline config and state
// names of a work mode (the OCR pipeline: timeout, then detection, then the best-frame request).
package com.tencent.youtu.sdkkitframework.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class YtSDKKitConfigHelper {

    public static JSONObject getSDKConfig(YtSDKKitFramework.YtSDKKitFrameworkWorkMode mode, JSONObject settings) {
        JSONObject config = new JSONObject();
        try {
            config.put("work_mode", mode.getValue());
            if (settings != null && settings.has("ocr_settings")) {
                config.put("ocr_settings", settings.getJSONObject("ocr_settings"));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return config;
    }

    public static String[] getPipleStateNames(YtSDKKitFramework.YtSDKKitFrameworkWorkMode mode) {
        if (mode == YtSDKKitFramework.YtSDKKitFrameworkWorkMode.YT_FW_OCR_TYPE) {
            return new String[]{"TimeoutState", "OcrCardDetectState", "OcrReflectState"};
        }
        return new String[0];
    }
}
