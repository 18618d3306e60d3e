/*
 * Exercises card and contact screens by creating users whose cards are entered through the SDK,
 * then opening each screen with an intent and reading its views. userWithCard leaves the last user
 * it created signed in, so in each test with two users the screens run as the second user while
 * showing the first. Taps on links are checked through the next intent Robolectric recorded rather
 * than a real start. Views are read only after the main looper is idled, and asynchronous loads
 * are awaited with waitUntil conditions on adapters, text, toasts or finishing.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.MineScreensTest.myCard;
import static com.elnovio.bzin.uiv2.MineTabTest.start;
import static com.elnovio.orgsdklib.OrgContentJobs.image;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.SendCarteActivity;
import com.elnovio.bzin.ui.friendlist.usersearch.SearchFriendActivity;
import com.elnovio.bzin.ui.qrcode.ScanExchangeSuccessActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.AddCarteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.ExchangeCarteActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.elnovio.bzin.uiv2.carte.self.PhoneContactUserDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Cards and contacts: another user's home page (exchange cards there), a registered phone
 * contact's detail, add a friend around my cards, exchange cards.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCardScreensTest {

    /** A user and their card. */
    private static final class Holder {
        /**
         * Id returned by loginAs for this user.
         */
        int userId;
        /**
         * The user's own card as myCard reads it after entry.
         */
        IBizinUserBasic card;
    }

    /** Logs in as a new user with a card (of company comp). */
    private static Holder userWithCard(String nick, String comp) {
        // The phone returned here is both the login passed to loginAs and the cellphone on the new
        // card.
        String phone = user(nick);
        Holder h = new Holder();
        h.userId = loginAs(phone);
        Result<Object> created = new Result<>();
        // Enters a card with the given company, the fixed post "Buyer" and a fixed address;
        // awaitOk holds the test until entry completes, so myCard reads the new card.
        BizinManager.getService().reqEnterCarteInfo(comp, "Buyer", phone, "", nick, null, "", "1 Main St", "",
                created.common());
        created.awaitOk();
        h.card = myCard();
        return h;
    }

    /**
     * Idles the main looper first so text set by posted callbacks is visible, then reads the
     * TextView as a String; waitUntil callers call this on every poll.
     */
    private static String text(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void userHomePageShowsTheCardAndExchangesCards() {
        Holder ann = userWithCard("Ann", "Acme");
        // Creating Bob last leaves Bob signed in, so he opens Ann's home page as another user.
        userWithCard("Bob", "Globex");
        SelfHomePageActivity a = start(SelfHomePageActivity.class, intent(SelfHomePageActivity.class)
                .putExtra(SelfHomePageActivity.USER_ID, ann.userId).putExtra(SelfHomePageActivity.IS_FROM_RECEIVED, true));
        // Company and name are polled together because the card loads asynchronously.
        waitUntil(() -> text(a, R.id.tv_company).equals("Acme") && text(a, R.id.tv_name).equals("Ann"), "Ann's card shown");
        View exchange = a.findViewById(R.id.tv_exchange_carte);
        assertEquals(View.VISIBLE, exchange.getVisibility());
        exchange.performClick();
        ShadowLooper.idleMainLooper();
        // Passes once the latest toast carries the exchange success text.
        waitUntil(() -> "交换成功".equals(ShadowToast.getTextOfLatestToast()), "cards exchanged");
    }

    @Test
    public void phoneContactDetailShowsTheCardAndSendsMine() {
        Holder ann = userWithCard("Ann", "Acme");
        userWithCard("Bob", "Globex");
        // Ann's card cellphone is passed as a String and expected unchanged in tv_cellphone below.
        PhoneContactUserDetailActivity a = start(PhoneContactUserDetailActivity.class,
                intent(PhoneContactUserDetailActivity.class).putExtra("userId", ann.userId)
                        .putExtra("cellphone", String.valueOf(ann.card.getCellphone())));
        waitUntil(() -> text(a, R.id.tv_company).equals("Acme"), "Ann's card shown");
        assertEquals("Ann", text(a, R.id.tv_name));
        assertEquals(String.valueOf(ann.card.getCellphone()), text(a, R.id.tv_cellphone));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_friend_tst).getVisibility());
        a.findViewById(R.id.send_carte).performClick();
        ShadowLooper.idleMainLooper();
        // Sending the card must open SendCarteActivity carrying Ann's id, read from the recorded
        // intent.
        Intent send = shadowOf(a).getNextStartedActivity();
        assertEquals(SendCarteActivity.class.getName(), send.getComponent().getClassName());
        assertEquals(ann.userId, send.getIntExtra("userId", -1));
    }

    @Test
    public void addFriendScreenShowsMyPictureCardAndItsLinks() {
        IBizinUserBasic card = userWithCard("Cy", "Initech").card;
        // Edits Cy's card to attach the image("card") file by its path, keeping the other fields
        // as entered.
        Result<Object> picture = new Result<>();
        BizinManager.getService().reqEditCarteInfo("Initech", "Buyer", String.valueOf(card.getCellphone()), "", "Cy", "",
                "1 Main St", 0, card.getCarId(), YFileHelper.getPathByName(image("card")), picture.common());
        picture.awaitOk();

        AddCarteActivity a = start(AddCarteActivity.class, intent(AddCarteActivity.class));
        ViewPager pages = a.findViewById(R.id.vp);
        // The adapter is set only once the cards load, so both null and a count of 1 are polled.
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, "my card paged");
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable());
        a.findViewById(R.id.lin_search_friend).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SearchFriendActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The title bar's right action must open the card editor.
        a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout).performClick();
        ShadowLooper.idleMainLooper();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCarteEditActivity.class.getName(), edit.getComponent().getClassName());
        // A non-empty busiCard1 in the CARTE_INFO extra shows the picture attached above reaches
        // the editor.
        assertFalse(((IBizinUserBasic) edit.getParcelableExtra("CARTE_INFO")).getBusiCard1().isEmpty());
    }

    @Test
    public void exchangeCardsPicksMyCardAndSendsIt() {
        Holder ann = userWithCard("Ann", "Acme");
        Holder bob = userWithCard("Bob", "Globex");
        // Bob, signed in last, opens the exchange screen on Ann's card; the pager holds Bob's
        // single card.
        ExchangeCarteActivity a = start(ExchangeCarteActivity.class, intent(ExchangeCarteActivity.class)
                .putExtra("userId", ann.userId).putExtra("cardId", ann.card.getCarId()));
        ViewPager pages = a.findViewById(R.id.vp);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, "my card paged");
        a.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        waitUntil(a::isFinishing, "exchanged");
        // The success screen receives the card that was sent under "proxy", which is Bob's, not
        // Ann's.
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(ScanExchangeSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(bob.card.getCarId(), ((IBizinUserBasic) done.getParcelableExtra("proxy")).getCarId());

        // A fresh instance checks that cancel finishes the screen on its own.
        ExchangeCarteActivity again = start(ExchangeCarteActivity.class, intent(ExchangeCarteActivity.class)
                .putExtra("userId", ann.userId).putExtra("cardId", ann.card.getCarId()));
        again.findViewById(R.id.cancel).performClick();
        assertTrue("cancel leaves", again.isFinishing());
    }
}
