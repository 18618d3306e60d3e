/*
 * Builder gathers paths and options, and Builder.launch copies them into a Luban and calls launch.
 * launch posts onStart to the main thread, then queues one job per path on a static single-thread
 * executor shared by every Luban, so all compressions in the process run one after another in
 * queue order. Each job calls compressOne and passes its file or exception to post, which delivers
 * it on the main looper. targetFile picks the output file, sampleSize the decode scale and
 * orientation the rotation.
 */
package com.dravivan.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Image compression in the manner of the Luban library: each source picture larger than the
 * ignoreBy size that the filter accepts is scaled down by a power-of-two sample size chosen from
 * its sides, turned upright by its EXIF orientation and written as JPEG into the target directory,
 * under the name the rename listener gives (else a time-based name). Work runs in the background;
 * the listener hears on the main thread.
 */
public class Luban {

    /**
     * Static and single-threaded, so jobs from separate launches never overlap and results arrive
     * in the order the paths were queued.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * JPEG quality (0–100) used for every written file.
     */
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths;
    private final int ignoreSizeKb;
    private final String targetDir;
    private final CompressionPredicate predicate;
    private final OnRenameListener renameListener;
    private final OnCompressListener compressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.paths = builder.paths;
        this.ignoreSizeKb = builder.ignoreSizeKb;
        this.targetDir = builder.targetDir;
        this.predicate = builder.predicate;
        this.renameListener = builder.renameListener;
        this.compressListener = builder.compressListener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        if (compressListener != null) {
            // onStart is posted before any job is queued. Results are posted later to the same
            // main looper, so onStart always arrives first.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    compressListener.onStart();
                }
            });
        }
        // An empty path list posts only onStart, with no success or error after it.
        for (final String path : paths) {
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = compressOne(path);
                        post(result, null);
                    } catch (final Exception e) {
                        post(null, e);
                    }
                }
            });
        }
    }

    private void post(final File file, final Throwable error) {
        // Without a listener, results are dropped, but the files are still written.
        if (compressListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    compressListener.onError(error);
                } else {
                    compressListener.onSuccess(file);
                }
            }
        });
    }

    private File compressOne(String path) throws IOException {
        File source = new File(path);
        // A path the filter refuses is returned as it is, before any check that it exists.
        if (predicate != null && !predicate.apply(path)) {
            return source;
        }
        if (!source.isFile()) {
            throw new IOException("no such picture: " + path);
        }
        // The multiplication is done in long. With the default 100, a 102400-byte file comes back
        // unchanged and a 102401-byte file is compressed; ignoreBy(0) lets every non-empty file
        // through.
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without pixels, so the sample size is chosen
        // before any large allocation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the bounds pass fails, outWidth and outHeight are -1. sampleSize then gives 1, and
        // the null from the second decode raises the IOException below.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode picture: " + path);
        }
        // Only 90, 180 and 270 are applied. Mirrored EXIF orientations and unreadable EXIF give 0,
        // and the pixels stay as decoded.
        int degree = orientation(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // filter=true smooths the rotated pixels. For 90 and 270 the new bitmap has width and
            // height swapped.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // An existing file with the same name in the target directory is overwritten.
        File out = targetFile(path);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        }
        bitmap.recycle();
        return out;
    }

    private File targetFile(String path) {
        // An empty or unset target directory falls back to the app cache directory.
        String dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir().getAbsolutePath() : targetDir;
        String name = renameListener != null ? renameListener.rename(path) : null;
        // A null or empty name from the rename listener falls back to milliseconds plus a random
        // 0–999 without padding; for example, 1234567890123 and 42 give "123456789012342.jpg".
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg";
        }
        File dirFile = new File(dir);
        // The mkdirs result is not checked. A directory that cannot be made shows up as a
        // FileNotFoundException from the output stream, which is reported through onError.
        dirFile.mkdirs();
        return new File(dirFile, name);
    }

    /** Power of two that brings the long side of the picture near 1280 px or below. */
    static int sampleSize(int width, int height) {
        // Doubles the sample while halving once more would still leave the long side at 1280 or
        // more. 4000 px: 4000/2=2000 gives 2, 4000/4=1000 stops, so about 2000 px are decoded.
        // 2560 gives 2 (1280 px), and 2559 gives 1 (2559 px).
        int longSide = Math.max(width, height);
        int sample = 1;
        while (longSide / (sample * 2) >= 1280) {
            sample *= 2;
        }
        return sample;
    }

    private static int orientation(String path) {
        try {
            // A missing orientation tag reads as ORIENTATION_NORMAL, which is 0 degrees.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as upright.
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        /**
         * Default threshold: files of 100 KB or less are returned uncompressed.
         */
        private int ignoreSizeKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            // Paths accumulate, so a path loaded twice is compressed twice and reported twice.
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        /** Pictures of at most this many KB are handed back uncompressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            // Each call builds a new Luban from the builder's current state, so launching the same
            // Builder again queues every path loaded so far once more.
            new Luban(this).launch();
        }
    }
}
