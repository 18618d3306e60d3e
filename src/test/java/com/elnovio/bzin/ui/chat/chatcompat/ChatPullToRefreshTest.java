/*
 * Tests a single chat's paging under Robolectric. Messages are sent to the store first, then the
 * chat screen is built; rows reads the adapter's data, layout gives the window a fixed 1080x1920
 * size so touches land, and pullDown sends a scripted drag to the refresh layout. Each test shows
 * the spinner starts on the pull and stops once the older page has loaded or there is nothing more
 * to load.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.sendText;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnovio.bzin.R;
import com.elnovio.imsdklib.ChatJobs.User;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Pull to refresh in a chat: a chat holds more messages than one page (30); the screen
 * opens on the newest page, and pulling the list down at its top loads the older ones above.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPullToRefreshTest {

    /**
     * 33 is one page of 30 plus 3 older messages.
     */
    private static final int SENT = 33;

    @SuppressWarnings("unchecked")
    private static List<IImMessage> rows(RecyclerView rv) {
        // The adapter is read as a BaseQuickAdapter to get its backing list of messages.
        return ((BaseQuickAdapter<IImMessage, ?>) rv.getAdapter()).getData();
    }

    private static void layout(View root) {
        // Measured and laid out at a fixed 1080x1920, so the views have sizes before any touch
        // reaches them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A finger put on the layout, drawn down by dy pixels and lifted. */
    private static void pullDown(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // Starts mid-width, 10 px from the top edge.
        float x = v.getWidth() / 2f;
        float y = 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10 each, 16 ms apart: for dy 600 the finger passes y 70, 130, … 610.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // Lifted 176 ms after the down, at the full dy.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pullingAtTheTopLoadsTheOlderMessages() {
        User bruno = user("Bruno");
        user("Alice");
        // Sent in order, m0 oldest and m32 newest.
        for (int i = 0; i < SENT; i++) {
            sendText("m" + i, bruno.chatId(), TYPE_SINGLE_CHAT);
        }

        SingleChatActivity a = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno.id)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_chat_list);
        // The first page is the 30 newest, m3 to m32, so the top row is m3.
        waitUntil(() -> rows(rv).size() == 30, "the newest page shown");
        assertEquals("m3", rows(rv).get(0).getMsgContent());

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Scrolled to the top so the list cannot take the drag itself and the pull reaches the
        // refresh layout.
        rv.scrollToPosition(0);
        layout(a.getWindow().getDecorView());
        pullDown(refresh, 600);
        assertTrue("the spinner shown", refresh.isRefreshing());
        // the screen asks for the older page half a second after the pull
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitUntil(() -> rows(rv).size() == SENT, "the older messages loaded");
        // All 33 rows in order: m0 on top, m32 last.
        assertEquals("m0", rows(rv).get(0).getMsgContent());
        assertEquals("m" + (SENT - 1), rows(rv).get(SENT - 1).getMsgContent());
        assertFalse("the spinner stopped", refresh.isRefreshing());
    }

    @Test
    public void aPullWithNothingOlderStopsTheSpinner() {
        User bruno = user("Bruno");
        user("Alice");
        // One message, well under a page, so there is nothing older to load.
        sendText("only", bruno.chatId(), TYPE_SINGLE_CHAT);

        SingleChatActivity a = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno.id)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_chat_list);
        waitUntil(() -> rows(rv).size() == 1, "the message shown");
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        layout(a.getWindow().getDecorView());
        pullDown(refresh, 600);
        assertTrue("the spinner shown", refresh.isRefreshing());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        waitUntil(() -> !refresh.isRefreshing(), "the spinner stopped");
        // The pull added nothing.
        assertEquals(1, rows(rv).size());
    }
}
