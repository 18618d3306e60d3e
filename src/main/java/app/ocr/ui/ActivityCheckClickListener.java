/*
 * Click handler whose only effect is a check on the held activity: it must be an OcrDetectActivity
 * or the cast throws, and a null one throws NullPointerException.
 */
package app.ocr.ui;

import android.view.View;

import com.tencent.ocr.sdk.activity.BaseActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;

public class ActivityCheckClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ActivityCheckClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        if (((OcrDetectActivity) this.activity) == null) {
            throw null;
        }
    }
}
