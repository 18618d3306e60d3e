/*
 * Drives the profile-editing screens under Robolectric against a live SDK session: each test
 * registers a fresh phone user, logs in and opens SelfInfoActivity2, which loads the profile
 * asynchronously. editIn turns a row click into the edit activity that click started, types a
 * value, submits it and waits for that screen to finish. screen resolves the class named in the
 * started intent so Robolectric can build it. The tests share login state through the SDK's static
 * jobs, so setUp logs out first, and the failure test logs out mid-flow to make the save request
 * fail.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.elnovio.baselib.BaseLibTestSupport;
import com.elnovio.baselib.image.clip.ClipImageActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.mine.selfinfo2.SelfInfoActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Mine: edit profile (avatar, name, signature, sex) through SelfInfoActivity2 and its two edit screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @Before
    public void setUp() {
        // Sets up the SDK client, then drops any session left by an earlier test so register and
        // login below start clean.
        client();
        logoutIfLogged();
    }

    private static String text(Activity a, int id) {
        // String.valueOf turns the view's CharSequence into a String that can be compared with
        // equals, including inside polling lambdas.
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /** Opens the screen the click started, types text and submits it with the title's right button. */
    private static void editIn(Activity from, int rowId, int fieldId, String value) {
        from.findViewById(rowId).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each editIn call
        // sees only the screen its own click started.
        Intent next = shadowOf(from).getNextStartedActivity();
        // setup() runs create, start and resume, so the edit screen has its views and has started
        // loading before text is typed.
        Activity edit = Robolectric.buildActivity(screen(next), next).setup().get();
        ((EditText) edit.findViewById(fieldId)).setText(value);
        // The title bar's right button submits the edited value.
        edit.findViewById(R.id.right_txt_event_layout).performClick();
        // Finishing is taken as proof the save succeeded; if the edit screen stays open the wait
        // fails with the "saved" message.
        waitUntil(edit::isFinishing, "saved");
    }

    /**
     * The cast is unchecked because Class.forName returns Class<?>; a component that is not an
     * Activity would fail later when Robolectric builds it.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrown as AssertionError so callers need no checked-exception handling and a wrong
            // class name fails the test directly.
            throw new AssertionError(e);
        }
    }

    @Test
    public void editProfile() throws Exception {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        // login returns 0 on success; any other code stops the test before a screen is opened.
        assertEquals(0, login(phone, "secret1"));
        SelfInfoActivity2 a = Robolectric.buildActivity(SelfInfoActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfInfoActivity2.class)).setup().get();
        // The profile arrives asynchronously, so the test polls until the phone cell shows the new
        // number rather than reading it right after setup.
        waitUntil(() -> text(a, R.id.tv_cellphone).equals(phone), "profile shown");
        assertEquals("Ann", text(a, R.id.tv_user_name));

        // The name and signature edits run one after the other; each must finish before the next
        // row click, because editIn consumes the next started intent.
        editIn(a, R.id.ll_user_name, R.id.et_user_name, "Bea");
        editIn(a, R.id.ll_signature, R.id.et_signature, "Cards and coffee");
        a.findViewById(R.id.ll_gender).performClick();
        // The gender choice opens as a dialog; item2 is the option whose label is expected in
        // tv_gender below.
        ShadowDialog.getLatestDialog().findViewById(R.id.item2).performClick();
        // All three fields are checked in one wait because the main screen refreshes them after
        // the edits, in an order the test does not rely on.
        waitUntil(() -> text(a, R.id.tv_gender).equals("女")
                && text(a, R.id.tv_user_name).equals("Bea")
                && text(a, R.id.tv_signature).equals("Cards and coffee"), "profile updated");

        // avatar: album pick, clip, upload
        a.findViewById(R.id.head_view_click).performClick();
        // In the avatar dialog item2 starts the album pick, which the activity launches for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.item2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // A 300 by 300 PNG in the activity's cache dir stands in for the chosen album picture.
        File photo = BaseLibTestSupport.writePng(new File(a.getCacheDir(), "face.png"), 300, 300, Color.BLUE);
        // Feeding the file URI back as the pick result makes the activity start the clip screen
        // for a result, read on the next line.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The clip screen is built from the exact intent the profile screen started, so it
        // receives the same image extras.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        clip.findViewById(R.id.txt_right).performClick();
        // The clip screen's result intent is handed back under the crop request, which triggers
        // the upload.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        waitUntil(() -> !android.text.TextUtils.isEmpty(SdkJobs.selfInfo().getHeadFileId()), "avatar uploaded");
        // The stored head file id must not be an absolute local path, so the value saved is the
        // uploaded file's id.
        assertFalse(SdkJobs.selfInfo().getHeadFileId().startsWith("/"));
    }

    /** The user has logged out when the new name is sent: it fails and says so, and the screen stays. */
    @Test
    public void aFailedNameChangeIsShown() {
        String phone = newPhone();
        register(phone, "secret1", "Ann");
        assertEquals(0, login(phone, "secret1"));
        SelfInfoActivity2 a = Robolectric.buildActivity(SelfInfoActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), SelfInfoActivity2.class)).setup().get();
        a.findViewById(R.id.ll_user_name).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(screen(next), next).setup().get();
        // Waiting for the loaded name makes sure the edit screen's own load has finished before
        // the session is dropped.
        waitUntil(() -> text(edit, R.id.et_user_name).equals("Ann"), "the name shown");
        // Logging out here makes the later save request fail on the server side.
        logoutIfLogged();

        ((EditText) edit.findViewById(R.id.et_user_name)).setText("Bea");
        edit.findViewById(R.id.right_txt_event_layout).performClick();
        // Any toast counts as the failure message; its wording is not checked.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, "the failure shown");
        // The screen must stay open after a failed save, unlike editIn's success path.
        assertFalse(edit.isFinishing());
    }
}
