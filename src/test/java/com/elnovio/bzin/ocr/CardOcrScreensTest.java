/*
 * Drives the card screens' OCR paths against OcrServer, which is started once for the class.
 * picture renders text lines into a PNG in the cache directory, and pickFromAlbum or pickInScan
 * hand it back as the gallery's result; pickInScan goes through the SDK's scan screen and its crop
 * step. The tests then wait for the form's fields to fill or for the failure toast. A picture()
 * with no lines makes the read fail, and the edit test checks that such a failure keeps the
 * existing values. Native graphics mode makes Canvas draw real glyphs into the bitmap.
 */
package com.elnovio.bzin.ocr;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.Manifest;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnovio.bizinv2.entities.BizinUserBasic;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.CarteStyleSettingActivity;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.uiv2.carte.createcarte.CreateV2CarteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import host.ocr.OcrServer;
import host.shadows.ShadowImagesMedia;

/**
 * Business-card OCR: a card picked from the album in the card-completion and card-edit screens is
 * read by the OCR service stand-in (tesseract) and fills the form; a picture with no text fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.ocr"}, shadows = {ShadowImagesMedia.class})
public class CardOcrScreensTest {

    // Six lines in the order name, position, company, phone, email, address; the tests expect the
    // phone field without its "Tel: " prefix.
    static final String[] CARD = {"Alice Walker", "Sales Manager", "Bluefin Technology Co Ltd",
            "Tel: 13812345678", "alice@bluefin.example", "12 Harbour Road, Shenzhen"};

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before all tests in the class.
        OcrServer.start();
    }

    @Before
    public void setUp() {
        client();
        // Each test starts with no session.
        logoutIfLogged();
    }

    /** A PNG of the given lines, black on white, as a photo in the album would be. */
    static Uri picture(String... lines) throws Exception {
        // Height is 140 plus 90 per line: the six CARD lines give 1400x680, and no lines give a
        // blank 1400x140 picture.
        Bitmap bm = Bitmap.createBitmap(1400, 140 + 90 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.WHITE);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(56);
        p.setTypeface(Typeface.SANS_SERIF);
        for (int i = 0; i < lines.length; i++) {
            // Baselines sit at y = 120 + 90·i, so the first line is at 120 and the sixth at 570.
            c.drawText(lines[i], 70, 120 + 90 * i, p);
        }
        // Each call makes a new temp file, so two pictures in one test do not overwrite each
        // other.
        File f = File.createTempFile("card", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Chooses 相册 (album) in the menu the click opened and answers the gallery with the picture. */
    static void pickFromAlbum(Activity a, int clickId, Uri picture) {
        a.findViewById(clickId).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // item2 is the album entry of the menu dialog that the click showed.
        menu.findViewById(R.id.item2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult answers the pick request just started, as if the gallery had returned the
        // picture.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // The extras are copied onto an explicit intent for the screen, so callers pass an empty
        // Intent when there are none.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
    }

    static String text(Activity a, int id) {
        // The cast is to TextView, so EditText fields work here too.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void cardCompletionFilledFromAlbumCard() throws Exception {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        // The login must succeed before the completion screen opens.
        assertEquals(0, login(phone, "secret1"));
        Activity a = open(SelfInfoCompleteActivity.class, new Intent());
        pickFromAlbum(a, R.id.iv_carte, picture(CARD));
        // The read is asynchronous; the name field gaining text ends the wait, and the other
        // fields are checked right after.
        waitUntil(() -> !text(a, R.id.et_name).isEmpty(), "card read");
        assertEquals("Alice Walker", text(a, R.id.et_name));
        assertEquals("13812345678", text(a, R.id.tv_cellphone));
        assertEquals("Bluefin Technology Co Ltd", text(a, R.id.et_comp_name));
        assertEquals("Sales Manager", text(a, R.id.et_position));
        assertEquals("alice@bluefin.example", text(a, R.id.et_emails));
        assertEquals("12 Harbour Road, Shenzhen", text(a, R.id.et_comp_addr));
    }

    @Test
    public void cardEditFilledFromAlbumCard() throws Exception {
        // The edit screen opens on an existing card, so the test can show that a failed read
        // leaves its name in place.
        BizinUserBasic mine = new BizinUserBasic();
        mine.setName("Old Name");
        mine.setCompany("Old Company");
        mine.setCellphone(13900000000L);
        Activity a = open(MyCarteEditActivity.class, new Intent().putExtra(MyCarteEditActivity.CARTE_INFO, mine));
        // A picture with no lines has no text, so this first read fails with a toast.
        pickFromAlbum(a, R.id.iv_quick_read, picture());
        waitUntil(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()), "failure shown");
        assertEquals("a failed read keeps the card", "Old Name", text(a, R.id.et_name));
        // A second pick on the same screen then fills the form.
        pickFromAlbum(a, R.id.iv_quick_read, picture(CARD));
        waitUntil(() -> text(a, R.id.et_name).equals("Alice Walker"), "card read");
        assertEquals("Bluefin Technology Co Ltd", text(a, R.id.et_company_name));
        assertEquals("Sales Manager", text(a, R.id.et_job));
        assertEquals("13812345678", text(a, R.id.tv_phone));
        assertEquals("alice@bluefin.example", text(a, R.id.et_emails));
    }

    /** Opens the OCR SDK's scan screen from the card screen's quick-read button. */
    static OcrDetectActivity openScan(Activity a) {
        // Camera and storage are granted first, and the test expects the quick-read click to start
        // the scan screen at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_quick_read).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(OcrDetectActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(OcrDetectActivity.class, started).setup().get();
    }

    /** The next activity started for a result (plain starts, request code -1, are passed over). */
    static ShadowActivity.IntentForResult nextForResult(Activity a) {
        ShadowActivity.IntentForResult next;
        // Skips entries with a negative request code, which plain activity starts leave in the
        // queue; the loop expects at least one request for a result to be queued.
        do {
            next = shadowOf(a).getNextStartedActivityForResult();
        } while (next.requestCode < 0);
        return next;
    }

    /** In the scan screen: album button, the gallery answers, the crop writes where it is told. */
    static void pickInScan(OcrDetectActivity scan, Uri picture) throws Exception {
        // The album button is looked up inside the txy_avd_contain container.
        scan.findViewById(R.id.txy_avd_contain).findViewById(R.id.album_image_button).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(scan);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The fragment's requests go through the activity's result registry, as on a device.
        scan.getActivityResultRegistry().dispatchResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(picture));
        ShadowActivity.IntentForResult crop = nextForResult(scan);
        // The crop request names its output file in EXTRA_OUTPUT; the test copies the picture
        // there in place of a crop and then reports success.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(picture.getPath()).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        scan.getActivityResultRegistry().dispatchResult(crop.requestCode, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void createCardFilledFromScanOfAlbumCard() throws Exception {
        Activity a = open(CreateV2CarteActivity.class, new Intent());
        OcrDetectActivity scan = openScan(a);
        pickInScan(scan, picture(CARD));
        waitUntil(() -> text(a, R.id.et_name).equals("Alice Walker"), "card read");
        // The scan screen must have finished itself once the read was handed back.
        assertTrue(scan.isFinishing());
        assertEquals("Bluefin Technology Co Ltd", text(a, R.id.et_company_name));
        assertEquals("Sales Manager", text(a, R.id.et_job));
        assertEquals("alice@bluefin.example", text(a, R.id.et_emails));
        assertEquals("12 Harbour Road, Shenzhen", text(a, R.id.et_addr));
    }

    @Test
    public void createCardChoosesTheSecondCardStyle() {
        Activity a = open(CreateV2CarteActivity.class, new Intent());
        a.findViewById(R.id.iv_card_type).performClick();
        ShadowActivity.IntentForResult pick = nextForResult(a);
        assertEquals(CarteStyleSettingActivity.class.getName(), pick.intent.getComponent().getClassName());
        CarteStyleSettingActivity style = Robolectric.buildActivity(CarteStyleSettingActivity.class, pick.intent).setup().get();
        style.findViewById(R.id.re_carte2).performClick();
        // Lets the work posted by the style click run before submitting.
        ShadowLooper.idleMainLooper();
        style.findViewById(R.id.tv_submit).performClick();
        assertTrue(style.isFinishing());
        // The style screen's result code and intent go back to the card screen as its activity
        // result.
        shadowOf(a).receiveResult(pick.intent, shadowOf(style).getResultCode(), shadowOf(style).getResultIntent());
        ImageView shown = a.findViewById(R.id.iv_card_type);
        // The second style shows as the carte_style2_small drawable.
        assertEquals(R.drawable.carte_style2_small, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pictureWithNoTextIsAFailedScan() throws Exception {
        Activity a = open(CreateV2CarteActivity.class, new Intent());
        OcrDetectActivity scan = openScan(a);
        pickInScan(scan, picture());
        waitUntil(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()), "failure shown");
        assertTrue(scan.isFinishing());
        // A failed scan leaves the name field empty.
        assertEquals("", text(a, R.id.et_name));
    }

    @Test
    public void scanLeftByItsBackButtonIsAFailedScan() throws Exception {
        Activity a = open(CreateV2CarteActivity.class, new Intent());
        OcrDetectActivity scan = openScan(a);
        // Leaving through the back button also finishes the scan, with the same failure toast.
        scan.findViewById(R.id.txy_back_relativelayout).performClick();
        waitUntil(() -> "识别失败".equals(ShadowToast.getTextOfLatestToast()), "failure shown");
        assertTrue(scan.isFinishing());
    }
}
