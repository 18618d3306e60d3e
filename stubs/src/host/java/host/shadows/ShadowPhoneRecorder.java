// Shadow of android.media.MediaRecorder for the launcher (the phone's video recorder). Robolectric's
// recorder only keeps its settings and writes no file; this one, recording from the camera the app
// set, writes a real video at the output path when it stops: H.264 in an MP4 (jcodec), of what the
// camera sees (ShadowPhoneCamera), for as long as the clock ran between start and stop, at the
// video size and frame rate the app set (else a phone's defaults, 176x144 at 30 frames a second),
// turned by the orientation hint. The microphone is left out (the file has no sound track).
package host.shadows;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class ShadowPhoneRecorder extends ShadowMediaRecorder {

    private int orientationHint;
    private long startedAt;

    @Implementation
    protected void setOrientationHint(int degrees) {
        orientationHint = degrees;
    }

    @Implementation
    @Override
    protected void start() {
        super.start();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        if (getCamera() == null || getOutputPath() == null) {
            return;
        }
        int width = getVideoWidth() > 0 ? getVideoWidth() : 176, height = getVideoHeight() > 0 ? getVideoHeight() : 144;
        int fps = getVideoFrameRate() > 0 ? getVideoFrameRate() : 30;
        long frames = Math.max(1, (SystemClock.uptimeMillis() - startedAt) * fps / 1000);
        Matrix turn = new Matrix();
        turn.postRotate(orientationHint);
        try (SeekableByteChannel out = NIOUtils.writableChannel(new File(getOutputPath()))) {
            SequenceEncoder encoder = SequenceEncoder.createWithFps(out, Rational.R(fps, 1));
            // what the camera sees stays as it was while the clock ran (the user held still)
            Picture seen = picture(Bitmap.createBitmap(ShadowPhoneCamera.view(getCamera(), width, height), 0, 0, width, height, turn, true));
            for (long i = 0; i < frames; i++) {
                encoder.encodeNativeFrame(seen);
            }
            encoder.finish();
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + getOutputPath(), e);
        }
    }

    /** The bitmap's pixels as jcodec keeps RGB (each sample less 128). */
    private static Picture picture(Bitmap b) {
        int w = b.getWidth() & ~1, h = b.getHeight() & ~1;
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        Picture p = Picture.create(w, h, ColorSpace.RGB);
        byte[] rgb = p.getPlaneData(0);
        for (int i = 0; i < px.length; i++) {
            rgb[3 * i] = (byte) (((px[i] >> 16) & 0xff) - 128);
            rgb[3 * i + 1] = (byte) (((px[i] >> 8) & 0xff) - 128);
            rgb[3 * i + 2] = (byte) ((px[i] & 0xff) - 128);
        }
        return p;
    }
}
