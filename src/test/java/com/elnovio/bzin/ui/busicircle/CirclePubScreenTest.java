/*
 * Drives the business-circle tab's publishing end to end under Robolectric. pubMenu taps the tab's
 * "+" and a menu entry and returns the request it started; the test then hands the tab's activity
 * a picker or camera result. publish takes the next plain activity start (the publish screen),
 * types the text, taps publish and waits for the screen to finish, after which feed() reads the
 * stored post. Helpers shared from CircleFeedScreenTest supply the user, the tab, picture files,
 * the stored feed and grid layout. The last two tests build the publish screen directly from an
 * intent to check the picture grid and the refusal of an empty post.
 */
package com.elnovio.bzin.ui.busicircle;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.circleTab;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.feed;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.laidOut;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.newUser;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.baselib.image.imagepicker.ImagePicker;
import com.elnovio.baselib.image.imagepicker.bean.ImageItem;
import com.elnovio.baselib.image.imagepicker.ui.ImageGridActivity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubActivity;
import com.elnovio.bzin.ui.busicircle.circlepub.CirclePubImgAdapter2;
import com.elnovio.bzin.ui.camera.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Publishing from the circle tab's "+" menu: pictures chosen in the album, or a video shot with
 * the camera, go to the publish screen, whose "发布" posts them to the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePubScreenTest {

    /** Taps the circle tab's "+" and the menu item (item1 拍照, item2 相册); returns the request it made. */
    static ShadowActivity.IntentForResult pubMenu(BusiCircleFragment tab, int item) {
        // Opens the publish menu, a dialog; the next line takes whichever dialog was shown last,
        // so nothing else may open one in between.
        tab.getView().findViewById(R.id.iv_pub_circle).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        // Consumes the queued request from the tab's activity; it is null if the tapped entry
        // started nothing for a result.
        return shadowOf(tab.getActivity()).getNextStartedActivityForResult();
    }

    /** The publish screen the tab opened, with text typed into it, after "发布". */
    static CirclePubActivity publish(Activity from, String text) {
        // Consumes the tab's next plain start, which must be the publish screen: the picker or
        // camera result handed in just before is expected to have opened it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CirclePubActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, so its views exist before the
        // text is typed.
        CirclePubActivity pub = Robolectric.buildActivity(CirclePubActivity.class, intent).setup().get();
        ((EditText) pub.findViewById(R.id.pub_content)).setText(text);
        pub.findViewById(R.id.right_txt_event_layout).performClick();
        // Publishing goes through the server, so the screen is polled for up to 30000 ms until it
        // finishes itself; the returned activity is already finishing.
        waitUntil(pub::isFinishing, "published", 30000);
        return pub;
    }

    @Test
    public void publishPicturesChosenInTheAlbum() throws Exception {
        newUser("Ida");
        // Granted before the menu is tapped, because the album entry reads pictures from storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        BusiCircleFragment tab = circleTab();
        // item2 is the album entry; its request must target the image grid.
        ShadowActivity.IntentForResult pick = pubMenu(tab, R.id.item2);
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());

        ArrayList<ImageItem> chosen = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            // Each chosen item points at a real picture file, made by the shared helper with a
            // different second argument per picture (0 and 1).
            item.path = picture("booth" + i + ".jpg", i).getAbsolutePath();
            chosen.add(item);
        }
        // Stands in for the picker's answer: the result code and the "extra_result_items" list the
        // tab reads, delivered against the picker's own request intent.
        shadowOf(tab.getActivity()).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", chosen));
        publish(tab.getActivity(), "Our booth, two views");

        // The newest post in the stored feed, expected to be the one just published.
        ICircleEntity post = feed().get(0);
        assertEquals("Our booth, two views", post.getCircleTitle());
        List<CircleFile> files = post.getAttaths();
        assertEquals(2, files.size());
        for (CircleFile f : files) {
            // Each attachment has type 1, which this code gives to pictures (the video below gets
            // 3); a non-empty real file id shows each picture was uploaded.
            assertEquals(1, f.getFileType());
            assertFalse(f.getRealFileId().isEmpty());
        }
        // The tab's list must catch up on its own and show exactly one row, the new post.
        waitUntil(() -> CircleFeedScreenTest.rows(tab.getView().findViewById(R.id.rv_circle_main)) == 1, "the post in the tab");
    }

    @Test
    public void publishAVideoShotWithTheCamera() throws Exception {
        newUser("Jon");
        // Camera, storage and microphone are granted before the camera entry is tapped, since a
        // video needs all three.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        BusiCircleFragment tab = circleTab();
        // item1 is the camera entry; its request must target the capture screen.
        ShadowActivity.IntentForResult shoot = pubMenu(tab, R.id.item1);
        assertEquals(CameraActivity.class.getName(), shoot.intent.getComponent().getClassName());

        // the camera's answer (CameraActivity's own test covers the shot): a clip of 2.5 s
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "opening.mp4");
        // 8192 zero bytes give the clip a non-empty file on disk; the content is never decoded
        // here.
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[8192]);
        }
        // 102 is the result code the capture screen sets for a video, with its path and length in
        // milliseconds.
        shadowOf(tab.getActivity()).receiveResult(shoot.intent, 102,
                new Intent().putExtra("videoPath", clip.getAbsolutePath()).putExtra("videoTime", 2500L));
        publish(tab.getActivity(), "Opening night");

        ICircleEntity post = feed().get(0);
        assertEquals("Opening night", post.getCircleTitle());
        assertEquals(1, post.getAttaths().size());
        CircleFile video = post.getAttaths().get(0);
        // Type 3 marks the video attachment.
        assertEquals(3, video.getFileType());
        // The 2500 ms clip is stored as 2 whole seconds.
        assertEquals(2, video.getDuration());
        assertFalse(video.getRealFileId().isEmpty());
    }

    /** Of nine pictures (the grid full, no "add" cell) one dragged onto the delete area: eight and the "add" cell stay. */
    @Test
    public void aPictureDraggedAwayFromNineLeavesEightAndTheAddCell() throws Exception {
        // Nine pictures fill the grid, so it has no "add" cell.
        ArrayList<CircleFile> chosen = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            CircleFile f = new CircleFile();
            f.setFileType(1);
            f.setLocalPath(picture("wall" + i + ".jpg", 20 + i).getAbsolutePath());
            chosen.add(f);
        }
        // PARAM_PIC_FILES hands the pictures straight to the publish screen, so no user, picker or
        // upload is involved.
        CirclePubActivity pub = Robolectric.buildActivity(CirclePubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CirclePubActivity.class)
                        .putParcelableArrayListExtra(CirclePubActivity.PARAM_PIC_FILES, chosen)).setup().get();
        // The grid must be laid out before view holders can be looked up by position.
        RecyclerView grid = laidOut(pub.findViewById(R.id.rv_imgs));
        // Nine items with nine pictures means no extra cell.
        assertEquals(9, grid.getAdapter().getItemCount());
        // Position 8 is the ninth picture, so it has no add button.
        assertNull(grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_pic_add));

        // the cells the list view is told of, by the adapter's notices
        int[] told = {grid.getAdapter().getItemCount()};
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                told[0] -= itemCount;
            }
        });

        // what the drag helper does when the picture is let go over the delete area
        ((CirclePubImgAdapter2) grid.getAdapter()).removeItemFromDrag(4);
        // The adapter's count must match what its notices added up to: from 9, one picture removed
        // and the "add" cell inserted gives 9 again; a mismatch would leave the list view out of
        // step.
        assertEquals(grid.getAdapter().getItemCount(), told[0]);
        laidOut(grid);
        // Runs the main looper for a second so posted work and item animations finish before the
        // second layout.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        laidOut(grid);
        assertEquals(8, ((CirclePubImgAdapter2) grid.getAdapter()).getList().size());
        // Nine children: the eight pictures left plus the "add" cell.
        assertEquals(9, grid.getChildCount());
        assertNotNull(grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.iv_pic_add));
    }

    /** With no text, picture or video, "发布" only says so: nothing is sent and the screen stays. */
    @Test
    public void publishingNothingIsRefused() {
        // Built with no extras: no text, pictures or video.
        CirclePubActivity pub = Robolectric.buildActivity(CirclePubActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CirclePubActivity.class)).setup().get();
        pub.findViewById(R.id.right_txt_event_layout).performClick();
        // Lets the posted toast be shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入发布内容。", ShadowToast.getTextOfLatestToast());
        // No dialog at all, so no progress dialog was opened for a send.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(pub.isFinishing());
    }
}
