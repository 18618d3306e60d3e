/*
 * Exercises the first card screens with helpers shared from ContactListsTest and LoginScreensTest.
 * userWithCard makes a user who owns a card and, as the send test relies on, leaves the session as
 * that user. myCards and sentCards ask the service for the session user's own cards and sent
 * cards, and next takes the next started activity. Each test builds a screen, clicks through it,
 * waits for it to finish, and then checks the backend or the service; decode reads the QR image
 * back to its text with ZXing.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.ContactListsTest.myCards;
import static com.elnovio.bzin.ui.ContactListsTest.next;
import static com.elnovio.bzin.ui.ContactListsTest.userWithCard;
import static com.elnovio.bzin.ui.LoginScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.MyCarteQrCodeActivity;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.friendlist.friendtabnew.FriendNewFragment;
import com.elnovio.bzin.ui.meetsignin.SelfInfoCompleteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import host.Backend;

/** Cards (first screens): my QR card, send my card to a user, complete my info to create my card. */
@RunWith(RobolectricTestRunner.class)
public class CardScreensV1Test {

    @Before
    public void setUp() {
        // Each test starts with no session.
        logoutIfLogged();
    }

    private static String title(View container, int id) {
        // The id is looked up inside the title bar only, so an equal id elsewhere on the screen
        // cannot match.
        return String.valueOf(((TextView) container.findViewById(R.id.title_container).findViewById(id)).getText());
    }

    private static String decode(ImageView qr) throws Exception {
        // The QR view's drawable must be a BitmapDrawable; its pixels are copied with a stride
        // equal to the width.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // the picture is the code alone (no margin, no skew): read as such, the finder search can
        // miss some codes whose logo sits on their middle
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static List<IBizinUserBasic> sentCards() {
        // Result collects the callback's outcome, and awaitOk blocks until the callback has run
        // and returns the list.
        Result<List<IBizinUserBasic>> r = new Result<>();
        BizinManager.getService().reqSendCarteList(1, "", new IBizinNotifyCallback.ReceivedCarteListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void myQrCardShowsMyCardAndMyCode() throws Exception {
        // me is both the new user's id and the session user.
        int me = userWithCard("Quinn", "Quartz", "Designer");
        MyCarteQrCodeActivity a = Robolectric.buildActivity(MyCarteQrCodeActivity.class).setup().get();
        ViewPager cards = a.findViewById(R.id.vp);
        // The pager is filled once the card has loaded; exactly one page means one card.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1, "my card shown");
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_carte_info).getVisibility());
        assertEquals("编辑名片", title(a.getWindow().getDecorView(), R.id.txt_right));
        // The QR text must end with "type=2&userId=" followed by the session user's id.
        assertEquals("https://appdown.example/?type=2&userId=" + me, decode(a.findViewById(R.id.iv_qrcode)));

        // The title's right action opens the editor with the card in the CARTE_INFO extra.
        click(a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout));
        Intent edit = next(a);
        assertEquals(MyCarteEditActivity.class.getName(), edit.getComponent().getClassName());
        IBizinUserBasic card = edit.getParcelableExtra("CARTE_INFO");
        // The card passed to the editor must be the first of myCards, matched by card id.
        assertEquals(myCards().get(0).getCarId(), card.getCarId());
        assertEquals("Quartz", card.getCompany());
    }

    @Test
    public void sendMyCardOrAskAFriendshipWhenTheyHaveNoCard() {
        String calPhone = newPhone();
        register(calPhone, "pw1234", "Cal");
        assertEquals(0, login(calPhone, "pw1234"));
        int cal = client().getSelfId();
        int ava = userWithCard("Ava", "Acme", "Buyer");
        // ben is the last user made, so the session ends as ben: "my card" below is ben's, and the
        // invite to cal comes from ben.
        int ben = userWithCard("Ben", "Bolt", "Chef");

        // Ava has a card: mine is sent to her with my note
        SendCarteActivity a = Robolectric.buildActivity(SendCarteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendCarteActivity.class).putExtra("userId", ava))
                .setup().get();
        ViewPager pages = a.findViewById(R.id.vp);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, "my card to send");
        ((EditText) a.findViewById(R.id.et_remarks)).setText("Met you at the fair");
        // Submits with the note typed above.
        click(a.findViewById(R.id.submit));
        waitUntil(a::isFinishing, "card sent");
        // Exactly one card has been sent, to ava, and it is the session user's first card.
        List<IBizinUserBasic> sent = sentCards();
        assertEquals(1, sent.size());
        assertEquals(ava, sent.get(0).getUserId());
        assertEquals(myCards().get(0).getCarId(), sent.get(0).getCarId());

        // Cal has none: a friend request goes to him instead
        SendCarteActivity b = Robolectric.buildActivity(SendCarteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendCarteActivity.class).putExtra("userId", cal))
                .setup().get();
        ViewPager pagesB = b.findViewById(R.id.vp);
        waitUntil(() -> pagesB.getAdapter() != null, "my card to send");
        // cal has no card, so this submit sends a friend invite instead of the card; the backend's
        // "invites" entry for cal's id must then hold ben's id.
        click(b.findViewById(R.id.submit));
        waitUntil(b::isFinishing, "friend asked");
        JSONObject invites = Backend.get().state().section("invites").optJSONObject(String.valueOf(cal));
        assertTrue(invites != null && invites.has(String.valueOf(ben)));
        // Still one sent card, since the second submit sent none.
        assertEquals(1, sentCards().size());
    }

    @Test
    public void completeMyInfoFromTheContactsTabCreatesMyCard() {
        String phone = newPhone();
        register(phone, "pw1234", "Cora");
        assertEquals(0, login(phone, "pw1234"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // business_card_layout selects the tab whose fragment is a FriendNewFragment.
        click(main.findViewById(R.id.business_card_layout));
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendNewFragment).findFirst().get();
        // With no card yet, the create button starts SelfInfoCompleteActivity.
        click(tab.getView().findViewById(R.id.iv_create_carte));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null, "no card yet");
        Intent complete = next(main);
        assertEquals(SelfInfoCompleteActivity.class.getName(), complete.getComponent().getClassName());

        SelfInfoCompleteActivity a = Robolectric.buildActivity(SelfInfoCompleteActivity.class, complete).setup().get();
        EditText cell = a.findViewById(R.id.tv_cellphone);
        // The phone field fills asynchronously with the registered phone.
        waitUntil(() -> cell.getText().toString().equals(phone), "my phone filled in");
        ((EditText) a.findViewById(R.id.et_name)).setText("Cora Cole");
        ((EditText) a.findViewById(R.id.et_comp_name)).setText("Corvid");
        ((EditText) a.findViewById(R.id.et_position)).setText("Analyst");
        ((EditText) a.findViewById(R.id.et_emails)).setText("cora@corvid.test");
        ((EditText) a.findViewById(R.id.et_comp_addr)).setText("3 Elm Rd");
        click(a.findViewById(R.id.tv_confirm));
        waitUntil(a::isFinishing, "card created");
        assertEquals(10010, org.robolectric.Shadows.shadowOf(a).getResultCode());
        // myCards then holds the new card, with the typed fields and the phone parsed to a long as
        // its cellphone.
        IBizinUserBasic card = myCards().get(0);
        assertEquals("Cora Cole", card.getName());
        assertEquals("Corvid", card.getCompany());
        assertEquals("Analyst", card.getPosition());
        assertEquals("cora@corvid.test", card.getEmail());
        assertEquals("3 Elm Rd", card.getCompAddr());
        assertEquals(Long.parseLong(phone), card.getCellphone());

        // now the same button edits it
        click(tab.getView().findViewById(R.id.iv_create_carte));
        // With a card now in place, the same click starts MyCarteEditActivity.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null, "my card");
        assertEquals(MyCarteEditActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
