/*
 * Tests the create-group screen end to end. Alice is logged in with Bruno accepted as a friend,
 * and the screen is built. The test waits for the friend list to fill, lays the list out, and taps
 * the first row. It then submits and polls the group service until Alice has exactly one group.
 */
package com.elnovio.bzin.ui.chatlist;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chatlist.creatgroup.CreateGroupActivity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Creating a group: pick a friend on the create-group screen, then done. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupScreenTest {

    /**
     * Counts the logged-in user's groups, treating a null list as 0.
     */
    private static int myGroupCount() {
        Result<List<IGroupEntity>> r = new Result<>();
        GroupManager.getService().reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
            @Override
            public void callbackSucc(List<IGroupEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        List<IGroupEntity> list = r.awaitOk();
        return list == null ? 0 : list.size();
    }

    @Test
    public void pickAFriendAndCreateTheGroup() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        loginAs(alice);
        Result<Object> pass = new Result<>();
        client().getFriendService().reqAddFriendPass(bruno.id, pass.common());
        pass.awaitOk();

        CreateGroupActivity a = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_friend_list);
        // Bruno is the only friend added, so a non-empty list means he is shown.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0, "Bruno listed");
        // Laying the list out at 320 by 400 makes it bind a holder for position 0; otherwise
        // findViewHolderForAdapterPosition could return null and the tap would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 400);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        a.findViewById(R.id.right_img_event_layout).performClick();

        // Requires exactly one group, so Alice must have had none before the screen ran.
        waitUntil(() -> myGroupCount() == 1, "the group created");
    }
}
