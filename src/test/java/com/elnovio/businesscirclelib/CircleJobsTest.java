/*
 * Tests the post feed service under Robolectric: publishing text and picture posts, praises,
 * comments, collecting articles, long texts and the local table of each user's posts. setUp
 * registers and logs in a new poster before each test and keeps its phone in lastPhone, so a test
 * can switch to another user and back. Each request gets a listener whose success and error
 * methods feed a Result, which the test reads through awaitOk; counts that settle later are polled
 * with waitUntil. The last test writes straight to the user share table of CircleTableManager
 * instead of going through the service.
 */
package com.elnovio.businesscirclelib;

import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.selfInfo;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.businesscirclelib.constant.ICircleCallbackNotify;
import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.CirclePraiseEntity;
import com.elnovio.businesscirclelib.entities.CollectionEntity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.IShareComment;
import com.elnovio.businesscirclelib.iservice.CircleManager;
import com.elnovio.businesscirclelib.iservice.ICircleService;
import com.elnovio.businesscirclelib.local.CircleTableManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The post feed's jobs as the circle screens call them. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * Fetched again in setUp before each test.
     */
    private ICircleService circle;
    /** The phone of the poster the test starts logged in as. */
    private String lastPhone;

    @Before
    public void setUp() {
        circle = CircleManager.getService();
        // Logging out and registering a new poster gives each test an empty feed of its own, so
        // the first post it sends is the only one.
        logoutIfLogged();
        lastPhone = newPhone();
        register(lastPhone, "pw1234", "poster");
        assertEquals(0, login(lastPhone, "pw1234"));
    }

    /**
     * Reads the feed from offset 0. A null list becomes an empty one, so callers can use size and
     * isEmpty, as after the only post is deleted.
     */
    private List<ICircleEntity> feed() {
        Result<List<ICircleEntity>> r = new Result<>();
        circle.reqCircleList(0, new ICircleCallbackNotify.CircleListCallback() {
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

    private static File picture() throws Exception {
        // a camera shot is well over the 1 KB under which Luban hands back the original
        Bitmap bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 draws the same pixels on every run.
        java.util.Random random = new java.util.Random(7);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 160; x++) {
                // Random colour noise compresses poorly, so the JPEG stays big rather than
                // shrinking as a flat picture would.
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            }
        }
        // Always the same name in the app's cache dir, so each call overwrites the last picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void publishWithPictureShowsInFeedThenPraiseCommentDelete() throws Exception {
        CircleFile file = new CircleFile();
        file.setLocalPath(picture().getAbsolutePath());
        // The same file type 1 is checked on the attachment read back from the feed.
        file.setFileType(1);
        List<CircleFile> files = new ArrayList<>();
        files.add(file);
        Result<Object> sent = new Result<>();
        circle.reqSendShare2("A sunny day at the fair", files, sent.common());
        sent.awaitOk();

        List<ICircleEntity> feed = feed();
        // The poster is new, so this post is the only one in the feed.
        assertEquals(1, feed.size());
        ICircleEntity post = feed.get(0);
        assertEquals("A sunny day at the fair", post.getCircleTitle());
        assertEquals(1, post.getAttaths().size());
        assertEquals(1, post.getAttaths().get(0).getFileType());
        // The attachment must come back with a non-empty real file id, not only its local path.
        assertFalse(post.getAttaths().get(0).getRealFileId().isEmpty());

        Result<Object> praised = new Result<>();
        circle.reqPraise(post.getCircleId(), praised.common());
        praised.awaitOk();
        // The praise count may update after the request returns, so the feed is polled until it
        // reads 1; only then is isParisedByMe checked.
        waitUntil(() -> feed().get(0).getPariseCount() == 1, "praise counted");
        assertTrue(feed().get(0).isParisedByMe());

        Result<Object> commented = new Result<>();
        // Passes 0 as the last argument, where the other-user test passes the author's id.
        circle.reqSendComment(post.getCircleId(), "Looks great", 0, commented.common());
        commented.awaitOk();
        Result<List<IShareComment>> comments = new Result<>();
        circle.loadCircleCommentListDown(post.getCircleId(), 0, new ICircleCallbackNotify.CommentListCallback() {
            @Override
            public void callbackSucc(List<IShareComment> list) {
                comments.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                comments.fail(errorCode);
            }
        });
        assertEquals("Looks great", comments.awaitOk().get(0).getContent());
        // The comment also raises the post's comment count in the feed to 1.
        assertEquals(1, feed().get(0).getCommentCount());

        Result<Object> deleted = new Result<>();
        circle.reqDelShare(post.getCircleId(), deleted.common());
        deleted.awaitOk();
        // After the delete the feed is empty, which feed() returns as an empty list.
        assertTrue(feed().isEmpty());
    }

    @Test
    public void collectAnArticle() {
        Result<CollectionEntity> collected = new Result<>();
        // The article is collected with a title, a logo, a URL, an organisation and the article id
        // art77.
        circle.reqCollectShare("Trade fair opens", "logo1", "http://127.0.0.1/a/77", "org9", "art77",
                new ICircleCallbackNotify.CollectionCallback() {
                    @Override
                    public void callbackSucc(CollectionEntity e) {
                        collected.ok(e);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        collected.fail(errorCode);
                    }
                });
        assertNotNull(collected.awaitOk().getCollectId());

        Result<List<CollectionEntity>> mine = new Result<>();
        circle.loadMyCollectionDown(0, new ICircleCallbackNotify.CollectionListCallback() {
            @Override
            public void callbackSucc(List<CollectionEntity> list) {
                mine.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                mine.fail(errorCode);
            }
        });
        List<CollectionEntity> list = mine.awaitOk();
        assertEquals(1, list.size());
        assertEquals("Trade fair opens", list.get(0).getTitle());
        assertEquals("art77", list.get(0).getArticleId());
        // The entity from the collect listener must equal the one in the list, by
        // CollectionEntity's equals.
        assertEquals(collected.data, list.get(0));
    }

    /**
     * Sends a text-only post, with an empty file list, and returns the id of the feed's first
     * post, which is taken to be the one just sent.
     */
    private String send(String text) {
        Result<Object> sent = new Result<>();
        circle.reqSendShare2(text, new ArrayList<CircleFile>(), sent.common());
        sent.awaitOk();
        return feed().get(0).getCircleId();
    }

    /**
     * Text over 45 characters keeps 46 as the title; up to 150 the rest comes back as the post's
     * detail (fetched apart for the feed), beyond that it travels as a text file and the full text
     * is read back from it.
     */
    @Test
    public void longTextsComeBackWhole() {
        StringBuilder medium = new StringBuilder();
        // Each append adds 12 characters, so 9 appends give 108, cut to 100 below.
        while (medium.length() < 100) {
            medium.append("market news ");
        }
        send(medium.substring(0, 100));
        ICircleEntity post = feed().get(0);
        // With 100 characters, the title is characters 0 to 45 and the detail the other 54, from
        // 46 to 99.
        assertEquals(medium.substring(0, 46), post.getCircleTitle());
        assertEquals(medium.substring(46, 100), post.getDetailContent());

        StringBuilder lng = new StringBuilder();
        // Each append adds the phrase, the current length and a space, until the text reaches 400
        // characters, far past 150, so it travels as a file.
        while (lng.length() < 400) {
            lng.append("long report ").append(lng.length()).append(' ');
        }
        String id = send(lng.toString());
        ICircleEntity longPost = feed().get(0);
        assertEquals(id, longPost.getCircleId());
        // Only the file post has a file content id, so an empty one would mean the text was not
        // sent as a file.
        assertFalse(longPost.getFileContentId().isEmpty());
        Result<String> text = new Result<>();
        // The full text is fetched by post id and publish time and must match the sent text
        // character for character.
        circle.reqCircleTxtDetail(id, longPost.getPubTime(), new ICircleCallbackNotify.CircleTxtCallback() {
            @Override
            public void callbackSucc(String s) {
                text.ok(s);
            }

            @Override
            public void callbackErr(int errorCode) {
                text.fail(errorCode);
            }
        });
        assertEquals(lng.toString(), text.awaitOk());
    }

    /**
     * Another user finds the post among its author's posts, praises it and leaves a comment too
     * long for one title; the author sees both at their next login, the comment whole.
     */
    @Test
    public void anotherUsersPraiseAndLongCommentReachTheAuthor() {
        // The author is the poster logged in by setUp.
        int author = selfInfo().getUserId();
        String postId = send("Open house on Friday");
        String phone = newPhone();
        register(phone, "pw1234", "visitor");
        // The poster's phone is kept so the test can log in as them again after acting as the
        // visitor.
        String mine = lastPhone;
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));

        Result<List<ICircleEntity>> theirs = new Result<>();
        // The visitor lists the author's posts from offset 0 and must find the post just sent.
        circle.loadUserShareListTimeDown(author, 0, new ICircleCallbackNotify.CircleListCallback() {
            @Override
            public void callbackSucc(List<ICircleEntity> list) {
                theirs.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                theirs.fail(errorCode);
            }
        });
        assertEquals("Open house on Friday", theirs.awaitOk().get(0).getCircleTitle());
        Result<Object> praised = new Result<>();
        circle.reqPraise(postId, praised.common());
        praised.awaitOk();
        // 71 characters: the first 40 are the comment content and the other 31 its addtion.
        String text = "We will come with the whole team, please keep four seats near the stage";
        Result<Object> commented = new Result<>();
        // Passes the author's id as the last argument, where the publish test passes 0.
        circle.reqSendComment(postId, text, author, commented.common());
        commented.awaitOk();

        logoutIfLogged();
        // Logs back in as the author to read what the visitor left.
        assertEquals(0, login(mine, "pw1234"));
        Result<List<IShareComment>> comments = new Result<>();
        circle.loadCircleCommentListDown(postId, 0, new ICircleCallbackNotify.CommentListCallback() {
            @Override
            public void callbackSucc(List<IShareComment> list) {
                comments.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                comments.fail(errorCode);
            }
        });
        IShareComment comment = comments.awaitOk().get(0);
        // Content plus addtion rebuilds the whole 71-character text.
        assertEquals(text, comment.getContent() + comment.getAddtion());
        assertEquals(text.substring(0, 40), comment.getContent());
        // The praise arrives later, so the list is polled until it holds one entry.
        waitUntil(() -> praises().size() == 1, "praise pushed");
        assertEquals(postId, praises().get(0).getCircleId());
        // The praise comes from the same user who wrote the comment, the visitor.
        assertEquals(comment.getUserId(), praises().get(0).getUserId());
    }

    /** One post kept in two users' post lists: each list holds it. */
    @Test
    public void aPostKeptInTwoUsersListsStaysInBoth() {
        int author = selfInfo().getUserId();
        String postId = send("Stand 12 in hall B");
        // A minimal entity with only the post's id and its publish time from the feed is stored in
        // the table.
        CircleEntity post = new CircleEntity();
        post.setCircleId(postId);
        post.setPubTime(feed().get(0).getPubTime());
        // addDatas stores the post for the author and resetDatas for the key author + 1, which
        // stands for a second user; no such user is registered.
        CircleTableManager.getUserShareTable().addDatas(author, Arrays.asList(post));
        CircleTableManager.getUserShareTable().resetDatas(author + 1, Arrays.asList(post));

        // Each key's list must start with the post, so storing it for one key does not drop it
        // from the other.
        List<ICircleEntity> first = CircleTableManager.getUserShareTable().loadShareListDown(author, 0);
        List<ICircleEntity> second = CircleTableManager.getUserShareTable().loadShareListDown(author + 1, 0);
        assertNotNull(first);
        assertEquals(postId, first.get(0).getCircleId());
        assertNotNull(second);
        assertEquals(postId, second.get(0).getCircleId());
    }

    /**
     * Loads the logged-in user's praise list from offset 0; the other-user test polls it until the
     * visitor's praise shows.
     */
    private List<CirclePraiseEntity> praises() {
        Result<List<CirclePraiseEntity>> r = new Result<>();
        circle.reqPraiseList(0, new ICircleCallbackNotify.CirclePraiseListCallback() {
            @Override
            public void callbackSucc(List<CirclePraiseEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }
}
