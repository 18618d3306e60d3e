package host.shadows;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the native part of pdfium-android (libjniPdfium, Android ABIs only) behind the PDF
 * viewer (com.github.barteksc.pdfviewer.PDFView). Each native of
 * com.shockwave.pdfium.PdfiumCore that the viewer reaches is done by Apache PDFBox: open a
 * document, count and measure pages, render a page region into the viewer's bitmap, read the
 * document info and the outline, and the page links. Documents, pages, outline items and links
 * are handed to PdfiumCore as ids, as the native pointers were.
 */
@Implements(value = PdfiumCore.class, isInAndroidSdk = false)
public class ShadowPdfiumCore {

    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Integer, ParcelFileDescriptor> FDS = new ConcurrentHashMap<>();
    private static final Map<Long, Doc> DOCS = new ConcurrentHashMap<>();
    private static final Map<Long, Page> PAGES = new ConcurrentHashMap<>();
    private static final Map<Long, PDOutlineItem> BOOKMARKS = new ConcurrentHashMap<>();
    private static final Map<Long, PDAnnotationLink> LINKS = new ConcurrentHashMap<>();

    private static final class Doc {
        final PDDocument pdf;
        final PDFRenderer renderer;

        Doc(PDDocument pdf) {
            this.pdf = pdf;
            this.renderer = new PDFRenderer(pdf);
        }
    }

    private static final class Page {
        final Doc doc;
        final int index;

        Page(Doc doc, int index) {
            this.doc = doc;
            this.index = index;
        }

        PDPage pdPage() {
            return doc.pdf.getPage(index);
        }

        /** Width and height in points as shown, rotation applied (as pdfium measures). */
        float[] sizePt() {
            PDPage page = pdPage();
            PDRectangle box = page.getCropBox();
            int rotation = ((page.getRotation() % 360) + 360) % 360;
            if (rotation == 90 || rotation == 270) {
                return new float[]{box.getHeight(), box.getWidth()};
            }
            return new float[]{box.getWidth(), box.getHeight()};
        }
    }

    /**
     * The real method reads the descriptor's private int by reflection, which the JVM refuses; here
     * the descriptor itself is kept, under the number handed on to nativeOpenDocument.
     */
    @Implementation
    public static int getNumFd(ParcelFileDescriptor fdObj) {
        int key = (int) NEXT_ID.getAndIncrement();
        FDS.put(key, fdObj);
        return key;
    }

    @Implementation
    protected long nativeOpenDocument(int fd, String password) throws IOException {
        ParcelFileDescriptor pfd = FDS.remove(fd);
        if (pfd == null) {
            throw new IOException("cannot create document: bad file descriptor");
        }
        // Not closed here: the descriptor belongs to the PdfDocument, which closes it.
        InputStream in = new FileInputStream(pfd.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return open(bytes.toByteArray(), password);
    }

    @Implementation
    protected long nativeOpenMemDocument(byte[] data, String password) throws IOException {
        return open(data, password);
    }

    private static long open(byte[] data, String password) throws IOException {
        PDDocument pdf;
        try {
            pdf = password == null ? Loader.loadPDF(data) : Loader.loadPDF(data, password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        } catch (IOException e) {
            throw new IOException("cannot create document: " + e.getMessage(), e);
        }
        long id = NEXT_ID.getAndIncrement();
        DOCS.put(id, new Doc(pdf));
        return id;
    }

    @Implementation
    protected void nativeCloseDocument(long docPtr) {
        Doc doc = DOCS.remove(docPtr);
        if (doc == null) {
            return;
        }
        PAGES.values().removeIf(page -> page.doc == doc);
        try {
            doc.pdf.close();
        } catch (IOException ignored) {
        }
    }

    @Implementation
    protected int nativeGetPageCount(long docPtr) {
        return DOCS.get(docPtr).pdf.getNumberOfPages();
    }

    @Implementation
    protected long nativeLoadPage(long docPtr, int pageIndex) {
        Doc doc = DOCS.get(docPtr);
        if (doc == null || pageIndex < 0 || pageIndex >= doc.pdf.getNumberOfPages()) {
            return 0;
        }
        long id = NEXT_ID.getAndIncrement();
        PAGES.put(id, new Page(doc, pageIndex));
        return id;
    }

    @Implementation
    protected long[] nativeLoadPages(long docPtr, int fromIndex, int toIndex) {
        long[] pages = new long[Math.max(0, toIndex - fromIndex + 1)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = nativeLoadPage(docPtr, fromIndex + i);
        }
        return pages;
    }

    @Implementation
    protected void nativeClosePage(long pagePtr) {
        PAGES.remove(pagePtr);
    }

    @Implementation
    protected void nativeClosePages(long[] pagesPtr) {
        for (long page : pagesPtr) {
            PAGES.remove(page);
        }
    }

    @Implementation
    protected int nativeGetPageWidthPixel(long pagePtr, int dpi) {
        return (int) (PAGES.get(pagePtr).sizePt()[0] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageHeightPixel(long pagePtr, int dpi) {
        return (int) (PAGES.get(pagePtr).sizePt()[1] * dpi / 72);
    }

    @Implementation
    protected int nativeGetPageWidthPoint(long pagePtr) {
        return (int) PAGES.get(pagePtr).sizePt()[0];
    }

    @Implementation
    protected int nativeGetPageHeightPoint(long pagePtr) {
        return (int) PAGES.get(pagePtr).sizePt()[1];
    }

    @Implementation
    protected Size nativeGetPageSizeByIndex(long docPtr, int pageIndex, int dpi) {
        float[] size = new Page(DOCS.get(docPtr), pageIndex).sizePt();
        return new Size((int) (size[0] * dpi / 72), (int) (size[1] * dpi / 72));
    }

    /**
     * Renders the page, scaled to drawSizeHor x drawSizeVer and placed at (startX, startY), into the
     * bitmap over a white ground, as pdfium does for the viewer's tiles.
     */
    @Implementation
    protected void nativeRenderPageBitmap(long pagePtr, Bitmap bitmap, int dpi, int startX, int startY,
                                          int drawSizeHor, int drawSizeVer, boolean renderAnnot) {
        Page page = PAGES.get(pagePtr);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        try {
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, width, height);
            // PDFBox clears the page area with the background colour first.
            graphics.setBackground(Color.WHITE);
            float[] size = page.sizePt();
            graphics.translate(startX, startY);
            synchronized (page.doc) {
                page.doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                page.doc.renderer.renderPageToGraphics(page.index, graphics,
                        drawSizeHor / size[0], drawSizeVer / size[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Page rendering failed", e);
        } finally {
            graphics.dispose();
        }
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * The raw text of an info entry ("Title", "Author", "CreationDate" ...), "" when absent.
     */
    @Implementation
    protected String nativeGetDocumentMetaText(long docPtr, String tag) {
        PDDocumentInformation info = DOCS.get(docPtr).pdf.getDocumentInformation();
        String value = info.getCOSObject().getString(COSName.getPDFName(tag));
        return value == null ? "" : value;
    }

    /**
     * The first top-level outline item when bookmarkPtr is null, else the item's first child.
     */
    @Implementation
    protected Long nativeGetFirstChildBookmark(long docPtr, Long bookmarkPtr) {
        PDOutlineItem first;
        if (bookmarkPtr == null) {
            PDDocumentOutline outline = DOCS.get(docPtr).pdf.getDocumentCatalog().getDocumentOutline();
            first = outline == null ? null : outline.getFirstChild();
        } else {
            first = BOOKMARKS.get(bookmarkPtr).getFirstChild();
        }
        return bookmark(first);
    }

    @Implementation
    protected Long nativeGetSiblingBookmark(long docPtr, long bookmarkPtr) {
        return bookmark(BOOKMARKS.get(bookmarkPtr).getNextSibling());
    }

    private static Long bookmark(PDOutlineItem item) {
        if (item == null) {
            return null;
        }
        long id = NEXT_ID.getAndIncrement();
        BOOKMARKS.put(id, item);
        return id;
    }

    @Implementation
    protected String nativeGetBookmarkTitle(long bookmarkPtr) {
        return BOOKMARKS.get(bookmarkPtr).getTitle();
    }

    @Implementation
    protected long nativeGetBookmarkDestIndex(long docPtr, long bookmarkPtr) {
        PDDocument pdf = DOCS.get(docPtr).pdf;
        try {
            PDPage page = BOOKMARKS.get(bookmarkPtr).findDestinationPage(pdf);
            return page == null ? -1 : pdf.getPages().indexOf(page);
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected long[] nativeGetPageLinks(long pagePtr) {
        try {
            return PAGES.get(pagePtr).pdPage().getAnnotations().stream()
                    .filter(a -> a instanceof PDAnnotationLink)
                    .mapToLong(a -> {
                        long id = NEXT_ID.getAndIncrement();
                        LINKS.put(id, (PDAnnotationLink) a);
                        return id;
                    }).toArray();
        } catch (IOException e) {
            return new long[0];
        }
    }

    @Implementation
    protected Integer nativeGetDestPageIndex(long docPtr, long linkPtr) {
        PDDocument pdf = DOCS.get(docPtr).pdf;
        PDAnnotationLink link = LINKS.get(linkPtr);
        try {
            PDDestination destination = link.getDestination();
            PDAction action = link.getAction();
            if (destination == null && action instanceof PDActionGoTo) {
                destination = ((PDActionGoTo) action).getDestination();
            }
            if (destination instanceof PDPageDestination) {
                PDPageDestination pageDestination = (PDPageDestination) destination;
                int index = pageDestination.getPage() != null
                        ? pdf.getPages().indexOf(pageDestination.getPage())
                        : pageDestination.getPageNumber();
                return index < 0 ? null : index;
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    @Implementation
    protected String nativeGetLinkURI(long docPtr, long linkPtr) {
        PDAction action = LINKS.get(linkPtr).getAction();
        return action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
    }

    /**
     * In page space: left, top, right, bottom with top above bottom.
     */
    @Implementation
    protected RectF nativeGetLinkRect(long linkPtr) {
        PDRectangle rect = LINKS.get(linkPtr).getRectangle();
        return new RectF(rect.getLowerLeftX(), rect.getUpperRightY(), rect.getUpperRightX(), rect.getLowerLeftY());
    }

    /**
     * A point of page space (origin bottom-left, in points) to the pixels of a page drawn at
     * (startX, startY) with size sizeX x sizeY, unrotated.
     */
    @Implementation
    protected Point nativePageCoordsToDevice(long pagePtr, int startX, int startY, int sizeX, int sizeY,
                                             int rotate, double pageX, double pageY) {
        // The rotate argument is not used here: pdfium's FPDF_PageToDevice turns the mapping by
        // rotate quarter turns, but this stub always maps as for rotation 0.
        Page page = PAGES.get(pagePtr);
        PDRectangle box = page.pdPage().getCropBox();
        double x = (pageX - box.getLowerLeftX()) / box.getWidth();
        double y = 1 - (pageY - box.getLowerLeftY()) / box.getHeight();
        return new Point(startX + (int) Math.round(x * sizeX), startY + (int) Math.round(y * sizeY));
    }
}
