/*
 * Checks voice playback, Speex decoding and the recording level meter under Robolectric. Playback
 * runs on the shadow media player and the main looper's virtual clock, with the listener's calls
 * collected as strings. The decode test writes its own Speex clip and waits in real time for
 * Player's output file to fill. The meter tests call draw with Canvas subclasses that count or
 * record what is drawn.
 */
package com.elnovio.medialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.dravivan.speex.Speex;
import com.elnovio.medialib.audio.AudioPlayerWrapper2;
import com.elnovio.medialib.audio.Player;
import com.elnovio.medialib.audio.VolumeView;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLXLib.class)
public class VoicePlaybackTest {

    /**
     * A recorded voice clip plays from its file to the end: the chat hears of the end, and the
     * wrapper no longer counts the clip as playing.
     */
    @Test
    public void voiceClipPlaysToTheEnd() throws Exception {
        // 2048 zero bytes are enough: the 3000 ms duration comes from the shadow's media info, not
        // from the file.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "_1700000000000init.mp3");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        // The phone's decoder: the clip lasts 3 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));

        // Events are kept as text, and completion carries the file name, so a failed assertion
        // prints the whole sequence.
        final List<String> events = new ArrayList<>();
        AudioPlayerWrapper2 player = new AudioPlayerWrapper2();
        player.setAudioPlayListener(new AudioPlayerWrapper2.AudioPlayListener() {
            @Override
            public void onAudioPlayStart(String audioPath) {
                events.add("start");
            }

            @Override
            public void onAudioPlayComplete(String audioPath) {
                events.add("complete " + new File(audioPath).getName());
            }

            @Override
            public void onAudioPlayError(String audioPath) {
                events.add("error");
            }
        });

        player.playAudio(clip.getPath());
        // Checked straight after playAudio, before any looper time passes, so the wrapper holds
        // the path from the start.
        assertTrue(player.isSameFile(clip.getPath()));
        // 3500 ms of virtual time covers the 3000 ms clip, so the completion callback has run.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(events.toString(), events.contains("complete " + clip.getName()));
        assertFalse(events.contains("error"));
        assertFalse(player.isPlaying(clip.getPath()));
        // The path stays set after completion even though isPlaying is false for it.
        assertEquals(clip.getPath(), player.getFilePath());
        player.release();
    }

    /**
     * A recorded Speex clip (one length byte before each frame, as the recorder writes it) is
     * decoded into a PCM file: 16-bit samples of every frame.
     */
    @Test
    public void speexClipDecodesToAPcmFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File clip = new File(dir, "clip.spx");
        File pcm = new File(dir, "clip.pcm");
        Speex encoder = new Speex();
        encoder.open(8);
        // frameSize comes from the encoder, so every size below follows whatever it reports for
        // what open(8) set up.
        int frameSize = encoder.getFrameSize();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            short[] samples = new short[frameSize];
            byte[] encoded = new byte[frameSize * 2];
            for (int frame = 0; frame < 10; frame++) {
                for (int i = 0; i < frameSize; i++) {
                    // A 440 Hz sine of amplitude 8000 at 8000 samples a second; the index runs on
                    // across frames, so the wave has no jump at frame borders.
                    samples[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * (frame * frameSize + i) / 8000));
                }
                // encode returns the number of bytes it wrote, which becomes the frame's length
                // prefix.
                int size = encoder.encode(samples, encoded);
                // write(int) keeps only the low 8 bits, so this one-byte prefix holds only while a
                // frame encodes to fewer than 256 bytes.
                out.write(size);
                out.write(encoded, 0, size);
            }
        }
        encoder.close();

        // The output is polled every 20 ms for up to 5 s because decoding finishes apart from this
        // thread.
        new Player(0).startDecodeToFile(clip, pcm);
        long end = System.currentTimeMillis() + 5000;
        while (pcm.length() < 10 * frameSize * 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Ten frames of frameSize 16-bit samples each: a frame size of 160 would give 3200 bytes.
        assertEquals(10 * frameSize * 2, pcm.length());
    }

    /** The level meter lights one more bar for each 5 of volume: 62 lights 6 bars, 67 lights 7. */
    @Test
    public void levelMeterLightsSixBarsAtSixtyTwo() {
        VolumeView meter = new VolumeView(RuntimeEnvironment.getApplication());
        // Laid out by hand to 300 by 40, since no parent measures the view.
        meter.layout(0, 0, 300, 40);
        // Progress is 0, so the rectangles counted are the volume bars.
        meter.setVolumeAndProgress(62, 0);
        assertEquals(6, barsDrawn(meter));
        meter.setVolumeAndProgress(67, 0);
        assertEquals(7, barsDrawn(meter));
    }

    /** The progress line is drawn last, in the colour the caller set. */
    @Test
    public void levelMeterDrawsProgressInItsSetColor() {
        VolumeView meter = new VolumeView(RuntimeEnvironment.getApplication());
        meter.layout(0, 0, 300, 40);
        meter.setProgressColor(Color.RED);
        final int[] lineColor = {0};
        meter.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // Each call overwrites the colour, so what remains is that of the last line drawn.
                lineColor[0] = paint.getColor();
            }
        });
        assertEquals(Color.RED, lineColor[0]);
    }

    /**
     * Counts every drawRect call during one draw, so each bar is taken to be exactly one
     * rectangle.
     */
    private static int barsDrawn(VolumeView meter) {
        final int[] bars = {0};
        meter.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                bars[0]++;
            }
        });
        return bars[0];
    }
}
