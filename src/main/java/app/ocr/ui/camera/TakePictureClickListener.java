/*
 * Click handler that only sets the fragment's processing flag through
 * OcrDetectFragment.setProcessing; it takes no picture itself.
 */
package app.ocr.ui.camera;

import android.view.View;

public class TakePictureClickListener implements View.OnClickListener {

    public final OcrDetectFragment fragment;

    public TakePictureClickListener(OcrDetectFragment ocrDetectFragment) {
        this.fragment = ocrDetectFragment;
    }

    @Override
    public void onClick(View view) {
        OcrDetectFragment.setProcessing(fragment, true);
    }
}
