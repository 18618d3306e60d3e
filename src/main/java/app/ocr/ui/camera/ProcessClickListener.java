package app.ocr.ui.camera;

import android.view.View;

public class ProcessClickListener implements View.OnClickListener {

    public final OcrDetectFragment fragment;

    public ProcessClickListener(OcrDetectFragment ocrDetectFragment) {
        this.fragment = ocrDetectFragment;
    }

    @Override
    public void onClick(View view) {
        OcrDetectFragment.setProcessing(fragment, true);
    }
}
