/*
 * Checks two rules of the friend service. First, a friend list too big for one page still reaches
 * the client whole. Second, requests naming an account that does not exist fail with
 * ERRCODE_USER_NOT_EXIST. The paging test writes accounts and friendships straight into the
 * backend's stored state under its lock, saves them, and only then logs in, so the login sync
 * serves the prepared list.
 */
package com.dravivan.sdklib.module.friend;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;

import host.Backend;
import host.BackendState;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Rules the friend jobs rest on: the paged full sync and the answers for users that don't exist. */
@RunWith(RobolectricTestRunner.class)
public class FriendSyncRulesTest {

    private IFriendService friends;

    @Before
    public void setUp() {
        friends = client().getFriendService();
        logoutIfLogged();
    }

    /** The account's id, read from the backend's accounts. */
    private static int accountOf(String phone) {
        BackendState s = Backend.get().state();
        synchronized (s) {
            s.refresh();
            JSONObject users = s.section("users");
            for (Iterator<String> it = users.keys(); it.hasNext(); ) {
                String k = it.next();
                if (phone.equals(users.optJSONObject(k).optString("phone"))) {
                    // Keys of the users section are the account ids written as strings.
                    return Integer.parseInt(k);
                }
            }
        }
        throw new AssertionError("no account " + phone);
    }

    /**
     * The 600 friendships exist before the login, so the whole list reaches the client through the
     * full sync.
     */
    @Test
    public void fullSyncOverSeveralPagesKeepsEveryFriend() {
        String phone = newPhone();
        register(phone, "pw1234", "Hub");
        // The id is read from the backend because no session exists yet for getSelfId to answer
        // from.
        int me = accountOf(phone);
        // more friends than one 8142-byte page holds, made on the server side
        Set<Integer> expected = new HashSet<>();
        BackendState s = Backend.get().state();
        synchronized (s) {
            // Refreshing first means the edits start from the latest stored state, including the
            // account just registered.
            s.refresh();
            JSONObject mine = BackendState.child(s.section("friends"), String.valueOf(me));
            for (int i = 0; i < 600; i++) {
                // Each made-up account gets a new id from nextId.
                int id = s.nextId("user", 10001);
                JSONObject u = new JSONObject();
                BackendState.put(u, "phone", "");
                BackendState.put(u, "pwd", "x");
                BackendState.put(u, "nick", "Pal" + i);
                BackendState.put(s.section("users"), String.valueOf(id), u);
                // The friendship is written on both sides: under the hub's entry and under the new
                // account's entry.
                BackendState.put(mine, String.valueOf(id), "");
                BackendState.put(BackendState.child(s.section("friends"), String.valueOf(id)), String.valueOf(me), "");
                expected.add(id);
            }
            // Saved inside the lock and before login, so the sync that login starts sees all 600
            // friends.
            s.save();
        }
        assertEquals(0, login(phone, "pw1234"));
        Result<List<IUserBasicBean>> r = new Result<>();
        friends.reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                r.ok(list);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        Set<Integer> got = new HashSet<>();
        for (IUserBasicBean b : r.awaitOk()) {
            got.add(b.getUserId());
        }
        // Set equality demands every made-up id and no other, whatever order the pages arrive in.
        assertEquals(expected, got);
    }

    /**
     * Each request names an id that no account holds. await, unlike awaitOk, hands back the error
     * code for the assert.
     */
    @Test
    public void requestsAboutUnknownUsersFailWithUserNotExist() {
        String phone = newPhone();
        register(phone, "pw1234", "Ivo");
        assertEquals(0, login(phone, "pw1234"));
        int nobody = 99999999;
        Result<Object> add = new Result<>();
        friends.reqAddFriend2(nobody, add.common());
        assertEquals(ErrorCode.ERRCODE_USER_NOT_EXIST, add.await());
        Result<IUserBasicBean> basic = new Result<>();
        friends.reqUserBasic2(nobody, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean b) {
                basic.ok(b);
            }

            @Override
            public void callbackErr(int errorCode) {
                basic.fail(errorCode);
            }
        });
        assertEquals(ErrorCode.ERRCODE_USER_NOT_EXIST, basic.await());
        Result<Object> reply = new Result<>();
        friends.reqReplyFriendInvite2(true, nobody, "Nobody", reply.common());
        assertEquals(ErrorCode.ERRCODE_USER_NOT_EXIST, reply.await());
    }
}
