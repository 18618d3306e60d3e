/*
 * Finishes the held activity on any click; the clicked view is ignored, so one instance can serve
 * several views.
 */
package app.ocr.ui;

import android.view.View;

import com.tencent.ocr.sdk.activity.BaseActivity;

public class FinishClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public FinishClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
