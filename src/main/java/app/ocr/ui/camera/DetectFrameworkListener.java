/*
 * Receives callbacks from the YtSDKKitFramework detection pipeline and turns them into fragment
 * actions. When the framework picks a best frame, the saved image is rotated upright, cropped to
 * the band under the mask's centre rectangle, base64-encoded and sent with the fragment's request
 * parameters and client through OcrApi.sendRequest. General events go to UiActionRunnable on the
 * main thread. A detection timeout marks the SDK ready and, in mode 2, shows the switch-mode
 * dialog.
 */
package app.ocr.ui.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import app.ocr.util.BitmapFileUtil;

import ocr.api.OcrApi;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.io.IOException;
import java.util.HashMap;

public class DetectFrameworkListener implements YtSDKKitFramework.IYtSDKKitFrameworkEventListener {

    public final OcrDetectFragment fragment;

    public DetectFrameworkListener(OcrDetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSendBestFrameEvent(String filePath) {

        // Shown before decoding; this method dismisses it only when encoding or sending throws,
        // otherwise nothing here closes it.
        fragment.progressDialog.show();

        Bitmap bmp = BitmapFileUtil.decodeBitmap(filePath);
        // 预览帧为横向，旋转90度后再裁剪
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0F);
        Bitmap fixedBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        Rect centerRect = fragment.maskView.getCenterMarkRect();
        Point screenSize = OcrApi.getScreenSize(fragment.getActivity());
        int pw = fixedBmp.getWidth();
        int ph = fixedBmp.getHeight();
        // Scales screen coordinates to bitmap pixels by height: a 1920-pixel-tall rotated frame on
        // a 2400-pixel screen gives zoom 0.8, so a mask top at 600 becomes row 480.
        float zoom = (float)ph / (float)screenSize.y;
        // Keeps the full width and cuts the mask band's scaled height plus 80 pixels; the band
        // must fit inside the bitmap or createBitmap throws IllegalArgumentException.
        fixedBmp = Bitmap.createBitmap(fixedBmp, 0, (int)((float)centerRect.top * zoom), fixedBmp.getWidth(),
                (int)((float)(centerRect.bottom - centerRect.top) * zoom) + 80);

        try {
            fragment.imageBase64 = BitmapFileUtil.encodeBitmap(fixedBmp);
            OcrApi.sendRequest(fragment.requestParams, fragment.imageBase64, fragment.ocrClient);
        } catch (IOException e) {
            e.printStackTrace();
            fragment.progressDialog.dismiss();
        }

    }

    @Override
    public void onFrameworkEvent(HashMap<String, Object> eventHashMap) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posts the event map to the main looper so UiActionRunnable touches views and the camera
        // on the UI thread, whatever thread delivered the event.
        handler.post(new UiActionRunnable(fragment, eventHashMap));
    }

    @Override
    public void onAutoDetectTimeout() {
        OcrDetectFragment.setSdkReady(fragment, true);
        // The switch-mode dialog appears only in mode 2 and only while the fragment is still
        // attached to an activity.
        if (fragment.previewSizeMode == 2 && this.fragment.getActivity() != null) {
            fragment.loadingDialog.show();
        }

    }
}
