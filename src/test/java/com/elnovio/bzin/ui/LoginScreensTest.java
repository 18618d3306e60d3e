/*
 * Robolectric tests drive login by password and by code, registration, the settings entries,
 * logout, the about page and the web pages against the backend through SdkJobs. smsCode reads the
 * code the backend host stored for a phone, so code login and registration run without a real SMS.
 * The tests type into fields, tap the protocol icon before the login or register button, then poll
 * with waitUntil for the screen to finish or a dialog to close. Finally they check which activity
 * started and the client's login and tourist flags. click idles the main looper after each tap,
 * which other test classes rely on too.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.login.CodeLoginFragment;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.bzin.ui.login.PwdLoginFragment;
import com.elnovio.bzin.ui.mine.about.AboutUsActivity;
import com.elnovio.bzin.ui.mine.modifyloginpwd.ModifyLoginPwdActivity;
import com.elnovio.bzin.ui.mine.modifypwd.FindPwdActivity;
import com.elnovio.bzin.ui.mine.selfinfo2.SelfInfoActivity2;
import com.elnovio.bzin.ui.mine.settings.SettingsActivity;
import com.elnovio.bzin.ui.protocol.CommonWebViewActivity;
import com.elnovio.bzin.ui.protocol.FleetProtocolActivity;
import com.elnovio.bzin.ui.register.RegistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.Backend;

/** Login (password, code), register, the settings' entries and logout, the about page and the web pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Before
    public void setUp() {
        client();
        logoutIfLogged();
    }

    private static String smsCode(String phone) {
        // Reads the code the backend host recorded for this phone in its "codes" section;
        // optString returns its default rather than throwing when none was stored.
        return Backend.get().state().section("codes").optString(phone);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The login page's tab of the given kind, as the pager shows it. */
    private static View page(LoginActivity a, Class<? extends Fragment> kind) {
        // Walks the fragments attached to the activity and fails with the tab's class name when
        // none of that kind is there.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /** A tap; the looper then runs what it posted (ButterKnife lets the next tap through only then). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Pops the next started intent and returns its target class name, or null when nothing was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndAWrongPasswordStaysOnLogin() {
        String phone = newPhone();
        register(phone, "secret1", "Pia");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Selects the password tab before its fragment's view is read.
        a.selectTab(0);
        View pwd = page(a, PwdLoginFragment.class);
        type(pwd, R.id.activity_login_fu_et_phone_number, phone);
        type(pwd, R.id.et_pwd, "wrong99");
        // The protocol icon is tapped before login, as the login button expects it.
        click(pwd.findViewById(R.id.iv_protocol));
        click(pwd.findViewById(R.id.activity_login_fu_btn_login));
        // Waits for a progress dialog that was shown and then closed, the only sign here that the
        // refused login has finished.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(),
                "the refused login closes the progress");
        assertFalse(a.isFinishing());
        assertNull(started(a));
        // Either no session or a tourist session passes, since neither is the user logged in.
        assertFalse(client().isLoginStatus() && !client().isTouristLogin());

        // Retypes only the password on the same screen and logs in again.
        type(pwd, R.id.et_pwd, "secret1");
        click(pwd.findViewById(R.id.activity_login_fu_btn_login));
        waitUntil(a::isFinishing, "logged in");
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(client().isLoginStatus());
        assertFalse(client().isTouristLogin());
        // Waits for the sync so selfInfo holds the logged-in user's profile.
        SdkJobs.awaitSync();
        assertEquals(phone, String.valueOf(SdkJobs.selfInfo().getCellPhone()));
    }

    @Test
    public void codeLoginOfANewPhoneMakesItsAccount() {
        String phone = newPhone();
        // The tourist main screen is built first so the test can check that a successful login
        // closes it.
        MainActivity tourist = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View code = page(a, CodeLoginFragment.class);
        TextView getCode = code.findViewById(R.id.activity_login_fu_tv_get_identify);
        // an empty phone field asks for none
        type(code, R.id.activity_login_fu_et_phone_number, "");
        click(getCode);
        waitUntil(() -> a.getString(R.string.toast_input_phone_num).equals(ShadowToast.getTextOfLatestToast()),
                "asked for the phone");
        // The button stays clickable because no code was sent.
        assertTrue(getCode.isClickable());

        type(code, R.id.activity_login_fu_et_phone_number, phone);
        click(getCode);
        // The button turns unclickable once a code has been sent, which is what the poll waits
        // for.
        waitUntil(() -> !getCode.isClickable(), "code sent");
        type(code, R.id.activity_login_fu_et_identify, smsCode(phone));
        click(code.findViewById(R.id.iv_protocol));
        click(code.findViewById(R.id.activity_login_fu_btn_login));
        waitUntil(a::isFinishing, "logged in");
        assertEquals(MainActivity.class.getName(), started(a));
        // Runs what the login posted so the main screen under it gets to finish.
        ShadowLooper.idleMainLooper();
        assertTrue("the tourist's main screen under the login closes", tourist.isFinishing());
        assertFalse(client().isTouristLogin());
        SdkJobs.awaitSync();
        assertEquals(phone, String.valueOf(SdkJobs.selfInfo().getCellPhone()));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        String phone = newPhone();
        RegistActivity a = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The window's decor view serves as the root for findViewById in the type helper.
        type(a.getWindow().getDecorView(), R.id.et_cellphone, phone);
        click(a.findViewById(R.id.tv_get_code));
        waitUntil(() -> !a.findViewById(R.id.tv_get_code).isClickable(), "code sent");
        View root = a.getWindow().getDecorView();
        type(root, R.id.et_code, smsCode(phone));
        type(root, R.id.et_pwd, "secret7");
        type(root, R.id.et_pwd_confirm, "secret7");
        type(root, R.id.et_user_name, "Rita");
        click(a.findViewById(R.id.iv_protocol));
        click(a.findViewById(R.id.tv_regist));
        waitUntil(a::isFinishing, "registered");

        // Logs in through SdkJobs with the password set on the form and checks the name typed
        // there.
        assertEquals(0, login(phone, "secret7"));
        assertEquals("Rita", SdkJobs.selfInfo().getUserName());
    }

    @Test
    public void logoutFromSettingsGoesBackToTheTouristMainScreen() {
        String phone = newPhone();
        register(phone, "secret1", "Lou");
        assertEquals(0, login(phone, "secret1"));
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(a.findViewById(R.id.tv_logout));
        // Logout asks first; the newest dialog's sure button confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        waitUntil(a::isFinishing, "logged out");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is expected to open with POSITION set to 4.
        assertEquals(4, next.getIntExtra(MainActivity.POSITION, -1));
        // After logout the client stays logged in, but as a tourist.
        assertTrue(client().isLoginStatus());
        assertTrue(client().isTouristLogin());
    }

    /** Each labelled entry of the settings opens its screen; the service entry dials after asking. */
    @Test
    public void settingsEntriesOpenTheirScreens() {
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idles the looper so the settings are laid out before heights are checked.
        ShadowLooper.idleMainLooper();
        // The two arrays pair by index: entries[i] must open screens[i], so both change together.
        int[] entries = {R.id.layout_account, R.id.layout_login_pwd, R.id.tv_modify, R.id.layout_about};
        Class<?>[] screens = {SelfInfoActivity2.class, ModifyLoginPwdActivity.class, FindPwdActivity.class,
                AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            View entry = a.findViewById(entries[i]);
            // Each entry must be visible and laid out with a height before it is tapped.
            assertTrue(entry.isShown() && entry.getHeight() > 0);
            click(entry);
            assertEquals(screens[i].getName(), started(a));
        }
        assertEquals("Customer service", ((TextView) a.findViewById(R.id.layout_service)).getText().toString());
        click(a.findViewById(R.id.layout_service));
        // The service entry asks through a dialog first; only the sure button starts the dial
        // intent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-123-456", dial.getDataString());
    }

    @Test
    public void aboutPageOpensTheAgreementsInTheWebPage() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // Only the version text's fixed prefix is checked.
        assertTrue(String.valueOf(((TextView) a.findViewById(R.id.tv_version)).getText()).startsWith("Velora Version "));
        click(a.findViewById(R.id.tv_agreement_yinsi));
        // For the privacy agreement only the title extra is checked, not the target screen.
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals("隐私协议", privacy.getStringExtra("protocolTitle"));
        click(a.findViewById(R.id.tv_agreement_user));
        Intent user = shadowOf(a).getNextStartedActivity();
        assertEquals(FleetProtocolActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("protocolTitle"));

        // Builds the agreement page from the intent the about page started, so it gets the same
        // extras.
        FleetProtocolActivity page = Robolectric.buildActivity(FleetProtocolActivity.class, user).setup().get();
        assertEquals("用户协议", String.valueOf(((TextView) page.findViewById(R.id.title_container)
                .findViewById(R.id.txt_title)).getText()));
        assertEquals("https://www.velora.example/pact.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The title bar's left button closes the page.
        click(page.findViewById(R.id.title_container).findViewById(R.id.left_img_event_layout));
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadedMaterialOpensInTheCommonWebPage() throws Exception {
        // Writes a small HTML file to the cache so the page has a real local file to open.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "agenda.html");
        Files.write(file.toPath(), "<p>Agenda</p>".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", file.getPath()).putExtra("isOpenFile", true);
        CommonWebViewActivity a = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertEquals("agenda.html", String.valueOf(((TextView) a.findViewById(R.id.title_container)
                .findViewById(R.id.txt_title)).getText()));
        assertEquals("file://" + file.getPath(), shadowOf((WebView) a.findViewById(R.id.x5WebView)).getLastLoadedUrl());
    }

    @Test
    public void leavingTheLoginPageWithoutLoggingInFallsBackToATourist() {
        // the session ends when the logout has gone through, a little after its reply
        waitUntil(() -> !client().isLoginStatus(), "logged out");
        // Opens and then destroys the login screen without logging in; the client is then expected
        // to start a tourist session on its own.
        org.robolectric.android.controller.ActivityController<LoginActivity> c =
                Robolectric.buildActivity(LoginActivity.class).setup();
        c.pause().stop().destroy();
        waitUntil(() -> client().isLoginStatus(), "tourist session");
        assertTrue(client().isTouristLogin());
    }
}
