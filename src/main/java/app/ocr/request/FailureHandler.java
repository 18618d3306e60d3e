/*
 * Main-thread callback for a failed request: dismisses the owner fragment's progress dialog, logs
 * the failure and finishes the host without notifying the SDK listener; holder.owner must be a
 * FrameworkEventBridge.
 */
package app.ocr.request;

import app.ocr.log.Logger;
import app.ocr.ui.camera.FrameworkEventBridge;
import app.ocr.ui.camera.OcrDetectFragment;

public class FailureHandler implements Runnable {

    public final HandlerHolder holder;

    public FailureHandler(HandlerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        //隐藏进度条dialog
        ((FrameworkEventBridge) holder.owner).fragment.progressDialog.dismiss();
        Logger.getInstance().log("OcrDetectFragment", "ocr识别请求失败！");
        OcrDetectFragment.finishHost(((FrameworkEventBridge) holder.owner).fragment);
    }
}
