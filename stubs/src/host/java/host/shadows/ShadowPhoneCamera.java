// Shadow of android.hardware.Camera for the launcher (the phone's camera). Robolectric's camera keeps
// no handle on the camera the app opened, has no video profiles, never focuses and takes empty
// pictures; this one knows the open camera, has a phone's video profiles (QCIF to 720p), focuses at
// once, and sees a scene: the picture ShowApp's `camera FILE` holds in
// front of it (plain grey without one), where the user aims it. Each preview frame and each photo is that scene as the
// sensor sees it: turned by the camera's orientation, in the preview size and format the app set.
package host.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

@Implements(Camera.class)
public class ShadowPhoneCamera extends ShadowCamera {

    private static Camera open;
    private static int openId;
    private static Bitmap scene;
    /** Where the picture shows in the preview: its middle (fractions of the preview) and its width. */
    private static float sceneX, sceneY, sceneWidth;

    @RealObject
    private Camera camera;

    /** The back camera (id 0) and the front one (id 1), mounted as on most phones, with their video profiles. */
    public static void install() {
        int[][] profiles = {{CamcorderProfile.QUALITY_LOW, 176, 144}, {CamcorderProfile.QUALITY_HIGH, 1280, 720},
                {CamcorderProfile.QUALITY_QCIF, 176, 144}, {CamcorderProfile.QUALITY_480P, 720, 480}, {CamcorderProfile.QUALITY_720P, 1280, 720}};
        for (int id = 0; id < 2; id++) {
            for (int[] p : profiles) {
                ShadowCamcorderProfile.addProfile(id, p[0], ShadowCamcorderProfile.createProfile(30, p[0], MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, p[1] * p[2] * 4, 30, p[1], p[2], MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
            }
        }
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    /**
     * Holds picture in front of the camera (null: takes it away), so that the preview shows its
     * middle at (x, y) and its width as width, all fractions of the preview as the screen shows it.
     */
    public static void show(Bitmap picture, float x, float y, float width) {
        scene = picture;
        sceneX = x;
        sceneY = y;
        sceneWidth = width;
    }

    /** Hands the open camera's preview callback one frame; false when nothing takes frames. */
    public static boolean frame() {
        if (open == null) {
            return false;
        }
        ShadowPhoneCamera s = Shadow.extract(open);
        if (!s.isPreviewing() || s.isReleased()) {
            return false;
        }
        Camera.Size size = open.getParameters().getPreviewSize();
        byte[] f = s.sensor(size.width, size.height, open.getParameters().getPreviewFormat());
        s.invokePreviewCallback(f);
        return true;
    }

    /** What camera sees, w x h as its sensor is turned (for the video recorder that records from it). */
    static Bitmap view(Camera camera, int w, int h) {
        return ((ShadowPhoneCamera) Shadow.extract(camera)).sensorView(w, h);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        open = ShadowCamera.open(cameraId);
        openId = cameraId;
        return open;
    }

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        if (open == camera) {
            open = null;
        }
    }

    @Implementation
    @Override
    protected void autoFocus(final Camera.AutoFocusCallback callback) {
        super.autoFocus(callback);
        new Handler(Looper.getMainLooper()).post(() -> callback.onAutoFocus(true, camera));
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Camera.Size size = camera.getParameters().getPictureSize();
        Bitmap shot = sensorView(size.width, size.height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /**
     * The scene as the sensor sees it, w x h: the user holds the picture upright where show() put
     * it in the preview; the sensor is turned by the camera's orientation.
     */
    private Bitmap sensorView(int w, int h) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(camera == open ? openId : 0, info);
        boolean turned = info.orientation % 180 != 0;
        int sw = turned ? h : w, sh = turned ? w : h;
        Bitmap view = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(view);
        c.drawColor(scene == null ? Color.GRAY : Color.rgb(235, 235, 235));
        if (scene != null) {
            float pw = sceneWidth * sw, ph = pw * scene.getHeight() / scene.getWidth();
            float x = sceneX * sw, y = sceneY * sh;
            c.drawBitmap(scene, null, new Rect(Math.round(x - pw / 2), Math.round(y - ph / 2), Math.round(x + pw / 2),
                    Math.round(y + ph / 2)), null);
        }
        Matrix m = new Matrix();
        m.postRotate(-info.orientation);
        return Bitmap.createBitmap(view, 0, 0, sw, sh, m, true);
    }

    /** One preview frame w x h in the given format (NV21, else YV12's plane order). */
    private byte[] sensor(int w, int h, int format) {
        Bitmap b = sensorView(w, h);
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        int quarter = (w / 2) * (h / 2);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = px[y * w + x], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, bl = p & 0xff;
                out[y * w + x] = (byte) ((66 * r + 129 * g + 25 * bl + 128 >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    byte u = (byte) ((-38 * r - 74 * g + 112 * bl + 128 >> 8) + 128);
                    byte v = (byte) ((112 * r - 94 * g - 18 * bl + 128 >> 8) + 128);
                    int i = (y / 2) * (w / 2) + x / 2;
                    if (format == ImageFormat.YV12) {
                        out[w * h + i] = v;
                        out[w * h + quarter + i] = u;
                    } else {
                        out[w * h + 2 * i] = v;
                        out[w * h + 2 * i + 1] = u;
                    }
                }
            }
        }
        return out;
    }
}
