/*
 * Builds a two-page PDF with PDFBox at the path YFileHelper gives for att42.pdf, matching the
 * FILE_ID extra, then opens PDFViewActivity on it and checks title, page count, outline and
 * rendered pixels. The local waitUntil idles the main looper between polls so the viewer's posted
 * load and render work can run. darkPixels reads the viewer's tile cache by reflection to prove
 * the first page's black square was actually drawn.
 */
package com.elnovio.bzin.uiv2.pdfviewer;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.bzin.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.model.PagePart;
import com.shockwave.pdfium.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Opening a PDF attachment: the viewer shows the file kept under the attachment's id, from its
 * first page, and reads the document's outline.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfAttachmentTest {

    @Test
    public void localAttachmentOpensOnItsFirstPage() throws Exception {
        // The SDK as the app starts it (once per test JVM).
        client();
        // The file name is the FILE_ID extra plus ".pdf".
        writeTwoPagePdf(new File(YFileHelper.getPathByName("att42.pdf")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class)
                .putExtra("FILE_ID", "att42")
                .putExtra("PDF_NAME", "Agenda");
        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().get();
        PDFView pdfView = activity.findViewById(R.id.pdfView);

        // "Agenda 1 / 2" is PDF_NAME followed by current page over page count, so page one of two
        // is showing; contentEquals is used because getTitle returns a CharSequence.
        waitUntil("the first page", () -> "Agenda 1 / 2".contentEquals(activity.getTitle()));
        assertEquals(2, pdfView.getPageCount());
        List<PdfDocument.Bookmark> outline = pdfView.getTableOfContents();
        assertEquals("Chapter", outline.get(0).getTitle());
        // The nested Section points at the second page, which has index 1 because page indices
        // start at 0.
        assertEquals(1, outline.get(0).getChildren().get(0).getPageIdx());

        // The first page's tiles, as the viewer keeps them to draw, show its black square.
        Object tiles = ReflectionHelpers.getField(pdfView, "cacheManager");
        // Rendering finishes after loading, so the pixel check is polled as well.
        waitUntil("the first page rendered", () -> darkPixels(tiles, 0) > 0);
    }

    /**
     * Counts near-black samples in the given page's tiles, checking every fourth pixel in each
     * direction: a 100 by 100 tile gives 25 by 25 = 625 samples. A sample counts only when red,
     * green and blue are all below 60, so the black fill scores and the white page does not.
     */
    private static int darkPixels(Object tiles, int page) {
        int dark = 0;
        List<PagePart> parts = ReflectionHelpers.callInstanceMethod(tiles, "getPageParts");
        for (PagePart part : parts) {
            Bitmap tile = part.getRenderedBitmap();
            // Tiles of other pages, tiles not yet rendered and recycled bitmaps are skipped, since
            // reading pixels of a recycled bitmap throws.
            if (part.getPage() != page || tile == null || tile.isRecycled()) {
                continue;
            }
            for (int y = 0; y < tile.getHeight(); y += 4) {
                for (int x = 0; x < tile.getWidth(); x += 4) {
                    int c = tile.getPixel(x, y);
                    if (Color.red(c) < 60 && Color.green(c) < 60 && Color.blue(c) < 60) {
                        dark++;
                    }
                }
            }
        }
        return dark;
    }

    /**
     * Both pages are A5, and only the first gets a filled black 220 by 220 rectangle at (100, 200)
     * in PDF points. The outline has Chapter pointing at the first page, with Section nested under
     * it pointing at the second.
     */
    private static void writeTwoPagePdf(File file) throws Exception {
        try (PDDocument doc = new PDDocument()) {
            PDPage first = new PDPage(PDRectangle.A5);
            PDPage second = new PDPage(PDRectangle.A5);
            doc.addPage(first);
            doc.addPage(second);
            // Closing the content stream before save writes the fill into the first page.
            try (PDPageContentStream content = new PDPageContentStream(doc, first)) {
                content.setNonStrokingColor(0f, 0f, 0f);
                content.addRect(100, 200, 220, 220);
                content.fill();
            }
            PDDocumentOutline outline = new PDDocumentOutline();
            doc.getDocumentCatalog().setDocumentOutline(outline);
            PDOutlineItem chapter = new PDOutlineItem();
            chapter.setTitle("Chapter");
            PDPageFitDestination toFirst = new PDPageFitDestination();
            toFirst.setPage(first);
            chapter.setDestination(toFirst);
            outline.addLast(chapter);
            PDOutlineItem section = new PDOutlineItem();
            section.setTitle("Section");
            PDPageFitDestination toSecond = new PDPageFitDestination();
            toSecond.setPage(second);
            section.setDestination(toSecond);
            chapter.addLast(section);
            doc.save(file);
        }
    }

    /**
     * Polls for up to 10000 ms, idling the main looper before each check and sleeping 10 ms
     * between checks; an interrupt restores the flag and stops waiting, so the timeout failure is
     * still reported.
     */
    private static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }
}
