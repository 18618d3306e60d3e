/*
 * Runnable that removes the fragment's saveDir, the ocr_cache folder OcrBaseFragment creates under
 * the app's external cache directory, through BitmapFileUtil.deleteDir.
 */
package app.ocr.ui.camera;

import app.ocr.util.BitmapFileUtil;

import java.io.File;

public class CacheCleanTask implements Runnable {
    public final OcrDetectFragment fragment;

    public CacheCleanTask(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        File ocrCache = new File(fragment.saveDir);
        BitmapFileUtil.deleteDir(ocrCache);
    }
}
