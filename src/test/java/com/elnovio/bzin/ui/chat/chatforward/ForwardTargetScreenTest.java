/*
 * Checks that the forward target picker lists the logged-in user's friend. When that row is
 * tapped, the picker must set result code 98 with an intent carrying the friend's chat id and the
 * single-chat type. The friendship is set up through the friend service and awaited before the
 * screen opens. The list is polled until its adapter holds data, then laid out so its first row
 * can be tapped.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bzin.R;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forward target picker lists my friends and groups and hands the tapped one back (result 98). */
@RunWith(RobolectricTestRunner.class)
public class ForwardTargetScreenTest {

    @Test
    public void theTappedChatIsHandedBack() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        loginAs(alice);
        Result<Object> pass = new Result<>();
        // Passing an add-friend request for the peer gives the picker a friend to list; awaitOk
        // waits for the service's answer before the screen is built.
        client().getFriendService().reqAddFriendPass(bruno.id, pass.common());
        pass.awaitOk();

        ForwardChoseActivity a = Robolectric.buildActivity(ForwardChoseActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_forward_list);
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0, "my friend listed");
        // A RecyclerView binds no view holders until it is measured and laid out, and without them
        // findViewHolderForAdapterPosition(0) gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(98, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(bruno.chatId(), result.getStringExtra(ForwardChoseActivity.FORWARD_CHAT_ID));
        // getIntExtra falls back to 0 when the type extra is absent, so a missing type fails this
        // comparison.
        assertEquals(TYPE_SINGLE_CHAT, result.getIntExtra(ForwardChoseActivity.FORWARD_CHAT_TYPE, 0));
    }
}
