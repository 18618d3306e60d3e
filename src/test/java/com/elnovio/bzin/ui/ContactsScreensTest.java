/*
 * Robolectric tests drive the new-friends, friend-settings and card-group screens against the
 * backend through SdkJobs. Helpers register users, switch sessions and read the logged-in user's
 * friend ids from the server. Each test arranges the friendship from one user's session, logs in
 * as the other, builds the screen, taps it, then polls friendIds until the server shows the
 * change. setUp logs out so no session carries over between tests.
 */
package com.elnovio.bzin.ui;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.carte.NewFriendMoreActivity;
import com.elnovio.bzin.ui.carte.friendsettings.FriendSettingsActivity;
import com.elnovio.bzin.ui.friendlist.friendgroupby.CarteGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Contacts: new friends (accept an invite), friend settings (delete a friend), card groups. */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreensTest {

    @Before
    public void setUp() {
        client();
        logoutIfLogged();
    }

    private static String user(String nick) {
        String phone = newPhone();
        register(phone, "pw1234", nick);
        return phone;
    }

    private static int loginAs(String phone) {
        logoutIfLogged();
        // A zero return counts as success; the returned id is read from the session this login
        // opened.
        assertEquals(0, login(phone, "pw1234"));
        return client().getSelfId();
    }

    /**
     * Blocks on the server's friend list for the current session, with errors going to r.fail. A
     * null from awaitOk yields an empty list. Each call asks the server afresh, which is what lets
     * waitUntil poll it.
     */
    private static List<Integer> friendIds() {
        Result<List<IUserBasicBean>> r = new Result<>();
        client().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        List<Integer> ids = new ArrayList<>();
        if (r.awaitOk() != null) {
            for (IUserBasicBean b : r.data) {
                ids.add(b.getUserId());
            }
        }
        return ids;
    }

    @Test
    public void acceptAnInviteOnTheNewFriendsPage() {
        String pa = user("Alice");
        String pb = user("Bruno");
        // The first login only learns Bruno's id; the second leaves Alice logged in, so the
        // request below comes from her.
        int bruno = loginAs(pb);
        int alice = loginAs(pa);
        Result<Object> add = new Result<>();
        client().getFriendService().reqAddFriend2(bruno, add.common());
        add.awaitOk();

        // Switches to the invited user, whose new-friends page should list the invite.
        loginAs(pb);
        NewFriendMoreActivity a = Robolectric.buildActivity(NewFriendMoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFriendMoreActivity.class)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_search);
        // Waits until the adapter holds at least one invite before laying the list out.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0, "invite listed");
        // lay the list out at a phone's list size, whatever room the title leaves it here
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 400);
        // Taps accept on the first row; the holder exists only after the layout above.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept).performClick();
        // Polls the invited user's friend list until the sender appears.
        waitUntil(() -> friendIds().contains(alice), "Alice is a friend");
    }

    @Test
    public void deleteAFriendInFriendSettings() {
        String pd = user("Dora");
        String pc = user("Carl");
        int dora = loginAs(pd);
        // The session ends as Carl, so Dora is added from his side without an invite to accept.
        loginAs(pc);
        Result<Object> pass = new Result<>();
        client().getFriendService().reqAddFriendPass(dora, pass.common());
        pass.awaitOk();
        waitUntil(() -> friendIds().contains(dora), "Dora added");

        // The friend to delete is chosen by the "USER_ID" extra.
        FriendSettingsActivity a = Robolectric.buildActivity(FriendSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendSettingsActivity.class).putExtra("USER_ID", dora))
                .setup().get();
        a.findViewById(R.id.tv_del_friend).performClick();
        // Deleting asks first; the sure button of the newest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        // The screen finishing marks the end of the deletion, after which the server list is
        // checked.
        waitUntil(a::isFinishing, "deleted");
        assertFalse(friendIds().contains(dora));
    }

    @Test
    public void cardGroupsPageShowsItsTitle() {
        // No user is logged in here; the test only checks the page's title.
        CarteGroupActivity a = Robolectric.buildActivity(CarteGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarteGroupActivity.class)).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.txt_title)).getText().toString().contains("名片分组"));
    }
}
