/*
 * Tests the pin toggle in a single chat's settings for a friend. friendsAliceAndBruno registers
 * two new accounts and has Alice search for Bruno by phone and send a request. It then logs in as
 * Bruno, polls his notify list until the invite arrives, and accepts it, leaving Bruno logged in.
 * The test opens the settings for Alice's id and checks that the toggle starts off. After each tap
 * it polls until the Checkable flips.
 */
package com.elnovio.bzin.ui.chat.singlesettings;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Checkable;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.elnovio.bzin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A setting toggle in a single chat's settings: pinning the chat with a friend turns the pin
 * toggle on once the setting is stored, and a second tap turns it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSettingsToggleTest {

    @Test
    public void pinToggleFollowsTheStoredSetting() {
        // Bruno is the logged-in user from here on, so the screen shows the chat with Alice from
        // his side.
        int alice = friendsAliceAndBruno();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleSettingsActivity.class)
                .putExtra("USER_ID", alice);
        SingleSettingsActivity activity = Robolectric.buildActivity(SingleSettingsActivity.class, intent)
                .setup().get();
        Checkable pin = activity.findViewById(R.id.tb_chat_top);
        waitUntil(() -> true, "the friend's settings");
        assertFalse(pin.isChecked());

        // Polling after the click, rather than asserting straight away, allows the toggle to
        // change only after the request completes.
        activity.findViewById(R.id.tb_chat_top).performClick();
        waitUntil(pin::isChecked, "the pin toggle on");

        activity.findViewById(R.id.tb_chat_top).performClick();
        waitUntil(() -> !pin.isChecked(), "the pin toggle off");
    }

    /** Alice asks Bruno to be friends, Bruno accepts and stays logged in; returns Alice's id. */
    private static int friendsAliceAndBruno() {
        String pa = newPhone();
        String pb = newPhone();
        // Both accounts get the password pw1234, which the local loginAs uses.
        register(pa, "pw1234", "Alice");
        register(pb, "pw1234", "Bruno");
        // The same service object is used for both accounts across the relogin below.
        IFriendService friends = client().getFriendService();

        loginAs(pa);
        // Alice's id is read while she is the logged-in user; it is what the method returns.
        int alice = client().getSelfId();
        Result<List<IUserBasicBean>> found = new Result<>();
        friends.reqSearchFriend(pb, new IFriendCallback.UserSearchCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                found.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                found.fail(errorCode);
            }
        });
        // The first search hit is taken as Bruno; an empty result list would make get(0) throw.
        int bruno = found.awaitOk().get(0).getUserId();
        Result<Object> add = new Result<>();
        friends.reqAddFriend2(bruno, add.common());
        add.awaitOk();

        loginAs(pb);
        Result<List<IFriendInvite>> invites = new Result<>();
        // The invite may not be in Bruno's list at once, so each poll issues a fresh query with
        // its own Result, and a null or empty list means keep waiting.
        waitUntil(() -> {
            Result<List<IFriendInvite>> r = new Result<>();
            friends.queryNotifyList(new IFriendCallback.NotifyListCallback() {
                @Override
                public void callbackSucc(List<IFriendInvite> list) {
                    r.ok(list);
                }

                @Override
                public void callbackErr(int errorCode) {
                    r.fail(errorCode);
                }
            });
            List<IFriendInvite> list = r.awaitOk();
            if (list == null || list.isEmpty()) {
                return false;
            }
            // The non-empty list is stored in the outer Result so it can be read through its data
            // field after the wait.
            invites.ok(list);
            return true;
        }, "Alice's invite");
        // Bruno's account was just registered, so the first invite is taken as Alice's.
        IFriendInvite invite = invites.data.get(0);
        Result<Object> accept = new Result<>();
        // Passing true accepts the invite, using the inviter's id and name from the notify entry.
        friends.reqReplyFriendInvite2(true, invite.getUserId(), invite.getUserName(), accept.common());
        accept.awaitOk();
        return alice;
    }

    /**
     * Takes a phone rather than a user and asserts that login returns 0, failing the test on any
     * other code.
     */
    private static void loginAs(String phone) {
        logoutIfLogged();
        assertEquals(0, login(phone, "pw1234"));
    }
}
