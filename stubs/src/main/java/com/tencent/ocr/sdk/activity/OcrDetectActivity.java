// Stand-in for the Tencent Cloud OCR SDK's com.tencent.ocr.sdk.activity.OcrDetectActivity (the
// scan screen; obfuscated member names f, g, a kept as the app's OCR flow reads them). It hosts
// txy_fragment_container and, once the camera and storage permissions are held, lets the app's
// OcrFlowCallback mount the detect fragment; refused permissions end the flow.
package com.tencent.ocr.sdk.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.tencent.ocr.sdk.R;

import app.ocr.ui.OcrFlowCallback;
import app.ocr.ui.PermissionDialogHolder;

public class OcrDetectActivity extends BaseActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PERMISSIONS = 1;

    /** The detect fragment. */
    public Fragment f;
    /** The dialog shown while the device is being held still. */
    public Dialog g;

    /** The movement listener that shows or cancels g. */
    public static class a {
        public final OcrDetectActivity this$0;

        public a(OcrDetectActivity activity) {
            this.this$0 = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.txy_fragment_container);
        rootLayout.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        g = new Dialog(this, R.style.SDKDialog);
        OcrFlowCallback callback = new OcrFlowCallback(this);
        PermissionDialogHolder.DialogHolderInstance.instance.callback = callback;
        if (granted()) {
            callback.addDetectFragment();
        } else {
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    private boolean granted() {
        for (String p : PERMISSIONS) {
            if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OcrFlowCallback callback = (OcrFlowCallback) PermissionDialogHolder.DialogHolderInstance.instance.callback;
        if (granted()) {
            callback.addDetectFragment();
        } else {
            callback.forbidPermissions();
        }
    }
}
