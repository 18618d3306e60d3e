/*
 * Drives one shared device camera for the capture screen: opening it, the preview, still photos,
 * video recording and focus. A single lazily made instance holds the camera, the preview and
 * recording flags and the last preview frame, so every caller works on the same state. Calls go in
 * order: doOpenCamera, then doStartPreview, then takePicture, or startRecord followed by
 * stopRecord, and doDestroyCamera at the end. switchCamera runs the destroy, open and preview
 * steps itself for the other lens.
 */
package com.elnovio.bzin.ui.takepic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.elnovio.bzin.ui.takepic.listener.ErrorListener;
import com.elnovio.bzin.ui.takepic.util.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The device camera of the capture screen (android.hardware.Camera): preview, photo, video
 * recording with MediaRecorder, focus and the switch between back and front camera.
 */
public class CameraInterface {

    private static final String TAG = "CJT";

    /**
     * Told once the camera is open, or right away when it already was.
     */
    public interface CameraOpenOverCallback {
        void cameraHasOpened();
    }

    public interface FocusCallback {
        void focusSuccess();
    }

    /**
     * Gets the rotated photo, or null when the JPEG could not be decoded; takePicture always
     * passes true for isVertical.
     */
    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap, boolean isVertical);
    }

    /**
     * Gets the video path and its first frame, or two nulls for a recording too short to keep.
     */
    public interface StopRecordCallback {
        void recordResult(String url, Bitmap firstFrame);
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile CameraInterface instance;

    private Camera mCamera;
    /**
     * Lens used by the next Camera.open; switchCamera flips it between back and front.
     */
    private int selectedCamera = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Keeps doStartPreview from starting twice; cleared when the preview stops or a picture is
     * taken.
     */
    private boolean isPreviewing;
    /**
     * True from a successful MediaRecorder.start until stopRecord.
     */
    private boolean isRecorder;
    private MediaRecorder mediaRecorder;
    private String saveVideoPath;
    /**
     * Passed straight to setVideoEncodingBitRate, so it is a bit rate in bits per second.
     */
    private int mediaQuality = JCameraView.MEDIA_QUALITY_MIDDLE;
    private Bitmap videoFirstFrame;
    /**
     * Newest preview frame from the preview callback, later turned into the video's first frame.
     */
    private byte[] previewFrame;
    private ErrorListener errorLisenter;

    public static CameraInterface getInstance() {
        if (instance == null) {
            synchronized (CameraInterface.class) {
                if (instance == null) {
                    instance = new CameraInterface();
                }
            }
        }
        return instance;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setErrorLinsenter(ErrorListener errorLisenter) {
        this.errorLisenter = errorLisenter;
    }

    public void doOpenCamera(CameraOpenOverCallback callback) {
        // An already open camera is reused, and only the callback runs.
        if (mCamera == null) {
            try {
                mCamera = Camera.open(selectedCamera);
            } catch (Exception e) {
                Log.e(TAG, "open camera failed", e);
                mCamera = null;
                if (errorLisenter != null) {
                    errorLisenter.onError();
                }
                return;
            }
        }
        if (callback != null) {
            callback.cameraHasOpened();
        }
    }

    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        // Needs an open camera; a preview that is already running is left alone.
        if (mCamera == null || isPreviewing) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // Picks the supported preview size whose width-to-height ratio is nearest screenProp;
            // with no sizes the camera's default size stays.
            Camera.Size size = pickSize(parameters.getSupportedPreviewSizes(), screenProp);
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            mCamera.setParameters(parameters);
            mCamera.setPreviewDisplay(holder);
            // Rotates the shown preview by 90 degrees; photos and videos are rotated separately
            // further down.
            mCamera.setDisplayOrientation(90);
            // Each frame overwrites previewFrame, so it always holds the newest one.
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    previewFrame = data;
                }
            });
            mCamera.startPreview();
            isPreviewing = true;
        } catch (IOException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    public void doStopPreview() {
        if (mCamera != null) {
            // The callback is removed first, so no frame arrives while the preview stops.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            isPreviewing = false;
        }
    }

    public void doDestroyCamera() {
        if (mCamera != null) {
            // The preview stops before release, and nulling the field lets doOpenCamera open a new
            // camera.
            doStopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void switchCamera(SurfaceHolder holder, float screenProp) {
        // The lens is flipped before the old camera is released, so doOpenCamera opens the other
        // one; the null callback skips the open notice.
        selectedCamera = selectedCamera == Camera.CameraInfo.CAMERA_FACING_BACK
            ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        doDestroyCamera();
        doOpenCamera(null);
        doStartPreview(holder, screenProp);
    }

    public void takePicture(final TakePictureCallback callback) {
        if (mCamera == null) {
            return;
        }
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The camera stops its preview after taking a picture, so the flag is cleared and
                // doStartPreview can start it again.
                isPreviewing = false;
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    // The rotation depends on the lens: 90 degrees for the back, 270 for the
                    // front.
                    matrix.setRotate(selectedCamera == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                if (callback != null) {
                    callback.captureResult(bitmap, true);
                }
            }
        });
    }

    public void startRecord(Surface surface, float screenProp, ErrorListener err) {
        if (mCamera == null || isRecorder) {
            return;
        }
        // The newest frame is saved before the callback is removed, because no more frames reach
        // previewFrame while recording.
        videoFirstFrame = frameToBitmap(previewFrame);
        mCamera.setPreviewCallback(null);
        // Unlocking lets MediaRecorder take the camera; it is locked again after stop or after a
        // failure.
        mCamera.unlock();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(mCamera);
            // MediaRecorder needs this order: camera, sources, output format, encoders and
            // settings, output file, then prepare and start.
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            mediaRecorder.setOrientationHint(selectedCamera == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
            mediaRecorder.setPreviewDisplay(surface);
            // The output file's folder is created if missing before setOutputFile.
            File dir = new File(saveVideoPath).getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            mediaRecorder.setOutputFile(saveVideoPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecorder = true;
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            releaseRecorder();
            mCamera.lock();
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    previewFrame = data;
                }
            });
            if (err != null) {
                err.AudioPermissionError();
            }
        }
    }

    public void stopRecord(boolean isShort, StopRecordCallback callback) {
        if (!isRecorder) {
            return;
        }
        try {
            // stop throws a RuntimeException when no valid data was recorded; it is logged and the
            // cleanup below still runs.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop record failed", e);
        }
        releaseRecorder();
        isRecorder = false;
        if (mCamera != null) {
            mCamera.lock();
        }
        // A short recording is deleted and reported as two nulls; a kept one stops the preview and
        // hands back the path and the first frame.
        if (isShort) {
            FileUtil.deleteFile(saveVideoPath);
            callback.recordResult(null, null);
        } else {
            doStopPreview();
            callback.recordResult(saveVideoPath, videoFirstFrame);
        }
    }

    public void handleFocus(final float x, final float y, final FocusCallback callback) {
        if (mCamera == null) {
            return;
        }
        // Any running focus is cancelled before a new one starts, and the callback fires whether
        // focus succeeded or not.
        mCamera.cancelAutoFocus();
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (callback != null) {
                    callback.focusSuccess();
                }
            }
        });
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // Reset comes before release, and the null field lets later calls see that no recorder
            // exists.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private Bitmap frameToBitmap(byte[] data) {
        // Gives null when no frame has arrived yet or no camera is open.
        if (data == null || mCamera == null) {
            return null;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        // The frame is read as NV21 at the current preview size, compressed to JPEG at quality 50
        // and decoded back into a bitmap.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, size.width, size.height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, size.width, size.height), 50, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        // Rotated like a photo: 90 degrees for the back lens, 270 for the front.
        matrix.setRotate(selectedCamera == Camera.CameraInfo.CAMERA_FACING_BACK ? 90 : 270);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Camera.Size pickSize(List<Camera.Size> sizes, float screenProp) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Only a strictly smaller difference replaces best, so ties keep the earlier size.
        // Example: with 1920x1080 (ratio about 1.778), 1280x960 (1.333) and screenProp 1.78, the
        // differences are about 0.002 and 0.447, so 1920x1080 wins.
        Camera.Size best = sizes.get(0);
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float diff = Math.abs((float) s.width / s.height - screenProp);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }
}
