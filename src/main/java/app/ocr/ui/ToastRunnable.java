package app.ocr.ui;

import android.widget.Toast;

import com.tencent.ocr.sdk.activity.BaseActivity;

/**
 * Shows a message as a toast; it is posted through runOnUiThread.
 */
public class ToastRunnable implements Runnable {
    public final BaseActivity activity;
    public final String message;

    public ToastRunnable(BaseActivity baseActivity, String str) {
        this.activity = baseActivity;
        this.message = str;
    }

    @Override
    public void run() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, this.message, 0).show();
    }
}
