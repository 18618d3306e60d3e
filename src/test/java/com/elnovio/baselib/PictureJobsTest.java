/*
 * Drives baselib's picture screens in Robolectric: the image-grid picker, the album and folder
 * pickers, avatar clipping, and the preview before sending. setUp starts the SDK. Each test writes
 * real PNG files, and the picker tests install an in-memory media provider whose rows the screens
 * query. Screens are built with Robolectric, tapped through their views, and judged by the result
 * code and intent they set. Where a screen fills its data after setup, the test idles the looper
 * or polls with waitUntil first.
 */
package com.elnovio.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.baselib.image.clip.ClipImageActivity;
import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.baselib.image.photo.PhotoDisplayFragment;
import com.elnovio.baselib.image.photo.PicPreviewOnSendActivity;
import com.elnovio.baselib.image.photochooser.Album;
import com.elnovio.baselib.image.photochooser.AlbumActivity;
import com.elnovio.baselib.image.photochooser.MultiPhotoSelectActivity;

import host.shadows.ShadowLXLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): these
// tests start the SDK, which keeps its state in static fields.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.BaseLibJobs")
public class PictureJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, ahead of any screen the test builds.
        BaseLibTestSupport.startSdk();
    }

    /**
     * Every picker photo is a 120 by 90 single-colour PNG in the app's cache folder; writing the
     * same name again overwrites it.
     */
    private File picture(String name, int color) throws Exception {
        return BaseLibTestSupport.writePng(new File(app.getCacheDir(), name), 120, 90, color);
    }

    /**
     * The chat and post screens' picker: the grid shows the phone's pictures, taps select up to
     * the limit, and "done" hands them back with result code 1004 under "extra_result_items".
     */
    @Test
    public void pickPicturesThroughTheImageGrid() throws Exception {
        // The provider is installed and filled before the grid is built; the item count asserted
        // right after setup already includes all three rows.
        BaseLibTestSupport.FakeMediaStore store = BaseLibTestSupport.FakeMediaStore.install();
        File a = picture("a.png", Color.RED);
        File b = picture("b.png", Color.GREEN);
        File c = picture("c.png", Color.BLUE);
        // Two pictures share bucket 1 and one is in bucket 2, but the grid lists all three
        // whatever their bucket.
        store.addPicture(a.getPath(), "1", "Camera");
        store.addPicture(b.getPath(), "1", "Camera");
        store.addPicture(c.getPath(), "2", "Screenshots");

        // ImagePicker is reached through getInstance, so this limit set on the shared instance is
        // the one the grid enforces.
        ImagePicker.getInstance().setSelectLimit(2);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        // Work queued on the main looper runs before the rows are looked up with getChildAt.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            recycler.getChildAt(i).findViewById(R.id.iv_thumb).performClick();
        }
        // The third tap is over the limit of 2.
        assertEquals(2, ImagePicker.getInstance().getSelectImageCount());

        grid.findViewById(R.id.btn_ok).performClick();
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) shadowOf(grid).getResultIntent()
                .getSerializableExtra("extra_result_items");
        List<String> paths = new ArrayList<>();
        for (ImageItem item : items) {
            paths.add(item.path);
        }
        // Only a and b come back, in the order they were tapped; c, tapped third, was refused.
        assertEquals(Arrays.asList(a.getPath(), b.getPath()), paths);
    }

    /** Turning the phone while picking rebuilds the grid; the pictures already picked stay picked. */
    @Test
    public void pickedPicturesSurviveTurningThePhone() throws Exception {
        BaseLibTestSupport.FakeMediaStore store = BaseLibTestSupport.FakeMediaStore.install();
        store.addPicture(picture("a.png", Color.RED).getPath(), "1", "Camera");
        store.addPicture(picture("b.png", Color.GREEN).getPath(), "1", "Camera");

        // A limit of 9 keeps the limit from mattering, since only one picture is tapped.
        ImagePicker.getInstance().setSelectLimit(9);
        ActivityController<ImageGridActivity> controller = Robolectric.buildActivity(ImageGridActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) controller.get().findViewById(R.id.recycler)).getChildAt(1)
                .findViewById(R.id.iv_thumb).performClick();
        assertEquals(1, ImagePicker.getInstance().getSelectImageCount());

        // recreate destroys and rebuilds the activity. The count is still read from the shared
        // ImagePicker, and the rebuilt OK button must reflect the carried selection.
        ImageGridActivity turned = controller.recreate().get();
        assertEquals(1, ImagePicker.getInstance().getSelectImageCount());
        assertTrue(turned.findViewById(R.id.btn_ok).isEnabled());
    }

    /**
     * The album picker lists one album per picture folder with its count, opens the folder's
     * pictures, and returns the chosen paths as "photos".
     */
    @Test
    public void pickPicturesThroughTheAlbums() throws Exception {
        BaseLibTestSupport.FakeMediaStore store = BaseLibTestSupport.FakeMediaStore.install();
        File a = picture("a.png", Color.RED);
        File b = picture("b.png", Color.GREEN);
        File c = picture("c.png", Color.BLUE);
        store.addPicture(a.getPath(), "1", "Camera");
        store.addPicture(b.getPath(), "1", "Camera");
        store.addPicture(c.getPath(), "2", "Screenshots");

        // Here the limit goes in as an intent extra rather than through ImagePicker.
        Intent start = new Intent(app, AlbumActivity.class).putExtra("max_size_limit", 9);
        AlbumActivity albums = Robolectric.buildActivity(AlbumActivity.class, start).setup().get();
        final GridView albumGrid = albums.findViewById(R.id.gridview);
        // The album list fills after setup, so its count is polled while the looper runs.
        BaseLibTestSupport.waitUntil("two albums", () -> albumGrid.getAdapter().getCount() == 2);
        // Camera, holding a and b, comes first; Screenshots, holding c, comes second.
        Album camera = (Album) albumGrid.getAdapter().getItem(0);
        assertEquals("Camera", camera.getName());
        assertEquals(2, camera.getPicCount());
        assertEquals(1, ((Album) albumGrid.getAdapter().getItem(1)).getPicCount());

        // Robolectric does not launch the started activity. The folder screen's intent is taken
        // from the shadow and used to build that screen by hand.
        albumGrid.performItemClick(null, 0, 0);
        Intent open = shadowOf(albums).getNextStartedActivityForResult().intent;
        assertEquals(MultiPhotoSelectActivity.class.getName(), open.getComponent().getClassName());
        MultiPhotoSelectActivity folder = Robolectric.buildActivity(MultiPhotoSelectActivity.class, open).setup().get();
        GridView pictures = folder.findViewById(R.id.gridview);
        assertEquals(2, pictures.getAdapter().getCount());
        // getView builds the cell at index 1 straight from the adapter, and tapping its image
        // selects b.
        pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.imageView1).performClick();
        // The right-hand title action confirms the choice and finishes the folder screen with its
        // result.
        folder.findViewById(R.id.right_txt_event_layout).performClick();
        assertTrue(folder.isFinishing());

        // The folder's result is fed back to the album screen by hand. The album screen then
        // finishes with OK and passes the chosen path on under photos.
        shadowOf(albums).receiveResult(open, Activity.RESULT_OK, shadowOf(folder).getResultIntent());
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals(Arrays.asList(b.getPath()), shadowOf(albums).getResultIntent().getStringArrayListExtra("photos"));
    }

    /** Avatar clipping: "OK" saves the square under the frame to the destination and returns OK. */
    @Test
    public void clipAnAvatar() throws Exception {
        // 600 by 400 is not square, so the equal width and height checked below must come from the
        // clip and not from the input.
        File photo = BaseLibTestSupport.writePng(new File(app.getCacheDir(), "1700000000000init.jpgt"), 600, 400, Color.GRAY);
        String desPath = YFileHelper.appendBase("1700000000001crop.jpgt");
        Intent intent = new Intent(app, ClipImageActivity.class)
                .putExtra("path", photo.getPath())
                .putExtra("desPath", desPath);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, intent).setup().get();

        // txt_right is the OK action; it sets the result code and finishes the screen.
        clip.findViewById(R.id.txt_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertTrue(clip.isFinishing());
        // inJustDecodeBounds reads only the saved file's size without decoding its pixels; a
        // missing or unreadable file leaves outWidth not above 0.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(desPath, bounds);
        assertTrue(bounds.outWidth > 0);
        assertEquals(bounds.outWidth, bounds.outHeight);
    }

    /**
     * Preview before sending: the picture is compressed, shown, and "send" returns OK with the
     * original-picture choice.
     */
    @Test
    public void previewAPictureBeforeSending() throws Exception {
        // The photo is written through YFileHelper.getFileByName rather than into the cache folder
        // the picker tests use.
        File photo = BaseLibTestSupport.writePng(YFileHelper.getFileByName("1700000000002init.jpgt"), 300, 200, Color.BLUE);
        Intent intent = new Intent(app, PicPreviewOnSendActivity.class).putExtra("file_path", photo.getPath());
        final PicPreviewOnSendActivity preview = Robolectric.buildActivity(PicPreviewOnSendActivity.class, intent).setup().get();
        // The fragment is added after setup, so its presence is polled; the extra idle then lets
        // its view settle before the checks.
        BaseLibTestSupport.waitUntil("the preview", () -> preview.getSupportFragmentManager()
                .findFragmentById(R.id.pic_preview_fragment_container) != null);
        ShadowLooper.idleMainLooper();
        PhotoDisplayFragment shown = (PhotoDisplayFragment) preview.getSupportFragmentManager()
                .findFragmentById(R.id.pic_preview_fragment_container);
        assertNotNull(shown.getView());
        // For a local file, both the missing-picture notice and the download progress must stay
        // hidden.
        assertEquals(View.GONE, shown.getView().findViewById(R.id.tv_pic_not_exist).getVisibility());
        assertEquals(View.GONE, shown.getView().findViewById(R.id.download_progress).getVisibility());

        // A single tap turns the original-picture choice on, and the result's
        // EXTRA_IS_ORIGINAL_PIC must then report true.
        preview.findViewById(R.id.iv_select_original_pic).performClick();
        preview.findViewById(R.id.right_txt_event_layout).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("EXTRA_IS_ORIGINAL_PIC", false));
        // isRemoving stays false: sending does not take the fragment out.
        assertFalse(shown.isRemoving());
    }
}
