/*
 * Tests the screen that forwards an article to the circle feed. Each test logs out any session,
 * registers and logs in a fresh user, and builds the forward activity from an intent that carries
 * the article's fields. It then types a comment and taps confirm. The success test polls the
 * session user's feed through the circle service until a post appears, then checks the post's two
 * titles. The failure test logs out after the screen is built, so the send goes out with no
 * session.
 */
package com.elnovio.bzin.ui.busicircle;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.busicircle.circleforward.CircleForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** Forwarding an article to the feed: the post carries the comment and the article's title. */
@RunWith(RobolectricTestRunner.class)
public class CircleForwardScreenTest {

    /**
     * Blocks in awaitOk until the circle service answers the list request. A null success list
     * becomes an empty list, so callers can call isEmpty or get without a null check. An error
     * callback fails the Result with its code.
     */
    private static List<ICircleEntity> feed() {
        Result<List<ICircleEntity>> r = new Result<>();
        CircleManager.getService().reqCircleList(0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> list) {
                r.ok(list == null ? Collections.<ICircleEntity>emptyList() : list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    /** A new user, logged in, on the forward screen of the article "Trade outlook". */
    private static CircleForwardActivity forwardScreen(String name, String contentId) {
        // Clears any session left by an earlier test, so register and login start from no user;
        // login must return 0 or the assertion stops the test.
        logoutIfLogged();
        String phone = newPhone();
        register(phone, "pw1234", name);
        assertEquals(0, login(phone, "pw1234"));

        // The article travels as intent extras; each test passes its own contentId, so the two
        // tests forward different articles.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleForwardActivity.class)
                .putExtra("title", "Trade outlook").putExtra("contentId", contentId)
                .putExtra("pubTimestamp", 1700000000000L).putExtra("logoId", "logo-1");
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked.
        return Robolectric.buildActivity(CircleForwardActivity.class, intent).setup().get();
    }

    @Test
    public void theForwardedArticleIsPosted() {
        CircleForwardActivity a = forwardScreen("Fay", "c-77");
        ((EditText) a.findViewById(R.id.et_circle_forward_content)).setText("worth a read");
        a.findViewById(R.id.tv_circle_forward_confirm).performClick();

        // The forward is sent asynchronously, so the feed is polled until it is no longer empty.
        waitUntil(() -> !feed().isEmpty(), "the post in the feed");
        // The user was just registered and has posted nothing else, so the first entry is the
        // forward.
        ICircleEntity post = feed().get(0);
        // The typed comment comes back as the circle title and the article's title extra as the
        // content title.
        assertEquals("worth a read", post.getCircleTitle());
        assertEquals("Trade outlook", post.getContentTitle());
    }

    /** The user has logged out when the forward is sent: it fails and says so. */
    @Test
    public void aFailedForwardIsShown() {
        CircleForwardActivity a = forwardScreen("Gus", "c-78");
        // The screen was built while logged in; logging out now makes only the send itself run
        // without a session.
        logoutIfLogged();

        ((EditText) a.findViewById(R.id.et_circle_forward_content)).setText("worth a read");
        a.findViewById(R.id.tv_circle_forward_confirm).performClick();
        // Any toast satisfies the wait; its text is not checked.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, "the failure shown");
        // A failed forward leaves the screen open.
        assertFalse(a.isFinishing());
    }
}
