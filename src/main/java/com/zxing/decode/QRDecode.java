/*
 * Decodes a barcode from an image file or a bitmap with zxing and reports the outcome to a
 * listener. A file path is first loaded at reduced resolution by loadBitmap. The bitmap's pixels
 * then become an RGB luminance source, and decode tries a hybrid binarizer first, then a global
 * histogram binarizer when the first finds nothing. Every method is static and no state is kept
 * between calls.
 */
package com.zxing.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.OnScannerCompletionListener;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Decodes a code from a picture with zxing. The listener gets the result, its parsed form and the
 * picture; all three are null when the picture holds no readable code.
 */
public final class QRDecode {

    /**
     * Pictures are scaled down so their longer side is at most this many pixels.
     */
    private static final int MAX_PICTURE_PIXELS = 1080;

    private QRDecode() {
    }

    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        Bitmap bitmap = loadBitmap(picturePath);
        decodeQR(bitmap, listener);
    }

    public static void decodeQR(Bitmap bitmap, OnScannerCompletionListener listener) {
        // A null bitmap, from a null path or a file BitmapFactory could not read, skips decoding
        // and is reported like a picture with no code.
        Result result = bitmap == null ? null : decode(bitmap, null);
        // With no listener the result is simply discarded.
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onScannerCompletion(null, null, null);
        } else {
            // ResultParser turns the raw text into a typed form, such as a URI or plain text.
            ParsedResult parsedResult = ResultParser.parseResult(result);
            listener.onScannerCompletion(result, parsedResult, bitmap);
        }
    }

    /**
     * Reads a code from the bitmap; formats null means every format zxing knows.
     */
    public static Result decode(Bitmap bitmap, Collection<BarcodeFormat> formats) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel; a 1080 x 810 picture needs 874,800 ints.
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows are packed one after another in the array.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), formats);
    }

    public static Result decode(LuminanceSource source, Collection<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER makes zxing search more thoroughly at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                formats != null ? formats : EnumSet.allOf(BarcodeFormat.class));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            // The hybrid binarizer thresholds each local block, which copes with uneven lighting;
            // the global histogram binarizer uses one threshold for the whole picture and serves
            // as the second try.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
            } catch (NotFoundException e2) {
                return null;
            }
        } finally {
            // Runs on every path, including the returns, so the reader's internal state is cleared
            // after each decode.
            reader.reset();
        }
    }

    private static Bitmap loadBitmap(String picturePath) {
        if (picturePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int sampleSize = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        // Doubles the sample size until the longer side fits; 4000 px gives 4000, then 2000, then
        // 1000, so sampleSize 4. At 2160 px, 2160 / 2 is 1080, which is not above the limit, so
        // the loop stops at 2.
        while (longer / sampleSize > MAX_PICTURE_PIXELS) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(picturePath, options);
    }
}
