/*
 * Holds two independent Robolectric tests. One writes a small two-page PDF into the app's file
 * folder and opens PDFViewActivity on it, with ShadowPdfiumCore registered as a shadow through
 * @Config. The other opens the detail of a phone contact from outside the app and checks the SMS
 * intents that its text and invite buttons start.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.shadows.ShadowPdfiumCore;
import android.widget.TextView;

import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.pdfviewer.PDFViewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.elnovio.bzin.uiv2.carte.self.OuterUserDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cards and contacts: the detail of a phone contact outside the app (text, invite); the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfiumCore.class)
public class CardScreensTest {

    @Test
    public void pdfViewerShowsADownloadedDocument() throws Exception {
        // Starts from no session, then logs a new user in through MeetScreensTest's helper before
        // the viewer opens.
        logoutIfLogged();
        MeetScreensTest.newUser("Reader");
        // A minimal document: a catalog, a page tree whose Count is 2 with two pages, and an Info
        // dictionary with a title, which is enough for a page count of 2.
        String pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >> endobj\n"
                + "5 0 obj << /Title (Agenda) >> endobj\ntrailer << /Root 1 0 R /Info 5 0 R >>\n%%EOF\n";
        // The file name is the FILE_ID extra "agenda1" plus ".pdf"; ISO_8859_1 keeps every
        // character to a single byte.
        Files.write(new File(YFileHelper.getPathByName("agenda1.pdf")).toPath(), pdf.getBytes(StandardCharsets.ISO_8859_1));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFViewActivity.class)
                .putExtra("FILE_ID", "agenda1").putExtra("PDF_NAME", "Agenda");
        // visible() attaches the window, so the PDF view can lay out and render.
        PDFViewActivity a = Robolectric.buildActivity(PDFViewActivity.class, intent).setup().visible().get();
        PDFView view = a.findViewById(R.id.pdfView);
        // The main looper is drained on each poll, so that work the loader posts there can
        // complete before the page count is read.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return view.getPageCount() == 2;
        }, "document loaded");
        // The title combines PDF_NAME with the current page and the page count: "Agenda", page 1
        // of 2.
        assertEquals("Agenda 1 / 2", String.valueOf(a.getTitle()));
    }

    @Test
    public void outsideContactIsTextedAndInvited() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OuterUserDetailActivity.class)
                .putExtra("phoneNum", "13800000001").putExtra("userName", "Olga");
        // The name and number shown come straight from the userName and phoneNum extras.
        OuterUserDetailActivity a = Robolectric.buildActivity(OuterUserDetailActivity.class, intent).setup().get();
        assertEquals("Olga", String.valueOf(((TextView) a.findViewById(R.id.tv_name)).getText()));
        assertEquals("13800000001", String.valueOf(((TextView) a.findViewById(R.id.tv_cellphone)).getText()));

        a.findViewById(R.id.ll_send_sms).performClick();
        // The SMS button starts an ACTION_SENDTO intent addressed to the contact's number.
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000001", String.valueOf(sms.getData()));

        a.findViewById(R.id.tv_invite_user).performClick();
        // The invite also goes to the contact's number, and its sms_body carries the download
        // address.
        Intent invite = shadowOf(a).getNextStartedActivity();
        assertEquals("smsto:13800000001", String.valueOf(invite.getData()));
        assertEquals(true, invite.getStringExtra("sms_body").contains("https://appdown.example"));
    }
}
