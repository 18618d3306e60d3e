/*
 * Drives ScannerActivity by calling onScannerCompletion directly with a built zxing Result, so no
 * camera is involved. Each test sets up accounts, and where needed meetings, meals and staff
 * through BizinHandler, then scans a URL whose type parameter selects the flow. Outcomes are
 * checked through the friend list, meal coupons, the started intent, a dialog or a toast. setUp
 * logs out before every test, and the local user helper registers a new account and leaves it
 * logged in, so the most recently created user is the session.
 */
package com.elnovio.bzin.ui.qrcode;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.MyCardPkgEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.ui.meetsignin.SignInActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.result.ResultParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.BizinHandler;

/** The QR scanner: a card code adds a friend, a meeting code signs in, a coupon code writes off a meal. */
@RunWith(RobolectricTestRunner.class)
public class ScannerScreenTest {

    @Before
    public void setUp() {
        logoutIfLogged();
    }

    /**
     * Registers a new account, logs it in and returns its phone so a test can log back in as that
     * user later.
     */
    private static String user(String nick) {
        String phone = newPhone();
        register(phone, "pw1234", nick);
        loginAs(phone);
        return phone;
    }

    private static void loginAs(String phone) {
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));
    }

    /**
     * Extras are merged in only when given, letting a test open the scanner in a mode such as
     * meeting sign-in.
     */
    private static ScannerActivity scanner(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(ScannerActivity.class, intent).setup().get();
    }

    /** What the scanner view hands over once it decoded a code. */
    private static void scan(ScannerActivity a, String text) {
        // Builds the decode result from the text alone, with no raw bytes or result points.
        com.google.zxing.Result r = new com.google.zxing.Result(text, null, null, BarcodeFormat.QR_CODE);
        // ResultParser classifies the text the way zxing would before it is handed to the scanner.
        a.onScannerCompletion(r, ResultParser.parseResult(r), null);
    }

    /**
     * Scans the logged-in user's friend list for the id; true on the first match.
     */
    private static boolean isFriend(int userId) {
        Result<List<IUserBasicBean>> r = new Result<>();
        client().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        for (IUserBasicBean b : r.awaitOk()) {
            if (b.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches meal coupon entries for the logged-in user; the write-off test reads them while
     * logged in as the diner.
     */
    private static List<MyCardPkgEntity> coupons() {
        Result<List<MyCardPkgEntity>> r = new Result<>();
        BizinManager.getService().reqMealList("", new IBizinNotifyCallback.BizinMealListCallBack() {
            @Override
            public void callbackSucc(List<MyCardPkgEntity> list) {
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
    public void aCardCodeAddsTheFriend() {
        user("Bruno");
        // Bruno is still the session right after user(), so getSelfId is his id; creating Alice
        // next makes her the one who scans.
        int bruno = client().getSelfId();
        user("Alice");

        ScannerActivity a = scanner(null);
        scan(a, "https://appdown.example/?type=2&userId=" + bruno);
        waitUntil(() -> isFriend(bruno), "Bruno is a friend");
    }

    @Test
    public void aMeetingCodeOpensTheSignInOfAMeetingNotSignedIn() {
        // The meeting runs from now to 3,600,000 ms (one hour) later, so it is in progress while
        // the test runs.
        long now = System.currentTimeMillis();
        String meetId = BizinHandler.addMeeting("Spring summit", "", "Trade org", "Hall 3", now, now + 3600000L);
        user("Gus");

        // The source and meetId extras put the scanner in meeting sign-in mode for this meeting.
        Intent extras = new Intent().putExtra("source", 1).putExtra("meetId", meetId);
        ScannerActivity a = scanner(extras);
        scan(a, "https://appdown.example/?type=1&userId=1");
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it for the checks.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, "sign-in opened");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The scanned meeting's id must be passed on as the SUMMIT_ID extra.
        assertEquals(meetId, next.getStringExtra("SUMMIT_ID"));
    }

    @Test
    public void aCouponCodeWritesOffTheMeal() {
        long now = System.currentTimeMillis();
        String meetId = BizinHandler.addMeeting("Buyers' lunch", "", "Trade org", "Hall 1", now, now + 3600000L);
        BizinHandler.addMeal(meetId, 1, now, now + 3600000L, "Hall 1 canteen");
        String staffPhone = user("staff");
        // The staff account is still logged in, so its own id is registered as staff for the
        // meeting.
        BizinHandler.addStaff(meetId, client().getSelfId());
        String dinerPhone = user("diner");
        int diner = client().getSelfId();
        Result<Object> signedUp = new Result<>();
        // Signs the diner up for the meeting with the phone parsed to a long; the next line relies
        // on this giving the diner a coupon.
        BizinManager.getService().reqBizinMeetSignUp(meetId, "Initech", "PM", Long.parseLong(dinerPhone), "Dee",
                signedUp.common());
        signedUp.awaitOk();
        // The first coupon's getZhuId is the primaryKeyId put in the scanned code.
        int coupon = coupons().get(0).getZhuId();

        // The write-off must be done from the staff account, so the staff user scans.
        loginAs(staffPhone);
        ScannerActivity a = scanner(null);
        scan(a, "https://appdown.example/?type=4&userId=" + diner + "&primaryKeyId=" + coupon);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null, "the write-off answered");

        // The coupon is read back as the diner, whose first entry must report getIsUsed equal to
        // 1.
        loginAs(dinerPhone);
        waitUntil(() -> coupons().get(0).getIsUsed() == 1, "the coupon used");
    }

    /** A card code whose userId is empty or not a number is refused with a tip; the scanner stays open. */
    @Test
    public void aCardCodeWithoutAUsableUserIdIsRefused() {
        user("Nora");
        ScannerActivity a = scanner(null);
        // Two refused values: an empty userId and one that is not a number.
        for (String userId : new String[]{"", "Nora"}) {
            // Resetting before each scan makes the assertion see only this scan's toast.
            ShadowToast.reset();
            scan(a, "https://appdown.example/?type=2&userId=" + userId);
            // Running the main looper lets any toast posted by the scan be shown before it is
            // read.
            ShadowLooper.idleMainLooper();
            // The toast text must match this exact tip for both values.
            assertEquals("二维码不合法", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(a.isFinishing());
    }
}
