/*
 * Drives the camera for the OCR detect screen from the preview surface's lifecycle events, sharing
 * all camera state through the public fields of an OcrDetectFragment. When the surface is created,
 * it opens a camera and configures it. It then forces a fixed preview size when previewSizeMode is
 * 0 and initializes YtSDKKitFramework with the camera, its id, a rotation code and a
 * DetectFrameworkListener. A surface change attaches a PreviewFrameListener, binds the preview to
 * the holder and starts preview. Surface destruction unregisters this callback, deinitializes the
 * framework, then stops and releases the camera and clears the fragment's camera field.
 */
package app.ocr.preview;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import app.ocr.camera.CameraUtils;
import app.ocr.camera.OcrConfig;
import app.ocr.ui.camera.DetectFrameworkListener;
import app.ocr.ui.camera.OcrBaseFragment;
import app.ocr.ui.camera.OcrDetectFragment;
import app.ocr.ui.camera.PreviewFrameListener;
import app.ocr.util.Logger;

import com.tencent.youtu.sdkkitframework.framework.YtSDKKitConfigHelper;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

/**
 * Each callback casts the stored fragment to OcrDetectFragment, so it must be constructed with
 * one; OcrDetectFragment.onCreate does so with itself.
 */
public class CameraSurfaceCallback implements SurfaceHolder.Callback {

    public static final String logTag = CameraSurfaceCallback.class.getSimpleName();

    public OcrBaseFragment fragment;

    /**
     * Assigned by OcrDetectFragment.onStart just before this object is added as a callback,
     * because surfaceChanged reads this field rather than its holder argument.
     */
    public SurfaceHolder surfaceHolder;

    public CameraSurfaceCallback(OcrBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.getInstance().info(logTag, "surfaceChanged");
        // With no surface there is nothing to draw the preview on, so the camera is left
        // untouched.
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        OcrDetectFragment ocrDetectFragment;
        if ((ocrDetectFragment = (OcrDetectFragment)fragment) == null) {
            throw new NullPointerException();
        } else {
            try {
                // The camera is null when surfaceCreated could not open one, and then no preview
                // is started.
                if (ocrDetectFragment.camera != null) {
                    Logger.getInstance().info("OcrDetectFragment", "start preview, is previewing");
                    // The frame listener is set before startPreview so that the first preview
                    // frames already reach the detection pipeline.
                    ocrDetectFragment.camera.setPreviewCallback(new PreviewFrameListener(ocrDetectFragment));
                    ocrDetectFragment.camera.setPreviewDisplay(holder);
                    ocrDetectFragment.camera.startPreview();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.getInstance().info(logTag, "surfaceCreated");
        OcrDetectFragment ocrDetectFragment;
        if ((ocrDetectFragment = (OcrDetectFragment)fragment) == null) {
            throw new NullPointerException();
        } else {
            try {
                Camera.CameraInfo cameraInfo;
                // A freshly opened camera has no autofocus in flight, so the focus flag is reset.
                ocrDetectFragment.focusing = false;
                int numberCameras = Camera.getNumberOfCameras();
                if (numberCameras < 1) {
                    // no camera found
                    Logger.getInstance().error("OcrDetectFragment", "no camera device found");
                } else if (1 == numberCameras) {   // 只有一个摄像头的时候
                    Logger.getInstance().info("OcrDetectFragment", "只有一个可旋转摄像头There is only one revolving camera.");
                    // With a single device, index 0 is opened whatever direction it faces.
                    ocrDetectFragment.camera = Camera.open(0);
                    ocrDetectFragment.cameraId = 0;
                } else {
                    cameraInfo = new Camera.CameraInfo();
                    // The first back-facing camera wins; if none faces back, nothing is opened and
                    // the null check below shows the dialog.
                    for (int i = 0; i < numberCameras; ++i) {
                        Camera.getCameraInfo(i, cameraInfo);
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            ocrDetectFragment.camera = Camera.open(i);
                            ocrDetectFragment.cameraId = i;

                            // The display orientation in degrees is turned into the code stored in
                            // cameraRotation and later passed as currentRotateState, for example
                            // 90 gives 7 and 0 or any unlisted value gives 1.
                            int rotation = CameraUtils.getCameraDisplayOrientation(ocrDetectFragment.getActivity().getApplicationContext(), ocrDetectFragment.cameraId);
                            if (rotation == 90) {
                                ocrDetectFragment.cameraRotation = 7;
                            } else if (rotation == 180) {
                                ocrDetectFragment.cameraRotation = 3;
                            } else if (rotation == 270) {
                                ocrDetectFragment.cameraRotation = 5;
                            } else {
                                ocrDetectFragment.cameraRotation = 1;
                            }
                            break;
                        }
                    }
                }

                if (ocrDetectFragment.camera == null) {
                    ocrDetectFragment.showConfirmDialog("No available camera", "", null);
                } else {
                    // A nonzero ret means configuration failed; it is only checked after the
                    // optional fixed preview size has been applied.
                    int ret = CameraUtils.configureCamera(ocrDetectFragment.getActivity().getApplicationContext(), ocrDetectFragment.camera, ocrDetectFragment.cameraId);

                    // Mode 0 overrides whatever preview size configureCamera chose with
                    // previewWidth by previewHeight and marks previewSizeSet.
                    if (ocrDetectFragment.previewSizeMode == 0) {
                        Camera.Parameters cameraParameters = ocrDetectFragment.camera.getParameters();
                        cameraParameters.setPreviewSize(ocrDetectFragment.previewWidth, ocrDetectFragment.previewHeight);
                        ocrDetectFragment.camera.setParameters(cameraParameters);

                        OcrDetectFragment.setPreviewSizeSet(ocrDetectFragment, true);
                    }

                    if (ret != 0) {
                        ocrDetectFragment.showConfirmDialog("Camera setting failed", "", null);
                    } else {
                        // start sdkKit framework init
                        YtSDKKitFramework.YtSDKPlatformContex platformContext = new YtSDKKitFramework.YtSDKPlatformContex();
                        platformContext.currentCamera = ocrDetectFragment.camera;
                        platformContext.currentCameraId = ocrDetectFragment.cameraId;
                        platformContext.currentRotateState = ocrDetectFragment.cameraRotation;
                        platformContext.reflectLayout = null;
                        platformContext.currentAppContex = ocrDetectFragment.getActivity().getApplicationContext();

                        // The same work mode picks both the framework mode and the pipeline state
                        // names passed to init.
                        YtSDKKitFramework.YtSDKKitFrameworkWorkMode workMode = YtSDKKitFramework.YtSDKKitFrameworkWorkMode.valueOf(OcrConfig.getInstance().frameworkMode.getValue());
                        YtSDKKitFramework.getInstance().init(platformContext, OcrConfig.getInstance().getSdkConfig(OcrConfig.getInstance().workMode), workMode, YtSDKKitConfigHelper.getPipleStateNames(workMode), new DetectFrameworkListener(ocrDetectFragment));
                    }
                }
            } catch (Exception e) {
                // Any exception from opening, configuring or initializing ends up here, and its
                // text is shown in the dialog.
                ocrDetectFragment.showConfirmDialog("Open camera failed", e + "", null);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.getInstance().info(logTag, "surfaceDestroyed");
        // we no longer want to respond to surface callbacks
        holder.removeCallback(this);

        OcrDetectFragment ocrDetectFragment;
        if ((ocrDetectFragment = (OcrDetectFragment)fragment) == null) {
            throw new NullPointerException();
        } else {
            // The framework is deinitialized before the camera is released, so it stops using the
            // camera first.
            YtSDKKitFramework.getInstance().deInit();
            if (ocrDetectFragment.camera != null) {
                try {
                    // A failure while stopping is only logged, so the release below is still
                    // attempted.
                    ocrDetectFragment.camera.cancelAutoFocus();
                    ocrDetectFragment.camera.stopPreview();
                    ocrDetectFragment.camera.setPreviewCallback(null);
                    Logger.getInstance().info("OcrDetectFragment", "stop preview, not previewing");
                } catch (Exception e) {
                    Logger.getInstance().info("OcrDetectFragment", "Error setting camera preview: " + e.toString());
                }
                try {
                    ocrDetectFragment.camera.release();
                    ocrDetectFragment.camera = null;
                } catch (Exception e) {
                    Logger.getInstance().info("OcrDetectFragment", "Error setting camera preview: " + e.toString());
                } finally {
                    // The finally block clears the field even if release throws, so the next
                    // onStart sees no camera and registers the callback again.
                    ocrDetectFragment.camera = null;
                }
            }
        }
    }

}
