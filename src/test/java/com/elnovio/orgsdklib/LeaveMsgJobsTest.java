/*
 * Runs the org service's leave-message jobs against the SDK started with the org and content
 * modules. Each test creates users and an org, switches between them with loginAs, and joins every
 * asynchronous call through a Result before the next step. Lists arrive through
 * LeaveMsgListCallback and are turned into entities or a failure by answer; pushes that arrive
 * after login are awaited with waitUntil.
 */
package com.elnovio.orgsdklib;

import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static com.elnovio.orgsdklib.OrgContentJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.LeaveMsgChangeNotify;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.IOrgService;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The leave-message jobs of the advisory, my-leave-messages and leave-message detail screens. */
@RunWith(RobolectricTestRunner.class)
// A sandbox shared by the org and content tests (the instrumented package names no class, so
// nothing else changes): the SDK here starts with the org and content modules.
@Config(instrumentedPackages = "sandbox.OrgContentJobs")
public class LeaveMsgJobsTest {

    private IOrgService orgs;

    @Before
    public void setUp() {
        client();
        orgs = OrgManager.getService();
    }

    /**
     * sent picks the messages the logged-in user published, otherwise those received; both lists
     * are read from position 0 and waited for.
     */
    private List<OrgLeaveMsgEntity> myMessages(boolean sent) {
        final Result<List<OrgLeaveMsgEntity>> r = new Result<>();
        if (sent) {
            orgs.getMyPubLeaveMsgsDown(0, list -> answer(r, list));
        } else {
            orgs.getMyReceivedLeaveMsgsDown(0, list -> answer(r, list));
        }
        return r.awaitOk();
    }

    /**
     * Error code 0 means success and yields the contents; any other code fails the Result with
     * that code.
     */
    private static void answer(Result<List<OrgLeaveMsgEntity>> r, LeaveMsgListCallback list) {
        if (list.getErrorCode() == 0) {
            r.ok(list.getContents());
        } else {
            r.fail(list.getErrorCode());
        }
    }

    /**
     * The fourth argument is null in every send here; the Result's common callback is awaited so
     * the send has finished before the test moves on.
     */
    private void send(String orgId, int to, String text) {
        Result<Object> r = new Result<>();
        orgs.reqSendLeaveMsg(orgId, to, text, null, r.common());
        r.awaitOk();
    }

    @Test
    public void messageToAnOrgIsAnsweredByItsCreator() {
        String creator = user("Keeper");
        String asker = user("Asker");
        int creatorId = loginAs(creator);
        // The nanoTime suffix gives the org a different name on each run.
        String orgId = createOrg("Org" + System.nanoTime());

        int askerId = loginAs(asker);
        send(orgId, creatorId, "How do I join the fair?");
        List<OrgLeaveMsgEntity> sent = myMessages(true);
        assertEquals(1, sent.size());
        String msgId = sent.get(0).getMsgId();
        // This text is shorter than 61 characters, so all of it is the title.
        assertEquals("How do I join the fair?", sent.get(0).getSendBean().getMsgTitle());

        // the creator is told at the next login
        loginAs(creator);
        // The red point is polled because the message arrives as a push after login.
        waitUntil(orgs::hasLeaveMsgRedPoint, "leave message push");
        List<OrgLeaveMsgEntity> received = myMessages(false);
        assertEquals(msgId, received.get(0).getMsgId());
        assertEquals(askerId, received.get(0).getPubUserId());
        Result<Object> reply = new Result<>();
        orgs.reqReplayLeaveMsg(msgId, "Apply at the desk.", null, reply.common());
        reply.awaitOk();
        // isReplyed is read from the local store right after the reply was accepted.
        assertTrue(orgs.queryLeaveMsg(msgId).isReplyed());

        // the asker gets the reply at the next login
        loginAs(asker);
        // The reply reaches the asker's copy only after that login, so it is polled until the
        // reply bean exists.
        waitUntil(() -> orgs.queryLeaveMsg(msgId).getReplyBean() != null, "reply");
        assertEquals("Apply at the desk.", orgs.queryLeaveMsg(msgId).getReplyBean().getMsgTitle());
    }

    @Test
    public void longMessagesKeepTitleDetailAndTextFileApart() throws Exception {
        String creator = user("Keeper");
        int creatorId = loginAs(creator);
        String orgId = createOrg("Org" + System.nanoTime());
        loginAs(user("Asker"));
        // 100 characters lands in the 61 to 300 band; 400 goes over 300.
        String medium = words(100);
        String large = words(400);
        send(orgId, creatorId, medium);
        send(orgId, creatorId, large);

        loginAs(creator);
        List<OrgLeaveMsgEntity> got = myMessages(false);
        assertEquals(2, got.size());
        // newest first: over 300 characters the rest travels as a text file
        LeaveMsgBean big = got.get(0).getSendBean();
        // The title is the first 61 characters and the text file id points to the rest.
        assertEquals(large.substring(0, 61), big.getMsgTitle());
        assertNotNull(big.getTxtFileId());
        final List<LeaveMsgChangeNotify> updates = new ArrayList<>();
        INotifyCallBack<LeaveMsgChangeNotify> listener = updates::add;
        // Registered before the download so the change notice cannot be missed; the notice names
        // the message the file belongs to.
        orgs.registLeaveMsgChangeNotify(listener);
        orgs.downloadLeaveMsgTxt(big.getTxtFileId());
        waitUntil(() -> !updates.isEmpty(), "text file");
        orgs.unRegistLeaveMsgChangeNotify(listener);
        assertEquals(got.get(0).getMsgId(), updates.get(0).getEntity().getMsgId());
        String path = YFileHelper.getPathByName(YFileHelper.makeTxtName(big.getTxtFileId()));
        // The downloaded file, named from its id by makeTxtName, holds everything after the
        // 61-character title.
        assertEquals(large.substring(61), new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        // 61 to 300 characters: title and detail in the message itself
        LeaveMsgBean mid = got.get(1).getSendBean();
        assertEquals(medium.substring(0, 61), mid.getMsgTitle());
        assertEquals(medium.substring(61), mid.getMsgContent());
        assertTrue(mid.isHasDetail());
    }

    /**
     * Appends "word0 word1 ..." until there are at least length characters, then cuts to exactly
     * length; words(10) grows to "word0 word1 " (12) and returns "word0 word".
     */
    private static String words(int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < length; i++) {
            text.append("word").append(i).append(' ');
        }
        return text.substring(0, length);
    }
}
