// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.common.ISDKKitResultListener.
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
