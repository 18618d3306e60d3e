/*
 * Tests three circle pages beside the feed, reusing the feed test's helpers to create users, post
 * and count rows. newUser logs in as the user it creates, so the session always belongs to the
 * last user made. loginAs switches back to an earlier user by phone. Each page is built from an
 * intent. Taps that open another page are checked through the intent the shadow records, and the
 * test then builds the next page from that same intent itself.
 */
package com.elnovio.bzin.ui.busicircle;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.circleTab;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.content;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.feed;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.laidOut;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.loginAs;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.newUser;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.post;
import static com.elnovio.bzin.ui.busicircle.CircleFeedScreenTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circlelike.CircleLikeActivity;
import com.elnovio.bzin.ui.busicircle.circlepersonal.ShareListActivity;
import com.elnovio.bzin.ui.busicircle.circletxtdetail.CircleTxtDetailActivity;
import com.elnovio.bzin.uiv2.carte.self.SelfHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle's other pages: one user's posts, the praise list, a long post's full text. */
@RunWith(RobolectricTestRunner.class)
public class CirclePagesScreenTest {

    /**
     * Reads a TextView's text as a plain String so it can be compared with equals.
     */
    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    @Test
    public void anotherUsersPostsPage() {
        // newUser returns the phone, kept here for loginAs later.
        String kim = newUser("Kim");
        // Read while Kim's session is still current; the next newUser replaces it.
        int kimId = SdkJobs.client().getSelfId();
        post("Kim's samples arrived");
        // Ned becomes the session user, so he is the one who views and praises Kim's post.
        newUser("Ned");
        post("Ned's own news");

        // as SelfHomePageActivity's "business circle" row opens it for the user shown
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareListActivity.class)
                .putExtra(ShareListActivity.PARAM_USER_ID, kimId);
        ShareListActivity a = Robolectric.buildActivity(ShareListActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_personal_share);
        // Both the rows and the header name load asynchronously, so the wait covers both.
        waitUntil(() -> rows(rv) == 1 && text(a, R.id.tv_name).equals("Kim"), "Kim's posts and name");
        assertEquals("Kim's samples arrived", content(laidOut(rv).findViewHolderForAdapterPosition(0).itemView));
        // The page title is a fixed string, whichever user is shown.
        assertEquals("生意圈", text(a, R.id.txt_title));

        // Ned praises Kim's post on her page: his row counts it, and Kim is told
        laidOut(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_praise_icon).performClick();
        feed(); // the circle's requests go out and are answered in order: the praise has been answered
        // Checked right after feed() returns, with no waitUntil, relying on the ordering the
        // previous comment states.
        assertEquals("1", String.valueOf(((TextView) laidOut(rv).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_praise_count)).getText()));
        // Back as Kim, feed() is polled until her post shows the single praise.
        loginAs(kim);
        waitUntil(() -> feed().get(0).getPariseCount() == 1, "the praise reached Kim");
    }

    @Test
    public void praiseListFromTheFeedLeadsToWhoPraised() {
        String lea = newUser("Lea");
        ICircleEntity mine = post("Tasting at stand 4");
        newUser("Max");
        int maxId = SdkJobs.client().getSelfId();
        Result<Object> praised = new Result<>();
        // Max praises Lea's post through the service rather than the UI; awaitOk blocks until the
        // server answers.
        CircleManager.getService().reqPraise(mine.getCircleId(), praised.common());
        praised.awaitOk();

        // Lea must be the session user for her circle tab to show the praise of her post.
        loginAs(lea);
        BusiCircleFragment tab = circleTab();
        tab.getView().findViewById(R.id.iv_notify).performClick();
        // The shadow only records the started intent, so the test builds CircleLikeActivity from
        // it.
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CircleLikeActivity.class.getName(), open.getComponent().getClassName());
        CircleLikeActivity likes = Robolectric.buildActivity(CircleLikeActivity.class, open).setup().get();
        RecyclerView rv = likes.findViewById(R.id.rv);
        waitUntil(() -> rows(rv) == 1, "Max's praise listed");
        android.view.View row = laidOut(rv).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Max", String.valueOf(((TextView) row.findViewById(R.id.name)).getText()));

        // Tapping the praiser's row opens his home page.
        row.performClick();
        Intent who = shadowOf(likes).getNextStartedActivity();
        assertEquals(SelfHomePageActivity.class.getName(), who.getComponent().getClassName());
        assertEquals(maxId, who.getIntExtra(SelfHomePageActivity.USER_ID, 0));
        // The default passed here is true, so a missing extra would fail this check as well as a
        // true one.
        assertFalse(who.getBooleanExtra(SelfHomePageActivity.IS_FROM_RECEIVED, true));
    }

    @Test
    public void aLongPostsFullTextFromTheFeed() {
        newUser("Ola");
        // Appends sentences until the text reaches 300 characters; each holds the running length,
        // so the sentences differ.
        StringBuilder report = new StringBuilder();
        // Trace: the first sentence is 34 characters, the next two 35 each (ending at 104), then
        // 36 each. The loop stops at 320 after nine sentences.
        while (report.length() < 300) {
            report.append("Day ").append(report.length()).append(": buyers from three regions. ");
        }
        post(report.toString());
        RecyclerView rv = circleTab().getView().findViewById(R.id.rv_circle_main);
        waitUntil(() -> rows(rv) == 1, "the post listed");
        android.view.View row = laidOut(rv).findViewHolderForAdapterPosition(0).itemView;
        // The feed row cuts the text to its first 46 characters plus three dots: the whole
        // 34-character first sentence and "Day 34: buye".
        assertEquals(report.substring(0, 46) + "...", content(row));

        row.findViewById(R.id.tv_content).performClick();
        // The intent is read from the application's shadow rather than the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CircleTxtDetailActivity.class.getName(), open.getComponent().getClassName());
        CircleTxtDetailActivity detail = Robolectric.buildActivity(CircleTxtDetailActivity.class, open).setup().get();
        // The detail page fills in asynchronously; it must end up showing all 320 characters.
        waitUntil(() -> text(detail, R.id.tv_content).equals(report.toString()), "the whole text shown");
    }
}
