/*
 * Runs the three password screens against the backend. Each test registers a fresh phone, fills
 * the screen's fields, clicks, and waits for the screen to finish. It then proves the change by
 * logging in with the new password, and for forgot password also by failing with the old one. The
 * two code-based screens share getCodeAndSubmit, which reads the code the backend stored for the
 * phone instead of an SMS.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.mine.modifyloginpwd.ModifyLoginPwdActivity;
import com.elnovio.bzin.ui.mine.modifypwd.FindPwdActivity;
import com.elnovio.bzin.ui.modifypwd.ModifyPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;

/** The password screens: forgot password (login), change login password and find password (settings). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        // Each test starts with no session.
        client();
        logoutIfLogged();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The code the backend sent to phone (what the user reads in the SMS). */
    private static String smsCode(String phone) {
        // Reads the phone's entry in the backend's "codes" section, so it must run after the
        // get-code reply has come back.
        return Backend.get().state().section("codes").optString(phone);
    }

    private static void getCodeAndSubmit(Activity a, String phone, String newPwd) {
        a.findViewById(R.id.tv_get_code).performClick();
        // the countdown starts when the get-code reply (carrying the code) has arrived
        waitUntil(() -> !a.findViewById(R.id.tv_get_code).isClickable(), "code sent");
        // The code is read only after the button has stopped being clickable, so it is the one
        // just sent.
        type(a, R.id.et_code, smsCode(phone));
        type(a, R.id.et_pwd, newPwd);
        type(a, R.id.et_pwd_confirm, newPwd);
        a.findViewById(R.id.tv_modify).performClick();
        // The screen finishing is the only sign of success the helper waits for.
        waitUntil(a::isFinishing, "password changed");
    }

    @Test
    public void forgotPasswordFromLoginSetsTheNewPassword() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        ModifyPwdActivity a = open(ModifyPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("phone", phone));
        getCodeAndSubmit(a, phone, "newpass1");
        // The old password now fails with ERRCODE_USERNAMEPWDERR.
        assertEquals(ErrorCode.ERRCODE_USERNAMEPWDERR, login(phone, "secret1"));
        assertEquals(0, login(phone, "newpass1"));
    }

    @Test
    public void findPasswordFromSettingsSetsTheNewPassword() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        assertEquals(0, login(phone, "secret1"));
        FindPwdActivity a = open(FindPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class));
        // This screen takes the phone from its field rather than from an extra.
        type(a, R.id.et_cellphone, phone);
        getCodeAndSubmit(a, phone, "newpass2");
        // Ends the session that was logged in before, so the following login uses the new password
        // alone.
        logoutIfLogged();
        assertEquals(0, login(phone, "newpass2"));
    }

    @Test
    public void changeLoginPasswordNeedsTheOldOne() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        assertEquals(0, login(phone, "secret1"));
        ModifyLoginPwdActivity a = open(ModifyLoginPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyLoginPwdActivity.class));
        // The old password is entered together with the new one twice; the screen finishing shows
        // that the change went through.
        type(a, R.id.et_old_pwd, "secret1");
        type(a, R.id.et_new_pwd, "newpass3");
        type(a, R.id.et_new_pwd_confirm, "newpass3");
        a.findViewById(R.id.tv_confirm).performClick();
        waitUntil(a::isFinishing, "password changed");
        logoutIfLogged();
        assertEquals(0, login(phone, "newpass3"));
    }
}
