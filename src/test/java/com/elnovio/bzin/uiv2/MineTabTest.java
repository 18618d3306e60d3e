/*
 * Drives the mine tab of the main screen and the screens its entries open. mineTab builds
 * MainActivity on the mine tab once per test and finds its MyselfV2Fragment. fromMineTab clicks an
 * entry there and returns the intent it started. start then builds that screen after checking the
 * intent names it. Data comes in through the service calls, then each screen is polled with rows
 * until its list is loaded. list lays the list out so a row can be clicked and the next intent
 * checked.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.MineScreensTest.myCard;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.entities.Inter.IBizinUserBasic;
import com.elnovio.bizinv2.iservice.BizinManager;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteEditActivity;
import com.elnovio.bzin.uiv2.carte.mycarte.MyCarteV2Activity;
import com.elnovio.bzin.uiv2.mine.MyselfV2Fragment;
import com.elnovio.bzin.uiv2.mine.mycollection.MyCollectionActivity;
import com.elnovio.bzin.uiv2.mine.mysubedorg.MySubedOrgActivity;
import com.elnovio.bzin.uiv2.mine.signedupmeetlist.MyMeetListActivity;
import com.elnovio.bzin.uiv2.org.leavemsg.MyLeaveMsgActivity;
import com.elnovio.bzin.uiv2.org.leavemsg.leavemsgdetail.OrgLeaveMsgDetailActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The mine tab of the main screen: my cards and their edit, my collections and praises, the orgs I
 * follow, my leave messages, my meetings.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Built on the first mineTab call and kept for the rest of the test. JUnit makes a new
     * instance per test, so no test sees another's main screen.
     */
    private MainActivity main;

    /** The main screen opened on the mine tab; the tab's view. */
    private View mineTab() {
        // Building only once keeps every fromMineTab call in a test on the same screen, so
        // getNextStartedActivity reads that screen's queue.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.POSITION, 4))
                    .setup().get();
        }
        // get() throws if no MyselfV2Fragment is attached, for instance if the POSITION extra led
        // elsewhere.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyselfV2Fragment).findFirst().get();
        return mine.getView();
    }

    /** Opens the main screen on the mine tab, clicks the entry id there and returns the screen it starts. */
    private Intent fromMineTab(int id) {
        // The click's handler may post work, so the looper runs before the started intent is read.
        // If nothing was started, the result is null and start fails on it.
        mineTab().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Checking the component first makes a wrong target fail with both class names, rather than
     * building the wrong screen.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring with 0 (unspecified) then laying out to 1080x1920 makes the RecyclerView
        // create child views for the visible rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static int rows(Activity a, int id) {
        // -1 means no adapter yet, so a wait for 0 or 1 is not met before the list has loaded.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void myCardIsListedAndEdited() {
        // Registers and logs in a new user through MeetScreensTest, whose phone goes onto the
        // card.
        String phone = MeetScreensTest.newUser("Hal");
        Result<Object> created = new Result<>();
        BizinManager.getService().reqEnterCarteInfo("Acme", "Buyer", phone, "h@acme.test", "Hal", null, "", "1 Main St",
                "", created.common());
        created.awaitOk();

        MyCarteV2Activity cards = start(MyCarteV2Activity.class, fromMineTab(R.id.ll_my_carte));
        waitUntil(() -> rows(cards, R.id.rv) == 1, "my card listed");
        // The row's more button opens a dialog, and its first item starts the editor with the card
        // as the CARTE_INFO parcelable.
        list(cards, R.id.rv).getChildAt(0).findViewById(R.id.tv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item1).performClick();
        Intent edit = shadowOf(cards).getNextStartedActivity();
        assertEquals(phone, String.valueOf(((IBizinUserBasic) edit.getParcelableExtra("CARTE_INFO")).getCellphone()));

        MyCarteEditActivity a = start(MyCarteEditActivity.class, edit);
        // the card preview above the form holds a TextView et_job of its own
        ((EditText) ((View) a.findViewById(R.id.tv4).getParent()).findViewById(R.id.et_job)).setText("Head buyer");
        // The title bar's right area saves, and the screen finishes once the save has gone
        // through.
        a.findViewById(R.id.title_container).findViewById(R.id.right_txt_event_layout).performClick();
        waitUntil(a::isFinishing, "card saved");
        // The card is fetched again from the service. An unchanged company alongside the new
        // position shows that only the edited field changed.
        IBizinUserBasic card = myCard();
        assertEquals("Head buyer", card.getPosition());
        assertEquals("Acme", card.getCompany());
    }

    @Test
    public void myCollectionsAndPraisesOpenTheirArticles() {
        loginAs(user("Reader"));
        // The nanoTime suffix gives each run an org name of its own.
        String orgId = createOrg("Org" + System.nanoTime());
        ArticleDetail article = publishArticle(orgId, "Spring fair", "Stands open at nine.");
        Result<CollectionEntity> collected = new Result<>();
        // a logo of two pictures: the row for several pictures shows the ones there are
        CircleManager.getService().reqCollectShare(article.getTitle(), article.getLogo() + "," + article.getLogo(),
                article.getUrl(), orgId,
                article.getContentId(), new ICircleCallbackNotify.CollectionCallback() {
                    @Override
                    public void callbackSucc(CollectionEntity data) {
                        collected.ok(data);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        collected.fail(errorCode);
                    }
                });
        // The collection and the praise are both made through the services before the list screens
        // open.
        collected.awaitOk();
        Result<Object> praised = new Result<>();
        ContentManager.getService().reqContentPraise(article.getContentId(), orgId, article.getTitle(),
                article.getLogo() + "," + article.getLogo(),
                praised.common());
        praised.awaitOk();

        // tv_sc is the collections entry. Its list must show the one collected article.
        MyCollectionActivity collections = start(MyCollectionActivity.class, fromMineTab(R.id.tv_sc));
        waitUntil(() -> rows(collections, R.id.rv_collection_list) == 1, "the collected article listed");
        list(collections, R.id.rv_collection_list).getChildAt(0).performClick();
        Intent open = shadowOf(collections).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(article.getContentId(), open.getStringExtra("CONTENT_ID"));

        // tv_dz opens the same MyCollectionActivity with incomingPosition 1, and the praise rows
        // are read from rv_praised_list.
        Intent praises = fromMineTab(R.id.tv_dz);
        assertEquals(1, praises.getIntExtra("incomingPosition", -1));
        MyCollectionActivity praiseList = start(MyCollectionActivity.class, praises);
        waitUntil(() -> rows(praiseList, R.id.rv_praised_list) == 1, "the praised article listed");
        list(praiseList, R.id.rv_praised_list).getChildAt(0).performClick();
        assertEquals(article.getContentId(), shadowOf(praiseList).getNextStartedActivity().getStringExtra("CONTENT_ID"));
    }

    @Test
    public void followedOrgIsListedOpenedAndUnfollowed() {
        // The follower is named before the keeper logs in. The keeper then creates the org, and
        // the follower logs back in to subscribe.
        String follower = user("Fan");
        loginAs(user("Keeper"));
        String orgId = createOrg("Org" + System.nanoTime());
        loginAs(follower);
        Result<Object> sub = new Result<>();
        OrgManager.getService().reqSubOrganize(orgId, sub.common());
        sub.awaitOk();

        MySubedOrgActivity orgs = start(MySubedOrgActivity.class, fromMineTab(R.id.tv_gz));
        waitUntil(() -> rows(orgs, R.id.rv_org_list) == 1, "the followed org listed");
        // Laid out once and reused: the same first row is clicked to open the org, then for its
        // follow button.
        RecyclerView rv = list(orgs, R.id.rv_org_list);
        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(orgs).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orgId, detail.getStringExtra("ORG_ID"));

        // The follow button asks for confirmation in a dialog. The poll checks the dialog is
        // showing and has a confirm button before clicking it.
        rv.getChildAt(0).findViewById(R.id.tv_sub).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn) != null, "unfollow asked");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        waitUntil(() -> rows(orgs, R.id.rv_org_list) == 0, "the org unfollowed");
    }

    @Test
    public void myLeaveMessageIsListedAndOpened() {
        // loginAs returns the user id, used as the leave message's recipient.
        int keeperId = loginAs(user("Keeper"));
        String orgId = createOrg("Org" + System.nanoTime());
        loginAs(user("Asker"));
        Result<Object> sent = new Result<>();
        OrgManager.getService().reqSendLeaveMsg(orgId, keeperId, "When is the fair?", new ArrayList<>(), sent.common());
        sent.awaitOk();

        MyLeaveMsgActivity msgs = start(MyLeaveMsgActivity.class, fromMineTab(R.id.ll_my_leave_msg));
        waitUntil(() -> rows(msgs, R.id.rv_msg_list) == 1, "my leave message listed");
        list(msgs, R.id.rv_msg_list).getChildAt(0).performClick();
        Intent detail = shadowOf(msgs).getNextStartedActivity();
        assertEquals(OrgLeaveMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getStringExtra returns null for a missing extra, and isEmpty would then throw instead of
        // failing the assert.
        assertEquals(false, detail.getStringExtra(OrgLeaveMsgDetailActivity.LEAVE_MSG_ID).isEmpty());
    }

    /** A finger on the word "Meetings" of the mine tab opens my meeting list. */
    @Test
    public void myMeetListOpensFromItsWord() {
        loginAs(user("Goer"));
        // No earlier fromMineTab call is made here, so this first mineTab call builds main.
        TextView word = mineTab().findViewById(R.id.tv_my_meet_list);
        // Running the looper lets the tab bind its text and lay out before the word's position is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Meetings", word.getText().toString());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // The touch lands at the word's centre in window coordinates. For example, a word at (40,
        // 300) that is 100 by 40 gives x = 90, y = 320.
        float x = at[0] + word.getWidth() / 2f;
        float y = at[1] + word.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View screen = main.getWindow().getDecorView();
        // Down and up go through the decor view rather than performClick, so the touch must reach
        // a view whose area holds the word's centre.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(MyMeetListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
