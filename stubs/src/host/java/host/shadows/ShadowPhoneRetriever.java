// Shadow of android.media.MediaMetadataRetriever for the launcher (the phone's media decoders, as
// host.PhoneMedia for the player). Robolectric's retriever knows only what it has been told; this
// one reads a file given by its path or by a file descriptor (Glide's video thumbnails; the bytes
// are copied to a temporary file): an MP4's picture size and length, and its frames decoded with
// jcodec, so that video thumbnails (ThumbnailUtils, the app's VideoUtil, Glide) are made.
package host.shadows;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import host.PhoneMedia;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

@Implements(MediaMetadataRetriever.class)
public class ShadowPhoneRetriever extends ShadowMediaMetadataRetriever {

    private File file;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        file = new File(path);
    }

    @Implementation
    @Override
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        super.setDataSource(fd, offset, length);
        try {
            File copy = File.createTempFile("retriever", ".mp4");
            copy.deleteOnExit();
            // the descriptor stays the caller's: its stream is not closed
            FileChannel in = new FileInputStream(fd).getChannel();
            try (FileChannel out = new FileOutputStream(copy).getChannel()) {
                in.transferTo(offset, Math.min(length, in.size() - offset), out);
            }
            file = copy;
        } catch (IOException e) {
            file = null;
        }
    }

    /** The frame near the start (Glide 3 asks for it with no time). */
    @Implementation
    @Override
    protected Bitmap getFrameAtTime() {
        return getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, null);
    }

    @Implementation
    @Override
    protected String extractMetadata(int key) {
        String told = super.extractMetadata(key);
        Size size = file == null ? null : PhoneMedia.videoSize(file);
        if (told != null || size == null) {
            return told;
        }
        switch (key) {
            case MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO: return "yes";
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH: return String.valueOf(size.getWidth());
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT: return String.valueOf(size.getHeight());
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION: return "0";
            case MediaMetadataRetriever.METADATA_KEY_DURATION: return String.valueOf(PhoneMedia.duration(file));
            default: return null;
        }
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
        Bitmap told = super.getFrameAtTime(timeUs, option, params);
        return told != null || file == null ? told : frame(timeUs);
    }

    /** The frame at timeUs scaled to fit dstWidth x dstHeight, its sides kept in proportion. */
    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight,
                                          MediaMetadataRetriever.BitmapParams params) {
        Bitmap f = getFrameAtTime(timeUs, option, params);
        if (f == null) {
            return null;
        }
        float scale = Math.min((float) dstWidth / f.getWidth(), (float) dstHeight / f.getHeight());
        return Bitmap.createScaledBitmap(f, Math.max(1, Math.round(f.getWidth() * scale)),
                Math.max(1, Math.round(f.getHeight() * scale)), true);
    }

    /** The video's picture at timeUs (its first one when there is none there), or null. */
    private Bitmap frame(long timeUs) {
        Picture p = timeUs > 0 ? decode(timeUs) : null;
        p = p != null ? p : decode(0);
        if (p == null) {
            return null;
        }
        Picture rgb = Picture.create(p.getWidth(), p.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(p.getColor(), ColorSpace.RGB).transform(p, rgb);
        int w = p.getCroppedWidth(), h = p.getCroppedHeight(), stride = p.getWidth();
        byte[] data = rgb.getPlaneData(0);
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = 3 * (y * stride + x);
                argb[y * w + x] = 0xff000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
            }
        }
        return Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
    }

    private Picture decode(long timeUs) {
        try (SeekableByteChannel in = NIOUtils.readableChannel(file)) {
            return FrameGrab.createFrameGrab(in).seekToSecondPrecise(timeUs / 1e6).getNativeFrame();
        } catch (Exception e) {
            return null;
        }
    }
}
