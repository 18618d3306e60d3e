/*
 * Drives the meeting sign-in flow under Robolectric: choosing a sub-meeting, confirming the user's
 * details, the success page and the user's participation page. Test data is created on the backend
 * through BizinHandler and the BizinManager service, with each async callback bridged into a
 * Result that the test blocks on. The static helpers (user setup, summit creation, sign-up,
 * joining, list row access, started-intent capture, opening the meeting detail) are also imported
 * by SummitScreensTest, so changing their signatures or behaviour affects both classes. Screens
 * are built directly from the intents earlier screens start, so each test checks the extras one
 * screen passes to the next.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.MeetScreensTest.meet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.BizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.entities.Inter.ISummitMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.meetsignin.ISummitMeetEntityProxy;
import com.elnovio.bzin.ui.meetsignin.MyMeetSignActivity;
import com.elnovio.bzin.ui.meetsignin.SelfSignInfoActivity;
import com.elnovio.bzin.ui.meetsignin.SignInActivity;
import com.elnovio.bzin.ui.meetsignin.SignInSuccActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import host.BizinHandler;

/** Meeting sign-in: pick a meeting, confirm my info, the success page, my participation. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    @Before
    public void setUp() {
        // Only logs out; tests that need a user call newUser, which registers and logs in.
        logoutIfLogged();
    }

    // ------------------------------------------------------------ helpers shared with SummitScreensTest

    /** Registers a user and logs in; returns the phone. */
    static String newUser(String nick) {
        // newPhone gives an unused number, so every test works with its own account and reruns do
        // not collide.
        String phone = newPhone();
        register(phone, "pw1234", nick);
        // The session stays logged in as this user when the method returns; later service calls
        // act for it.
        assertEquals(0, login(phone, "pw1234"));
        return phone;
    }

    /** A summit that runs now (latest start, so it heads the meeting list's first page). */
    static String summit(String name) {
        // Start is now plus 30 days minus 1000 ms and end is now plus 31 days: with now = 0 that
        // is 2,591,999,000 ms and 2,678,400,000 ms, so the meeting lasts one day less one second.
        long now = System.currentTimeMillis();
        return BizinHandler.addMeeting(name, "", "Trade org", "Hall 9", now + 30L * 86400000L - 1000, now + 31L * 86400000L);
    }

    static void signUp(String meetId, String phone, String company, String position, String name) {
        Result<Object> r = new Result<>();
        // The phone is passed as a long, so it must be all digits or Long.parseLong throws
        // NumberFormatException.
        BizinManager.getService().reqBizinMeetSignUp(meetId, company, position, Long.parseLong(phone), name, r.common());
        // Blocks until the sign-up callback answers; a failure reply stops the calling test.
        r.awaitOk();
    }

    /** The session user joins a sub-meeting of the summit (done by the staff's tools). */
    static void join(String summitId, String subId, String name, int groupId) {
        Result<Object> r = new Result<>();
        // Joins as the logged-in session user, so call it after newUser for the intended account.
        BizinManager.getService().reqJoinSummitMeet(summitId, subId, name, groupId, r.common());
        r.awaitOk();
    }

    static List<ISummitMeetEntity> mySubMeetings(String summitId) {
        Result<List<ISummitMeetEntity>> r = new Result<>();
        // The anonymous callback forwards success to ok and the error code to fail, turning the
        // callback API into the blocking Result read below.
        BizinManager.getService().reqSummitMeetingList(summitId, 1, new IBizinNotifyCallback.SummitMeetListCallback() {
            @Override
            public void callbackSucc(List<ISummitMeetEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        // Returns only once the list has arrived, so callers can index into it directly.
        return r.awaitOk();
    }

    static boolean signedIn(String summitId) {
        Result<Boolean> r = new Result<>();
        // Same callback-to-Result bridge as mySubMeetings, here carrying the server's sign-in flag
        // for the session user.
        BizinManager.getService().reqSummitSignInStatus(summitId, new IBizinNotifyCallback.SignInStatusCallback() {
            @Override
            public void callbackSucc(Boolean signed) {
                r.ok(signed);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    static List<?> rows(RecyclerView rv) {
        // Returns an empty list while no adapter is attached yet, so waitUntil predicates can poll
        // from the first frame without a null check; an attached adapter must be a
        // BaseQuickAdapter.
        return rv.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out at a phone's size and returns the row's view. */
    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at 1080 by 1920 creates the view holders; without a layout pass
        // findViewHolderForAdapterPosition returns null and the itemView access throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Only rows that fit in the 1920-pixel height get holders, so position must be one that
        // lays out on screen.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    /** The next activity the screen started. */
    static Intent started(Activity a) {
        // peek leaves the intent queued while polling; the following get removes it, so the next
        // call to started waits for a newer screen.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, "a screen started");
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // visible() attaches the window, so the decor view exists for text lookups and clicks
        // reach the views.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The meeting detail as the meeting list opens it; clicks the entry and returns what it starts. */
    static Intent fromMeetDetail(String summitId, int entry) {
        MeetDetailActivity d = open(MeetDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MeetDetailActivity.class).putExtra("MEET_ENTITY", meet(summitId)));
        // entry is the view id of one of the detail's entries; which screen opens may depend on
        // the user's state, as the sign-in entry does after signing in.
        d.findViewById(entry).performClick();
        return started(d);
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void pickAMeetingOfTheSummit() {
        String summitId = summit("Sign-in summit");
        // Two sub-meetings are added and both are joined, so the picker lists exactly two rows.
        String forum = BizinHandler.addSubMeeting(summitId, "Forum", 0, 0);
        String expo = BizinHandler.addSubMeeting(summitId, "Expo", 0, 0);
        String phone = newUser("Ina");
        signUp(summitId, phone, "Initech", "PM", "Ina");
        join(summitId, forum, "Forum", 0);
        join(summitId, expo, "Expo", 0);
        IBizinMeetEntity entity = meet(summitId);

        // as the scanner opens it for a meeting code
        SignInActivity a = open(SignInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
                .putExtra("SUMMIT_ID", summitId).putExtra("entity", entity));
        RecyclerView rv = a.findViewById(R.id.rv_meeting_list);
        waitUntil(() -> rows(rv).size() == 2, "both meetings listed");
        // The row order is not fixed, so e is the index of the Expo row (0 or 1) and 1 - e is the
        // other one.
        int e = "Expo".equals(text(row(rv, 0), R.id.tv_meet_name)) ? 0 : 1;
        // a second tap on the chosen meeting takes the choice back: confirm waits for one
        row(rv, 1 - e).performClick();
        row(rv, 1 - e).performClick();
        a.findViewById(R.id.btn_confirm).performClick();
        // With nothing chosen, confirm starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        ShadowLooper.idleMainLooper(); // the button takes taps again after a frame
        // one choice: a tap on another meeting moves it
        row(rv, 1 - e).performClick();
        row(rv, e).performClick();
        assertEquals(View.GONE, row(rv, 1 - e).findViewById(R.id.iv_checked).getVisibility());
        assertEquals(View.VISIBLE, row(rv, e).findViewById(R.id.iv_checked).getVisibility());
        a.findViewById(R.id.btn_confirm).performClick();

        Intent next = started(a);
        assertEquals(SelfSignInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(summitId, next.getStringExtra("summitId"));
        // The chosen meeting travels as an ISummitMeetEntityProxy parcelable, and its id must be
        // the Expo sub-meeting's.
        assertEquals(expo, ((ISummitMeetEntityProxy) next.getParcelableExtra("checked")).getMeetId());
        assertEquals(summitId, ((IBizinMeetEntity) next.getParcelableExtra("entity")).getMeetId());
        // The picker finishes after handing on, so going back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void confirmMyInfoSignsIn() {
        String summitId = summit("Confirm summit");
        String forum = BizinHandler.addSubMeeting(summitId, "Forum", 0, 0);
        String phone = newUser("Jo");
        signUp(summitId, phone, "Initech", "PM", "Jo");
        join(summitId, forum, "Forum", 0);
        // Only one sub-meeting was joined, so the first entry of the list is Forum.
        ISummitMeetEntity sub = mySubMeetings(summitId).get(0);

        // as the pick-a-meeting screen passes it on
        SelfSignInfoActivity a = open(SelfSignInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfSignInfoActivity.class)
                        .putExtra("summitId", summitId)
                        .putExtra("checked", ISummitMeetEntityProxy.createProxy(sub))
                        .putExtra("entity", meet(summitId)));
        // tv_summit shows the chosen sub-meeting's name from the checked extra, available at once;
        // the user's details below arrive later and are polled for.
        assertEquals("Forum", text(a.getWindow().getDecorView(), R.id.tv_summit));
        waitUntil(() -> phone.equals(text(a.getWindow().getDecorView(), R.id.tv_cellphone)), "my info shown");
        assertEquals("Jo", text(a.getWindow().getDecorView(), R.id.et_name));
        a.findViewById(R.id.tv_confirm).performClick();

        Intent next = started(a);
        assertEquals(SignInSuccActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(summitId, next.getStringExtra("SUMMIT_ID"));
        // Asks the server directly, so the assert covers the real sign-in and not only the
        // navigation.
        assertTrue(signedIn(summitId));
    }

    @Test
    public void successPageLeadsToTheGuideAndMyParticipation() {
        // The entity is built locally with no backend meeting, since the success page only reads
        // its extras here.
        BizinMeetEntity entity = new BizinMeetEntity();
        entity.setMeetId("4711");
        entity.setMeetName("Guide summit");
        entity.setMeetGuideUr("http://127.0.0.1/guide.html");

        SignInSuccActivity a = open(SignInSuccActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignInSuccActivity.class)
                .putExtra("SUMMIT_ID", "4711").putExtra("entity", entity));
        // The title must show the fixed success text.
        assertEquals("签到成功", text(a.getWindow().getDecorView(), R.id.tv_title));
        a.findViewById(R.id.guide).performClick();
        Intent guide = started(a);
        assertEquals(FleetProtocolActivity.class.getName(), guide.getComponent().getClassName());
        // The guide entry passes the entity's guide URL to the protocol screen under protocolUrl.
        assertEquals("http://127.0.0.1/guide.html", guide.getStringExtra("protocolUrl"));
        a.findViewById(R.id.meal).performClick();
        Intent mine = started(a);
        assertEquals(MyMeetSignActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("4711", mine.getStringExtra("SUMMIT_ID"));
        // Each entry started exactly one screen; nothing else is queued.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void myParticipationShowsTheMeetingAndMyCard() {
        String summitId = summit("Participation summit");
        String phone = newUser("Kay");
        Result<Object> card = new Result<>();
        // The user's card is entered before sign-up, giving the company, position and full name
        // the participation page shows.
        BizinManager.getService().reqEnterCarteInfo("Umbrella", "Buyer", phone, "k@umbrella.test", "Kay Kline", null, "",
                "3 Main St", "", card.common());
        card.awaitOk();
        signUp(summitId, phone, "Umbrella", "Buyer", "Kay Kline");
        Result<Object> signIn = new Result<>();
        // Signing in to the summit itself, with empty sub-meeting id and name, is what makes the
        // detail's sign-in entry open the participation page.
        BizinManager.getService().reqSummitSignIn(summitId, "", "", 0, signIn.common());
        signIn.awaitOk();

        // once signed in, the meeting's sign-in entry opens my participation
        Intent intent = fromMeetDetail(summitId, R.id.lin_meeting_sign);
        assertEquals(MyMeetSignActivity.class.getName(), intent.getComponent().getClassName());
        MyMeetSignActivity a = open(MyMeetSignActivity.class, intent);
        View root = a.getWindow().getDecorView();
        waitUntil(() -> "Participation summit".equals(text(root, R.id.meet_title)), "the meeting shown");
        waitUntil(() -> "Umbrella".equals(text(root, R.id.company_name)), "my card shown");
        // The greeting uses the full name given at sign-up and on the card, not the nickname.
        assertEquals("您好，Kay Kline！欢迎您参加", text(root, R.id.name));
        assertEquals("Buyer", text(root, R.id.zhiwei));
        assertEquals(phone, text(root, R.id.phone));
    }

    /** Turned while open, my participation still shows its meeting and only that meeting's coupon. */
    @Test
    public void myParticipationKeepsItsMeetingWhenTurned() {
        String summitId = summit("Turned summit");
        long now = System.currentTimeMillis();
        // Each of the two meetings gets one meal, and the user signs up to both, so a screen that
        // mixed meetings would list two coupons.
        BizinHandler.addMeal(summitId, 1, now, now + 3600000L, "Hall 9 canteen");
        String other = BizinHandler.addMeeting("Other dinner", "", "Trade org", "Hall 2", now, now + 3600000L);
        BizinHandler.addMeal(other, 2, now, now + 3600000L, "Hall 2 canteen");
        String phone = newUser("Lee");
        signUp(summitId, phone, "Umbrella", "Buyer", "Lee");
        signUp(other, phone, "Umbrella", "Buyer", "Lee");

        ActivityController<MyMeetSignActivity> screen = Robolectric.buildActivity(MyMeetSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMeetSignActivity.class).putExtra("SUMMIT_ID", summitId))
                .setup().visible();
        // recreate destroys and rebuilds the activity as a configuration change does; the rebuilt
        // instance must still find its meeting from the saved intent or state.
        screen.recreate();
        // get() after recreate returns the new instance; views of the old one are gone.
        MyMeetSignActivity a = screen.get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> "Turned summit".equals(text(root, R.id.meet_title)), "the meeting shown");
        RecyclerView coupons = a.findViewById(R.id.rv);
        waitUntil(() -> !rows(coupons).isEmpty(), "the coupons listed");
        // Exactly one coupon, and its address must be the summit's canteen, not the other
        // meeting's.
        assertEquals(1, rows(coupons).size());
        assertEquals("Hall 9 canteen", text(row(coupons, 0), R.id.addr));
    }
}
