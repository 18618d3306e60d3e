/*
 * Configures an android.hardware.Camera for preview: focus mode, display orientation, a video
 * frame size kept in a CamcorderProfile, a 640x480 NV21 preview and a preview frame rate.
 * configureCamera drives the work and calls getCameraDisplayOrientation for the rotation. Three
 * stages each edit a Camera.Parameters object and apply it with setParameters, ignoring any
 * exception. Each then reads a fresh copy from the camera, so the next stage starts from what the
 * camera kept. Frame rates use the Camera API's fps-times-1000 scale, so 30000 means 30 fps.
 */
package app.ocr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.text.TextUtils;
import android.view.Surface;
import android.view.WindowManager;

import java.util.Iterator;
import java.util.List;

public class CameraUtils {
    /**
     * Returns the clockwise degrees for Camera.setDisplayOrientation that keep the preview upright
     * for the current display rotation. Example, back camera with sensor orientation 90 on a
     * display rotated 90: (90 - 90 + 360) % 360 = 0.
     */
    public static int getCameraDisplayOrientation(Context context, int cameraId) {
        int displayOrientation;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int degrees = 0;
        // Turns the Surface rotation constant into 0, 90, 180 or 270 degrees; ROTATION_0 and any
        // unrecognized value leave 0.
        if (rotation != Surface.ROTATION_0) {
            if (rotation != Surface.ROTATION_90) {
                displayOrientation = 180;
                if (rotation != Surface.ROTATION_180) {
                    degrees = rotation == Surface.ROTATION_270 ? 270 : 0;
                } else {
                    degrees = displayOrientation;
                }
            } else {
                degrees = 90;
            }
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored. For example, sensor 270 and
            // degrees 90 gives (360 - 0) % 360 = 0.
            displayOrientation = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        } else {
            // Adding 360 before the modulo keeps the result non-negative, e.g. sensor 0 with
            // degrees 270 gives (0 - 270 + 360) % 360 = 90.
            displayOrientation = ((cameraInfo.orientation - degrees) + 360) % 360;
        }
        int sensorOrientation = cameraInfo.orientation;
        return displayOrientation;
    }

    /**
     * Returns 1 only when the first getParameters call throws, else 0, so 0 does not mean every
     * setting was accepted. cameraId must name the same open camera, since it feeds both the
     * orientation lookup and the CamcorderProfile queries.
     */
    public static int configureCamera(Context context, Camera camera, int cameraId) {
        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            return 1;
        }
        List supportedFocusModes = parameters.getSupportedFocusModes();
        int i = 0;
        while (i < supportedFocusModes.size()) {
            supportedFocusModes.get(i);
            i++;
        }
        // Prefers continuous-video focus, then auto; if neither is supported the focus mode stays
        // unchanged.
        if (supportedFocusModes.indexOf("continuous-video") >= 0) {
            parameters.setFocusMode("continuous-video");
        } else if (supportedFocusModes.indexOf("auto") >= 0) {
            parameters.setFocusMode("auto");
        }
        try {
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } catch (Throwable throwable) {
            camera.getParameters();
            throw throwable;
        }
        Camera.Parameters parameters2 = camera.getParameters();
        camera.setDisplayOrientation(getCameraDisplayOrientation(context, cameraId));
        // Takes profile quality 4 if the camera has it, else 5, else 2 without a hasProfile check;
        // its frame size is the starting target for the checks below.
        CamcorderProfile camcorderProfile = CamcorderProfile.hasProfile(cameraId, 4) ? CamcorderProfile.get(cameraId, 4) : CamcorderProfile.hasProfile(cameraId, 5) ? CamcorderProfile.get(cameraId, 5) : CamcorderProfile.get(cameraId, 2);
        List supportedPreviewSizes = parameters2.getSupportedPreviewSizes();
        // Reached only when the camera lists no video sizes; the profile size is then tested
        // against the preview sizes instead.
        if (parameters2.getSupportedVideoSizes() == null) {
            camcorderProfile.videoFrameWidth = camcorderProfile.videoFrameWidth;
            camcorderProfile.videoFrameHeight = camcorderProfile.videoFrameHeight;
            Camera.Size size = null;
            if (supportedPreviewSizes != null) {
                int max = Math.max(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
                int min = Math.min(camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
                double longSide = (double) max;
                double shortSide = (double) min;
                Double.isNaN(longSide);
                Double.isNaN(shortSide);
                double targetRatio = longSide / shortSide;
                supportedPreviewSizes.size();
                double minDiff = Double.MAX_VALUE;
                // First look for a preview size with the profile's aspect ratio and the closest height
                Iterator it = supportedPreviewSizes.iterator();
                while (it.hasNext()) {
                    int savedMin = min;
                    Object next = it.next();
                    Camera.Size candidate = (Camera.Size) next;
                    double width = (double) candidate.width;
                    Double.isNaN(width);
                    double height = (double) candidate.height;
                    Double.isNaN(height);
                    // Keeps a candidate whose width/height is within 0.001 of the profile's
                    // long/short ratio and whose height is nearest the short side. Example:
                    // profile 640x480 gives 1.333; 1280x720 (1.778) is skipped, 800x600 matches
                    // with difference 120, then 640x480 replaces it with difference 0.
                    if (Math.abs((width / height) - targetRatio) <= 0.001d && ((double) Math.abs(((Camera.Size) next).height - min)) < minDiff) {
                        minDiff = (double) Math.abs(candidate.height - min);
                        size = candidate;
                    }
                    min = savedMin;
                }
                // No size had the profile's ratio, so take the height nearest the short side
                // whatever the ratio.
                if (size == null) {
                    minDiff = Double.MAX_VALUE;
                    Iterator it2 = supportedPreviewSizes.iterator();
                    while (it2.hasNext()) {
                        Camera.Size candidate = (Camera.Size) it2.next();
                        if (((double) Math.abs(candidate.height - min)) < minDiff) {
                            minDiff = (double) Math.abs(candidate.height - min);
                            size = candidate;
                        }
                    }
                }
            }
            // size is null here only when the preview size list is null or empty, since the second
            // search picks some entry from any non-empty list.
            if (size == null) {
                camcorderProfile.videoFrameWidth = 600;
                camcorderProfile.videoFrameHeight = 800;
            }
        }
        List supportedVideoSizes = parameters2.getSupportedVideoSizes();
        // A listed video size must equal the profile size exactly, width and height in that order;
        // with no match the profile falls back to 640x480.
        if (supportedVideoSizes != null) {
            char matched = 0;
            for (int index = 0; index < supportedVideoSizes.size(); index++) {
                Camera.Size videoSize = (Camera.Size) supportedVideoSizes.get(index);
                if (videoSize.width == camcorderProfile.videoFrameWidth && videoSize.height == camcorderProfile.videoFrameHeight) {
                    matched = 1;
                }
            }
            if (matched == 0) {
                camcorderProfile.videoFrameWidth = 640;
                camcorderProfile.videoFrameHeight = 480;
            }
        }
        int frameWidth = camcorderProfile.videoFrameWidth;
        int frameHeight = camcorderProfile.videoFrameHeight;
        // The preview is always 640x480, whatever was chosen above.
        parameters2.setPreviewSize(640, 480);
        parameters2.setPreviewFormat(ImageFormat.NV21);
        try {
            camera.setParameters(parameters2);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        Camera.Parameters parameters3 = camera.getParameters();
        // Prefer a fixed 30 fps range; otherwise fit the frame rate to the supported values
        Iterator fpsIterator = parameters3.getSupportedPreviewFpsRange().iterator();
        // Target rate; the loop either finds a fixed 30000-30000 range and breaks, or, once the
        // list is exhausted, fits this target to the current range and the frame-rate list.
        int frameRate = 30000;
        fpsLoop:
        while (true) {
            // Reached only without a fixed 30 fps range: a fixed current range is used as is,
            // otherwise 30000 is clamped into it. Example: range 15000-24000 gives 24000.
            if (!fpsIterator.hasNext()) {
                int[] currentRange = new int[2];
                parameters3.getPreviewFpsRange(currentRange);
                if (currentRange[0] == currentRange[1]) {
                    frameRate = currentRange[0];
                } else {
                    if (frameRate > currentRange[1]) {
                        frameRate = currentRange[1];
                    }
                    if (frameRate < currentRange[0]) {
                        frameRate = currentRange[0];
                    }
                }
                String frameRateValues = parameters3.get("preview-frame-rate-values");
                // The contains test is a substring match on the whole comma-separated string. An
                // entry that is not a plain integer makes parseInt throw NumberFormatException out
                // of the method.
                if (!TextUtils.isEmpty(frameRateValues) && !frameRateValues.contains(frameRate / 1000 + "")) {
                    String[] split = frameRateValues.split(",");
                    // The first value above the target is set directly, and the labelled break
                    // skips the final setPreviewFrameRate; in the example, values 15,20 have none
                    // above 24000.
                    for (String value : split) {
                        int supportedRate = Integer.parseInt(value) * 1000;
                        if (frameRate < supportedRate) {
                            parameters3.setPreviewFrameRate(supportedRate / 1000);
                            break fpsLoop;
                        }
                    }
                    // With no higher value, the target is capped at the last one: 24000 becomes
                    // 20000, so 20 fps is set below.
                    if (split.length > 0) {
                        int lastRate = Integer.parseInt(split[split.length - 1]) * 1000;
                        if (frameRate > lastRate) {
                            frameRate = lastRate;
                        }
                    }
                }
                // setPreviewFrameRate takes whole fps, hence the division.
                parameters3.setPreviewFrameRate(frameRate / 1000);
                break;
            }
            int[] range = (int[]) fpsIterator.next();
            int rangeMin = range[0];
            int rangeMax = range[1];
            // A fixed 30 fps range is applied as the fps range, ending the search without a
            // setPreviewFrameRate call.
            if (range[0] == range[1] && range[0] == 30000) {
                parameters3.setPreviewFpsRange(range[0], range[1]);
                int selectedMin = range[0];
                int selectedMax = range[1];
                frameRate = range[0];
                break;
            }
        }
        try {
            camera.setParameters(parameters3);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        Camera.Parameters parameters4 = camera.getParameters();
        int[] fpsRange = new int[2];
        parameters4.getPreviewFpsRange(fpsRange);
        parameters4.getPreviewFrameRate();
        int minFps = fpsRange[0];
        int maxFps = fpsRange[1];
        Camera.Size previewSize = parameters4.getPreviewSize();
        int previewWidth = previewSize.width;
        int previewHeight = previewSize.height;
        return 0;
    }
}
