/*
 * Starts a one-shot auto-focus when the preview area is tapped. The fragment's focusing flag acts
 * as a guard, so taps during a running focus are ignored.
 */
package app.ocr.ui.camera;

import android.hardware.Camera;
import android.view.View;

import app.ocr.util.Logger;

public class MaskClickListener implements View.OnClickListener {

    public final OcrDetectFragment fragment;

    public MaskClickListener(OcrDetectFragment ocrDetectFragment) {
        this.fragment = ocrDetectFragment;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until the preview size has been set and while a focus is already in
        // progress.
        if (!fragment.previewSizeSet || fragment.focusing) {
            return;
        }
        OcrDetectFragment.setFocusing(fragment, true);
        Camera.Parameters parameters = fragment.camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // here may throw RuntimeException
        fragment.camera.setParameters(parameters);
        fragment.camera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                // Cleared in the callback whether or not focus succeeded, so the next tap can
                // focus again.
                OcrDetectFragment.setFocusing(fragment, false);
                Logger.getInstance().info("OcrDetectFragment", "" + success);
            }
        });
    }
}
