package com.pengke.paper.scanner.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.bizinv2.entities.ScanCarteInfo;
import com.elnovio.bzin.databinding.ActivityCropBinding;
import com.elnovio.bzin.uiv2.ocr.hw.OcrUtils;
import com.pengke.paper.scanner.view.PaperRectangle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for SmartPaperScan's com.pengke.paper.scanner.scan.ScanActivityOcr (the app's business
 * card scanner; not served, and it finds the card's edges with native OpenCV). It asks the camera
 * for a photo, shows it under a PaperRectangle whose corners the user drags onto the card, and on
 * "crop" straightens that quadrilateral into a rectangle (perspective warp). "enhance" turns the
 * crop into high-contrast grey. On "save" the crop is written as a JPEG, read by the app's card
 * OCR, and answered the way its callers listen: a local broadcast
 * "com.broadcasttest.LOCAL_BROADCAST" with "src" (the JPEG's path) and "info" (the recognised
 * ScanCarteInfo; absent when recognition failed).
 */
public class ScanActivityOcr extends Activity {

    public static final String ACTION_RESULT = "com.broadcasttest.LOCAL_BROADCAST";
    private static final int REQUEST_CAMERA = 1;

    private ActivityCropBinding binding;
    private Bitmap picture;
    private Bitmap cropped;
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pictureCropped.setVisibility(View.GONE);
        binding.crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        binding.enhance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enhance();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        picture = resultCode == RESULT_OK ? readPicture(data) : null;
        if (picture == null) {
            finish();
            return;
        }
        binding.paper.setImageBitmap(picture);
        binding.paper.post(new Runnable() {
            @Override
            public void run() {
                // The corners start on the picture's own bounds, not on the detected edges of a
                // card, because no edge detection runs here. The user must drag every corner onto
                // the card.
                binding.paperRect.onCorners2Crop(pictureBounds());
            }
        });
    }

    private Bitmap readPicture(Intent data) {
        if (data == null) {
            return null;
        }
        if (data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        return thumbnail instanceof Bitmap ? (Bitmap) thumbnail : null;
    }

    /**
     * Where the picture is shown, in the rectangle view's coordinates.
     */
    private RectF pictureBounds() {
        RectF bounds = new RectF(0, 0, picture.getWidth(), picture.getHeight());
        binding.paper.getImageMatrix().mapRect(bounds);
        bounds.offset(binding.paper.getLeft() + binding.paper.getPaddingLeft() - binding.paperRect.getLeft(),
                binding.paper.getTop() + binding.paper.getPaddingTop() - binding.paperRect.getTop());
        return bounds;
    }

    private void crop() {
        if (picture == null) {
            return;
        }
        // The rectangle's corners back into the picture's pixels.
        Matrix toPicture = new Matrix();
        binding.paper.getImageMatrix().invert(toPicture);
        PointF[] corners = binding.paperRect.getCorners2Crop();
        float dx = binding.paperRect.getLeft() - binding.paper.getLeft() - binding.paper.getPaddingLeft();
        float dy = binding.paperRect.getTop() - binding.paper.getTop() - binding.paper.getPaddingTop();
        float[] src = new float[8];
        for (int i = 0; i < 4; i++) {
            src[2 * i] = corners[i].x + dx;
            src[2 * i + 1] = corners[i].y + dy;
        }
        toPicture.mapPoints(src);
        int width = Math.round(Math.max(distance(src, 0, 1), distance(src, 3, 2)));
        int height = Math.round(Math.max(distance(src, 0, 3), distance(src, 1, 2)));
        if (width < 1 || height < 1) {
            return;
        }
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix warp = new Matrix();
        if (!warp.setPolyToPoly(src, 0, dst, 0, 4)) {
            return;
        }
        cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(picture, warp, new Paint(Paint.FILTER_BITMAP_FLAG));
        showCropped();
    }

    private void enhance() {
        if (cropped == null) {
            crop();
        }
        if (cropped == null) {
            return;
        }
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        float contrast = 1.5f;
        float offset = 128 * (1 - contrast);
        ColorMatrix stretch = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0});
        grey.postConcat(stretch);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        Bitmap enhanced = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(enhanced).drawBitmap(cropped, 0, 0, paint);
        cropped = enhanced;
        showCropped();
    }

    private void showCropped() {
        binding.pictureCropped.setImageBitmap(cropped);
        binding.pictureCropped.setVisibility(View.VISIBLE);
        binding.paper.setVisibility(View.GONE);
        binding.paperRect.setVisibility(View.GONE);
    }

    private void save() {
        if (saving) {
            return;
        }
        if (cropped == null) {
            crop();
        }
        if (cropped == null) {
            return;
        }
        File dir = getExternalFilesDir(null);
        final File file = new File(dir != null ? dir : getFilesDir(), "scan_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return;
        }
        saving = true;
        OcrUtils.akskOcrService(this, cropped, new OcrUtils.AkskListener() {
            @Override
            public void onSuccess(ScanCarteInfo scanCarteInfo) {
                answer(file.getAbsolutePath(), scanCarteInfo);
            }

            @Override
            public void onFailed() {
                answer(file.getAbsolutePath(), null);
            }
        });
    }

    private void answer(String path, ScanCarteInfo info) {
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra("src", path);
        if (info != null) {
            intent.putExtra("info", info);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    private static float distance(float[] p, int a, int b) {
        return (float) Math.hypot(p[2 * a] - p[2 * b], p[2 * a + 1] - p[2 * b + 1]);
    }
}
