/*
 * Calls show() on owner.this$0.g when distance is below 10 and cancel() when above 15; from 10 to
 * 15 inclusive nothing changes, so 12 keeps the current state.
 */
package app.ocr.ui;

import com.tencent.ocr.sdk.activity.OcrDetectActivity;

public class DialogRunnable implements Runnable {
    public final float distance;
    public final OcrDetectActivity.a owner;

    public DialogRunnable(OcrDetectActivity.a owner, float f) {
        this.owner = owner;
        this.distance = f;
    }

    @Override
    public void run() {
        if (this.distance < 10.0f) {
            this.owner.this$0.g.show();
        } else if (this.distance > 15.0f) {
            this.owner.this$0.g.cancel();
        }
    }
}
