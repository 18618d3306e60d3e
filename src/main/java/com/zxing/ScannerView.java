/*
 * Hosts a SurfaceView for the camera preview and a ViewfinderView overlay, and drives the
 * android.hardware.Camera API from the host screen's onResume and onPause. While scanning, preview
 * frames go to a single daemon worker thread, which measures brightness, crops the laser-frame
 * area and runs QRDecode. The outcome is posted back to the main thread's onFrameDecoded. The
 * decoding flag allows only one frame in flight at a time. A hit clears scanning, so later frames
 * are dropped until startScanning runs again through onResume or the delayed restart runnable.
 */
package com.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.zxing.camera.open.CameraFacing;
import com.zxing.decode.QRDecode;

import java.util.Collection;
import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Camera scanner: shows the camera preview with a laser frame on top and decodes the preview
 * frames the camera hands over with zxing. A found code stops the scanning, plays the beep and goes
 * to the OnScannerCompletionListener on the main thread; restartPreviewAfterDelay scans again.
 * Each frame's mean brightness is reported through onCheckWeakLight.
 */
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Mean luma (0-255) of a preview frame under which the light counts as weak.
     */
    private static final int WEAK_LIGHT_LUMA = 60;

    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    /**
     * Decode outcomes and delayed restarts are posted here, so the listener and the scanning flags
     * are updated on the main thread, the thread onResume opens the camera from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    private ExecutorService decodeExecutor = newDecodeExecutor();

    private OnScannerCompletionListener scannerCompletionListener;
    private CameraFacing cameraFacing = CameraFacing.BACK;
    private Collection<BarcodeFormat> decodeFormats;
    private boolean scanFullScreen = false;
    private int mediaResId = 0;

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * scanning means preview frames should be decoded; decoding means one frame is on the worker
     * thread and later frames are skipped until its outcome arrives.
     */
    private boolean scanning = false;
    private boolean decoding = false;
    private boolean lightOn = false;
    /**
     * Last brightness state sent to onCheckWeakLight; it is null until the first report, so later
     * frames report only changes.
     */
    private Boolean lastWeakLight;

    /**
     * Posted by restartPreviewAfterDelay and removed on pause and detach, so a restart queued
     * earlier does not fire later.
     */
    private final Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            startScanning();
        }
    };

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        // The preview surface is added first and the overlay second, so the laser frame draws on
        // top of the camera image.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewfinderView = new ViewfinderView(context);
        addView(viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // surfaceCreated and surfaceDestroyed track the holder that openCamera attaches the
        // preview to.
        surfaceView.getHolder().addCallback(this);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        this.scannerCompletionListener = listener;
    }

    /**
     * Raw sound resource played when a code is found; 0 plays nothing.
     */
    public void setMediaResId(int resId) {
        this.mediaResId = resId;
    }

    public void setDrawText(String text, boolean bottom) {
        viewfinderView.text = text;
        viewfinderView.textBelowFrame = bottom;
        viewfinderView.invalidate();
    }

    public void setDrawTextColor(int color) {
        viewfinderView.textPaint.setColor(color);
        viewfinderView.invalidate();
    }

    /**
     * "QR_CODE..." limits decoding to QR codes; any other mode reads every format.
     */
    public void setScanMode(String scanMode) {
        if (scanMode != null && scanMode.startsWith("QR_CODE")) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE);
        } else {
            decodeFormats = null;
        }
    }

    /**
     * true decodes the whole preview; false only the part under the laser frame.
     */
    public void isScanFullScreen(boolean fullScreen) {
        this.scanFullScreen = fullScreen;
    }

    public void setLaserFrameSize(int widthDp, int heightDp) {
        viewfinderView.frameWidth = dp(widthDp);
        viewfinderView.frameHeight = dp(heightDp);
        viewfinderView.invalidate();
    }

    public void setLaserFrameBoundColor(int color) {
        viewfinderView.cornerPaint.setColor(color);
        viewfinderView.invalidate();
    }

    public void setLaserGridLineResId(int resId) {
        // 0 clears the drawable, after which the laser is drawn as a solid bar in the corner
        // colour.
        viewfinderView.gridLine = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        viewfinderView.invalidate();
    }

    public void setCameraFacing(CameraFacing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setLaserFrameTopMargin(int topMarginDp) {
        viewfinderView.frameTopMargin = dp(topMarginDp);
        viewfinderView.invalidate();
    }

    public void setLaserFrameCornerLength(int lengthDp) {
        viewfinderView.cornerLength = dp(lengthDp);
        viewfinderView.invalidate();
    }

    public void setLaserLineHeight(int heightDp) {
        viewfinderView.laserLineHeight = dp(heightDp);
        viewfinderView.invalidate();
    }

    public void setLaserFrameCornerWidth(int widthDp) {
        viewfinderView.cornerWidth = dp(widthDp);
        viewfinderView.invalidate();
    }

    /**
     * Opens the camera and starts scanning; call from the screen's onResume.
     */
    public void onResume() {
        // startScanning does nothing if openCamera failed, so a missing or busy camera leaves the
        // view idle without throwing.
        openCamera();
        startScanning();
    }

    /**
     * Stops scanning and releases the camera; call from the screen's onPause.
     */
    public void onPause() {
        // Dropping the queued restart keeps scanning stopped across the pause.
        mainHandler.removeCallbacks(restartRunnable);
        scanning = false;
        // The torch goes off with the released camera, so the flag is reset to match.
        lightOn = false;
        if (camera != null) {
            // Clearing the callback before stopPreview and release stops onPreviewFrame from
            // running against a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        viewfinderView.stopLaser();
    }

    public void restartPreviewAfterDelay(long delayMs) {
        // Only the latest request stays queued; e.g. calls with 1000 and then 500 ms restart once,
        // 500 ms after the second call.
        mainHandler.removeCallbacks(restartRunnable);
        mainHandler.postDelayed(restartRunnable, delayMs);
    }

    public boolean isLightStatus() {
        return lightOn;
    }

    /**
     * Switches the camera's torch on or off.
     */
    public void toggleLight(boolean on) {
        // Without an open camera the request is dropped and lightOn keeps its value.
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            lightOn = on;
        } catch (RuntimeException e) {
            lightOn = false;
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        // Falls back to camera 0 when no camera has the requested facing; otherwise the first
        // match is taken.
        int cameraId = 0;
        int count = Camera.getNumberOfCameras();
        int wanted = cameraFacing == CameraFacing.FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == wanted) {
                cameraId = i;
                break;
            }
        }
        try {
            // Camera.open throws when the camera is missing, busy or not permitted, and the view
            // then stays without a camera.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            camera = null;
            return;
        }
        // The fixed 90-degree rotation shows the sensor's landscape frames on a portrait screen,
        // which is what decodeArea's axis swap relies on.
        camera.setDisplayOrientation(90);
        // If the surface does not exist yet, the preview starts without a display and
        // surfaceCreated attaches it later.
        if (surfaceHolder != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (Exception ignored) {
            }
        }
        camera.startPreview();
    }

    private void startScanning() {
        if (camera == null) {
            return;
        }
        // Resetting decoding lets the next frame through even if an earlier outcome was dropped
        // while scanning was off.
        scanning = true;
        decoding = false;
        camera.setPreviewCallback(this);
        viewfinderView.startLaser();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames are skipped while a decode is in flight, while scanning is off, and after the
        // executor has been shut down, where execute would throw RejectedExecutionException.
        if (!scanning || decoding || data == null || camera == null || decodeExecutor.isShutdown()) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null) {
            return;
        }
        final int width = size.width;
        final int height = size.height;
        // Only the leading width*height luma bytes of the default NV21 preview frame are read, so
        // e.g. a 1920x1080 frame needs at least 2,073,600 bytes.
        if (data.length < width * height) {
            return;
        }
        // Set before submitting, so later frames are skipped until onFrameDecoded clears it or a
        // hit ends scanning.
        decoding = true;
        decodeExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the decode thread, and the brightness check covers the whole frame, not
                // just the crop.
                final boolean weakLight = meanLuma(data, width, height) < WEAK_LIGHT_LUMA;
                Rect area = decodeArea(width, height);
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        area.left, area.top, area.width(), area.height(), false);
                final Result result = QRDecode.decode(source, decodeFormats);
                // The thumbnail is built only for a hit, which keeps misses cheap.
                final Bitmap barcode = result == null ? null : toBitmap(source);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFrameDecoded(result, barcode, weakLight);
                    }
                });
            }
        });
    }

    private void onFrameDecoded(Result result, Bitmap barcode, boolean weakLight) {
        // Brightness is reported even after scanning has stopped, but only when it differs from
        // the last report.
        if (scannerCompletionListener != null && (lastWeakLight == null || lastWeakLight != weakLight)) {
            lastWeakLight = weakLight;
            scannerCompletionListener.onCheckWeakLight(weakLight);
        }
        // An outcome that arrives after a pause or an earlier hit is dropped; decoding stays true
        // until startScanning resets it.
        if (!scanning) {
            return;
        }
        if (result == null) {
            decoding = false;
            return;
        }
        // Clearing scanning stops further frames; the host calls restartPreviewAfterDelay to scan
        // again.
        scanning = false;
        viewfinderView.stopLaser();
        playBeep();
        if (scannerCompletionListener != null) {
            ParsedResult parsedResult = ResultParser.parseResult(result);
            scannerCompletionListener.onScannerCompletion(result, parsedResult, barcode);
        }
    }

    /**
     * Part of the (landscape) preview frame to decode. The screen shows the preview turned by 90
     * degrees, so the laser frame's vertical position maps to the frame's x axis.
     */
    private Rect decodeArea(int width, int height) {
        Rect frame = viewfinderView.getFrameRect();
        // Uses the whole frame before layout or when full-screen scanning is on.
        if (scanFullScreen || frame == null || getWidth() == 0 || getHeight() == 0) {
            return new Rect(0, 0, width, height);
        }
        // Example: a 1080x1920 view and a 1920x1080 preview with a 600x600 frame at
        // (240,660)-(840,1260) give left 660*1920/1920=660, right 1260, top
        // (1080-840)*1080/1080=240, bottom 840, so the crop is (660,240)-(1260,840).
        int left = frame.top * width / getHeight();
        int right = frame.bottom * width / getHeight();
        int top = (getWidth() - frame.right) * height / getWidth();
        int bottom = (getWidth() - frame.left) * height / getWidth();
        // Clamped to the preview frame; an empty crop, such as a laser frame lying outside the
        // preview, falls back to the whole frame.
        Rect area = new Rect(Math.max(0, left), Math.max(0, top), Math.min(width, right), Math.min(height, bottom));
        if (area.width() <= 0 || area.height() <= 0) {
            return new Rect(0, 0, width, height);
        }
        return area;
    }

    private static int meanLuma(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int total = width * height;
        // Samples every tenth luma byte, so 1920x1080 gives 207,360 samples; the long sum cannot
        // overflow since each sample adds at most 255.
        for (int i = 0; i < total; i += 10) {
            sum += data[i] & 0xFF;
            count++;
        }
        // count is 0 only for an empty frame, which then reads as dark.
        return count == 0 ? 0 : (int) (sum / count);
    }

    private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        // The library's grayscale thumbnail of the cropped area, which is passed to the listener
        // alongside the result.
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }

    private void playBeep() {
        if (mediaResId == 0) {
            return;
        }
        try {
            // A new player is created for each hit and released in its completion listener; create
            // returns null for a resource it cannot play.
            MediaPlayer player = MediaPlayer.create(getContext(), mediaResId);
            if (player != null) {
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                player.start();
            }
        } catch (RuntimeException ignored) {
        }
    }

    private int dp(int value) {
        // Example: 240 dp at density 3.0 gives 720 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera != null) {
            try {
                // Restarting the preview points it at the new surface when the view comes back;
                // the callback is registered again only while scanning.
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                if (scanning) {
                    camera.setPreviewCallback(this);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next surfaceCreated rebinds the open camera to the new surface.
        surfaceHolder = null;
    }

    private static ExecutorService newDecodeExecutor() {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ScannerView-decode");
            // A daemon thread, so a pending decode does not keep the process alive.
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached and then attached again gets a new executor, since a shut-down one
        // accepts no tasks.
        if (decodeExecutor.isShutdown()) {
            decodeExecutor = newDecodeExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacks(restartRunnable);
        // shutdown lets a running decode finish, and its posted outcome still reaches
        // onFrameDecoded on the main thread.
        decodeExecutor.shutdown();
    }

    /**
     * Laser frame drawn over the preview: dimmed surroundings, coloured corners, a moving grid
     * line and a text line.
     */
    static class ViewfinderView extends View {
        private static final long ANIMATION_DELAY = 20L;

        final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int frameWidth;
        int frameHeight;
        /**
         * A negative value centres the frame vertically; setLaserFrameTopMargin sets a fixed
         * offset in px instead.
         */
        int frameTopMargin = -1;
        int cornerLength;
        int cornerWidth;
        int laserLineHeight;
        Drawable gridLine;
        String text;
        boolean textBelowFrame = true;
        /**
         * -1 lies above any frame top, so the next draw restarts the line at the frame's top edge.
         */
        private int laserTop = -1;
        private boolean laserRunning = false;

        ViewfinderView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            // Translucent black over the area outside the frame.
            maskPaint.setColor(0x60000000);
            cornerPaint.setColor(Color.GREEN);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(14 * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            frameWidth = Math.round(240 * density);
            frameHeight = Math.round(240 * density);
            cornerLength = Math.round(20 * density);
            cornerWidth = Math.round(3 * density);
            laserLineHeight = Math.round(2 * density);
        }

        Rect getFrameRect() {
            if (getWidth() == 0 || getHeight() == 0) {
                return null;
            }
            // The frame size is clamped to the view; the frame is centred horizontally and its
            // bottom is clamped to the view height.
            int w = Math.min(frameWidth, getWidth());
            int h = Math.min(frameHeight, getHeight());
            int left = (getWidth() - w) / 2;
            int top = frameTopMargin >= 0 ? frameTopMargin : (getHeight() - h) / 2;
            return new Rect(left, top, left + w, Math.min(getHeight(), top + h));
        }

        void startLaser() {
            laserRunning = true;
            laserTop = -1;
            postInvalidate();
        }

        void stopLaser() {
            laserRunning = false;
            postInvalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect frame = getFrameRect();
            if (frame == null) {
                return;
            }
            int width = getWidth();
            int height = getHeight();
            // Four mask bands cover the areas above, left of, right of and below the frame,
            // leaving the frame itself clear.
            canvas.drawRect(0, 0, width, frame.top, maskPaint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
            canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
            canvas.drawRect(0, frame.bottom, width, height, maskPaint);

            // Each corner is two bars, one horizontal and one vertical, each cornerLength long and
            // cornerWidth thick.
            canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, cornerPaint);
            canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, cornerPaint);
            canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, cornerPaint);
            canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, cornerPaint);
            canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, cornerPaint);
            canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, cornerPaint);

            if (text != null && !text.isEmpty()) {
                // Below the frame, the baseline sits two text heights under it; above the frame,
                // one text height over it.
                float y = textBelowFrame ? frame.bottom + textPaint.getTextSize() * 2 : frame.top - textPaint.getTextSize();
                canvas.drawText(text, width / 2f, y, textPaint);
            }

            if (laserRunning) {
                // The line wraps back to the top once it would leave the frame, and it also starts
                // there after startLaser.
                if (laserTop < frame.top || laserTop > frame.bottom - laserLineHeight) {
                    laserTop = frame.top;
                }
                if (gridLine != null) {
                    // The grid drawable is stretched from the frame top down to the line, so it
                    // grows as the line descends.
                    gridLine.setBounds(frame.left, frame.top, frame.right, laserTop + laserLineHeight);
                    gridLine.draw(canvas);
                } else {
                    canvas.drawRect(frame.left, laserTop, frame.right, laserTop + laserLineHeight, cornerPaint);
                }
                // The step is 1% of the frame height, at least 1 px; a 720 px frame moves 7 px
                // every 20 ms and crosses in about 2 s.
                laserTop += Math.max(1, frame.height() / 100);
                // Only the frame area is redrawn at each step; stopLaser ends the loop at the next
                // draw.
                postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
            }
        }
    }
}
