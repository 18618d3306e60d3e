package app.ocr.sdk;

import com.tencent.ocr.sdk.common.ISDKKitResultListener;

/**
 * Holds the host's result listener for the response handlers; OcrSDKKit.startProcessOcr sets it.
 */
public class OcrSdkKit {
    public ISDKKitResultListener listener;

    public static final class InstanceHolder {
        public static final OcrSdkKit instance = new OcrSdkKit();
    }
}
