/*
 * Toggles the camera torch on each click. It reads the fragment's flash flag, applies the opposite
 * flash mode to the fragment's camera, swaps the button background to the matching icon, then
 * flips the flag through OcrDetectFragment.setFlashOn.
 */
package app.ocr.ui.camera;

import android.hardware.Camera;
import android.view.View;
import android.widget.ImageButton;

public class LightClickListener implements View.OnClickListener {

    public final OcrDetectFragment fragment;
    public final ImageButton flashButton;

    public LightClickListener(OcrDetectFragment ocrDetectFragment, ImageButton flashButton) {
        this.fragment = ocrDetectFragment;
        this.flashButton = flashButton;
    }

    @Override
    public void onClick(View v) {
        Camera.Parameters parameters = fragment.camera.getParameters();
        if (fragment.flashOn) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            fragment.camera.setParameters(parameters);
            flashButton.setBackgroundResource(fragment.lightOffResId);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            fragment.camera.setParameters(parameters);
            flashButton.setBackgroundResource(fragment.lightOnResId);
        }
        // The flag is flipped only after setParameters returns, so it follows the mode that was
        // actually applied; if setParameters throws, the flag keeps its old value.
        OcrDetectFragment.setFlashOn(fragment, !fragment.flashOn);
    }
}
