// Shadow of android.graphics.YuvImage for the launcher (the phone's graphics): Robolectric has no
// native JPEG encoder for YUV frames, so compressToJpeg wrote nothing. This one does the native
// part: the NV21 or YUY2 samples of the rectangle YuvImage picked (offsets and strides as it
// worked them out) become RGB pixels, which Bitmap.compress writes as a JPEG.
package host.shadows;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.OutputStream;

@Implements(YuvImage.class)
public class ShadowPhoneYuvImage {

    @Implementation
    protected static boolean nativeCompressToJpeg(byte[] yuv, int format, int width, int height, int[] offsets,
                                                  int[] strides, int quality, OutputStream stream, byte[] tempStorage) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma, u, v;
                if (format == ImageFormat.NV21) {
                    luma = yuv[offsets[0] + y * strides[0] + x] & 0xff;
                    int c = offsets[1] + (y / 2) * strides[1] + (x & ~1);
                    v = yuv[c] & 0xff;
                    u = yuv[c + 1] & 0xff;
                } else {
                    // YUY2: Y0 U Y1 V for each pair of pixels
                    int p = offsets[0] + y * strides[0] + (x & ~1) * 2;
                    luma = yuv[p + (x & 1) * 2] & 0xff;
                    u = yuv[p + 1] & 0xff;
                    v = yuv[p + 3] & 0xff;
                }
                int c = 298 * (luma - 16), d = u - 128, e = v - 128;
                argb[y * width + x] = 0xff000000 | clamp(c + 409 * e + 128 >> 8) << 16
                        | clamp(c - 100 * d - 208 * e + 128 >> 8) << 8 | clamp(c + 516 * d + 128 >> 8);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
