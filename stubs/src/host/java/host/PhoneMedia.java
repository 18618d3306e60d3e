// Stand-in for the phone's media decoders (the launcher's phone). Robolectric's MediaPlayer plays
// only what it has been told about; this tells it each file's duration (MP4 through jcodec, MP3 by
// its frames; a file it can't read lasts a second) and, once a video is prepared, its picture size,
// as a phone's player reports them. A source over HTTP (the file server) is fetched to be read.
package host;

import android.media.MediaPlayer;

import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class PhoneMedia {

    private static final List<MediaPlayer> unsized = new ArrayList<>();

    private PhoneMedia() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(duration(file(ds)), 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> unsized.add(player));
    }

    /** Tells each player that has prepared a video its picture size (onVideoSizeChanged). */
    public static void step() {
        for (MediaPlayer p : new ArrayList<>(unsized)) {
            ShadowMediaPlayer s = Shadow.extract(p);
            ShadowMediaPlayer.State state = s.getState();
            if (state == ShadowMediaPlayer.State.END) {
                unsized.remove(p);
            }
            if (state != ShadowMediaPlayer.State.PREPARED && state != ShadowMediaPlayer.State.STARTED) {
                continue;
            }
            unsized.remove(p);
            Size size = videoSize(file(s.getDataSource()));
            if (size == null) {
                continue;
            }
            ReflectionHelpers.setField(s, "videoWidth", size.getWidth());
            ReflectionHelpers.setField(s, "videoHeight", size.getHeight());
            MediaPlayer.OnVideoSizeChangedListener l = ReflectionHelpers.getField(p, "mOnVideoSizeChangedListener");
            if (l != null) {
                l.onVideoSizeChanged(p, size.getWidth(), size.getHeight());
            }
        }
    }

    /** The file a player's source names (fetched when it is a URL); null if there is none. */
    private static File file(DataSource ds) {
        String src = ds == null ? null : ReflectionHelpers.getField(ds, "dataSource");
        if (src == null) {
            return null;
        }
        try {
            if (src.startsWith("http://") || src.startsWith("https://")) {
                File f = File.createTempFile("media", src.substring(src.lastIndexOf('/') + 1).replaceAll("[^\\w.]", ""));
                try (InputStream in = new URL(src).openStream()) {
                    Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                return f;
            }
        } catch (Exception e) {
            return null;
        }
        File f = new File(src.startsWith("file://") ? src.substring(7) : src);
        return f.isFile() ? f : null;
    }

    /** A video's picture size (MP4), or null. */
    public static Size videoSize(File f) {
        try {
            MovieBox movie = MP4Util.parseMovie(f);
            return movie.getVideoTrack() == null ? null : movie.getVideoTrack().getCodedSize();
        } catch (Exception e) {
            return null;
        }
    }

    /** Milliseconds: an MP4's movie length, else the MP3 frames' samples, else 1000. */
    public static int duration(File f) {
        if (f == null) {
            return 1000;
        }
        try {
            MovieBox movie = MP4Util.parseMovie(f);
            if (movie != null && movie.getTimescale() > 0) {
                return (int) (movie.getDuration() * 1000 / movie.getTimescale());
            }
        } catch (Exception ignored) {
            // not an MP4
        }
        try {
            return mp3Duration(Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            return 1000;
        }
    }

    /** Walks the MPEG audio frames (layer III) and adds up their samples. */
    private static int mp3Duration(byte[] b) {
        int[][] rates = {{0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
                {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
        int[] hz = {44100, 48000, 32000};
        int i = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | b[9] & 0x7f) : 0;
        double seconds = 0;
        while (i + 4 <= b.length) {
            int h = (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | b[i + 3] & 0xff;
            int version = h >> 19 & 3, bitrate = h >> 12 & 15, rate = h >> 10 & 3;
            if ((h & 0xffe00000) != 0xffe00000 || version == 1 || bitrate == 0 || bitrate == 15 || rate == 3) {
                i++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int sampleRate = hz[rate] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int samples = mpeg1 ? 1152 : 576;
            i += samples / 8 * rates[mpeg1 ? 0 : 1][bitrate] * 1000 / sampleRate + (h >> 9 & 1);
            seconds += (double) samples / sampleRate;
        }
        return seconds > 0 ? (int) (seconds * 1000) : 1000;
    }
}
