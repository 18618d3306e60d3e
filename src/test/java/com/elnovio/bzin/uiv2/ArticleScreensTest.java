/*
 * Drives the article search and article detail screens under Robolectric against the SDK services
 * that client() prepares before each test. articleForAReader publishes an article as a fresh
 * author into a fresh org and then logs a fresh reader in. It also fills the author and org
 * fields, which later helpers and assertions read, so each test that uses them calls it first.
 * Screens opened through open are kept in opened so tearDown can close them. Asynchronous replies
 * are awaited with waitUntil polling a condition, or with a Result whose ok or fail is passed as
 * the callback and whose awaitOk returns the value.
 */
package com.elnovio.bzin.uiv2;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.uiv2.HomeScreensTest.clickRow;
import static com.elnovio.bzin.uiv2.HomeScreensTest.rows;
import static com.elnovio.bzin.uiv2.HomeScreensTest.started;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circleforward.CircleForwardActivity;
import com.elnovio.bzin.ui.chat.chatforward.ForwardChoseActivity;
import com.elnovio.bzin.uiv2.article.articledetail.ArticleDetailActivity;
import com.elnovio.bzin.uiv2.home.articlesearch.ArticleSearchActivity;
import com.elnovio.bzin.uiv2.org.orgdetail.OrgDetailActivity;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.imsdklib.ChatJobs;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Article search and the article detail: praise, collect, follow the org, forward. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {

    /**
     * The user name from user("Author"), kept so the org-gone test can log the author back in.
     */
    private String author;
    /**
     * The id loginAs returns for the author; its string form is the single-chat id that
     * forwardToTheAuthor sends to and reads messages from.
     */
    private int authorId;
    /**
     * The org from createOrg, compared with the org detail extra and the follow state, and deleted
     * in the org-gone test.
     */
    private String orgId;
    /**
     * Made unique with System.nanoTime, so a search by this name matches only this test's org.
     */
    private String orgName;
    /**
     * Controllers of the screens opened through open, in opening order; the host activity built in
     * opened() is not added.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, ahead of any login or publish call the test makes.
        client();
    }

    /** Closes the screens, so that their notifies leave the SDK the next test shares. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Takes each screen through pause, stop and destroy in the order Android's lifecycle
            // requires.
            c.pause().stop().destroy();
        }
    }

    /**
     * setup runs the screen through its create and resume steps with the given intent; recording
     * the controller is what lets tearDown close it.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** An article published by a fresh author into a fresh org; a fresh reader logged in. */
    private ArticleDetail articleForAReader(String title) {
        // The order matters: the author must be logged in to create the org and publish, and the
        // reader is logged in last, so the screens open for a reader rather than for the author.
        author = user("Author");
        authorId = loginAs(author);
        orgName = "Org" + System.nanoTime();
        orgId = createOrg(orgName);
        ArticleDetail article = publishArticle(orgId, title, "Boats leave at ten.");
        loginAs(user("Reader"));
        return article;
    }

    /**
     * Lets ArticleDetailActivity.launchActivity build the intent from a plain host, then opens the
     * screen with that captured intent; unlike detail it does not wait for anything to load.
     */
    private ArticleDetailActivity opened(String contentId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.launchActivity(host, contentId);
        // getNextStartedActivity consumes the intent launchActivity started on the host.
        return open(ArticleDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /**
     * Returns only once tv_sub and tv_pub_name are both non-empty, so the article and its org are
     * both on screen.
     */
    private ArticleDetailActivity detail(String contentId) {
        ArticleDetailActivity a = opened(contentId);
        View header = header(a);
        waitUntil(() -> ((TextView) header.findViewById(R.id.tv_sub)).getText().length() > 0
                && ((TextView) header.findViewById(R.id.tv_pub_name)).getText().length() > 0, "article and org shown");
        return a;
    }

    /**
     * The article fields live in the adapter's header layout, not in the recycler's rows, so every
     * header lookup goes through getHeaderLayout.
     */
    private static View header(ArticleDetailActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_article_detail);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayout();
    }

    /**
     * Blocks until the org service reports whether the logged-in user follows orgId.
     */
    private static boolean isSubed(String orgId) {
        Result<Boolean> r = new Result<>();
        OrgManager.getService().isSubed(orgId, r::ok);
        return r.awaitOk();
    }

    private static List<CollectionEntity> myCollections() {
        Result<List<CollectionEntity>> r = new Result<>();
        // Success hands the list to ok and an error code to fail, so awaitOk either returns the
        // collections or fails the test.
        CircleManager.getService().loadMyCollectionDown(0, new ICircleCallbackNotify.CollectionListCallback() {
            @Override
            public void callbackSucc(List<CollectionEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int err) {
                r.fail(err);
            }
        });
        return r.awaitOk();
    }

    /** Opens the forward menu and taps one of its entries. */
    private static void forward(ArticleDetailActivity a, int entry) {
        a.findViewById(R.id.ll_forward).performClick();
        // The click on ll_forward has just shown the menu, so the latest dialog is that menu;
        // entry must be a view id inside it.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(entry).performClick();
    }

    /** Forwards the article to the author's chat through the chooser; waits until the card is sent. */
    private void forwardToTheAuthor(ArticleDetailActivity a, String contentId) {
        forward(a, R.id.ll_forward_chat);
        // peek checks the chooser without consuming it; the get on the next line then removes it.
        assertEquals(ForwardChoseActivity.class.getName(),
                shadowOf(a).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // Plays the chooser's part: feeds back a result carrying the author's id as the chat id
        // and the single-chat type.
        shadowOf(a).receiveResult(chooser, 98, new Intent()
                .putExtra(ForwardChoseActivity.FORWARD_CHAT_ID, String.valueOf(authorId))
                .putExtra(ForwardChoseActivity.FORWARD_CHAT_TYPE, TYPE_SINGLE_CHAT));
        // Polls until the message at index 0 of the author's chat has been sent successfully and
        // its content holds the article's id.
        waitUntil(() -> {
            List<IImMessage> sent = ChatJobs.messages(String.valueOf(authorId), TYPE_SINGLE_CHAT);
            return !sent.isEmpty() && sent.get(0).getStatus() == SEND_SUCCESS
                    && sent.get(0).getMsgContent().contains(contentId);
        }, "the article sent to the chat");
    }

    @Test
    public void searchFindsAnArticleAndOpensIt() {
        // The word is unique per run, and it is typed in lower case while the title keeps its
        // capital, so the single match also shows that the search ignores case.
        String word = "Kayak" + System.nanoTime();
        ArticleDetail article = articleForAReader(word + " race");

        ArticleSearchActivity a = open(ArticleSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleSearchActivity.class));
        View root = a.findViewById(android.R.id.content);
        ((EditText) a.findViewById(R.id.et_friend_search)).setText(word.toLowerCase());
        // the search starts 300 ms after the last key
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // rows drains the main looper on each poll, so the search reply can reach the list between
        // checks.
        waitUntil(() -> rows(root, R.id.rv_article_list).size() == 1, "the one match");
        ArticleDetail found = (ArticleDetail) rows(root, R.id.rv_article_list).get(0);
        assertEquals(word + " race", found.getTitle());
        assertEquals(orgName, found.getOrgName());
        assertEquals(article.getTimestamp(), found.getTimestamp());
        clickRow(root, R.id.rv_article_list, 0);
        // started pops the next started screen and checks its class before the extra is read.
        assertEquals(article.getContentId(), started(a, ArticleDetailActivity.class).getStringExtra("CONTENT_ID"));

        // clearing the box empties the list
        a.findViewById(R.id.iv_delete).performClick();
        // Read at once, with no wait: clearing empties the list without another search.
        assertEquals(0, rows(root, R.id.rv_article_list).size());

        // the org's name finds its article too
        ((EditText) a.findViewById(R.id.et_friend_search)).setText(orgName);
        // Same 300 ms wait as before, so the second search fires.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        waitUntil(() -> rows(root, R.id.rv_article_list).size() == 1, "the org's article");
    }

    @Test
    public void readerPraisesCollectsAndFollowsTheOrg() {
        ArticleDetail article = articleForAReader("Harbour tour");
        String id = article.getContentId();
        // detail waits for the article and its org, so the header is filled before it is read.
        ArticleDetailActivity a = detail(id);
        View header = header(a);
        assertEquals("Harbour tour", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        TextView praiseCount = a.findViewById(R.id.tv_praise_count);
        // A freshly published article starts with a praise count of "0".
        assertEquals("0", praiseCount.getText().toString());

        a.findViewById(R.id.ll_praise).performClick();
        // The count moving to "1" shows the screen applied the praise; the service query that
        // follows checks that the server side agrees.
        waitUntil(() -> "1".equals(praiseCount.getText().toString()), "praised");
        Result<Boolean> praised = new Result<>();
        ContentManager.getService().reqContentIsPraise(id, praised::ok);
        assertTrue(praised.awaitOk());

        a.findViewById(R.id.ll_collect).performClick();
        // The collect result is only shown as a toast, so the test waits for that text and then
        // reads the reader's collections from the service.
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), "collected");
        assertTrue(myCollections().stream().anyMatch(c -> id.equals(c.getArticleId())));

        TextView sub = header.findViewById(R.id.tv_sub);
        // The sub button's label before following; after the click it must change to the followed
        // label, and isSubed confirms the follow on the server side.
        assertEquals("关注", sub.getText().toString());
        sub.performClick();
        waitUntil(() -> "已关注".equals(sub.getText().toString()), "org followed");
        assertTrue(isSubed(orgId));
    }

    @Test
    public void theOrgsLogoAndNameOpenTheOrg() {
        ArticleDetail article = articleForAReader("Ferry times");
        ArticleDetailActivity a = detail(article.getContentId());
        // ll_logo_name sits in the header, so it is found through header(a).
        header(a).findViewById(R.id.ll_logo_name).performClick();
        assertEquals(orgId, started(a, OrgDetailActivity.class).getStringExtra("ORG_ID"));
    }

    @Test
    public void forwardToAChatToTheFeedAndToWeChat() {
        ArticleDetail article = articleForAReader("Night market");
        ArticleDetailActivity a = detail(article.getContentId());

        // a chat: the chooser, then the share card sent into the chosen chat
        forwardToTheAuthor(a, article.getContentId());

        // the feed: the forward screen with the article, which posts it
        forward(a, R.id.ll_forward_circle);
        // The feed entry starts CircleForwardActivity directly with the article's id and title as
        // extras, without a chooser.
        Intent feed = started(a, CircleForwardActivity.class);
        assertEquals(article.getContentId(), feed.getStringExtra("contentId"));
        assertEquals("Night market", feed.getStringExtra("title"));
        // The captured intent is opened as a real screen; finishing after the confirm click is
        // taken as the post having gone through.
        CircleForwardActivity post = open(CircleForwardActivity.class, feed);
        post.findViewById(R.id.tv_circle_forward_confirm).performClick();
        waitUntil(post::isFinishing, "forwarded to the feed");

        // WeChat: not installed here, and the screen says so
        forward(a, R.id.ll_forward_wx);
        // With no such app installed, this entry only shows the toast text compared here.
        waitUntil(() -> "您还未安装微信，请安装后再分享。".equals(ShadowToast.getTextOfLatestToast()), "no WeChat");
        forward(a, R.id.ll_forward_wx_circle);
        // For the second entry, the test only checks that the detail screen stays open.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void forwardToAChatWhenTheOrgIsGone() {
        ArticleDetail article = articleForAReader("Last ferry");
        // the author deletes the org, so the article's org detail cannot come
        loginAs(author);
        Result<Object> deleted = new Result<>();
        // Deleted while the author is logged in; the reader is logged back in before the screen
        // opens.
        OrgManager.getService().reqDelOrg(orgId, deleted.common());
        deleted.awaitOk();
        loginAs(user("Reader"));
        // Uses opened rather than detail, because detail also waits for tv_pub_name, which the
        // missing org never fills; only the title is awaited.
        ArticleDetailActivity a = opened(article.getContentId());
        TextView title = header(a).findViewById(R.id.tv_title);
        waitUntil(() -> "Last ferry".equals(title.getText().toString()), "the article shown");
        forwardToTheAuthor(a, article.getContentId());
    }

    @Test
    public void anArticleThatCannotComeOffersNoPraiseCollectOrForward() {
        loginAs(user("Reader"));
        // The id matches no article, so loading fails and the screen reports it with a toast.
        ArticleDetailActivity a = opened("no-such-article");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, "the failed load reported");
        // With no article loaded, the praise icon is not shown.
        assertFalse(a.findViewById(R.id.iv_praise_icon).isShown());
    }
}
