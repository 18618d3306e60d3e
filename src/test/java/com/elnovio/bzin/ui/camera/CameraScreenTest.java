/*
 * Checks the capture screen's controls under Robolectric by touching the capture button and
 * advancing the main looper's clock. button finds a control by its text in the capture layout's
 * row, touch sends one touch event to it, and each test ends by reading the result code and extras
 * the activity set, or the controls' visibility.
 */
package com.elnovio.bzin.ui.camera;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elnovio.bzin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The capture screen: a tap takes a photo, a hold records a video; confirm hands it back. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreenTest {

    private CameraActivity activity;

    @Before
    public void setUp() {
        // Sets up the SDK client before the activity is built.
        client();
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = c.get();
    }

    /** The capture control showing this text (shown or not). */
    private View button(String text) {
        // The second child of capture_layout holds the text controls; a control is found by its
        // label, shown or hidden, and a missing label fails the test.
        android.view.ViewGroup row = (android.view.ViewGroup)
                ((android.view.ViewGroup) activity.findViewById(R.id.capture_layout)).getChildAt(1);
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no " + text);
    }

    private void touch(View v, int action) {
        // A touch at (1,1) inside the view, with the same down time and event time.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        // Returns the event to the pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void tapTakesAPhotoAndConfirmReturnsIt() {
        View capture = button("拍摄");
        touch(capture, MotionEvent.ACTION_DOWN);
        touch(capture, MotionEvent.ACTION_UP);
        // A quick down and up; idling runs the posted work that shows the confirm control.
        shadowOf(Looper.getMainLooper()).idle();
        button("确定").performClick();

        ShadowActivity sa = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // 101 is the photo result, with the photo's path in "picPath".
        assertEquals(101, sa.getResultCode());
        assertNotNull(sa.getResultIntent().getStringExtra("picPath"));
    }

    @Test
    public void holdRecordsAVideoAndConfirmReturnsItsPathAndTime() {
        View capture = button("拍摄");
        touch(capture, MotionEvent.ACTION_DOWN);
        // The hold advances the looper 600 ms, then 2000 ms more, before release; the recorded
        // time must come to at least 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        touch(capture, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
        button("确定").performClick();

        ShadowActivity sa = shadowOf(activity);
        // 102 is the video result, with the clip's path and length in milliseconds.
        assertEquals(102, sa.getResultCode());
        assertTrue(sa.getResultIntent().getStringExtra("videoPath").endsWith(".mp4"));
        assertTrue(sa.getResultIntent().getLongExtra("videoTime", 0) >= 1500);
    }

    @Test
    public void aHoldShorterThanTheMinimumRecordsNothing() {
        View capture = button("拍摄");
        touch(capture, MotionEvent.ACTION_DOWN);
        // Here the hold lasts 600 + 300 = 900 ms before release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(capture, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();

        // After the short hold the screen stays ready to shoot: capture still shown, confirm
        // hidden.
        assertEquals(View.VISIBLE, capture.getVisibility());
        assertEquals(View.GONE, button("确定").getVisibility());
    }
}
