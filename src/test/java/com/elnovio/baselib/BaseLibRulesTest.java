/*
 * Covers baselib rules that need no SDK session. These are a presenter's binding and its notifier
 * hooks, the permission helper's request and result handling, the contacts reader without an
 * address book, and the phone number check. Robolectric runs each test on a plain Application with
 * the LXLib shadow installed. The permission test grants permissions on that application before it
 * builds an activity.
 */
package com.elnovio.baselib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.elnovio.baselib.permission.AndPermission;
import com.elnovio.baselib.permission.PermissionListener;
import com.elnovio.baselib.utils.PatternUtil;
import com.elnovio.baselib.utils.phonecontacts.ContactUtils;

import host.shadows.ShadowLXLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Using the plain Application class instead of the app's own keeps anything the app starts at
 * launch out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLXLib.class)
public class BaseLibRulesTest {

    /**
     * Records, in order, which notifier hooks the base presenter calls.
     */
    private static class NotifyPresenter extends BaseAbsPresenter<BaseView> {
        // No initializer: the hooks run inside super(view), before field initializers would.
        List<String> hooks;

        NotifyPresenter(BaseView view) {
            super(view);
        }

        @Override
        protected void initNotify() {
            // The list is created here because initNotify is the first hook the base constructor
            // calls; registNotify then appends to it.
            hooks = new ArrayList<>();
            hooks.add("init");
        }

        @Override
        protected void registNotify() {
            hooks.add("regist");
        }

        @Override
        protected void unRegistNotify() {
            hooks.add("unregist");
        }
    }

    /**
     * Keeps whatever presenter is handed to it, so the test can check that the presenter
     * registered itself. The refresh and error callbacks do nothing.
     */
    private static class ScreenView implements BaseView<BasePresenter> {
        BasePresenter presenter;

        @Override
        public void setPresenter(BasePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void completeRefresh() {
        }

        @Override
        public void showError(int errorCode) {
        }
    }

    /**
     * A presenter hands itself to its view and builds then registers its notifiers on creation
     * (screens never set it themselves); recycle() unregisters them and its results no longer
     * reach the view.
     */
    @Test
    public void presenterBindsToItsViewUntilRecycled() {
        ScreenView view = new ScreenView();
        NotifyPresenter presenter = new NotifyPresenter(view);
        assertSame(presenter, view.presenter);
        assertEquals(Arrays.asList("init", "regist"), presenter.hooks);
        assertTrue(presenter.checkView());

        // recycle adds only the unregister hook; init and regist do not run again.
        presenter.recycle();
        assertEquals(Arrays.asList("init", "regist", "unregist"), presenter.hooks);
        assertFalse(presenter.checkView());
    }

    /** Screens whose permission result comes back in their own onRequestPermissionsResult. */
    public static class PermissionScreen extends Activity {
        /**
         * These fields hold the last result delivered, so the test can read what the permission
         * helper passed to the screen.
         */
        int requestCode;
        String[] permissions;
        int[] grantResults;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    /**
     * A request for permissions the app holds comes back at once to the screen, all granted; a
     * result splits into onSucceed (all granted) or onFailed with only the denied ones.
     */
    @Test
    public void permissionRequestAndResult() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants are set on the application's shadow, so hasPermission reports camera and storage
        // as granted and audio as not.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        assertTrue(AndPermission.hasPermission(screen, Manifest.permission.CAMERA));
        assertFalse(AndPermission.hasPermission(screen, Manifest.permission.RECORD_AUDIO));

        // No dialog is involved: the asserts right after send read the screen's fields without
        // running the looper.
        AndPermission.with(screen).requestCode(1002)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).send();
        assertEquals(1002, screen.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                screen.permissions);
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED},
                screen.grantResults);

        final List<String> outcome = new ArrayList<>();
        PermissionListener listener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                outcome.add("succeed " + requestCode + " " + grantPermissions);
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                outcome.add("failed " + requestCode + " " + deniedPermissions);
            }
        };
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The all-granted result gives onSucceed with both names in the order asked. The second
        // result denies RECORD_AUDIO, so onFailed lists only that one.
        AndPermission.onRequestPermissionsResult(7, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}, listener);
        AndPermission.onRequestPermissionsResult(7, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, listener);
        assertEquals(Arrays.asList(
                "succeed 7 [" + Manifest.permission.CAMERA + ", " + Manifest.permission.RECORD_AUDIO + "]",
                "failed 7 [" + Manifest.permission.RECORD_AUDIO + "]"), outcome);
    }

    /** Without a readable address book the phone contacts list is empty instead of a crash. */
    @Test
    public void phoneContactsWithoutAddressBookAreEmpty() {
        assertTrue(ContactUtils.getAllContacts(RuntimeEnvironment.getApplication()).isEmpty());
    }

    /** The phone number check of login, registration and card editing: 11 digits, 1[3-9]... */
    @Test
    public void phoneNumberFormat() {
        // 13812345678 passes. A second digit of 2 fails, as do ten digits, twelve digits and the
        // empty string.
        assertTrue(PatternUtil.checkPhoneNumberFormat("13812345678"));
        assertFalse(PatternUtil.checkPhoneNumberFormat("12812345678"));
        assertFalse(PatternUtil.checkPhoneNumberFormat("1381234567"));
        assertFalse(PatternUtil.checkPhoneNumberFormat("138123456789"));
        assertFalse(PatternUtil.checkPhoneNumberFormat(""));
    }
}
