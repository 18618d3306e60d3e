/*
 * Tests hold-to-talk recording with RecorderPanel3 attached to a TextView in a bare activity, then
 * plays the clip back. Touches are dispatched to the TextView; between press and release the test
 * sleeps in real time while recording runs, then runs the main looper's queued work. The panel
 * reports each finished clip through RecordCallback with a file name that YFileHelper resolves to
 * a file.
 */
package com.elnovio.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.baselib.BaseLibTestSupport;
import com.elnovio.baselib.R;
import com.elnovio.medialib.audio.AudioPlayerWrapper2;
import com.elnovio.medialib.audio.RecordCallback;
import com.elnovio.medialib.audio.RecorderPanel3;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// A sandbox of its own (the instrumented package names no class, so nothing else changes): these
// tests start the SDK, which keeps its state in static fields.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLXLib.class, instrumentedPackages = "sandbox.BaseLibJobs")
public class VoiceRecordTest {

    /**
     * Both times are now and x is fixed at 10; y is a parameter, though both tests press and lift
     * at 10.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, y, 0);
    }

    /**
     * Hold-to-talk: holding the button records the microphone into a new MP3 file, releasing it
     * hands the chat the file's name and length, and the clip plays back to its end.
     */
    @Test
    public void recordAVoiceClipAndPlayItBack() throws Exception {
        BaseLibTestSupport.startSdk();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        TextView holdToTalk = new TextView(chat);
        chat.setContentView(holdToTalk);
        View panel = View.inflate(chat, R.layout.include_audio_record_panel2, null);
        RecorderPanel3 recorder = new RecorderPanel3(chat, panel, holdToTalk, 0, 0);
        final List<String> ended = new ArrayList<>();
        // -2 marks that no duration arrived, so an unset value cannot pass the check for 1 below.
        final long[] length = {-2};
        recorder.setCallback(new RecordCallback() {
            @Override
            public void handleRecordEnd(String localName, long duration) {
                ended.add(localName);
                length[0] = duration;
            }

            @Override
            public boolean checkAudioPermission() {
                return true;
            }
        });

        holdToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        // Recording runs in real time, so the thread sleeps 1.6 s; the looper idle then runs the
        // UI work posted meanwhile.
        Thread.sleep(1600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        holdToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));

        assertEquals(1, ended.size());
        // About 1.6 s of holding is reported as a length of 1.
        assertEquals(1, length[0]);
        // The callback gives only a name; YFileHelper turns it into the file, which must hold
        // recorded data.
        File clip = YFileHelper.getFileByName(ended.get(0));
        assertTrue(clip.length() > 0);

        // The shadow is told the clip lasts 1000 ms, so 1500 ms of virtual time reaches its end
        // and the completion callback.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<String> played = new ArrayList<>();
        AudioPlayerWrapper2 player = new AudioPlayerWrapper2();
        player.setAudioPlayListener(new AudioPlayerWrapper2.AudioPlayListener() {
            @Override
            public void onAudioPlayStart(String audioPath) {
            }

            @Override
            public void onAudioPlayComplete(String audioPath) {
                played.add(audioPath);
            }

            @Override
            public void onAudioPlayError(String audioPath) {
                played.add("error");
            }
        });
        player.playAudio(clip.getPath());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(1, played.size());
        assertEquals(clip.getPath(), played.get(0));
        recorder.onDestroy();
        assertNotNull(recorder);
    }

    /**
     * A clip stopped by the length limit is handed to the chat then; lifting the finger afterwards
     * hands over nothing more.
     */
    @Test
    public void aClipStoppedAtTheLimitIsHandedOverOnce() throws Exception {
        BaseLibTestSupport.startSdk();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        TextView holdToTalk = new TextView(chat);
        chat.setContentView(holdToTalk);
        View panel = View.inflate(chat, R.layout.include_audio_record_panel2, null);
        RecorderPanel3 recorder = new RecorderPanel3(chat, panel, holdToTalk, 0, 0);
        // With a limit of 1, the 1.6 s hold passes it before the finger is lifted.
        recorder.setMaxRecordLength(1);
        final List<Long> lengths = new ArrayList<>();
        recorder.setCallback(new RecordCallback() {
            @Override
            public void handleRecordEnd(String localName, long duration) {
                lengths.add(duration);
            }

            @Override
            public boolean checkAudioPermission() {
                return true;
            }
        });

        holdToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        Thread.sleep(1600);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        holdToTalk.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));

        // Comparing the list's text checks both that exactly one clip was handed over and that its
        // length is 1.
        assertEquals("[1]", lengths.toString());
        recorder.onDestroy();
    }
}
