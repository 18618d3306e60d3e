/*
 * Robolectric tests of QR code making and of both read paths: a saved picture and a camera preview
 * frame. makeCardCode builds a 500 px code with a red logo; one test saves it as PNG and reads it
 * back with QRDecode, the other paints it into the Y plane of an NV21 buffer sized to the camera's
 * preview and feeds that to ScannerView. Completion records what the listener was handed, so a
 * test asserts either right after the call or after waiting for its flag.
 */
package com.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.elnovio.baselib.BaseLibTestSupport;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.zxing.decode.QRDecode;
import com.zxing.encode.QREncode;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLXLib.class)
public class QrCodeTest {

    private static final String CARD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.dravivan.kcb_nc&kcb-add=10086";

    /** What a listener was handed. */
    private static class Completion implements OnScannerCompletionListener {
        Result result;
        ParsedResult parsed;
        boolean called;
        /**
         * Boxed so that null means onCheckWeakLight was never called; the assertFalse on it fails
         * on null rather than passing.
         */
        Boolean weakLight;

        @Override
        public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode) {
            this.result = result;
            this.parsed = parsedResult;
            // Set after result and parsed, so a waiter that sees the flag finds both fields
            // filled.
            this.called = true;
        }

        @Override
        public void onCheckWeakLight(boolean weakLight) {
            this.weakLight = weakLight;
        }
    }

    /** A card screen's code as the app makes it: margin 0, 500 px, a logo in the middle. */
    private Bitmap makeCardCode(String text) {
        Bitmap logo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        return new QREncode.Builder(RuntimeEnvironment.getApplication())
                .setMargin(0)
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents(text)
                .setSize(500)
                .setLogoBitmap(logo, 87)
                .build()
                .encodeAsBitmap();
    }

    /**
     * A code made from text and saved as a picture reads back as that text (the scanner's "pick
     * a picture" path); a picture without a code gives nulls.
     */
    @Test
    public void makeCodeFromTextAndScanItFromAPicture() throws Exception {
        Bitmap code = makeCardCode(CARD_URL);
        assertEquals(500, code.getWidth());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card_qr.png");
        // Closing the stream before decoding ensures the whole PNG is on disk when decodeQR reads
        // it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Completion completion = new Completion();
        QRDecode.decodeQR(picture.getPath(), completion);
        assertEquals(CARD_URL, completion.result.getText());
        // The parsed type comes from the decoded text itself, so a URL reads back as URI even
        // though the code was made with TEXT.
        assertEquals(ParsedResultType.URI, completion.parsed.getType());

        File blank = BaseLibTestSupport.writePng(
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png"), 200, 200, Color.WHITE);
        Completion none = new Completion();
        QRDecode.decodeQR(blank.getPath(), none);
        assertNull(none.result);
        assertNull(none.parsed);
    }

    /**
     * The scanner decodes the preview frame the camera hands it (NV21, the code under the laser
     * frame in the middle) and reports the light as good; after a result it stops until restarted.
     */
    @Test
    public void scannerDecodesTheCameraFrame() {
        ScannerView scanner = new ScannerView(RuntimeEnvironment.getApplication());
        Completion completion = new Completion();
        scanner.setOnScannerCompletionListener(completion);
        scanner.setScanMode("QR_CODE");
        // onResume is needed before frames are fed, so the scanner is running when onPreviewFrame
        // arrives.
        scanner.onResume();

        // The frame is sized from the camera's preview so the buffer matches what the scanner
        // expects to decode.
        Camera.Size size = Camera.open(0).getParameters().getPreviewSize();
        byte[] frame = nv21WithCode(makeCardCode("kcb-add=10086"), size.width, size.height);
        scanner.onPreviewFrame(frame, null);
        // The scan result is delivered asynchronously, so the test waits on the called flag.
        BaseLibTestSupport.waitUntil("the scan result", () -> completion.called);
        assertNotNull(completion.result);
        assertEquals("kcb-add=10086", completion.result.getText());
        assertFalse(completion.weakLight);

        completion.called = false;
        scanner.onPreviewFrame(frame, null);
        // Running the main looper delivers anything already posted, so a second result would show
        // up before the assert.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse("no second result before restartPreviewAfterDelay", completion.called);
        scanner.onPause();
    }

    /** Grey levels of the code, centred on white, as the Y plane of an NV21 frame. */
    private static byte[] nv21WithCode(Bitmap code, int width, int height) {
        // NV21 holds width*height luma bytes followed by half as many chroma bytes; a 640x480
        // preview gives 307200 + 153600 = 460800.
        byte[] data = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(data, (byte) 0xFF);
        // 128 is neutral chroma, so the frame is grey-scale and only the Y plane matters.
        java.util.Arrays.fill(data, width * height, data.length, (byte) 128);
        // The code fits the smaller side with 20 px spare on each side and is never scaled up; for
        // 640x480 and a 500 px code, side = min(440, 500) = 440, left = 100, top = 20.
        int side = Math.min(Math.min(width, height) - 40, code.getWidth());
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Nearest-neighbour scaling: output column 220 samples code column 220*500/440 =
                // 250.
                int pixel = code.getPixel(x * code.getWidth() / side, y * code.getHeight() / side);
                // Only the red channel decides, so dark modules become 0x00 and white ones, as
                // well as the red logo, become 0xFF.
                data[(top + y) * width + left + x] = (byte) (Color.red(pixel) > 128 ? 0xFF : 0x00);
            }
        }
        return data;
    }
}
