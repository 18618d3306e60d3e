/*
 * Permission-flow callback for an activity: forbidPermissions reports refusal and closes the
 * activity, and addDetectFragment starts detection by adding a new OcrDetectFragment to the
 * activity's fragment container.
 */
package app.ocr.ui;

import app.ocr.ui.camera.OcrDetectFragment;
import app.ocr.log.Logger;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;

public class OcrFlowCallback implements PermissionDialogHolder.PermissionCallback {
    public final BaseActivity activity;

    public OcrFlowCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void forbidPermissions() {
        // The toast goes through runOnUiThread, so this method can be called off the UI thread.
        this.activity.runOnUiThread(new ToastRunnable(this.activity, "手机权限未通过！"));
        Logger.getInstance().log("[ocr-log]", "forbidPermissions");
        this.activity.finish();
    }

    public void addDetectFragment() {
        // The activity must be an OcrDetectActivity; otherwise the cast throws ClassCastException.
        OcrDetectActivity detectActivity = (OcrDetectActivity) this.activity;
        if (detectActivity == null) {
            throw null;
        }
        detectActivity.f = new OcrDetectFragment();
        detectActivity.getSupportFragmentManager().beginTransaction().add(R.id.txy_fragment_container, detectActivity.f).commit();
    }
}
