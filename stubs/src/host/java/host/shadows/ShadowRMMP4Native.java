/*
 * Each instance holds everything in memory and writes the file only in mp4Muxer. mp4Open sets the
 * path and empties the buffers, and VideoEncOpen and audioEncOpen set the size, rate and sample
 * format. The encode calls add YUV planes, rotated in quarter turns, and raw PCM bytes. mp4Muxer
 * hands the frames to a jcodec MOV sink, each marked a key frame at time i/fps, then the PCM in
 * 1024-sample packets. Audio goes in only when it is mono 16-bit. With no path or no frames,
 * mp4Muxer answers -1, and mp4Close clears everything without writing.
 */
package host.shadows;

import com.rm.mp4.RMMP4Native;

import org.jcodec.api.transcode.AudioFrameWithPacket;
import org.jcodec.api.transcode.PixelStore;
import org.jcodec.api.transcode.SinkImpl;
import org.jcodec.api.transcode.VideoFrameWithPacket;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.AudioBuffer;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native RM MP4 library behind com.rm.mp4.RMMP4Native (H.264 / audio encoders
 * and an MP4 writer, Android ABIs only). The encoders take the camera's NV21 frames (turned by the
 * orientation hint) and the microphone's 16-bit PCM; mp4Muxer writes them with jcodec, a pure-Java
 * H.264 encoder and MP4 muxer, into the file given to mp4Open: an H.264 video track at the frame
 * rate given to VideoEncOpen and a PCM audio track. Each encode call answers the bytes it took.
 */
@Implements(value = RMMP4Native.class, isInAndroidSdk = false)
public class ShadowRMMP4Native {

    /** samples of one AAC frame, the unit the original encoder takes */
    private static final int SAMPLES_PER_FRAME = 1024;

    private static final class Frame {
        final byte[][] planes;
        final int width;
        final int height;

        Frame(byte[][] planes, int width, int height) {
            this.planes = planes;
            this.width = width;
            this.height = height;
        }
    }

    private String path;
    private int fps = 25;
    private int width;
    private int height;
    private int channels = 1;
    private int sampleRate = 8000;
    private int bitsPerSample = 16;
    private final List<Frame> frames = new ArrayList<>();
    private final java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();

    @Implementation
    protected synchronized int mp4Open(String path) {
        this.path = path;
        frames.clear();
        pcm.reset();
        return 0;
    }

    @Implementation
    protected synchronized int mp4Close() {
        path = null;
        frames.clear();
        pcm.reset();
        return 0;
    }

    @Implementation
    protected synchronized int VideoEncOpen(int codec, int fps, int width, int height, int bitRate) {
        this.fps = fps > 0 ? fps : 25;
        this.width = width;
        this.height = height;
        return 0;
    }

    /**
     * One NV21 frame of the size given to VideoEncOpen, turned by orientation (0, 90, 180, 270).
     */
    @Implementation
    protected synchronized int VideoEncEncode(byte[] yuv, long timestamp, byte[] out, int orientation) {
        int w = width & ~1;
        int h = height & ~1;
        if (yuv == null || yuv.length < w * h * 3 / 2) {
            return -1;
        }
        // jcodec keeps samples as value - 128.
        byte[] y = new byte[w * h];
        byte[] u = new byte[w * h / 4];
        byte[] v = new byte[w * h / 4];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) ((yuv[i] & 0xff) - 128);
        }
        for (int i = 0; i < u.length; i++) {
            v[i] = (byte) ((yuv[w * h + 2 * i] & 0xff) - 128);
            u[i] = (byte) ((yuv[w * h + 2 * i + 1] & 0xff) - 128);
        }
        int turn = ((orientation % 360) + 360) % 360 / 90;
        int fw = turn % 2 == 0 ? w : h;
        int fh = turn % 2 == 0 ? h : w;
        frames.add(new Frame(new byte[][]{rotate(y, w, h, turn), rotate(u, w / 2, h / 2, turn),
                rotate(v, w / 2, h / 2, turn)}, fw, fh));
        return yuv.length;
    }

    private static byte[] rotate(byte[] plane, int w, int h, int turn) {
        if (turn == 0) {
            return plane;
        }
        byte[] out = new byte[plane.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int index;
                if (turn == 1) {
                    index = x * h + (h - 1 - y);
                } else if (turn == 2) {
                    index = (h - 1 - y) * w + (w - 1 - x);
                } else {
                    index = (w - 1 - x) * h + y;
                }
                out[index] = plane[y * w + x];
            }
        }
        return out;
    }

    @Implementation
    protected int VideoEncClose() {
        return 0;
    }

    @Implementation
    protected synchronized int audioEncOpen(int bitRate, int channels, int sampleRate, int bitsPerSample) {
        this.channels = channels > 0 ? channels : 1;
        this.sampleRate = sampleRate > 0 ? sampleRate : 8000;
        this.bitsPerSample = bitsPerSample > 0 ? bitsPerSample : 16;
        return 0;
    }

    @Implementation
    protected synchronized int audioEncGetMaxInputBytes() {
        return SAMPLES_PER_FRAME * channels * bitsPerSample / 8;
    }

    @Implementation
    protected synchronized int audioEncEncode(byte[] data, long startTime, byte[] out) {
        pcm.write(data, 0, data.length);
        return data.length;
    }

    @Implementation
    protected int audioEncClose() {
        return 0;
    }

    /**
     * Writes what was encoded since mp4Open into its file.
     */
    @Implementation
    protected synchronized int mp4Muxer() {
        if (path == null || frames.isEmpty()) {
            return -1;
        }
        try (SeekableByteChannel channel = NIOUtils.writableChannel(new File(path))) {
            boolean audio = pcm.size() > 0 && channels == 1 && bitsPerSample == 16;
            SinkImpl sink = SinkImpl.createWithStream(channel, Format.MOV, Codec.H264, audio ? Codec.PCM : null);
            sink.init();
            for (int i = 0; i < frames.size(); i++) {
                Frame frame = frames.get(i);
                Picture picture = Picture.createPicture(frame.width, frame.height, frame.planes, ColorSpace.YUV420J);
                Packet packet = Packet.createPacket(null, i, fps, 1, i, Packet.FrameType.KEY, null);
                sink.outputVideoFrame(new VideoFrameWithPacket(packet, new PixelStore.LoanerPicture(picture, 0)));
            }
            if (audio) {
                byte[] samples = pcm.toByteArray();
                AudioFormat format = AudioFormat.MONO_S16_LE(sampleRate);
                int frameBytes = SAMPLES_PER_FRAME * 2;
                for (int off = 0, n = 0; off + frameBytes <= samples.length; off += frameBytes, n++) {
                    ByteBuffer buffer = ByteBuffer.wrap(samples, off, frameBytes).slice();
                    Packet packet = Packet.createPacket(null, (long) n * SAMPLES_PER_FRAME, sampleRate,
                            SAMPLES_PER_FRAME, n, Packet.FrameType.KEY, null);
                    sink.outputAudioFrame(new AudioFrameWithPacket(new AudioBuffer(buffer, format, SAMPLES_PER_FRAME), packet));
                }
            }
            sink.finish();
            return 0;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
