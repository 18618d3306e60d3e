/*
 * Shows message as a short toast with activity as context; OcrFlowCallback posts it through
 * runOnUiThread so the toast is made on the UI thread.
 */
package app.ocr.ui;

import android.widget.Toast;

import com.tencent.ocr.sdk.activity.BaseActivity;

public class ToastRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public ToastRunnable(BaseActivity baseActivity, String message) {
        this.activity = baseActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT).show();
    }
}
