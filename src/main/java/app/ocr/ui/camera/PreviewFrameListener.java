/*
 * Feeds camera preview frames to YtFSM together with the current preview size. Frames are dropped
 * while sdkReady is set. Once previewSizeSet is set they pass only while processing is true;
 * before that every frame passes.
 */
package app.ocr.ui.camera;

import android.hardware.Camera;

import com.tencent.youtu.sdkkitframework.framework.YtFSM;

public class PreviewFrameListener implements Camera.PreviewCallback {
    public final OcrDetectFragment fragment;

    public PreviewFrameListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (fragment.sdkReady) {
            return;
        }
        if (fragment.previewSizeSet) {
            if (fragment.processing) {
                // Size is read for each frame so it stays right after ManualModeClickListener
                // changes the preview size.
                Camera.Size frameSize = camera.getParameters().getPreviewSize();
                YtFSM.getInstance().update(data, frameSize.width, frameSize.height, 1);
            }
        } else {
            Camera.Size frameSize = camera.getParameters().getPreviewSize();
            YtFSM.getInstance().update(data, frameSize.width, frameSize.height, 1);
        }

    }
}
