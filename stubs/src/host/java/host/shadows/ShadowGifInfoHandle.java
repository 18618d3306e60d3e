package host.shadows;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

/**
 * Stand-in for the native GIF decoder of android-gif-drawable (libpl_droidsonroids_gif, Android
 * ABIs only) behind pl.droidsonroids.gif.GifImageView / GifDrawable. The GIF is decoded by the
 * JDK's ImageIO GIF reader; frames are composed on the logical screen with their offsets,
 * transparency and disposal methods, and GifInfoHandle's natives play them: renderFrame draws the
 * next frame into the drawable's bitmap and answers the delay until the one after (-1 when the
 * animation is over), with loop counting, seeking, saved state and the metadata getters.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    /** android-gif-drawable's duration for a frame whose delay is 0 */
    private static final int DEFAULT_FRAME_DURATION_MS = 100;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();

    @RealObject
    private Object realHandle;

    static final class Gif {
        int width;
        int height;
        int[][] frames;
        int[] durations;
        int loopCount;
        boolean opaque;
        String comment;
        long sourceLength;
        int currentIndex = -1;
        int currentLoop;
        float speedFactor = 1f;
        long savedRemainder = -1;

        int duration() {
            int sum = 0;
            for (int d : durations) {
                sum += d;
            }
            return sum;
        }

        int startOf(int index) {
            int sum = 0;
            for (int i = 0; i < index; i++) {
                sum += durations[i];
            }
            return sum;
        }

        boolean completed() {
            return loopCount != 0 && currentLoop >= loopCount;
        }

        void draw(int index, Bitmap bitmap) {
            currentIndex = index;
            bitmap.setPixels(frames[index], 0, width, 0, 0, width, height);
        }

        long delay(int index) {
            return frames.length == 1 ? -1 : (long) (durations[index] / speedFactor);
        }
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            ReflectionHelpers.setField(realHandle, "gifInfoPtr", open(readAll(in)));
        }
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws IOException {
        return open(bytes);
    }

    @Implementation
    protected static long openStream(InputStream stream) throws IOException {
        return open(readAll(stream));
    }

    @Implementation
    protected static long openFile(String filePath) throws IOException {
        return open(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(filePath)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static long open(byte[] bytes) throws IOException {
        Gif gif = decode(bytes);
        long id = NEXT_ID.getAndIncrement();
        GIFS.put(id, gif);
        return id;
    }

    static Gif decode(byte[] bytes) throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        ImageReader reader = readers.next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            reader.setInput(in, false);
            Gif gif = new Gif();
            gif.sourceLength = bytes.length;
            Node screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"),
                    "LogicalScreenDescriptor");
            int count = reader.getNumImages(true);
            if (count < 1) {
                throw new IOException("GIF has no frames");
            }
            gif.width = screen != null ? intAttr(screen, "logicalScreenWidth") : reader.getWidth(0);
            gif.height = screen != null ? intAttr(screen, "logicalScreenHeight") : reader.getHeight(0);
            if (gif.width <= 0 || gif.height <= 0) {
                gif.width = reader.getWidth(0);
                gif.height = reader.getHeight(0);
            }
            gif.loopCount = 1;
            List<int[]> frames = new ArrayList<>();
            List<Integer> durations = new ArrayList<>();
            int[] canvas = new int[gif.width * gif.height];
            boolean transparent = false;
            for (int i = 0; i < count; i++) {
                BufferedImage image = reader.read(i);
                IIOMetadata metadata = reader.getImageMetadata(i);
                Node tree = metadata.getAsTree("javax_imageio_gif_image_1.0");
                Node descriptor = child(tree, "ImageDescriptor");
                int left = descriptor == null ? 0 : intAttr(descriptor, "imageLeftPosition");
                int top = descriptor == null ? 0 : intAttr(descriptor, "imageTopPosition");
                Node control = child(tree, "GraphicControlExtension");
                String disposal = control == null ? "none" : attr(control, "disposalMethod");
                int delay = control == null ? 0 : intAttr(control, "delayTime") * 10;
                transparent |= control != null && "TRUE".equalsIgnoreCase(attr(control, "transparentColorFlag"));
                Node comments = child(tree, "CommentExtensions");
                if (comments != null && gif.comment == null && comments.getFirstChild() != null) {
                    gif.comment = attr(comments.getFirstChild(), "value");
                }
                Node apps = child(tree, "ApplicationExtensions");
                for (Node app = apps == null ? null : apps.getFirstChild(); app != null; app = app.getNextSibling()) {
                    if ("NETSCAPE".equals(attr(app, "applicationID"))) {
                        Object data = ((javax.imageio.metadata.IIOMetadataNode) app).getUserObject();
                        if (data instanceof byte[] && ((byte[]) data).length >= 3) {
                            byte[] b = (byte[]) data;
                            gif.loopCount = (b[1] & 0xff) | ((b[2] & 0xff) << 8);
                        }
                    }
                }
                int[] before = "restoreToPrevious".equals(disposal) ? canvas.clone() : null;
                int w = image.getWidth();
                int h = image.getHeight();
                int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
                for (int y = 0; y < h && top + y < gif.height; y++) {
                    for (int x = 0; x < w && left + x < gif.width; x++) {
                        int argb = pixels[y * w + x];
                        if ((argb >>> 24) != 0) {
                            canvas[(top + y) * gif.width + left + x] = argb;
                        }
                    }
                }
                frames.add(canvas.clone());
                durations.add(delay == 0 ? DEFAULT_FRAME_DURATION_MS : delay);
                if ("restoreToBackgroundColor".equals(disposal)) {
                    for (int y = top; y < Math.min(top + h, gif.height); y++) {
                        Arrays.fill(canvas, y * gif.width + left, y * gif.width + Math.min(left + w, gif.width), 0);
                    }
                } else if (before != null) {
                    canvas = before;
                }
            }
            gif.frames = frames.toArray(new int[0][]);
            gif.durations = durations.stream().mapToInt(Integer::intValue).toArray();
            gif.opaque = !transparent;
            return gif;
        } finally {
            reader.dispose();
        }
    }

    private static Node child(Node node, String name) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (name.equals(c.getNodeName())) {
                return c;
            }
        }
        return null;
    }

    private static String attr(Node node, String name) {
        NamedNodeMap attributes = node.getAttributes();
        Node value = attributes == null ? null : attributes.getNamedItem(name);
        return value == null ? null : value.getNodeValue();
    }

    private static int intAttr(Node node, String name) {
        String value = attr(node, name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    /**
     * Draws the next frame and answers the delay before the one after; -1 once the last loop has
     * played (the bitmap keeps the last frame) or for a still picture.
     */
    @Implementation
    protected static long renderFrame(long ptr, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        if (gif == null || gif.completed()) {
            return -1;
        }
        int next = gif.currentIndex + 1;
        if (next >= gif.frames.length) {
            gif.currentLoop++;
            if (gif.completed()) {
                return -1;
            }
            next = 0;
        }
        gif.draw(next, bitmap);
        return gif.delay(next);
    }

    @Implementation
    protected static void free(long ptr) {
        GIFS.remove(ptr);
    }

    @Implementation
    protected static boolean reset(long ptr) {
        Gif gif = GIFS.get(ptr);
        if (gif == null || (gif.currentIndex <= 0 && gif.currentLoop == 0)) {
            return false;
        }
        gif.currentIndex = -1;
        gif.currentLoop = 0;
        return true;
    }

    @Implementation
    protected static void setSpeedFactor(long ptr, float factor) {
        GIFS.get(ptr).speedFactor = factor;
    }

    @Implementation
    protected static String getComment(long ptr) {
        return GIFS.get(ptr).comment;
    }

    @Implementation
    protected static int getLoopCount(long ptr) {
        return GIFS.get(ptr).loopCount;
    }

    @Implementation
    protected static void setLoopCount(long ptr, char loopCount) {
        GIFS.get(ptr).loopCount = loopCount;
    }

    @Implementation
    protected static long getSourceLength(long ptr) {
        return GIFS.get(ptr).sourceLength;
    }

    @Implementation
    protected static int getDuration(long ptr) {
        return GIFS.get(ptr).duration();
    }

    @Implementation
    protected static int getCurrentPosition(long ptr) {
        Gif gif = GIFS.get(ptr);
        return gif.currentIndex < 0 ? 0 : gif.startOf(gif.currentIndex);
    }

    @Implementation
    protected static void seekToTime(long ptr, int position, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        int time = gif.duration() == 0 ? 0 : position % gif.duration();
        int index = 0;
        while (index < gif.frames.length - 1 && gif.startOf(index + 1) <= time) {
            index++;
        }
        gif.draw(index, bitmap);
    }

    @Implementation
    protected static void seekToFrame(long ptr, int frameNr, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        gif.draw(Math.min(frameNr, gif.frames.length - 1), bitmap);
    }

    @Implementation
    protected static void saveRemainder(long ptr) {
        Gif gif = GIFS.get(ptr);
        gif.savedRemainder = gif.currentIndex < 0 ? -1 : gif.durations[gif.currentIndex];
    }

    @Implementation
    protected static long restoreRemainder(long ptr) {
        Gif gif = GIFS.get(ptr);
        long remainder = gif.savedRemainder;
        gif.savedRemainder = -1;
        return gif.completed() ? -1 : remainder;
    }

    @Implementation
    protected static long getAllocationByteCount(long ptr) {
        Gif gif = GIFS.get(ptr);
        return (long) gif.frames.length * gif.width * gif.height * 4;
    }

    @Implementation
    protected static long getMetadataByteCount(long ptr) {
        return (long) GIFS.get(ptr).durations.length * 4;
    }

    @Implementation
    protected static int getNativeErrorCode(long ptr) {
        // Always 0 here, which means no error, whereas the library's native code reports the last
        // error its decoder met.
        return 0;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long ptr) {
        return Math.max(0, GIFS.get(ptr).currentIndex);
    }

    @Implementation
    protected static int getCurrentLoop(long ptr) {
        return GIFS.get(ptr).currentLoop;
    }

    @Implementation
    protected static boolean isAnimationCompleted(long ptr) {
        return GIFS.get(ptr).completed();
    }

    @Implementation
    protected static long[] getSavedState(long ptr) {
        Gif gif = GIFS.get(ptr);
        return new long[]{gif.currentIndex, gif.currentLoop};
    }

    @Implementation
    protected static int restoreSavedState(long ptr, long[] savedState, Bitmap bitmap) {
        Gif gif = GIFS.get(ptr);
        gif.currentLoop = (int) savedState[1];
        if (savedState[0] >= 0) {
            gif.draw((int) savedState[0], bitmap);
            return (int) gif.delay(gif.currentIndex);
        }
        gif.currentIndex = -1;
        return 0;
    }

    @Implementation
    protected static int getFrameDuration(long ptr, int index) {
        return GIFS.get(ptr).durations[index];
    }

    @Implementation
    protected static void setOptions(long ptr, char sampleSize, boolean isOpaque) {
        // sampleSize is ignored here, so the frames keep the full logical-screen size, while the
        // library decodes at the width and height divided by the sample size; a false isOpaque
        // also leaves the decoded flag unchanged.
        if (isOpaque) {
            GIFS.get(ptr).opaque = true;
        }
    }

    @Implementation
    protected static int getWidth(long ptr) {
        return GIFS.get(ptr).width;
    }

    @Implementation
    protected static int getHeight(long ptr) {
        return GIFS.get(ptr).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long ptr) {
        return GIFS.get(ptr).frames.length;
    }

    @Implementation
    protected static boolean isOpaque(long ptr) {
        return GIFS.get(ptr).opaque;
    }
}
