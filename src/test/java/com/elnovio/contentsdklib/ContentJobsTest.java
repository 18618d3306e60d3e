/*
 * Exercises the content service as a reader would use it. article publishes an article as a fresh
 * author in a new org, then logs in as a new reader. The detail, isPraised and comments helpers
 * wrap callback calls in Results so the tests can read their answers directly. Each test acts on
 * the article (praise, comment, delete, cancel) and then re-reads the detail or a list to see the
 * effect. setUp runs before every test, so content is fetched anew each time after client().
 */
package com.elnovio.contentsdklib;

import static com.elnovio.orgsdklib.OrgContentJobs.client;
import static com.elnovio.orgsdklib.OrgContentJobs.createOrg;
import static com.elnovio.orgsdklib.OrgContentJobs.loginAs;
import static com.elnovio.orgsdklib.OrgContentJobs.publishArticle;
import static com.elnovio.orgsdklib.OrgContentJobs.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.contentsdklib.constant.IContentCallbackNotify;
import com.elnovio.contentsdklib.entity.ArticalComment;
import com.elnovio.contentsdklib.entity.ArticleDetail;
import com.elnovio.contentsdklib.entity.ArticleDetailWithAttach;
import com.elnovio.contentsdklib.entity.PraisedArticleBean;
import com.elnovio.contentsdklib.iservice.ContentManager;
import com.elnovio.contentsdklib.iservice.IContentService;
import com.elnovio.orgsdklib.iservice.OrgManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The article jobs of the article detail screen (detail, praise) and of its comments. */
@RunWith(RobolectricTestRunner.class)
// A sandbox shared by the org and content tests (the instrumented package names no class, so
// nothing else changes): the SDK here starts with the org and content modules.
@Config(instrumentedPackages = "sandbox.OrgContentJobs")
public class ContentJobsTest {

    /**
     * Set in setUp for each test; every helper and test below calls through it.
     */
    private IContentService content;

    @Before
    public void setUp() {
        client();
        // Fetched after client(), on the client these tests share, rather than cached across
        // tests.
        content = ContentManager.getService();
    }

    /** A reader's view of a fresh article: its id. */
    private static ArticleDetail article(String title, String text) {
        String publisher = user("Author");
        loginAs(publisher);
        // Every call registers a new author and creates a new org; the nanoTime suffix keeps org
        // names from colliding when several tests use one backend.
        String orgId = createOrg("Org" + System.nanoTime());
        ArticleDetail published = publishArticle(orgId, title, text);
        // Switching to a separate reader means the praises and comments below come from someone
        // other than the publisher, under the nick "Reader".
        loginAs(user("Reader"));
        return published;
    }

    private ArticleDetailWithAttach detail(String contentId) {
        final Result<ArticleDetailWithAttach> r = new Result<>();
        // Both outcomes feed the same Result: success hands over the data, failure records the
        // error code for awaitOk.
        content.reqArticleWithAttachs(contentId, new IContentCallbackNotify.ArticleDetailWithAttachsCallback() {
            @Override
            public void callbackSucc(ArticleDetailWithAttach data) {
                r.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    private boolean isPraised(String contentId) {
        final Result<Boolean> r = new Result<>();
        // The praise check takes a single answer callback, so r::ok is passed directly.
        content.reqContentIsPraise(contentId, r::ok);
        return r.awaitOk();
    }

    private List<ArticalComment> comments(String contentId) {
        final Result<List<ArticalComment>> r = new Result<>();
        // Asks for the comment list from 0; the deleted-comment test expects null here once the
        // only comment is gone.
        content.getCommentsDown(contentId, 0, new IContentCallbackNotify.ArticleCommentListCallback() {
            @Override
            public void callbackSucc(List<ArticalComment> data) {
                r.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void readerOpensPraisesAndCommentsAnArticle() {
        ArticleDetail published = article("Harbour tour", "Boats leave at ten.");
        String id = published.getContentId();

        ArticleDetailWithAttach detail = detail(id);
        assertEquals("Harbour tour", detail.getTitle());
        // The published text comes back as the article's only attachment, in its word content.
        assertEquals(1, detail.getmAttachs().size());
        assertEquals("Boats leave at ten.", detail.getmAttachs().get(0).getWordContent());

        // praise as ArticleDetailPresenter does: the content service, then the org
        Result<Object> praise = new Result<>();
        content.reqContentPraise(id, detail.getOrgId(), detail.getLogo(), detail.getTitle(), praise.common());
        praise.awaitOk();
        Result<Object> orgPraise = new Result<>();
        // The org-side praise is a second call, with true; the praised state and the praise list
        // are checked only after both calls have succeeded.
        OrgManager.getService().reqOrgContentPraise(detail.getOrgId(), id, true, orgPraise.common());
        orgPraise.awaitOk();
        assertTrue(isPraised(id));
        final Result<List<PraisedArticleBean>> praised = new Result<>();
        // Page 0 of the reader's praised articles; this fresh reader has praised only this
        // article, so it sits at index 0.
        content.reqContentPraiseList(0, new IContentCallbackNotify.PraisedArticleListCallback() {
            @Override
            public void callbackSucc(List<PraisedArticleBean> data) {
                praised.ok(data);
            }

            @Override
            public void callbackErr(int errorCode) {
                praised.fail(errorCode);
            }
        });
        assertEquals(id, praised.awaitOk().get(0).getContentId());
        // The first detail was read before praising; a fresh read now shows the reader's one
        // praise.
        assertEquals(1, detail(id).getPraisedCount());

        Result<Object> comment = new Result<>();
        // The three empty strings fill the call's remaining arguments; only the article id and the
        // text are set.
        content.reqPubComment(id, "See you there", "", "", "", comment.common());
        comment.awaitOk();
        List<ArticalComment> list = comments(id);
        assertEquals(1, list.size());
        assertEquals("See you there", list.get(0).getCommentData());
        // The comment carries the nick the reader registered with in article().
        assertEquals("Reader", list.get(0).getPubUserNick());
    }

    /** The article's detail carries its publisher's id. */
    @Test
    public void articleDetailCarriesItsPublisher() {
        ArticleDetail published = article("Market day", "Stalls open at eight.");
        // The publisher's id from publishArticle matches the id in the detail, even though it was
        // the reader who fetched it.
        assertEquals(published.getPubUserId(), detail(published.getContentId()).getPubUserId());
    }

    @Test
    public void deletedCommentAnswersAndLeavesTheList() {
        String id = article("Library hours", "Open late on Fridays.").getContentId();
        Result<Object> first = new Result<>();
        content.reqPubComment(id, "Great", "", "", "", first.common());
        first.awaitOk();
        List<ArticalComment> list = comments(id);
        String commentId = list.get(0).getCommentId();

        Result<Object> delete = new Result<>();
        content.reqArticleCommentDelete(id, commentId, delete.common());
        // await hands back the result code instead of failing on an error; 0 is expected here.
        assertEquals(0, delete.await());
        // its only comment gone, the article's comment page is empty (null)
        assertNull(comments(id));
    }

    @Test
    public void cancelledPraiseLeavesTheArticlesCount() {
        ArticleDetail published = article("Night market", "Stalls open at six.");
        String id = published.getContentId();
        Result<Object> praise = new Result<>();
        // This praise uses the published article's own org, logo and title and makes no org-side
        // call, unlike the first test.
        content.reqContentPraise(id, published.getOrgId(), published.getLogo(), published.getTitle(), praise.common());
        praise.awaitOk();
        assertEquals(1, detail(id).getPraisedCount());

        // as the praise list's cancel does
        Result<Object> cancel = new Result<>();
        // Cancelling brings the count from 1 back to 0.
        content.reqContentCancelPraise(id, cancel.common());
        cancel.awaitOk();
        assertEquals(0, detail(id).getPraisedCount());
    }
}
