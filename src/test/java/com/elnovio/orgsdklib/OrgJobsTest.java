/*
 * Tests drive the org service and the shared OrgContentJobs helpers against the SDK started with
 * the org and content modules, each test registering fresh users, logging in and creating orgs
 * with unique names. Callback answers are turned into plain values through Result's ok and fail
 * calls and its await methods, so each step finishes before the next begins. The order of logins
 * matters: loginAs logs out whoever is logged in, so every request after it acts as that user.
 * Tests cover the synced my-orgs list, following and unfollowing, the follow feed, an org's
 * article list and the local org-user table.
 */
package com.elnovio.orgsdklib;

import static com.elnovio.orgsdklib.OrgContentJobs.articles;
import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.joinedOrgs;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static com.elnovio.orgsdklib.OrgContentJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.contentsdklib.entity.ArticleBase;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.entities.OrgMemberEntry;
import com.elnovio.orgsdklib.iservice.IOrgService;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.elnovio.orgsdklib.local.OrgTableManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The org jobs of the create-org, my-orgs, org-detail, follow-feed and publish screens. */
@RunWith(RobolectricTestRunner.class)
// A sandbox shared by the org and content tests (the instrumented package names no class, so
// nothing else changes): the SDK here starts with the org and content modules.
@Config(instrumentedPackages = "sandbox.OrgContentJobs")
public class OrgJobsTest {

    private IOrgService orgs;

    @Before
    public void setUp() {
        // The SDK is started before the org service is fetched, so the service belongs to the
        // client with the org and content modules.
        client();
        orgs = OrgManager.getService();
    }

    private static String orgName() {
        // The nanoTime suffix keeps names distinct across tests, which matters because createOrg
        // finds the new org's id by matching its name among the joined orgs.
        return "Org" + System.nanoTime();
    }

    private boolean isSubscribed(String orgId) {
        final Result<Boolean> r = new Result<>();
        // isSubed hands its answer straight to r.ok, so awaitOk here only waits for that value.
        orgs.isSubed(orgId, r::ok);
        return r.awaitOk();
    }

    private List<OrgArtical> orgArticles(String orgId) {
        final Result<List<OrgArtical>> r = new Result<>();
        orgs.getOrgArticalsDown(orgId, 0, new IOrgCallbackNotify.OrgArticleListCallback() {
            @Override
            public void callbackSucc(List<OrgArtical> data) {
                r.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    /**
     * Only the content id and timestamp are copied, which is all reqArticleList needs to fetch
     * details; the input order is kept.
     */
    private static List<ArticleBase> bases(List<OrgArtical> list) {
        List<ArticleBase> bases = new ArrayList<>();
        for (OrgArtical a : list) {
            ArticleBase base = new ArticleBase();
            base.setContentId(a.getContentId());
            base.setTimestamp(a.getTimestamp());
            bases.add(base);
        }
        return bases;
    }

    @Test
    public void createdOrgIsInMyOrgsAfterTheNextLogin() {
        String phone = user("Creator");
        loginAs(phone);
        String name = orgName();
        String orgId = createOrg(name);

        // a later login syncs my orgs from the server before answering
        loginAs(phone);
        List<OrgEntity> mine = joinedOrgs();
        // A freshly registered user who created one org must see exactly that one after the sync.
        assertEquals(1, mine.size());
        assertEquals(orgId, mine.get(0).getOrgId());
        assertEquals(name, mine.get(0).getOrgName());
    }

    @Test
    public void followedOrgsArticleReachesTheFollowFeed() {
        String creator = user("Publisher");
        String follower = user("Follower");
        loginAs(creator);
        String orgId = createOrg(orgName());

        loginAs(follower);
        Result<Object> sub = new Result<>();
        // Subscribing is done as the follower, since the previous line logged the creator out.
        orgs.reqSubOrganize(orgId, sub.common());
        sub.awaitOk();
        assertTrue(isSubscribed(orgId));

        loginAs(creator);
        ArticleDetail published = publishArticle(orgId, "Spring fair", "Stands open at nine.");

        // the article's push waits for the follower's next login
        loginAs(follower);
        // The pushed article arrives after the login returns, so the feed is polled until it holds
        // one entry; the cast picks the String overload for null.
        waitUntil(() -> orgs.queryOrgPushArticalsDown((String) null).size() == 1, "pushed article");
        List<OrgArtical> feed = orgs.queryOrgPushArticalsDown((String) null);
        assertEquals(published.getContentId(), feed.get(0).getContentId());
        List<ArticleDetail> details = articles(bases(feed));
        assertEquals("Spring fair", details.get(0).getTitle());
        // The detail must carry the org it was published into, not only the title.
        assertEquals(orgId, details.get(0).getOrgId());
    }

    @Test
    public void publishedArticleIsListedInItsOrg() {
        loginAs(user("Editor"));
        String orgId = createOrg(orgName());
        ArticleDetail published = publishArticle(orgId, "Annual report", "Figures inside.");

        List<OrgArtical> list = orgArticles(orgId);
        assertEquals(1, list.size());
        assertEquals(published.getContentId(), list.get(0).getContentId());
        List<ArticleDetail> details = articles(bases(list));
        assertEquals("Annual report", details.get(0).getTitle());
        assertNotNull(details.get(0).getLogo());
    }

    @Test
    public void myOrgsAreAnsweredFromTheTableOnceSynced() {
        loginAs(user("Member"));
        String orgId = createOrg(orgName());
        assertEquals(orgId, joinedOrgs().get(0).getOrgId());

        // the first answer synced the lists and marked the sync done: now no request is made and
        // the answer comes at once
        final List<List<OrgEntity>> answer = new ArrayList<>();
        orgs.getAllJoinedOrgs(new IOrgCallbackNotify.OrgListCallback() {
            @Override
            public void callbackSucc(List<OrgEntity> data) {
                answer.add(data);
            }

            @Override
            public void callbackErr(int errorCode) {
            }
        });
        assertEquals(1, answer.size());
        assertEquals(orgId, answer.get(0).get(0).getOrgId());
    }

    /** A member stored in the org's user table is found there afterwards, once. */
    @Test
    public void aStoredOrgMemberIsFoundInTheOrgUserTable() {
        int self = loginAs(user("Keeper"));
        String orgId = createOrg(orgName());
        OrgMemberEntry member = new OrgMemberEntry();
        member.setOrgId(orgId);
        member.setUserId(self);
        // The member is written straight into the local table, with no server request.
        OrgTableManager.getOrganizeUserTable().insertOrgainzeUsers(orgId, Collections.singletonList(member));

        OrgMemberEntry found = OrgTableManager.getOrganizeUserTable().queryOrgainzeMember(orgId, self);
        assertNotNull(found);
        assertEquals(self, found.getUserId());
        // The same member is inserted a second time, so the count of 1 below shows the table keeps
        // one row per org and user.
        OrgTableManager.getOrganizeUserTable().insertOrgainzeUsers(orgId, Collections.singletonList(member));
        List<OrgMemberEntry> members = new ArrayList<>();
        OrgTableManager.getOrganizeUserTable().queryOrgainzeMembers(orgId, 0, members);
        assertEquals(1, members.size());
    }

    @Test
    public void unfollowingEndsTheFollowAndOnlyMembersPublish() {
        String creator = user("Owner");
        loginAs(creator);
        String orgId = createOrg(orgName());
        loginAs(user("Visitor"));
        Result<Object> sub = new Result<>();
        orgs.reqSubOrganize(orgId, sub.common());
        sub.awaitOk();
        Result<Object> unsub = new Result<>();
        // The follow is ended right after it is made, so the check below tests the release and not
        // a follow that never took.
        orgs.reqReleaseRelationship(orgId, 1, unsub.common());
        unsub.awaitOk();
        assertFalse(isSubscribed(orgId));

        Result<Object> pub = new Result<>();
        // The visitor only follows and never joined, so attaching an article to the org is refused
        // with 50 and the org's list stays empty.
        orgs.reqOrgArticalPubImpl("ct-not-mine", System.currentTimeMillis(), orgId, pub.common());
        assertEquals("ErrorCode.ERRCODE_ORG_NO_RIGHT", 50, pub.await());
        assertTrue(orgArticles(orgId).isEmpty());
    }
}
