/*
 * Tests three picture screens of the circle. The viewer test posts two generated JPEGs, taps the
 * second picture in the feed row and waits until both viewer pages hold an image. The preview test
 * hands three pictures to the publish screen, opens the preview at the second, deletes it, relays
 * the preview's result back and publishes. The album test installs a fake media store with three
 * PNGs in two albums, opens one album, picks a picture and relays the detail screen's result back
 * to the album list. In each test, the shadow records the intents, and the test builds the next
 * screen from them.
 */
package com.elnovio.bzin.ui.busicircle;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.circleTab;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.feed;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.laidOut;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.newUser;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.picture;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.post;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnovio.baselib.BaseLibTestSupport;
import com.elnovio.baselib.image.subsampling.SubsamplingScaleImageView;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlechosephoto.CircleAlbumActivity;
import com.elnovio.bzin.ui.busicircle.circlechosephoto.CircleAlbumDetailActivity;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayActivity;
import com.elnovio.bzin.ui.busicircle.circlephotodisplay.CirclePhotoDisplayFragment;
import com.elnovio.bzin.ui.busicircle.circlepicpreview.CirclePicPreviewActivity;
import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The circle's picture screens: the viewer of a post's pictures, the preview before publishing, the album picker. */
@RunWith(RobolectricTestRunner.class)
public class CirclePictureScreensTest {

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void viewerOpensAtTheTappedPictureOfAPost() throws Exception {
        newUser("Pam");
        // Different seeds give the two pictures different noise, so they are distinct files.
        post("Two views of the hall", picture("hall0.jpg", 3), picture("hall1.jpg", 4));
        BusiCircleFragment tab = circleTab();
        RecyclerView rv = tab.getView().findViewById(R.id.rv_circle_main);
        waitUntil(() -> rows(rv) == 1, "the post listed");
        // the picture grid sizes itself at its first measure, then lays out its pictures
        laidOut(rv);
        // The child at index 1 of the grid's first child is tapped, so the viewer should open at
        // the second picture.
        ViewGroup grid = laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.miv_multi_pics);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CirclePhotoDisplayActivity.class.getName(), open.getComponent().getClassName());
        CirclePhotoDisplayActivity viewer = Robolectric.buildActivity(CirclePhotoDisplayActivity.class, open).setup().get();
        // The label counts from one over the total; the pager's current item counts from zero,
        // hence 1 below.
        assertEquals("2/2", text(viewer, R.id.tv_index));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pager_picture)).getCurrentItem());
        // each page downloads its picture from the file server
        waitUntil(() -> viewer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CirclePhotoDisplayFragment)
                .filter(f -> ((SubsamplingScaleImageView) f.getView().findViewById(R.id.zoom_view)).hasImage())
                .count() == 2, "both pictures shown");

        // Back finishes the viewer.
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
        ShadowLooper.idleMainLooper(); // ButterKnife's buttons take taps again (one flag for all screens)
    }

    @Test
    public void previewDropsAPictureBeforePublishing() throws Exception {
        newUser("Quin");
        // as the circle tab hands the album's pictures to the publish screen
        ArrayList<CircleFile> chosen = new ArrayList<>();
        // Three pictures with seeds 10, 11 and 12, marked with file type 1, as the post helper
        // does.
        for (int i = 0; i < 3; i++) {
            CircleFile f = new CircleFile();
            f.setFileType(1);
            f.setLocalPath(picture("shelf" + i + ".jpg", 10 + i).getAbsolutePath());
            chosen.add(f);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CirclePubActivity.class)
                .putParcelableArrayListExtra(CirclePubActivity.PARAM_PIC_FILES, chosen);
        // The chosen pictures reach the publish screen as a parcelable list extra.
        CirclePubActivity pub = Robolectric.buildActivity(CirclePubActivity.class, intent).setup().get();
        // Laid out first so view holders exist for the picture cells.
        RecyclerView grid = laidOut(pub.findViewById(R.id.rv_imgs));
        // Tapping the cell at position 1 opens the preview at the second of three pictures, hence
        // "2/3".
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();

        // The publish screen waits for a result, so the intent is read from the for-result record.
        ShadowActivity.IntentForResult open = shadowOf(pub).getNextStartedActivityForResult();
        assertEquals(CirclePicPreviewActivity.class.getName(), open.intent.getComponent().getClassName());
        CirclePicPreviewActivity preview = Robolectric.buildActivity(CirclePicPreviewActivity.class, open.intent).setup().get();
        assertEquals("2/3", text(preview, R.id.tv_index));
        preview.findViewById(R.id.btn_delete_pic).performClick();
        // After the delete, only two pictures remain, and the label reads "1/2".
        assertEquals("1/2", text(preview, R.id.tv_index));
        ShadowLooper.idleMainLooper(); // the buttons take the next tap once the looper ran
        preview.findViewById(R.id.btn_back).performClick();
        // The returned paths are pictures 0 and 2, in that order; the deleted middle one is gone.
        assertEquals(Arrays.asList(chosen.get(0).getLocalPath(), chosen.get(2).getLocalPath()),
                shadowOf(preview).getResultIntent().getStringArrayListExtra(CirclePicPreviewActivity.EXTRA_FILE_PATHS));
        // Delivers the preview's result code and data to the publish screen as its activity
        // result.
        shadowOf(pub).receiveResult(open.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // two pictures and the "add" cell
        assertEquals(3, laidOut(pub.findViewById(R.id.rv_imgs)).getAdapter().getItemCount());

        // Publishes, with two pictures still listed.
        pub.findViewById(R.id.right_txt_event_layout).performClick();
        // An explicit wait limit of 30000 is given, since the two pictures must upload before the
        // screen finishes.
        waitUntil(pub::isFinishing, "published", 30000);
        // The new post carries only the two pictures that survived the preview.
        assertEquals(2, feed().get(0).getAttaths().size());
    }

    @Test
    public void albumPickerReturnsThePicturesChosenInAnAlbum() throws Exception {
        // The installed fake store is what the album screen reads pictures from.
        BaseLibTestSupport.FakeMediaStore store = BaseLibTestSupport.FakeMediaStore.install();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File a = BaseLibTestSupport.writePng(new File(dir, "a.png"), 40, 30, Color.RED);
        File b = BaseLibTestSupport.writePng(new File(dir, "b.png"), 40, 30, Color.GREEN);
        File c = BaseLibTestSupport.writePng(new File(dir, "c.png"), 40, 30, Color.BLUE);
        // a and b share album "1", named Camera; c alone is in album "2", named Screenshots. That
        // gives two albums, with Camera holding two pictures.
        store.addPicture(a.getPath(), "1", "Camera");
        store.addPicture(b.getPath(), "1", "Camera");
        store.addPicture(c.getPath(), "2", "Screenshots");

        // as the article editor asks for pictures
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleAlbumActivity.class).putExtra("max_size_limit", 9);
        CircleAlbumActivity albums = Robolectric.buildActivity(CircleAlbumActivity.class, intent).setup().get();
        RecyclerView list = albums.findViewById(R.id.rv_album);
        waitUntil(() -> rows(list) == 2, "two albums");
        // Camera is expected first, with its count of 2.
        View camera = laidOut(list).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Camera", String.valueOf(((TextView) camera.findViewById(R.id.name_txt)).getText()));
        assertEquals("2", String.valueOf(((TextView) camera.findViewById(R.id.name_txt_count)).getText()));
        camera.performClick();

        // The album list waits for a result from the detail screen.
        ShadowActivity.IntentForResult open = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(CircleAlbumDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        CircleAlbumDetailActivity folder = Robolectric.buildActivity(CircleAlbumDetailActivity.class, open.intent).setup().get();
        GridView pictures = folder.findViewById(R.id.gridview);
        waitUntil(() -> pictures.getAdapter().getCount() == 2, "the album's pictures");
        // getView builds a fresh view for position 1, picture b, and tapping its image selects it.
        pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.imageView1).performClick();
        // Confirming finishes the detail screen with its selection as the result.
        folder.findViewById(R.id.right_txt_event_layout).performClick();
        assertTrue(folder.isFinishing());

        // Relays the detail screen's result to the album list, which then finishes with it.
        shadowOf(albums).receiveResult(open.intent, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        // Only b was picked, so the returned "photos" list holds just its path.
        assertEquals(Arrays.asList(b.getPath()), shadowOf(albums).getResultIntent().getStringArrayListExtra("photos"));
    }
}
