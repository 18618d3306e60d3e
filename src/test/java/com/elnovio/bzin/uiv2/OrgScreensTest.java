/*
 * Drives the org advisory and intro-edit screens under Robolectric against the SDK services,
 * signing in as different users in turn. The advisory helper fills the message field and taps the
 * title bar's right action. Each test then waits for the activity to finish or, on the failure
 * path, checks that it stays open. Results that arrive through SDK callbacks are routed into a
 * Result so the test can block on them. Login state carries across calls, so each step runs as
 * whichever user loginAs selected last.
 */
package com.elnovio.bzin.uiv2;

import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static com.elnovio.orgsdklib.OrgContentJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.org.orgadvisory.OrgAdvisoryActivity;
import com.elnovio.bzin.uiv2.org.orgedit.OrgIntroduceEditActivity;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Orgs: advisory (send a leave message to an org and reply to it), edit the intro. */
@RunWith(RobolectricTestRunner.class)
public class OrgScreensTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of every loginAs and service call below.
        client();
    }

    /**
     * Builds and fully sets up the advisory screen from the given intent, types the text, then
     * taps the title bar's right action; callers judge the outcome from the returned activity.
     */
    private static OrgAdvisoryActivity advisory(Intent intent, String text) {
        OrgAdvisoryActivity a = Robolectric.buildActivity(OrgAdvisoryActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_advisory_content)).setText(text);
        a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout).performClick();
        return a;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), OrgAdvisoryActivity.class);
    }

    /**
     * Requests the signed-in user's received leave messages, passing 0 as the first argument;
     * error code 0 routes the contents to ok and any other code to fail, and awaitOk hands the
     * list back.
     */
    private static List<OrgLeaveMsgEntity> received() {
        Result<List<OrgLeaveMsgEntity>> r = new Result<>();
        OrgManager.getService().getMyReceivedLeaveMsgsDown(0, list -> {
            if (list.getErrorCode() == 0) {
                r.ok(list.getContents());
            } else {
                r.fail(list.getErrorCode());
            }
        });
        return r.awaitOk();
    }

    @Test
    public void sendAdvisoryToAnOrgAndReplyToIt() {
        String keeper = user("Keeper");
        String asker = user("Asker");
        // The keeper's id is kept because the asker addresses the advisory to it, and the nanoTime
        // suffix gives each run a distinct org name.
        int keeperId = loginAs(keeper);
        String orgId = createOrg("Org" + System.nanoTime());

        loginAs(asker);
        Activity send = advisory(intent().putExtra(OrgAdvisoryActivity.ORG_ID, orgId)
                .putExtra(OrgAdvisoryActivity.TARGET_USER_ID, keeperId)
                .putExtra(OrgAdvisoryActivity.TARGET_USER_NICK, "Keeper"), "When is the fair?");
        // The screen finishing is the only sign here that the send went through.
        waitUntil(send::isFinishing, "advisory sent");

        // Signing back in as the keeper makes received() read the keeper's inbox; the keeper was
        // created in this test, so the first entry is expected to be the asker's message.
        loginAs(keeper);
        OrgLeaveMsgEntity msg = received().get(0);
        assertEquals("When is the fair?", msg.getSendBean().getMsgTitle());
        // A reply names the original message by id instead of a target user.
        Activity reply = advisory(intent().putExtra(OrgAdvisoryActivity.ORG_ID, orgId)
                .putExtra(OrgAdvisoryActivity.IS_REPLY, true)
                .putExtra(OrgAdvisoryActivity.LEAVE_MSG_ID, msg.getMsgId()), "In May.");
        waitUntil(reply::isFinishing, "reply sent");
    }

    @Test
    public void editTheOrgIntro() {
        loginAs(user("Keeper"));
        String orgId = createOrg("Org" + System.nanoTime());
        // A bare host activity captures the intent that actionLuanch starts, and that intent then
        // builds the real edit screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrgIntroduceEditActivity.actionLuanch(host, orgId, "About it");
        Intent next = shadowOf(host).getNextStartedActivity();
        OrgIntroduceEditActivity a = Robolectric.buildActivity(OrgIntroduceEditActivity.class, next).setup().get();
        EditText intro = a.findViewById(R.id.info_detail_edit);
        View done = a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout);
        // One character must keep the screen open, per the assertion's two-character minimum.
        intro.setText("x");
        done.performClick();
        assertFalse("under 2 characters is not sent", a.isFinishing());

        intro.setText("Fairs and trade shows since 1990");
        done.performClick();
        waitUntil(a::isFinishing, "intro saved");
        // Reads the org back from the service so the check covers the stored intro, not only the
        // closed screen.
        Result<OrgEntity> detail = new Result<>();
        OrgManager.getService().reqGetOrganizeDetail(orgId, new IOrgCallbackNotify.OrgDetailCallback() {
            @Override
            public void callbackSucc(OrgEntity data) {
                detail.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                detail.fail(errorCode);
            }
        });
        assertEquals("Fairs and trade shows since 1990", detail.awaitOk().getSubject());
    }

    @Test
    public void aFailedSendClosesTheProgressAndStays() {
        loginAs(user("Asker"));
        // An org id that does not exist, with target user 1, makes the send fail.
        Activity send = advisory(intent().putExtra(OrgAdvisoryActivity.ORG_ID, "no-such-org")
                .putExtra(OrgAdvisoryActivity.TARGET_USER_ID, 1)
                .putExtra(OrgAdvisoryActivity.TARGET_USER_NICK, "Nobody"), "Hello?");
        // Taken right after the tap, so this is the progress dialog the send opened.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog closing while the activity keeps running is what marks the failure path.
        waitUntil(() -> !progress.isShowing(), "progress closed");
        assertFalse(send.isFinishing());
    }
}
