/*
 * Drives the group's add-member and remove-member screens with Robolectric and checks each result
 * through the group service rather than the UI. The test logs in as Alice, makes Bruno and Carl
 * her friends, and creates a group holding Bruno. It then picks Carl on the add screen and Bruno
 * on the remove screen. Each helper wraps a callback-style SDK request in a Result and blocks on
 * awaitOk, so the steps run strictly in order. Rows are tapped by finding the adapter position of
 * a user id and forcing a layout so that a view holder exists for it.
 */
package com.elnovio.bzin.ui.chat.groupmembers;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.entities.Inter.IFriendCarteEntity;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.groupmembers.memberadd.GroupMemberAddActivity;
import com.elnovio.bzin.ui.chat.groupmembers.memberdel.GroupMemberDelActivity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Adding a friend to a group and removing a member, on the member screens the group settings open. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersScreenTest {

    /**
     * Accepts the given user as a friend of the logged-in user and blocks until the request
     * succeeds, so the add screen has the user to list.
     */
    private static void befriend(User u) {
        Result<Object> pass = new Result<>();
        client().getFriendService().reqAddFriendPass(u.id, pass.common());
        pass.awaitOk();
    }

    /**
     * Creates a group whose requested member list holds only the given user and returns the new
     * group's id; success or the error code is routed into the Result that awaitOk waits on.
     */
    private static int groupWith(User member) {
        Result<IGroupEntity> r = new Result<>();
        GroupManager.getService().reqCreateGroup("群聊", Collections.singletonList(member.id), 0,
                new IGroupNotifyCallback.CreateGroupCallback() {
                    @Override
                    public void callbackSucc(IGroupEntity g) {
                        r.ok(g);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        r.fail(errorCode);
                    }
                });
        return r.awaitOk().getGroupId();
    }

    /**
     * Reduces the group's member entities to a set of user ids so the waits below can test
     * membership with contains.
     */
    private static Set<Integer> members(int gid) {
        Result<List<IGroupUserEntity>> r = new Result<>();
        GroupManager.getService().reqGetGroupMembers(gid, new IGroupNotifyCallback.GroupMemberListCallback() {
            @Override
            public void callbackSucc(List<IGroupUserEntity> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        Set<Integer> ids = new HashSet<>();
        for (IGroupUserEntity u : r.awaitOk()) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    /**
     * Puts the group id in the "GROUP_ID" extra and runs the activity through setup, returning the
     * live activity.
     */
    private static <A extends Activity> A open(Class<A> c, int gid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("GROUP_ID", gid);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Taps the row of the user in the screen's member list, once it is listed and shown (the add
     * screen fills its list first and shows it after the members are filtered out).
     */
    private static void tapRowOf(Activity a, int userId) {
        RecyclerView rv = a.findViewById(R.id.rv_group_members);
        // A one-element array lets the lambda hand the found row back out, since a local captured
        // by a lambda must be effectively final.
        View[] row = {null};
        waitUntil(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                Object o = data.get(i);
                // The add screen's adapter holds friend entities and the remove screen's holds
                // group-member entities, and this branch reads the id from either; any other type
                // would fail the cast.
                int id = o instanceof IFriendCarteEntity ? ((IFriendCarteEntity) o).getUserId()
                        : ((IGroupUserCarteEntity) o).getUserId();
                if (id == userId) {
                    // Measuring and laying out the list at a fixed 320 by 2000 size makes it bind
                    // view holders for the rows that fit, so findViewHolderForAdapterPosition can
                    // return one.
                    rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                    rv.layout(0, 0, 320, 2000);
                    RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                    row[0] = holder == null ? null : holder.itemView;
                    // A missing holder returns false, so the wait keeps polling instead of tapping
                    // a null row.
                    return row[0] != null;
                }
            }
            return false;
        }, "user listed");
        // Only reached after a poll returned true, so row[0] holds the matching row's view.
        row[0].performClick();
    }

    @Test
    public void addAFriendThenRemoveAMember() {
        User bruno = user("Bruno");
        User carl = user("Carl");
        User alice = user("Alice");
        loginAs(alice);
        befriend(bruno);
        befriend(carl);
        // The group starts with Bruno only, so Carl is not yet a member and can be picked on the
        // add screen.
        int gid = groupWith(bruno);

        GroupMemberAddActivity add = open(GroupMemberAddActivity.class, gid);
        tapRowOf(add, carl.id);
        // Submitting may finish after the click returns, so the wait polls the service's member
        // list until Carl appears.
        add.findViewById(R.id.right_img_event_layout).performClick();
        waitUntil(() -> members(gid).contains(carl.id), "Carl added");

        // Bruno has been a member since the group was created, so the remove screen lists him.
        GroupMemberDelActivity del = open(GroupMemberDelActivity.class, gid);
        tapRowOf(del, bruno.id);
        del.findViewById(R.id.right_img_event_layout).performClick();
        waitUntil(() -> !members(gid).contains(bruno.id), "Bruno removed");
    }
}
