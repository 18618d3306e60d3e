/*
 * Renders text as a QR code bitmap. Builder collects the contents, size, margin and an optional
 * logo, and build hands that same Builder to QREncode. encodeAsBitmap encodes the text into a
 * BitMatrix, turns each module into a black or white pixel, and draws the logo over the centre
 * when one is set.
 */
package com.zxing.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Makes a QR code picture from text with zxing, optionally with a logo in its middle.
 */
public final class QREncode {

    /**
     * The Builder itself is kept rather than copied, so setter calls made after build() change
     * what later encodeAsBitmap calls produce.
     */
    private final Builder builder;

    private QREncode(Builder builder) {
        this.builder = builder;
    }

    /**
     * The QR code as a size x size bitmap (black on white); null when the contents are empty or
     * cannot be encoded.
     */
    public Bitmap encodeAsBitmap() {
        String contents = builder.contents;
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // MARGIN is the quiet zone around the code, counted in modules.
        hints.put(EncodeHintType.MARGIN, builder.margin);
        // A logo hides part of the code, so it needs the highest error correction.
        hints.put(EncodeHintType.ERROR_CORRECTION,
                builder.logoBitmap != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code to fit the requested size; WriterException (for
            // example, contents too large for any QR version) and IllegalArgumentException both
            // end in null.
            matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, builder.size, builder.size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // The matrix's own dimensions are used from here on rather than builder.size.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major indexing: pixel (x, y) sits at y * width + x.
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // createBitmap with a config returns a mutable bitmap, which the Canvas in addLogo needs
        // to draw on.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (builder.logoBitmap != null) {
            addLogo(bitmap);
        }
        return bitmap;
    }

    /**
     * Draws the logo centred, scaled to logoSize pixels on its longer side.
     */
    private void addLogo(Bitmap qr) {
        Bitmap logo = builder.logoBitmap;
        // A logoSize of 0 or less means one fifth of the code's width; a 500 px code gives a 100
        // px logo.
        int logoSize = builder.logoSize > 0 ? builder.logoSize : qr.getWidth() / 5;
        // One scale for both sides keeps the logo's aspect ratio; a 200 x 100 logo with logoSize
        // 100 gets scale 0.5, so it is drawn at 100 x 50.
        float scale = (float) logoSize / Math.max(logo.getWidth(), logo.getHeight());
        int w = Math.round(logo.getWidth() * scale);
        int h = Math.round(logo.getHeight() * scale);
        // Continuing the example on a 500 px code: left is (500 - 100) / 2 = 200 and top is (500 -
        // 50) / 2 = 225.
        int left = (qr.getWidth() - w) / 2;
        int top = (qr.getHeight() - h) / 2;
        Canvas canvas = new Canvas(qr);
        // A null source rect draws the whole logo, stretched to the destination rect; a null paint
        // uses default drawing.
        canvas.drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
    }

    /**
     * Defaults: 500 px square, margin of 4 modules, text contents, and no logo.
     */
    public static class Builder {
        private final Context context;
        private String contents;
        private ParsedResultType parsedResultType = ParsedResultType.TEXT;
        private int size = 500;
        private int margin = 4;
        private Bitmap logoBitmap;
        private int logoSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        /**
         * Kind of contents; TEXT and URI are encoded as given.
         */
        public Builder setParsedResultType(ParsedResultType parsedResultType) {
            this.parsedResultType = parsedResultType;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * A logoSize of 0 or less selects the automatic one-fifth size in addLogo.
         */
        public Builder setLogoBitmap(Bitmap logoBitmap, int logoSize) {
            this.logoBitmap = logoBitmap;
            this.logoSize = logoSize;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
