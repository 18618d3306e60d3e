package com.elnovio.orgsdklib;

import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static com.elnovio.orgsdklib.OrgContentJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.orgsdklib.entities.LeaveMsgListCallback;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.iservice.IOrgService;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The leave-message jobs of the advisory, my-leave-messages and leave-message detail screens. */
@RunWith(RobolectricTestRunner.class)
public class LeaveMsgJobsTest {

    private IOrgService orgs;

    @Before
    public void setUp() {
        client();
        orgs = OrgManager.getService();
    }

    private List<OrgLeaveMsgEntity> myMessages(boolean sent) {
        final Result<List<OrgLeaveMsgEntity>> r = new Result<>();
        if (sent) {
            orgs.getMyPubLeaveMsgsDown(0, list -> answer(r, list));
        } else {
            orgs.getMyReceivedLeaveMsgsDown(0, list -> answer(r, list));
        }
        return r.awaitOk();
    }

    private static void answer(Result<List<OrgLeaveMsgEntity>> r, LeaveMsgListCallback list) {
        if (list.getErrorCode() == 0) {
            r.ok(list.getContents());
        } else {
            r.fail(list.getErrorCode());
        }
    }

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
        String orgId = createOrg("Org" + System.nanoTime());

        int askerId = loginAs(asker);
        send(orgId, creatorId, "How do I join the fair?");
        List<OrgLeaveMsgEntity> sent = myMessages(true);
        assertEquals(1, sent.size());
        String msgId = sent.get(0).getMsgId();
        assertEquals("How do I join the fair?", sent.get(0).getSendBean().getMsgTitle());

        // the creator is told at the next login
        loginAs(creator);
        waitUntil(orgs::hasLeaveMsgRedPoint, "leave message push");
        List<OrgLeaveMsgEntity> received = myMessages(false);
        assertEquals(msgId, received.get(0).getMsgId());
        assertEquals(askerId, received.get(0).getPubUserId());
        Result<Object> reply = new Result<>();
        orgs.reqReplayLeaveMsg(msgId, "Apply at the desk.", null, reply.common());
        reply.awaitOk();
        assertTrue(orgs.queryLeaveMsg(msgId).isReplyed());

        // the asker gets the reply at the next login
        loginAs(asker);
        waitUntil(() -> orgs.queryLeaveMsg(msgId).getReplyBean() != null, "reply");
        assertEquals("Apply at the desk.", orgs.queryLeaveMsg(msgId).getReplyBean().getMsgTitle());
    }

    @Test
    public void longMessageKeepsTitleAndDetailApart() {
        String creator = user("Keeper");
        int creatorId = loginAs(creator);
        String orgId = createOrg("Org" + System.nanoTime());
        loginAs(user("Asker"));
        StringBuilder text = new StringBuilder();
        while (text.length() < 100) {
            text.append("word ");
        }
        send(orgId, creatorId, text.toString());

        loginAs(creator);
        OrgLeaveMsgEntity got = myMessages(false).get(0);
        assertEquals(text.substring(0, 61), got.getSendBean().getMsgTitle());
        assertEquals(text.substring(61), got.getSendBean().getMsgContent());
        assertTrue(got.getSendBean().isHasDetail());
    }
}
