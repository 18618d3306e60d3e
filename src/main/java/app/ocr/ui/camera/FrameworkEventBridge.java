/*
 * Holds the fragment as the TaskOwner that OcrApi.sendRequest receives as fragment.ocrClient.
 */
package app.ocr.ui.camera;

import app.ocr.request.TaskOwner;

public class FrameworkEventBridge implements TaskOwner {
    public final OcrDetectFragment fragment;

    public FrameworkEventBridge(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }
}
