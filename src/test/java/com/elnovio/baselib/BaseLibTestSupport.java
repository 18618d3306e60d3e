/*
 * Gives the baselib and medialib tests the pieces of a phone they need. It provides the SDK client
 * started on the Robolectric application, single-colour PNG files to act as photos, and a wait
 * that drives the main looper while it polls a condition. It also provides an in-memory media
 * content provider that the picture screens query. Tests install the provider and add rows before
 * building the screens that read it. waitUntil then lets results posted from worker threads reach
 * the main looper before the test asserts.
 */
package com.elnovio.baselib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the baselib and medialib tests need of the phone and of the SDK start. */
public final class BaseLibTestSupport {

    private BaseLibTestSupport() {
    }

    /** Starts the SDK as the app does (its native library shadowed by the host's LXLib stand-in). */
    public static void startSdk() {
        YueyunClient.getInstance().init(RuntimeEnvironment.getApplication(), new YueyunClient.ConfigOptions());
    }

    /** A PNG picture of the given size and colour. */
    public static File writePng(File file, int width, int height, int color) throws IOException {
        // Every pixel is set to the one colour. PNG ignores the quality argument, so the file is
        // lossless.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // try-with-resources closes the stream even if compress throws, so the file is complete
        // before it is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (work done on other threads posts there). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time. Each round idles the main looper, checks
        // the condition, then sleeps 10 ms so other threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs every task already queued on the main looper, which is where work done
            // on other threads delivers its results.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop stops, so an interrupted wait ends
                // in the same failure as a timeout.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The phone's media store: picture rows with their columns; answers the column = ? and
     * column != ? selections the app uses.
     */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * One map per picture, keyed by media column name; query returns the rows in the order
         * they were added.
         */
        private final List<Map<String, Object>> rows = new ArrayList<>();

        public static FakeMediaStore install() {
            // Registered under the authority media, which the platform's media store URIs use, so
            // the app's queries land here.
            return Robolectric.buildContentProvider(FakeMediaStore.class).create("media").get();
        }

        public void addPicture(String path, String bucketId, String bucketName) {
            Map<String, Object> row = new HashMap<>();
            row.put("_data", path);
            row.put("_display_name", new File(path).getName());
            // _size is read from the file when the row is added, so the file must be written
            // first.
            row.put("_size", new File(path).length());
            // Width and height are stored as 0 rather than read from the picture.
            row.put("width", 0);
            row.put("height", 0);
            row.put("mime_type", "image/png");
            // date_added and datetaken take the row's index, so the first picture gets 0, the
            // second 1, and later ones larger values.
            row.put("date_added", rows.size());
            row.put("datetaken", rows.size());
            row.put("bucket_id", bucketId);
            row.put("bucket_display_name", bucketName);
            row.put("is_private", 0);
            rows.add(row);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) {
            // Like the media provider of Android 10 on, SQL beyond the selection is refused.
            if (selection != null && !selection.matches("\\w+\\s*!?=\\s*\\?")) {
                // The whole selection must be one column, then = or !=, then a placeholder.
                // "bucket_id=?" passes, while "bucket_id=? AND is_private=?" throws here.
                throw new IllegalArgumentException("Invalid token in selection: " + selection);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Map<String, Object> row : rows) {
                if (selection != null) {
                    // For "bucket_id!=?" the split leaves "bucket_id" as the column; only
                    // selectionArgs[0] is ever read.
                    String[] parts = selection.split("!=\\?|=\\?");
                    String column = parts[0].trim();
                    // Values are compared as strings, so is_private's Integer 0 matches the
                    // argument "0", and a column the row lacks compares as "null".
                    boolean equal = String.valueOf(row.get(column)).equals(selectionArgs[0]);
                    // The row is skipped when != was asked and the value matches, or = was asked
                    // and it does not.
                    if (selection.contains("!=") == equal) {
                        continue;
                    }
                }
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Projection columns the row lacks come back as null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        /**
         * Inserts, updates and deletes change nothing; only query has any effect.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
