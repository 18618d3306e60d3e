/*
 * Scan modes; getSdkConfig treats any value but YT_SDK_WM_OCR as unknown.
 */
package app.ocr.camera;

public enum WorkMode {
    YT_SDK_WM_UNKNOWN,
    YT_SDK_WM_OCR
}
