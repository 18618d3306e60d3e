/*
 * Tests the media library's video screens and its MP4 recorder under Robolectric, with the SDK
 * started before each test. Playback tests launch an activity with a path extra and then play the
 * phone's part through shadows: the video view records what it was given, the fake surface
 * holder's callbacks are invoked by hand, and the shadow media player reports preparation and the
 * end on the main looper's virtual clock. The recording test drives the record and confirm buttons
 * with a touch and a click and reads the result the activity set. The encoder test feeds camera
 * preview frames straight into RMMP4 and decodes the written file with jcodec to check the
 * pictures.
 */
package com.elnovio.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import com.elnovio.baselib.BaseLibTestSupport;
import com.elnovio.baselib.R;
import com.elnovio.medialib.video.VideoPlayActivity;
import com.elnovio.medialib.video.VideoRecordActivity;
import com.elnovio.medialib.video.VideoViewActivity;
import com.elnovio.medialib.video.mp4.RMMP4;
import com.rm.mp4.RMMP4Native;

import host.shadows.ShadowLXLib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package names no class, so nothing else changes): these
// tests start the SDK, which keeps its state in static fields.
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.BaseLibJobs")
public class VideoJobsTest {

    /**
     * Written anew before each test as 4096 zero bytes; duration and preparation come from media
     * info registered with the shadow, not from these bytes.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        BaseLibTestSupport.startSdk();
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "1700000000000.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
    }

    /** A chat video plays in the video view from its path; back closes the player. */
    @Test
    public void playAChatVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoViewActivity.class)
                .putExtra("path", video.getPath());
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(video.getPath(), shadow.getVideoPath());
        // START means the activity already started the view during setup, so playback begins
        // without any user action.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        player.findViewById(R.id.ivBack).performClick();
        assertTrue(player.isFinishing());
    }

    /**
     * A post's video plays once its surface exists and the decoder knows the size, and the
     * screen closes at the end of the video.
     */
    @Test
    public void playAPostVideo() {
        // The shadow reports this path as lasting 2000 ms with no preparation delay, which is what
        // lets the end of playback arrive below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        // A one-element array lets the lambda keep the player that the activity creates, so the
        // test can drive it afterwards.
        final MediaPlayer[] created = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created[0] = mediaPlayer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("path", video.getPath()).putExtra("pt", true);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        // The phone's part: the display creates the surface, the decoder reports preparation and size.
        SurfaceView surface = player.findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Preparation is fired through the shadow and the size is handed to the activity's own
        // onVideoSizeChanged; only after both is the player expected to be playing.
        shadowOf(created[0]).invokePreparedListener();
        player.onVideoSizeChanged(created[0], 640, 360);
        assertTrue(created[0].isPlaying());

        // 2500 ms of virtual time runs past the 2000 ms duration, so the shadow's completion fires
        // and the activity finishes.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(player.isFinishing());
    }

    /**
     * A clip is recorded and handed back after something paused the recording screen without
     * taking its surface away (a dialog on top) and went away again.
     */
    @Test
    public void recordAVideoAfterAPauseThatKeptTheSurface() {
        String clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity.class)
                .putExtra("path", clip);
        ActivityController<VideoRecordActivity> controller = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup();
        VideoRecordActivity recorder = controller.get();
        SurfaceView surface = recorder.findViewById(R.id.surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Every registered callback gets the creation and then a 720 by 1280 size, as a display
        // would report them.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        }
        // Pausing and resuming without any surfaceDestroyed call leaves in place the surface the
        // callbacks were given.
        controller.pause().resume();

        View record = recorder.findViewById(R.id.btrecord);
        // The record button is driven by touch rather than click: down, 1500 ms of main-looper
        // time, then up; the idle after it runs what the release posted.
        touch(record, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        touch(record, MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper();
        recorder.findViewById(R.id.ibtn_ok).performClick();

        // The result code and the path extra are read from the shadow, which keeps what the
        // activity passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        assertEquals(clip, shadowOf(recorder).getResultIntent().getStringExtra("path"));
    }

    /**
     * Two frames that the camera hands over in its one preview buffer while the encoder is still
     * busy are recorded as they were seen: a dark frame, then a bright one.
     */
    @Test
    public void framesQueuedForABusyEncoderKeepTheirPictures() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frames.mp4");
        Camera camera = Camera.open();
        ShadowCamera shadowCamera = Shadow.extract(camera);
        RMMP4 mp4 = RMMP4.getInstance();
        mp4.setCamera(camera);
        mp4.setVideoSize(64, 48);
        mp4.setVideoFrameRate(15);
        mp4.setOrientationHint(0);
        mp4.setOutputFile(clip.getPath());
        mp4.start();
        // The test takes the first buffer registered with the camera after start and refills that
        // same buffer for both frames.
        byte[] buffer = shadowCamera.getAddedCallbackBuffers().get(0);
        // The encoder is busy while both frames come in.
        synchronized (Shadow.extract(RMMP4Native.getInstance())) {
            // While this lock is held the shadow's work waits, so the second fill overwrites the
            // buffer before the first frame can be encoded.
            for (int luma : new int[]{40, 220}) {
                // The first 64*48 = 3072 bytes are the luma plane, filled with 40 and then 220;
                // the remaining bytes get 128, the neutral chroma value, so the frames differ only
                // in brightness.
                Arrays.fill(buffer, 0, 64 * 48, (byte) luma);
                Arrays.fill(buffer, 64 * 48, buffer.length, (byte) 128);
                shadowCamera.invokePreviewCallback(buffer);
            }
        }
        // Once the lock is released, the encoder gets a second of real time to write both frames
        // before stop closes the file.
        Thread.sleep(1000);
        mp4.stop();
        camera.release();

        FrameGrab grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(clip));
        // Frames are read in order: the first should average well below 100 (filled at 40), the
        // second well above 160 (filled at 220).
        assertTrue(meanLuma(grab.getNativeFrame()) < 100);
        assertTrue(meanLuma(grab.getNativeFrame()) > 160);
    }

    /**
     * Averages the first plane, the luma. Each byte has 128 added, so a stored -88 counts as 40
     * and the mean lies in 0 to 255, the range the test filled with.
     */
    private static double meanLuma(Picture picture) {
        byte[] y = picture.getPlaneData(0);
        double sum = 0;
        for (byte b : y) {
            sum += b + 128;
        }
        return sum / y.length;
    }

    private static void touch(View v, int action) {
        // Down time and event time are both now, at point 1,1 with no meta state; the event is
        // recycled once dispatched because obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
