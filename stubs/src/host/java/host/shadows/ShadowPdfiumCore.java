package host.shadows;

// Stands in for the native pdfium library (libmodpdfium / libjniPdfium) behind
// com.shockwave.pdfium.PdfiumCore, which does not load on the host JVM. PdfiumCore's own Java code
// runs; its native calls are answered here from the PDF file itself: page count and page sizes
// (from /MediaBox), the info dictionary's texts; pages render as blank white bitmaps.

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private static final AtomicInteger IDS = new AtomicInteger(1);
    private static final Map<Long, Doc> DOCS = new ConcurrentHashMap<>();
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private static final class Doc {
        final String text;
        final List<int[]> pages = new ArrayList<>();

        Doc(String text) {
            this.text = text;
            int[] box = {612, 792};
            Matcher m = MEDIA_BOX.matcher(text);
            if (m.find()) {
                box = new int[]{Math.round(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                        Math.round(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))};
            }
            Matcher p = PAGE.matcher(text);
            while (p.find()) {
                pages.add(box);
            }
        }
    }

    /** PdfiumCore's static fields, without loading the native libraries. */
    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(PdfiumCore.class, "TAG", PdfiumCore.class.getName());
        ReflectionHelpers.setStaticField(PdfiumCore.class, "FD_CLASS", java.io.FileDescriptor.class);
        ReflectionHelpers.setStaticField(PdfiumCore.class, "FD_FIELD_NAME", "descriptor");
        ReflectionHelpers.setStaticField(PdfiumCore.class, "lock", new Object());
    }

    /** Reads the document behind the descriptor; its number names it for nativeOpenDocument. */
    @Implementation
    protected static int getNumFd(ParcelFileDescriptor fd) {
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            int id = IDS.getAndIncrement();
            DOCS.put((long) id, new Doc(new String(out.toByteArray(), StandardCharsets.ISO_8859_1)));
            return id;
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws java.io.IOException {
        Doc doc = DOCS.get((long) fd);
        if (doc == null || doc.pages.isEmpty()) {
            throw new java.io.IOException("file not in PDF format or corrupted");
        }
        return fd;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        DOCS.remove(docPtr);
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return DOCS.get(docPtr).pages.size();
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        return docPtr * 100000L + pageIndex + 1;
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        int[] box = DOCS.get(docPtr).pages.get(pageIndex);
        return new Size(box[0] * dpi / 72, box[1] * dpi / 72);
    }

    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        Matcher m = Pattern.compile("/" + tag + "\\s*\\(([^)]*)\\)").matcher(DOCS.get(docPtr).text);
        return m.find() ? m.group(1) : "";
    }

    @Implementation
    protected Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        return null;
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        return new long[0];
    }
}
