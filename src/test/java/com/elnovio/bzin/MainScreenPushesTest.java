/*
 * Drives the main screen from a second connection to the backend. Each test registers or looks up
 * users, opens MainActivity through Robolectric, and has a Device send a request as another user.
 * It then polls with waitUntil until a badge, a dot, a started activity or a notification appears.
 * A Device owns its own Backend.Connection and collects replies by message id, so its call blocks
 * until an answer with a recorded code comes back. appProcess sets the importance that the
 * ActivityManager shadow reports for the app's process, which picks between the foreground path
 * (no notification) and the background path (posted notifications), and backInFront resets it
 * after every test.
 */
package com.elnovio.bzin;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.ui.login.LoginActivity;
import com.elnovio.imsdklib.ChatJobs;

import host.Backend;
import host.BackendState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's push-driven jobs: another client (a second connection to the backend
 * stand-in) sends a message, a friend invite or a card, or logs in as the same user, and the
 * main screen's badges, the kicked dialog and MessageReceiver's notifications follow.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPushesTest {

    /** Another device: its own connection to the backend, logged in as some user. */
    private static final class Device implements Backend.Transport {
        /**
         * Reply error codes keyed by the reply's message id read as US-ASCII; deliver writes them
         * and call reads the entry for its own request once waitUntil sees it.
         */
        private final Map<String, Integer> answers = new ConcurrentHashMap<>();
        /**
         * Connecting hands this Device to the backend as its transport, so every frame for this
         * connection arrives in deliver.
         */
        private final Backend.Connection conn = Backend.get().connect(this);

        @Override
        public void deliver(int mid, int cid, int errCode, byte[] msgId, byte[] body, int fiid, int tiid, long timestamp) {
            // Frames whose errCode is -1 are not stored, so call keeps waiting until a frame with
            // any other code arrives under its id.
            if (errCode != -1) {
                answers.put(new String(msgId, StandardCharsets.US_ASCII), errCode);
            }
        }

        @Override
        public void connectState(int state) {
        }

        /**
         * Sends the body as JSON text, takes the id that send returns, waits until deliver has
         * stored a code under that id, and returns that code.
         */
        int call(int mid, int cid, int tiid, JSONObject body) {
            String id = new String(conn.send(mid, cid, tiid, body.toString()), StandardCharsets.US_ASCII);
            // The wait's label names the request in hex, e.g. mid 0x15 and cid 6 give "answer to
            // 0x15/6".
            waitUntil(() -> answers.containsKey(id), "answer to 0x" + Integer.toHexString(mid) + "/" + cid);
            return answers.get(id);
        }

        /** Password login, as the login request 0x10/0x01 carries it; returns the user's id. */
        int login(String phone) throws Exception {
            // The answer must be 0 before session() is read, so the id returned belongs to this
            // login.
            assertEquals(0, call(0x10, 0x01, 0, new JSONObject().put("e", phone).put("w", ChatJobs.PWD)
                    .put("d", "other-device")));
            return conn.session();
        }
    }

    /** A user registered and logged in on another device. */
    private static Device other(String nick) throws Exception {
        // Each call makes a fresh phone, registers it with ChatJobs.PWD under nick and logs a new
        // Device in, so the Device's session is that new user's id.
        String phone = newPhone();
        register(phone, ChatJobs.PWD, nick);
        Device d = new Device();
        d.login(phone);
        return d;
    }

    /** The main screen as the login screens open it, with the session user logged in. */
    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, with an explicit Intent
        // that carries no extras.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /**
     * An exact 1080x1920 measure and layout pass on the root makes the RecyclerView bind its rows
     * under Robolectric; the chat test repeats it on every poll.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void chatBadgeCountsAnIncomingMessageAndReadingClearsIt() throws Exception {
        // alice is only looked up here; the kick test below shows that the main screen's session
        // is hers.
        Device bruno = other("Bruno");
        ChatJobs.User alice = ChatJobs.user("Alice");
        // Foreground importance sends the receiver down its sound-only path, which the check after
        // the loop relies on.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        MainActivity a = main();
        TextView badge = a.findViewById(R.id.tv_unread1);
        assertEquals(View.GONE, badge.getVisibility());

        // bruno's request is addressed to alice.id with the text in "m"; its answer code is not
        // checked, only the badge that follows.
        bruno.call(0x15, 6, alice.id, new JSONObject().put("m", "hello Alice"));
        waitUntil(() -> badge.getVisibility() == View.VISIBLE, "the unread badge");
        // One incoming message gives the badge the text "1".
        assertEquals("1", badge.getText().toString());
        // in the foreground the receiver only plays its sound: nothing goes to the shade (a second
        // for its hand-off through the pool and its 200 ms delay)
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Each pass advances the main looper by 300 ms so that delayed posts run, while the 50
            // ms sleeps give other threads time; the loop lasts about one second of wall time.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        NotificationManager nm = (NotificationManager) client().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // R.id.lv_msg is the id the message notification is posted under, as the background test
        // shows.
        assertNull(shadowOf(nm).getNotification(R.id.lv_msg));

        // the chat tab's row opens the chat, which reads it
        a.findViewById(R.id.chat_layout).performClick();
        // The list is looked up only after the chat tab has been chosen.
        RecyclerView rows = a.findViewById(R.id.rv_group_list);
        // Layout runs again on every poll because the rows arrive asynchronously, and each pass
        // binds whatever the adapter holds at that moment.
        waitUntil(() -> {
            layOut(a.getWindow().getDecorView());
            return rows.findViewHolderForAdapterPosition(0) != null;
        }, "the chat row");
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it is read once.
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), chat.getComponent().getClassName());
        // Building the chat screen from that intent is the step after which the badge must return
        // to GONE.
        Robolectric.buildActivity(SingleChatActivity.class, chat).setup();
        waitUntil(() -> badge.getVisibility() == View.GONE, "the badge cleared");
    }

    @Test
    public void newFriendDotFollowsAFriendInvite() throws Exception {
        Device bruno = other("Bruno");
        ChatJobs.User alice = ChatJobs.user("Alice");
        MainActivity a = main();
        View dot = a.findViewById(R.id.tv_unread_new_friends);
        assertEquals(View.GONE, dot.getVisibility());

        // The invite request must answer 0; "n" carries bruno's name and "b" is sent empty.
        assertEquals(0, bruno.call(0x13, 0x02, alice.id, new JSONObject().put("n", "Bruno").put("b", "")));
        waitUntil(() -> dot.getVisibility() == View.VISIBLE, "the new-friend dot");
    }

    @Test
    public void loginOnAnotherDeviceKicksTheMainScreenToLoginWithItsDialog() throws Exception {
        ChatJobs.User alice = ChatJobs.user("Alice");
        MainActivity a = main();

        // A second login with alice's phone on a new Device must return alice.id, and that login
        // is what makes the main screen leave.
        assertEquals(alice.id, new Device().login(alice.phone));
        // peek leaves the intent queued, so the next line can take it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, "the login screen");
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        waitUntil(a::isFinishing, "the main screen closed");
        // the SDK drops the session after telling the screens
        waitUntil(() -> !client().isLoginStatus(), "the session ended");

        // The kicked dialog exists only once LoginActivity has been built from the kick intent, so
        // getLatestDialog is read after this setup.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The dialog's content view must show the R.string.kicked text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kicked),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void inTheBackgroundAMessageAndACardArePostedAsNotifications() throws Exception {
        Device bruno = other("Bruno");
        ChatJobs.User alice = ChatJobs.user("Alice");
        // IMPORTANCE_CACHED makes the app count as being in the background, so the receiver posts
        // notifications instead of only playing its sound.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        NotificationManager nm = (NotificationManager) client().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        bruno.call(0x15, 6, alice.id, new JSONObject().put("m", "are you there"));
        waitUntil(() -> {
            // Idling the main looper inside the poll lets the receiver's delayed post run.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return shadowOf(nm).getNotification(R.id.lv_msg) != null;
        }, "the message notification");
        Notification message = shadowOf(nm).getNotification(R.id.lv_msg);
        assertEquals("are you there", shadowOf(message).getContentText().toString());
        Intent open = shadowOf(message.contentIntent).getSavedIntent();
        assertEquals(SingleChatActivity.class.getName(), open.getComponent().getClassName());
        // The notification's intent opens a chat whose PARAM_USER_ID is bruno's session id; a
        // missing extra would read as 0 and fail.
        assertEquals(bruno.conn.session(), open.getIntExtra(SingleChatActivity.PARAM_USER_ID, 0));

        // After this first call with tiid 0, cardOf finds a card owned by bruno in the backend
        // state, and the second call sends that card's id to alice.id.
        bruno.call(0x47, 49, 0, new JSONObject().put("b", 1).put("c", "Bruno").put("d", "Acme"));
        bruno.call(0x47, 50, alice.id, new JSONObject().put("a", cardOf(bruno.conn.session())).put("b", ""));
        // The card notification is looked up under id 22.
        waitUntil(() -> shadowOf(nm).getNotification(22) != null, "the card notification");
        Notification card = shadowOf(nm).getNotification(22);
        assertEquals("Bruno给您发送了名片", shadowOf(card).getContentText().toString());
        // Unlike the message notification, the card notification opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(card.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * How the system ranks the app's process, set on the context the SDK keeps (the one
     * MessageReceiver asks whether the app is in the background).
     */
    private static void appProcess(int importance) {
        // Uses the SDK's own context, because the existing comment above names it as the one the
        // receiver asks.
        Context app = client().getAppContext();
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        proc.importance = importance;
        // setProcesses replaces the shadow's whole list with this single entry for the current
        // pid.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(proc));
    }

    @After
    public void backInFront() {
        // Runs after every test, so a test that set CACHED cannot leave later tests with the app
        // in the background.
        appProcess(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    /** The id of a card user owns, as the backend keeps it. */
    private static int cardOf(int user) {
        BackendState s = Backend.get().state();
        // Holds the state's monitor while the cards section is walked.
        synchronized (s) {
            JSONObject cards = BackendState.child(s.section("bizin"), "cards");
            for (Iterator<String> it = cards.keys(); it.hasNext(); ) {
                JSONObject c = cards.optJSONObject(it.next());
                // The first card whose "owner" equals user wins; a card without "id" would yield
                // 0.
                if (c.optInt("owner") == user) {
                    return c.optInt("id");
                }
            }
        }
        // Reached when no card in the section has that owner.
        throw new AssertionError("no card of " + user);
    }
}
