/*
 * Tests screens of the mine tab against the live SDK services. Each test first builds its data
 * through the service calls, such as cards, a meeting with a meal and a sign-up. It then opens the
 * screen and polls the adapter's data until the expected row count shows. Rows are counted from
 * the adapter's data, not from laid-out children. Those children are only laid out when a row must
 * be clicked. rows and myCard are reused by MineTabTest.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.selfInfo;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.MeetScreensTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.cardpackage.MyCardPkgActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.CarteUpdateActivity;
import com.elnovio.bzin.uiv2.mine.bizinauthentication.BizinAuthenticationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import host.BizinHandler;

/** Mine tab: card update history, card package and coupons, authentication. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    @Before
    public void setUp() {
        // Each test registers its own user, so any earlier session is dropped first.
        logoutIfLogged();
    }

    /**
     * Running the main looper first lets pending service replies reach the adapter. The result is
     * -1 while the list has no adapter yet, otherwise the size of its data. Both waits on 0 and 1
     * rely on that -1 to tell "not loaded" from "empty".
     */
    static int rows(Activity a) {
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(R.id.rv);
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Reads the card details for the logged-in user and returns the first entry. An empty list
     * makes get(0) throw, so a test calling this must have created a card first.
     */
    static IBizinUserBasic myCard() {
        Result<List<IBizinUserBasic>> r = new Result<>();
        BizinManager.getService().reqCarteDetail(selfInfo().getUserId(), new IBizinNotifyCallback.BizinCarteDetailListCallback() {
            @Override
            public void callbackSucc(List<IBizinUserBasic> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk().get(0);
    }

    @Test
    public void cardUpdateHistory() {
        String phone = newUser("Hal");
        Result<Object> created = new Result<>();
        // The card is created through the service rather than a screen, so only the history screen
        // itself is under test.
        BizinManager.getService().reqEnterCarteInfo("Acme", "Buyer", phone, "h@acme.test", "Hal", null, "", "1 Main St",
                "", created.common());
        created.awaitOk();
        IBizinUserBasic card = myCard();
        Result<Object> edited = new Result<>();
        // Edits the card found by myCard, using its card id. One create plus one edit is what the
        // history screen must show as two versions.
        BizinManager.getService().reqEditCarteInfo("Acme Trading", "Head buyer", phone, "h@acme.test", "Hal", "",
                "2 Main St", 0, card.getCarId(), null, edited.common());
        edited.awaitOk();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarteUpdateActivity.class)
                .putExtra("carte_id", card.getCarId());
        CarteUpdateActivity a = Robolectric.buildActivity(CarteUpdateActivity.class, intent).setup().get();
        // Two rows are expected: the version from reqEnterCarteInfo and the one from
        // reqEditCarteInfo.
        waitUntil(() -> rows(a) == 2, "both versions listed");
    }

    @Test
    public void couponsInTheCardPackageAndDeleteOne() {
        long now = System.currentTimeMillis();
        // The meeting and its meal both ran from two hours ago to one hour ago (7200000 and
        // 3600000 ms before now).
        String meetId = BizinHandler.addMeeting("Buyers' dinner", "", "Trade org", "Hall 2", now - 7200000L, now - 3600000L);
        BizinHandler.addMeal(meetId, 1, now - 7200000L, now - 3600000L, "Hall 2 canteen");
        String phone = newUser("Dee");
        Result<Object> signedUp = new Result<>();
        // The phone is sent as a long, so newPhone must yield digits only.
        BizinManager.getService().reqBizinMeetSignUp(meetId, "Initech", "PM", Long.parseLong(phone), "Dee", signedUp.common());
        signedUp.awaitOk();

        // visible() attaches the window, so the list can be measured and laid out below.
        MyCardPkgActivity a = Robolectric.buildActivity(MyCardPkgActivity.class).setup().visible().get();
        waitUntil(() -> rows(a) == 1, "the coupon listed");
        RecyclerView rv = a.findViewById(R.id.rv);
        // Measuring with 0 and laying out to 1080x1920 makes the RecyclerView create its child
        // views, so getChildAt(0) is the coupon row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("Hall 2 canteen", String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.addr)).getText()));
        // The delete button sits in the row itself. The test then polls until the adapter's data
        // is empty.
        rv.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> rows(a) == 0, "the coupon deleted");
    }

    @Test
    public void authenticationPageGoesBack() {
        newUser("Ann");
        BizinAuthenticationActivity a = Robolectric.buildActivity(BizinAuthenticationActivity.class).setup().get();
        assertEquals("Bizin认证", String.valueOf(((TextView) a.findViewById(R.id.title_container)
                .findViewById(R.id.txt_title)).getText()));
        // The title bar's left area finishes the screen at once, so isFinishing is asserted
        // without running the looper.
        a.findViewById(R.id.title_container).findViewById(R.id.left_img_event_layout).performClick();
        assertTrue(a.isFinishing());
    }
}
