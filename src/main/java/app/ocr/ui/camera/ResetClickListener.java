/*
 * Restores automatic detection from the switch-mode dialog: it clears the fragment's preview-size
 * and SDK-ready flags, resets YtSDKKitFramework and dismisses the dialog.
 */
package app.ocr.ui.camera;

import android.view.View;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

public class ResetClickListener implements View.OnClickListener {


    public final OcrDetectFragment fragment;

    public ResetClickListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OcrDetectFragment.setPreviewSizeSet(fragment, false);
        OcrDetectFragment.setSdkReady(fragment, false);
        YtSDKKitFramework.getInstance().reset();
        fragment.loadingDialog.dismiss();
    }
}
