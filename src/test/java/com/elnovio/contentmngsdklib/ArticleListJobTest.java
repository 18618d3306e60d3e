/*
 * Checks the article feed's refresh call against articles written straight into the backend's
 * state. publish adds an entry under a random id to the shared articles section and saves it.
 * refresh turns the callback-based refreshArticleList into a direct return by passing both
 * outcomes through a Result. The test then pages backwards: it reads a first page, then feeds that
 * page's newest timestamp back in as the cursor for the next one.
 */
package com.elnovio.contentmngsdklib;

import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.contentmngsdklib.constant.IArticleCallbackNotify;
import com.elnovio.contentmngsdklib.iservice.ArticleManager;
import com.elnovio.contentsdklib.entity.ArticleBase;

import host.Backend;
import host.BackendState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** The home feed's article list (pull to refresh, load more), as ArticleListPresenter asks for it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListJobTest {

    /** An article published on the server (what the content module's publish leaves there). */
    private static String publish(long t, int type) {
        // The random suffix keeps ids distinct across tests that share the backend, so the id
        // comparisons below cannot match an article left by another test.
        String id = "art-" + UUID.randomUUID();
        BackendState s = Backend.get().state();
        // Holding the state's monitor groups the two puts and the save, so code synchronizing on
        // the same object sees all of them or none.
        synchronized (s) {
            JSONObject a = new JSONObject();
            BackendState.put(a, "time", t);
            BackendState.put(a, "f", type);
            // The article is stored under its id with its time and type; the test later expects
            // type 3 to come back as PUSH and type 1 as TOP.
            BackendState.put(s.section("articles"), id, a);
            s.save();
        }
        return id;
    }

    private static List<ArticleBase> refresh(long lastTimestamp, int pageSize) {
        Result<List<ArticleBase>> r = new Result<>();
        ArticleManager.getService().refreshArticleList(lastTimestamp, pageSize, new IArticleCallbackNotify.ArticleListCallback() {
            @Override
            public void callbackSucc(List<ArticleBase> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    @Test
    public void feedPagesFromNewestToOlder() {
        loginAs(user("Reader"));
        long t = Backend.get().state().now();
        String older = publish(t, 1);
        String newer = publish(t + 1, 3);

        // the feed asks with 1, what it calls its type, and gets a page
        List<ArticleBase> first = refresh(t + 2, 1);
        // Starting just past both timestamps (t + 2), the newer article (t + 1) is first and the
        // older one (t) follows.
        assertEquals(newer, first.get(0).getContentId());
        assertEquals(ArticleBase.ArticleType.PUSH, first.get(0).getType());
        assertEquals(older, first.get(1).getContentId());

        // Passing the newest item's timestamp (t + 1) as the cursor leaves only the older article,
        // at t, at the head of this page.
        List<ArticleBase> more = refresh(first.get(0).getTimestamp(), 1);
        assertEquals(older, more.get(0).getContentId());
        assertEquals(t, more.get(0).getTimestamp());
        assertEquals(ArticleBase.ArticleType.TOP, more.get(0).getType());
    }
}
