/*
 * Drives the single chat screen under Robolectric as the logged-in user writing to one peer. First
 * it types a text ending in the first static emoji key and sends it. Then it clicks the first item
 * of the expression panel's GIF grid. Each send is confirmed by polling the peer's single-chat
 * messages through sent until one of the expected type reaches send-success, and that message's
 * stored content is compared with what was entered. findGifGrid lays out the window before it
 * searches the view tree for the grid.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.messages;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_EXPRESSION;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_WORD;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import com.elnovio.bzin.R;
import com.elnovio.imsdklib.ChatJobs.User;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A single chat: a typed text (with an emoji) and a GIF expression from the panel are sent. */
@RunWith(RobolectricTestRunner.class)
public class SingleChatScreenTest {

    /**
     * Scans the single chat with this peer in the order messages returns them. It returns the
     * first message with the given type and send-success status, or null while none has one yet.
     */
    private static IImMessage sent(User peer, int type) {
        for (IImMessage m : messages(peer.chatId(), TYPE_SINGLE_CHAT)) {
            if (m.getMsgType() == type && m.getStatus() == SEND_SUCCESS) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void sendTextWithAnEmojiAndAGif() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        loginAs(alice);
        // The peer is passed to the screen by id in the intent, while the sender is whoever
        // loginAs made current just before.
        SingleChatActivity a = Robolectric.buildActivity(SingleChatActivity.class,
                SingleChatActivity.createIntent(RuntimeEnvironment.getApplication(), bruno.id)).setup().get();

        EditText et = a.findViewById(R.id.et_content);
        // The emoji is the first entry of a string array resource that is looked up by name at
        // runtime, so the test uses whatever the app defines first.
        String emoji = a.getResources().getStringArray(
                a.getResources().getIdentifier("static_emotion_keys", "array", a.getPackageName()))[0];
        et.setText("hello " + emoji);
        a.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> sent(bruno, TYPE_WORD) != null, "the text sent");
        assertEquals("hello " + emoji, sent(bruno, TYPE_WORD).getMsgContent());

        a.findViewById(R.id.btn_expression).performClick();
        GridView gifs = findGifGrid(a);
        // performItemClick needs a row view, so the adapter builds one for position 0 with no
        // recycled view; the id argument is 0.
        gifs.performItemClick(gifs.getAdapter().getView(0, null, gifs), 0, 0);
        waitUntil(() -> sent(bruno, TYPE_EXPRESSION) != null, "the GIF sent");
        // The sent expression's name must equal adapter item 0, the same grid item that was
        // clicked.
        assertEquals(gifs.getAdapter().getItem(0), sent(bruno, TYPE_EXPRESSION).getExpressionName());
    }

    /** The GIF page of the expression panel (the grid of FacePanel.GifFaceAdapter). */
    private static GridView findGifGrid(SingleChatActivity a) {
        // The decor view is measured and laid out at an exact 1080 by 1920 so that views which
        // only appear after layout are in the tree when it is searched.
        android.view.View root = a.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        GridView g = find(a.findViewById(R.id.panel_expression));
        if (g == null) {
            throw new AssertionError("no GIF page");
        }
        return g;
    }

    private static GridView find(android.view.View v) {
        // Depth-first search: a GridView whose adapter is a FacePanel.GifFaceAdapter matches;
        // otherwise each child of a ViewGroup is searched in order and the first hit is returned.
        if (v instanceof GridView && ((GridView) v).getAdapter() instanceof com.elnovio.bzin.ui.chat.FacePanel.GifFaceAdapter) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                GridView found = find(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
