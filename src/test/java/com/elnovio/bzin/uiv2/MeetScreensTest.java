/*
 * Tests the meeting sign-up screen against the live SDK services. A fresh user is registered and
 * logged in, and a meeting is added through BizinHandler. The meeting is then found in the paged
 * meeting list and handed to MeetSignUpActivity as its MEET_ENTITY extra. After the form is sent,
 * the list is read again to check the sign-up status. newUser and meet are static so the other
 * screen tests can reuse them.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.home.meetsignup.MeetSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import host.BizinHandler;

/** Meetings: sign up for a summit through the sign-up screen. */
@RunWith(RobolectricTestRunner.class)
public class MeetScreensTest {

    @Before
    public void setUp() {
        // Each test starts without a session, so the login in newUser belongs to that test alone.
        logoutIfLogged();
    }

    /**
     * Registers a new phone with a fixed password and the given nick, then logs in. A nonzero
     * login result fails the test. The returned phone is what the screens later show as the user's
     * cell number.
     */
    static String newUser(String nick) {
        String phone = newPhone();
        register(phone, "pw1234", nick);
        assertEquals(0, login(phone, "pw1234"));
        return phone;
    }

    /** The meeting as the meeting list's pages hand it to the screens (latest start first). */
    public static IBizinMeetEntity meet(String meetId) {
        // The loop has no bound. It ends only by returning the match, or by the assertion below
        // failing at the first empty page, so a meeting missing from every page fails there.
        for (int page = 1; ; page++) {
            Result<List<IBizinMeetEntity>> meets = new Result<>();
            BizinManager.getService().reqBizinMeetList(page, -1, new IBizinNotifyCallback.BizinMeetListCallback() {
                @Override
                public void callbackSucc(List<IBizinMeetEntity> list) {
                    meets.ok(list);
                }

                @Override
                public void callbackErr(int errorCode) {
                    meets.fail(errorCode);
                }
            });
            // Blocks until one of the two callbacks above has filled meets.
            List<IBizinMeetEntity> list = meets.awaitOk();
            assertTrue("meeting listed", list != null && !list.isEmpty());
            for (IBizinMeetEntity m : list) {
                // Matches by id. The entity returned is the list's own object, in the form the
                // list screens pass on.
                if (m.getMeetId().equals(meetId)) {
                    return m;
                }
            }
        }
    }

    @Test
    public void signUpForASummit() {
        long now = System.currentTimeMillis();
        // Times are epoch milliseconds: the meeting starts one hour from now (3600000 ms) and ends
        // two hours from now.
        String meetId = BizinHandler.addMeeting("Autumn summit", "", "Trade org", "Hall 1", now + 3600000L, now + 7200000L);
        String phone = newUser("Gus");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetSignUpActivity.class)
                .putExtra("MEET_ENTITY", meet(meetId));
        MeetSignUpActivity a = Robolectric.buildActivity(MeetSignUpActivity.class, intent).setup().get();
        EditText cell = a.findViewById(R.id.et_user_cellphone);
        // The screen fills the cell number from the user's own info asynchronously, so the test
        // polls before typing over the form.
        waitUntil(() -> cell.getText().toString().equals(phone), "form prefilled from self info");
        ((EditText) a.findViewById(R.id.et_user_name)).setText("Gus Guest");
        ((EditText) a.findViewById(R.id.et_company_name)).setText("Globex");
        ((EditText) a.findViewById(R.id.et_position)).setText("CTO");
        // A dashed number is typed first. The screen must refuse it and stay open before the real
        // number is tried.
        cell.setText("138-1234-5678");
        a.findViewById(R.id.tv_sign_up).performClick();
        assertFalse("a phone that is no number is not sent", a.isFinishing());
        cell.setText(phone);
        // Runs the main queue so the first click's handling is done before the second click. Click
        // handling takes one click until the view's queue runs, as click() in OrgDetailScreensTest
        // notes.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_sign_up).performClick();
        waitUntil(a::isFinishing, "signed up");

        // Fetches the meeting from the list again, because the entity handed to the screen was
        // read before the sign-up.
        assertEquals(1, meet(meetId).getSignupStatus());
    }
}
