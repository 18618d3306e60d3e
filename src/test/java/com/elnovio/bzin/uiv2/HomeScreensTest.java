/*
 * Drives MainActivity's home tab and the meeting screens under Robolectric. Its static helpers are
 * shared with the other screen tests. rows reads a BaseQuickAdapter's data after draining the main
 * looper, clickRow lays a recycler out at phone size so that a row's view holder exists, and
 * started pops the next started screen and checks its class. Meetings are added through
 * BizinHandler with start and end times offset from now, and those offsets decide whether a
 * meeting is running, past or ahead. Screens opened through open or added to opened are torn down
 * after each test.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.MeetScreensTest.meet;
import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.constant.IBizinNotifyCallback;
import com.elnovio.bizinv2.entities.Inter.IBizinMeetEntity;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.qrcode.ScannerActivity;
import com.elnovio.bzin.ui.summitphonebook.MeetPhonebookActivity2;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.article.articlelist.ArticleListFragment;
import com.elnovio.bzin.uiv2.article.followarticlelist.FollowArticleListFragment;
import com.elnovio.bzin.uiv2.home.HomeV2Fragment;
import com.elnovio.bzin.uiv2.home.articlesearch.ArticleSearchActivity;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailActivity;
import com.elnovio.bzin.uiv2.home.meetdetail.MeetDetailFragment;
import com.elnovio.bzin.uiv2.home.meetlist.MeetListFragment;
import com.elnovio.bzin.uiv2.home.meetsignup.MeetSignUpActivity;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.MyMeetListActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.articleandqsts.OrgArticleFragment;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.orgsdklib.iservice.OrgManager;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.BizinHandler;

/** Home tab (follow, recommended, summit and org pages) and the meetings reached from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Controllers of the screens this class opens, closed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, ahead of any login, publish or meeting call the test makes.
        client();
    }

    /** Closes the screens, so that their notifies leave the SDK the next test shares. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Takes each screen through pause, stop and destroy, in lifecycle order.
            c.pause().stop().destroy();
        }
    }

    /**
     * Runs the screen through setup and records it, so tearDown closes it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Returns the first fragment of the given type; if none is found it throws AssertionError, so
     * the test fails and names the missing type.
     */
    static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list rows (headers left out) of the recycler view rvId in view. */
    static List<?> rows(View view, int rvId) {
        // Drains the main looper first, so that adapter updates already posted land before the
        // data is read.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = view.findViewById(rvId);
        // With no adapter yet the result is empty; getData holds the rows only, so header views
        // are not counted.
        return rv.getAdapter() == null ? Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Clicks list row i of the recycler view rvId, laid out as on a phone. */
    static void clickRow(View view, int rvId, int i) {
        RecyclerView rv = view.findViewById(rvId);
        // An unattached recycler has no size, so it is measured and laid out at 1080 by 1920
        // before any row can be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Adapter positions count the headers: with one header, row 0 is at adapter position 1.
        rv.scrollToPosition(i + adapter.getHeaderLayoutCount());
        // Laid out again after the scroll, so the target row is bound and its view holder can be
        // found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView.performClick();
    }

    static Intent started(Activity a, Class<?> screen) {
        // Consumes the next started intent, so a second call sees the screen started after it.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private MainActivity main() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static HomeV2Fragment home(FragmentActivity main) {
        return fragment(main.getSupportFragmentManager().getFragments(), HomeV2Fragment.class);
    }

    private static String newMeeting(String name, long startOffset, long endOffset) {
        // Offsets are in milliseconds from now: a negative start means the meeting has already
        // begun, and a negative end means it is over.
        long now = System.currentTimeMillis();
        return BizinHandler.addMeeting(name, "", "Trade org", "Hall 1", now + startOffset, now + endOffset);
    }

    /** A meeting far ahead, after those added before it, so that it heads the summit list. */
    private static String newestMeeting(String name) {
        // Doubling the current time puts the start far ahead, and a later call gives a later
        // start. For example, with now at 1,000 ms the start is 2,000 and the end is 2,000 plus
        // 86,400,000, one day later.
        long start = 2 * System.currentTimeMillis();
        return BizinHandler.addMeeting(name, "", "Trade org", "Hall 1", start, start + 86400000L);
    }

    private static void signUp(String meetId, String phone) {
        Result<Object> r = new Result<>();
        // phone must be all digits, because Long.parseLong throws NumberFormatException otherwise.
        BizinManager.getService().reqBizinMeetSignUp(meetId, "Globex", "CTO", Long.parseLong(phone), "Guest", r.common());
        r.awaitOk();
    }

    @Test
    public void homeTabShowsFollowRecommendedSummitAndOrgPages() {
        // Two fresh users: the author creates the org and publishes, and the reader follows the
        // org.
        String author = user("Author");
        String reader = user("Reader");
        loginAs(author);
        String orgName = "Org" + System.nanoTime();
        String orgId = createOrg(orgName);
        loginAs(reader);
        Result<Object> sub = new Result<>();
        // The reader subscribes before the article is published; the reader is logged in last, so
        // the home tab is the reader's.
        OrgManager.getService().reqSubOrganize(orgId, sub.common());
        sub.awaitOk();
        loginAs(author);
        ArticleDetail article = publishArticle(orgId, "Spring fair " + System.nanoTime(), "Stalls open at nine.");
        loginAs(reader);
        // Added after the article, so that it heads the summit list.
        String meetId = newestMeeting("Home summit " + System.nanoTime());

        MainActivity main = main();
        HomeV2Fragment home = home(main);
        ViewPager vp = home.getView().findViewById(R.id.vp);
        SlidingTabLayout tabs = home.getView().findViewById(R.id.stl_home);
        // The home pager opens on page 1, the recommended list.
        assertEquals(1, vp.getCurrentItem());
        // The fourth tab only appears once the subscribed org's page is added, so the test waits
        // for it.
        waitUntil(() -> tabs.getTabCount() == 4, "the subscribed org's tab");
        assertEquals("关注", tabs.getTitleView(0).getText().toString());
        assertEquals("峰会", tabs.getTitleView(2).getText().toString());
        assertEquals(orgName, tabs.getTitleView(3).getText().toString());
        // Taken once; the pages reached later through setCurrentItem are looked up again from the
        // fragment manager.
        List<Fragment> pages = home.getChildFragmentManager().getFragments();
        home.getView().findViewById(R.id.ll_article_search).performClick();
        // The search bar only starts the search screen; started consumes that intent, so the next
        // started check sees the article.
        started(main, ArticleSearchActivity.class);

        // recommended: the newest article first; a tap opens it
        View recommended = fragment(pages, ArticleListFragment.class).getView();
        // The test waits until the row at index 0 of the recommended list is this test's article.
        waitUntil(() -> !rows(recommended, R.id.rv_article_list).isEmpty()
                && article.getContentId().equals(((ArticleDetail) rows(recommended, R.id.rv_article_list).get(0)).getContentId()),
                "the new article on top");
        clickRow(recommended, R.id.rv_article_list, 0);
        assertEquals(article.getContentId(), started(main, ArticleDetailActivity.class).getStringExtra("CONTENT_ID"));

        // summit: the meetings, the latest first
        View summit = fragment(pages, MeetListFragment.class).getView();
        // The row at index 0 of the summit list must be the meeting added last.
        waitUntil(() -> !rows(summit, R.id.rv_meet_list).isEmpty()
                && meetId.equals(((IBizinMeetEntity) rows(summit, R.id.rv_meet_list).get(0)).getMeetId()), "the meeting listed");

        // follow: the article pushed by the subscribed org
        vp.setCurrentItem(0);
        // The fragments are read again after the page change, so that a page the pager adds for
        // item 0 is found.
        View follow = fragment(home.getChildFragmentManager().getFragments(), FollowArticleListFragment.class).getView();
        waitUntil(() -> rows(follow, R.id.rv_article_list).stream()
                .anyMatch(a -> article.getContentId().equals(((ArticleDetail) a).getContentId())), "the followed org's article");

        // the org's page: its articles
        vp.setCurrentItem(3);
        View org = fragment(home.getChildFragmentManager().getFragments(), OrgArticleFragment.class).getView();
        // The org was just created and holds a single article, so exactly one row is expected.
        waitUntil(() -> rows(org, R.id.rv_article_list).size() == 1, "the org's article");
    }

    @Test
    public void meetListOpensTheMeetDetail() {
        String phone = user("Gus");
        loginAs(phone);
        // newestMeeting puts this meeting at the top of the summit list, so the test clicks row 0.
        String meetId = newestMeeting("Listed summit " + System.nanoTime());

        MainActivity main = main();
        View summit = fragment(home(main).getChildFragmentManager().getFragments(), MeetListFragment.class).getView();
        waitUntil(() -> !rows(summit, R.id.rv_meet_list).isEmpty()
                && meetId.equals(((IBizinMeetEntity) rows(summit, R.id.rv_meet_list).get(0)).getMeetId()), "the meeting on top");
        clickRow(summit, R.id.rv_meet_list, 0);
        // The detail screen receives the whole meeting as the parcelable extra MEET_ENTITY.
        IBizinMeetEntity extra = started(main, MeetDetailActivity.class).getParcelableExtra("MEET_ENTITY");
        assertEquals(meetId, extra.getMeetId());
    }

    @Test
    public void meetDetailInTheMainScreenSignsUpAndGoesBackToTheNews() {
        String phone = user("Hal");
        loginAs(phone);
        // It started an hour ago and ends in two hours, so the meeting is running.
        String meetId = newMeeting("Main summit " + System.nanoTime(), -3600000L, 7200000L);
        IBizinMeetEntity meet = meet(meetId);

        MainActivity main = main();
        // Shows the meeting's detail page inside the main screen; the looper is then drained so
        // that pending fragment work runs.
        main.updateOne(Collections.singletonList(meet), meet);
        ShadowLooper.idleMainLooper();
        MeetDetailFragment detail = fragment(main.getSupportFragmentManager().getFragments(), MeetDetailFragment.class);
        assertTrue(detail.getUserVisibleHint());
        assertEquals(meet.getMeetName(), ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());

        detail.getView().findViewById(R.id.tv_meet_sign_up).performClick();
        // Starting the sign-up screen is awaited, because it may not follow the click at once.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null, "the sign-up screen");
        IBizinMeetEntity extra = started(main, MeetSignUpActivity.class).getParcelableExtra("MEET_ENTITY");
        assertEquals(meetId, extra.getMeetId());

        // zixun leads back to the news; page 0 of the main pager must be the home tab.
        detail.getView().findViewById(R.id.zixun).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager pages = main.findViewById(R.id.main_page);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0) instanceof HomeV2Fragment);
    }

    @Test
    public void meetDetailInTheMainScreenComesBackWhenTheScreenIsRecreated() {
        String phone = user("Lea");
        loginAs(phone);
        // A running meeting, as in the previous test, shown through updateOne before the screen is
        // recreated.
        String meetId = newMeeting("Kept summit " + System.nanoTime(), -3600000L, 7200000L);
        IBizinMeetEntity meet = meet(meetId);

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        opened.add(c);
        c.get().updateOne(Collections.singletonList(meet), meet);
        ShadowLooper.idleMainLooper();

        // a rotation: the fragment manager makes the page anew from its saved state
        c.recreate();
        ShadowLooper.idleMainLooper();
        MeetDetailFragment detail = fragment(c.get().getSupportFragmentManager().getFragments(), MeetDetailFragment.class);
        assertEquals(meet.getMeetName(), ((TextView) detail.getView().findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void standaloneMeetDetailOpensSignInPhonebookAndGoesBack() {
        String phone = user("Ivy");
        loginAs(phone);
        String meetId = newMeeting("Own summit " + System.nanoTime(), -3600000L, 7200000L);
        // Signed up before the screen opens, so the sign-up button is GONE.
        signUp(meetId, phone);
        // Both permissions are granted up front, so the tap on the sign-in entry can go straight
        // to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetDetailActivity.class)
                .putExtra("MEET_ENTITY", meet(meetId));
        MeetDetailActivity a = open(MeetDetailActivity.class, intent);
        assertEquals(View.GONE, a.findViewById(R.id.tv_meet_sign_up).getVisibility());

        // not signed in yet: the scanner opens for this meeting
        a.findViewById(R.id.lin_meeting_sign).performClick();
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, "the scanner");
        Intent scan = started(a, ScannerActivity.class);
        // The scanner is told its source, 1, and the meeting it is for.
        assertEquals(1, scan.getIntExtra("source", 0));
        assertEquals(meetId, scan.getStringExtra("meetId"));

        a.findViewById(R.id.ll_meet_phonebook).performClick();
        assertEquals(meetId, started(a, MeetPhonebookActivity2.class).getStringExtra("SUMMIT_ID"));

        // The back button finishes the screen.
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void meetDetailKeepsEndedAndMembersOnlyEntriesClosed() {
        String phone = user("Kim");
        loginAs(phone);
        // The meeting ended an hour ago, so its sign-up button stays visible but only answers with
        // a toast.
        String meetId = newMeeting("Past summit " + System.nanoTime(), -7200000L, -3600000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetDetailActivity.class)
                .putExtra("MEET_ENTITY", meet(meetId));
        MeetDetailActivity a = open(MeetDetailActivity.class, intent);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_meet_sign_up).getVisibility());

        a.findViewById(R.id.tv_meet_sign_up).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已结束", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ll_meet_phonebook).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请联系工作人员报名", ShadowToast.getTextOfLatestToast());
        // Neither tap started a screen; each was only answered with a toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void mySummitsListTheMeetingsISignedUpFor() {
        String phone = user("Joy");
        loginAs(phone);
        // Both meetings lie ahead, but only the first is signed up for, so the list must show
        // exactly one row, and that row is this meeting.
        String mine = newMeeting("My summit " + System.nanoTime(), 3600000L, 7200000L);
        newMeeting("Other summit " + System.nanoTime(), 3600000L, 7200000L);
        signUp(mine, phone);

        MyMeetListActivity a = open(MyMeetListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMeetListActivity.class));
        View root = a.findViewById(android.R.id.content);
        waitUntil(() -> rows(root, R.id.rv_meet_list).size() == 1, "my one meeting");
        clickRow(root, R.id.rv_meet_list, 0);
        IBizinMeetEntity extra = started(a, MeetDetailActivity.class).getParcelableExtra("MEET_ENTITY");
        assertEquals(mine, extra.getMeetId());
    }
}
