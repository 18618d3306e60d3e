/*
 * Tests the org screens: the org detail with its article, summit and member pages, a recreated
 * detail, paging failure, creating an org, publishing an article and leave messages. Data is set
 * up through the org and content services and BizinHandler. Screens are then built with
 * Robolectric and stepped by running the main looper around clicks. Picked files and crops are fed
 * back with receiveResult, and results are checked by polling adapters or by reading the data back
 * from the services. list and start come from MineTabTest.
 */
package com.elnovio.bzin.uiv2;

import static com.elnovio.bzin.uiv2.MineTabTest.list;
import static com.elnovio.bzin.uiv2.MineTabTest.start;
import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.joinedOrgs;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static com.elnovio.orgsdklib.OrgContentJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.baselib.BaseLibTestSupport;
import com.elnovio.baselib.image.clip.ClipImageActivity;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;
import com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail.OrgLeaveMsgDetailActivity;
import com.elnovio.bzin.uiv2.org.leavemsg.notify.LeaveMsgNotifyActivity;
import com.elnovio.bzin.uiv2.org.orgadvisory.OrgAdvisoryActivity;
import com.elnovio.bzin.uiv2.org.orgcreate.CreateOrgActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts.OrgArticleFragment;
import com.elnovio.bzin.uiv2.org.orgdetail.busicirclemem.BusiCircleMemFragment;
import com.elnovio.bzin.uiv2.org.orgdetail.orgsummit.OrgSummitFragment;
import com.elnovio.bzin.uiv2.org.orgpubarticle.InputTextActivity;
import com.elnovio.bzin.uiv2.org.orgpubarticle.OrgArticalEditActivity;
import com.elnovio.bzin.uiv2.org.orgpubarticle.OrgArticalEditFragment;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.ArticleFile;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.constant.IOrgCallbackNotify;
import com.elnovio.orgsdklib.entities.OrgArtical;
import com.elnovio.orgsdklib.entities.OrgEntity;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.BizinHandler;

/**
 * Orgs: the org detail with its articles, summits and members; creating an org; publishing an
 * article into it; the leave-message notifications and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgDetailScreensTest {

    @Before
    public void setUp() {
        client();
    }

    /**
     * Returns the first attached fragment of that type. get() throws NoSuchElementException when
     * none is attached.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        return type.cast(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /**
     * -1 before the adapter exists, otherwise its data size, after letting pending replies reach
     * it.
     */
    private static int rows(RecyclerView rv) {
        ShadowLooper.idleMainLooper();
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Creates child views at 1080x1920 so rows and the footer can be found.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** A click, with the main looper run before and after (ButterKnife takes one click until its view's queue runs). */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the first row (or the given view in it) as the list stands once the replies have run: a
     * late reply rebinds the rows, and a row from before it is no longer the list's.
     */
    private static void tapRow(RecyclerView rv, int viewId) {
        ShadowLooper.idleMainLooper();
        laidOut(rv);
        // A viewId of 0 taps the row itself. Otherwise the first row holding that view is tapped,
        // and rows without it are passed over.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = viewId == 0 ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(viewId);
            if (v != null) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached when no laid-out row holds the view, or the list has no rows.
        throw new AssertionError("no row to tap");
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void orgDetailShowsItsArticlesSummitsAndMembers() {
        // The keeper's id is used three ways: as the circle's member, as the count of 1, and as
        // the user_id the member row must open.
        int keeperId = loginAs(user("Keeper"));
        String name = "Org" + System.nanoTime();
        String orgId = createOrg(name);
        ArticleDetail article = publishArticle(orgId, "Spring fair", "Stands open at nine.");
        long now = System.currentTimeMillis();
        // Passing orgId links the meeting to the org, so its summit page lists it. It starts one
        // hour from now and ends two hours from now.
        String meetId = BizinHandler.addMeeting("Autumn summit", orgId, name, "Hall 1", now + 3600000L, now + 7200000L);
        int circleId = BizinHandler.addBusinessCircle(orgId, name, "O", name + " circle", "Traders", 0, true);
        // The one member added here is what the member count of "1" waits for.
        BizinHandler.addBusinessCircleMember(circleId, keeperId, "Chair");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Launching from a plain host lets the test read the intent actionLuanch builds and start
        // the detail from it.
        OrgDetailActivity.actionLuanch(host, orgId);
        OrgDetailActivity a = start(OrgDetailActivity.class, shadowOf(host).getNextStartedActivity());
        // text() does not run the looper itself, so the poll runs it on each pass.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return text(a, R.id.tv_org_name).equals(name) && text(a, R.id.tv_mem_count).equals("1");
        }, "org detail and member count shown");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_busi_circle_vip).getVisibility());

        // The first page is the article page, available without turning the pager.
        RecyclerView articles = fragment(a, OrgArticleFragment.class).getView().findViewById(R.id.rv_article_list);
        waitUntil(() -> rows(articles) == 1, "the org's article listed");
        tapRow(articles, 0);
        assertEquals(article.getContentId(), shadowOf(a).getNextStartedActivity().getStringExtra("CONTENT_ID"));

        ViewPager pager = a.findViewById(R.id.viewpager);
        // Pages by index: 1 holds the summits and 2 the circle members.
        pager.setCurrentItem(1);
        RecyclerView summits = fragment(a, OrgSummitFragment.class).getView().findViewById(R.id.rv);
        waitUntil(() -> rows(summits) == 1, "the org's summit listed");
        tapRow(summits, 0);
        Intent meet = shadowOf(a).getNextStartedActivity();
        assertEquals(MeetDetailActivity.class.getName(), meet.getComponent().getClassName());
        // The summit row passes the whole meeting entity as a parcelable, so the id is read from
        // it.
        assertEquals(meetId, ((IBizinMeetEntity) meet.getParcelableExtra("MEET_ENTITY")).getMeetId());

        pager.setCurrentItem(2);
        RecyclerView members = fragment(a, BusiCircleMemFragment.class).getView().findViewById(R.id.rv_busi_circle_mem);
        // At least one, so rows beyond the keeper's do not fail the wait.
        waitUntil(() -> rows(members) >= 1, "the circle's member listed");
        // The tap goes to the row's content view, which opens the member's home page.
        tapRow(members, R.id.content);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(SelfHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(keeperId, home.getIntExtra("user_id", -1));
    }

    @Test
    public void aRecreatedOrgDetailStillListsItsArticlesAndSummits() {
        loginAs(user("Keeper"));
        String name = "Org" + System.nanoTime();
        String orgId = createOrg(name);
        publishArticle(orgId, "Spring fair", "Stands open at nine.");
        long now = System.currentTimeMillis();
        BizinHandler.addMeeting("Autumn summit", orgId, name, "Hall 1", now + 3600000L, now + 7200000L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrgDetailActivity.actionLuanch(host, orgId);
        // a turn of the phone: the screen and its pages are made anew from their saved state
        OrgDetailActivity a = Robolectric.buildActivity(OrgDetailActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().recreate().get();
        RecyclerView articles = fragment(a, OrgArticleFragment.class).getView().findViewById(R.id.rv_article_list);
        waitUntil(() -> rows(articles) == 1, "the org's article listed");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView summits = fragment(a, OrgSummitFragment.class).getView().findViewById(R.id.rv);
        waitUntil(() -> rows(summits) == 1, "the org's summit listed");
    }

    @Test
    public void aFailedNextPageOfArticlesShowsTheFailedFooter() {
        loginAs(user("Keeper"));
        String orgId = createOrg("Org" + System.nanoTime());
        publishArticle(orgId, "Spring fair", "Stands open at nine.");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrgDetailActivity.actionLuanch(host, orgId);
        OrgDetailActivity a = start(OrgDetailActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView articles = fragment(a, OrgArticleFragment.class).getView().findViewById(R.id.rv_article_list);
        // The article list's load-more module. The first page must finish loading before the next
        // page is forced below.
        BaseLoadMoreModule more = ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getLoadMoreModule();
        // Waiting until the status is no longer Loading makes the loadMoreToLoading call a new
        // request rather than the first page's.
        waitUntil(() -> rows(articles) == 1 && more.getLoadMoreStatus() != LoadMoreStatus.Loading, "the first page");

        // the org is gone from the server, so the next page is refused
        Result<Object> deleted = new Result<>();
        OrgManager.getService().reqDelOrg(orgId, deleted.common());
        deleted.awaitOk();
        // the list asks for its next page, as its footer does
        more.loadMoreToLoading();
        // The failure shows as a toast, so any latest toast marks that the refused page came back.
        waitUntil(() -> {
            ShadowLooper.idleMainLooper();
            return ShadowToast.getTextOfLatestToast() != null;
        }, "the failure told");
        // the footer says so and waits for a tap, and no next page is asked for again meanwhile
        assertEquals(LoadMoreStatus.Fail, more.getLoadMoreStatus());
        // The refused page leaves the first page's one row in place.
        assertEquals(1, rows(articles));
    }

    @Test
    public void createAnOrgWithALogo() throws Exception {
        loginAs(user("Founder"));
        // the mine tab's "My org" opens it
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra(MainActivity.POSITION, 4)).setup().get();
        // click() runs the looper before and after, so the entry takes the click and its start is
        // queued.
        click(main.findViewById(R.id.ll_my_org));
        CreateOrgActivity a = start(CreateOrgActivity.class, shadowOf(main).getNextStartedActivity());
        click(a.findViewById(R.id.img_logo));
        // The dialog's first item starts a picker for a result, which must be an ACTION_PICK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.item1));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 200x200 red PNG in the cache dir is returned as the picked image, so the screen
        // has a file to crop and upload.
        File photo = BaseLibTestSupport.writePng(new File(a.getCacheDir(), "logo.png"), 200, 200, Color.RED);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        // The crop request is run in its own ClipImageActivity. Its confirm button sets the result
        // that is handed back to the create screen.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        click(clip.findViewById(R.id.txt_right));
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());

        // The unique name lets the org be picked out of joinedOrgs below. get() throws if creation
        // did not add it.
        String name = "Fair" + System.nanoTime();
        ((EditText) a.findViewById(R.id.org_title)).setText(name);
        ((EditText) a.findViewById(R.id.org_subject)).setText("Trade fairs of the north");
        click(a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout));
        waitUntil(a::isFinishing, "org created");
        OrgEntity org = joinedOrgs().stream().filter(o -> name.equals(o.getOrgName())).findFirst().get();
        assertEquals("Trade fairs of the north", org.getSubject());
        // A non-empty logo id shows the cropped picture was uploaded with the org.
        assertTrue("the logo uploaded", org.getLogoId() != null && !org.getLogoId().isEmpty());
    }

    private static View footer(RecyclerView items) {
        laidOut(items);
        // The editor's action buttons live in the adapter's footer layout, which exists once the
        // list is laid out.
        return ((BaseQuickAdapter<?, ?>) items.getAdapter()).getFooterLayout();
    }

    /** Runs the text input screen the editor starts for a result, types text there and hands its answer back. */
    private static void inputText(Activity editor, String text) {
        // Reads the most recent start-for-result, so it must follow straight after the click that
        // opens the input screen.
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        InputTextActivity input = start(InputTextActivity.class, next.intent);
        ((EditText) input.findViewById(R.id.input_word)).setText(text);
        click(input.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout));
        shadowOf(editor).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }

    /** The article editor opened for orgId, with a title, a text and a cover set. */
    private static OrgArticalEditActivity editor(String orgId) throws Exception {
        // Storage permissions are granted up front, so the cover and picture picking below can
        // proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrgArticalEditActivity a = start(OrgArticalEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgArticalEditActivity.class)
                        .putExtra(OrgArticalEditFragment.ORG_ID, orgId));
        RecyclerView items = a.findViewById(R.id.rv_article_file_list);
        // The cover picker is the first start-for-result. The PNG handed back (160x90 blue)
        // becomes the article cover.
        click(laidOut(items).findViewById(R.id.iv_cover));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        File cover = BaseLibTestSupport.writePng(new File(a.getCacheDir(), "cover.png"), 160, 90, Color.BLUE);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        // The editor names pictures by the clock, so moving it 10 ms gives the next picture a name
        // other than the cover's.
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        click(laidOut(items).findViewById(R.id.title_layout));
        inputText(a, "Spring fair");
        // action5 in the footer opens the text input for the body, which inputText then fills.
        click(footer(items).findViewById(R.id.action5));
        inputText(a, "Stands open at nine.");
        return a;
    }

    @Test
    public void publishAnArticleWithPicturesIntoTheOrg() throws Exception {
        loginAs(user("Editor"));
        String orgId = createOrg("Org" + System.nanoTime());
        OrgArticalEditActivity a = editor(orgId);
        RecyclerView items = a.findViewById(R.id.rv_article_file_list);

        // a picture at a time: the editor names each picture by the clock, which stands still here
        for (int color : new int[]{Color.RED, Color.GREEN}) {
            // action4 opens the album. Its result carries the chosen paths as the "photos" string
            // list, one picture per pass.
            click(footer(items).findViewById(R.id.action4));
            ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
            ArrayList<String> photos = new ArrayList<>();
            // The file is named after the colour's int value, e.g. "p-65536.png" for Color.RED, so
            // the two files differ.
            photos.add(BaseLibTestSupport.writePng(new File(a.getCacheDir(), "p" + color + ".png"), 120, 90, color).getPath());
            shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        }

        // Three rows: the body text and the two pictures.
        waitUntil(() -> rows(items) == 3, "text and two pictures in the list");

        // tv_save_draft sends the article, and the editor finishes once it is published.
        click(a.findViewById(R.id.tv_save_draft));
        waitUntil(a::isFinishing, "published");

        Result<List<OrgArtical>> ids = new Result<>();
        OrgManager.getService().getOrgArticalsDown(orgId, 0, new IOrgCallbackNotify.OrgArticleListCallback() {
            @Override
            public void callbackSucc(List<OrgArtical> data) {
                ids.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                ids.fail(errorCode);
            }
        });
        // The org had no articles before, so exactly one here is the one just published.
        assertEquals(1, ids.awaitOk().size());
        Result<ArticleDetailWithAttach> files = new Result<>();
        // ids.data holds the list that awaitOk returned above.
        ContentManager.getService().reqArticleWithAttachs(ids.data.get(0).getContentId(),
                new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
                    @Override
                    public void callbackSucc(ArticleDetailWithAttach data) {
                        files.ok(data);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        files.fail(errorCode);
                    }
                });
        List<ArticleFile> attachs = files.awaitOk().getmAttachs();
        assertEquals("Spring fair", files.data.getTitle());
        // One attachment per row of the editor's list. The file types of the first two are
        // checked, the third only counted.
        assertEquals(3, attachs.size());
        assertEquals(7, attachs.get(0).getFileType());
        assertEquals(1, attachs.get(1).getFileType());
    }

    @Test
    public void aFailedPublishClosesTheProgressAndStays() throws Exception {
        loginAs(user("Editor"));
        // The org id was never created, so the publish is expected to fail.
        OrgArticalEditActivity a = editor("no-such-org");
        click(a.findViewById(R.id.tv_save_draft));
        // Taken straight after the click, the latest dialog is the publish progress.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> !progress.isShowing(), "progress closed");
        assertFalse(a.isFinishing());
    }

    @Test
    public void leaveMessageNotificationOpensItsDetailWithReply() {
        String keeper = user("Keeper");
        loginAs(keeper);
        String orgId = createOrg("Org" + System.nanoTime());
        // The keeper's own id, read while the keeper is logged in, is the leave message's
        // recipient.
        int keeperId = client().getSelfId();
        loginAs(user("Asker"));
        Result<Object> sent = new Result<>();
        OrgManager.getService().reqSendLeaveMsg(orgId, keeperId, "When is the fair?", null, sent.common());
        sent.awaitOk();

        // The keeper logs back in to receive the message. The red point marks that the push has
        // arrived.
        loginAs(keeper);
        waitUntil(OrgManager.getService()::hasLeaveMsgRedPoint, "leave message push");
        LeaveMsgNotifyActivity notices = Robolectric.buildActivity(LeaveMsgNotifyActivity.class).setup().get();
        RecyclerView rv = notices.findViewById(R.id.rv_msg_list);
        waitUntil(() -> rows(rv) == 1, "the notification listed");
        // The tapped notice opens the detail. The same intent's LEAVE_MSG_ID is later compared
        // with the reply's.
        click(laidOut(rv).getChildAt(0));
        Intent open = shadowOf(notices).getNextStartedActivity();

        OrgLeaveMsgDetailActivity detail = start(OrgLeaveMsgDetailActivity.class, open);
        // The question text sits in the first child of the text_more group.
        android.view.ViewGroup question = detail.findViewById(R.id.text_more);
        assertEquals("When is the fair?", String.valueOf(((TextView) question.getChildAt(0)).getText()));
        click(detail.findViewById(R.id.tv_reply));
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrgAdvisoryActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen is opened in reply mode, for the same message and org.
        assertTrue(reply.getBooleanExtra(OrgAdvisoryActivity.IS_REPLY, false));
        assertEquals(open.getStringExtra(OrgLeaveMsgDetailActivity.LEAVE_MSG_ID),
                reply.getStringExtra(OrgAdvisoryActivity.LEAVE_MSG_ID));
        assertEquals(orgId, reply.getStringExtra(OrgAdvisoryActivity.ORG_ID));
    }
}
