/*
 * Handles the switch-to-manual choice of the tip dialog built in OcrBaseFragment. It calls
 * setPreviewSizeSet with true and setSdkReady with false, asks the camera for a 1920x1080 preview,
 * then shows a toast and the manual-mode tip in white on the mask, reveals the take-picture button
 * and closes the dialog.
 */
package app.ocr.ui.camera;

import android.hardware.Camera;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import ocr.api.OcrApi;

import com.tencent.ocr.sdk.R;

public class ManualModeClickListener implements View.OnClickListener {
    public final OcrDetectFragment fragment;

    public ManualModeClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OcrDetectFragment.setPreviewSizeSet(fragment, true);
        OcrDetectFragment.setSdkReady(fragment, false);

        // Camera.setParameters throws when the camera rejects a size; the failure is only logged
        // and the UI still switches to manual mode.
        try {
            Camera.Parameters mParams = fragment.camera.getParameters();
            mParams.setPreviewSize(1920, 1080);
            fragment.camera.setParameters(mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int screenHeight = OcrApi.getScreenSize(fragment.getActivity()).y;
        Toast toast = Toast.makeText(fragment.getActivity(), "已切换至手动拍摄", Toast.LENGTH_SHORT);
        // The toast sits a quarter of the screen height below the top.
        toast.setGravity(Gravity.TOP, 0, screenHeight / 4);
        toast.show();
        fragment.maskView.setMaskTipsColor(fragment.getResources().getColor(R.color.txy_white));
        // Resolved by name at runtime; an unknown name yields id 0 and getString then throws
        // Resources.NotFoundException.
        String tips = fragment.getResources().getString(fragment.getResources().getIdentifier("ocr_switch_to_manual", "string", fragment.getActivity().getPackageName()));
        fragment.maskView.setMaskTips(tips);
        // flashButton holds the take-picture button, which non-zero modes hide, so manual capture
        // makes it usable here.
        fragment.flashButton.setVisibility(View.VISIBLE);
        fragment.loadingDialog.dismiss();
    }
}
