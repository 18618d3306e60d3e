/*
 * Runs when the camera finishes an auto-focus started by UiActionRunnable; it reports focusing as
 * finished through OcrDetectFragment.setFocusing and logs the success flag.
 */
package app.ocr.ui.camera;

import android.hardware.Camera;

import app.ocr.util.Logger;

public class AutoFocusListener implements Camera.AutoFocusCallback {
    public final OcrDetectFragment fragment;

    public AutoFocusListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        OcrDetectFragment.setFocusing(fragment, false);
        Logger.getInstance().log("OcrDetectFragment", "聚焦结束。。。" + success);
    }
}
