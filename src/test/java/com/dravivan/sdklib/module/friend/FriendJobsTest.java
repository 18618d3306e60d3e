/*
 * Drives the friend service end to end against a logged-in client, checking what the server
 * reports back through the service's callbacks. Each test registers fresh accounts and switches
 * between them with loginAs. Every asynchronous request is wired to a Result: the callback calls
 * ok or fail on it, and the test then blocks on awaitOk. A change made by one account reaches the
 * other only after that other account logs in again. For that reason the tests log back in and
 * poll with waitUntil instead of asserting at once.
 */
package com.dravivan.sdklib.module.friend;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserExtraBean;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.friend.entities.IFriendInvite;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The friend and profile jobs of the search, new-friend, friend-settings and mine screens. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Assigned anew in setUp for each test, and reused across every login within that test.
     */
    private IFriendService friends;

    @Before
    public void setUp() {
        friends = client().getFriendService();
        // Logging out before each test stops a session left over from an earlier test from owning
        // the requests made here.
        logoutIfLogged();
    }

    /** Registers a user and returns their phone. */
    private static String user(String nick) {
        String phone = newPhone();
        // Every account shares the password pw1234, which loginAs relies on when it switches
        // users.
        register(phone, "pw1234", nick);
        return phone;
    }

    private static void loginAs(String phone) {
        logoutIfLogged();
        // Login must return 0, so a failed switch stops the test here instead of at a later
        // request sent without a session.
        assertEquals(0, login(phone, "pw1234"));
    }

    /**
     * Asks the server for the current friend list and reduces it to user ids. A successful
     * callback with a null list gives an empty result, so callers can use contains directly. Since
     * it queries afresh on every call, it also serves as a waitUntil probe.
     */
    private List<Integer> friendIds() {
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
        List<Integer> ids = new ArrayList<>();
        List<IUserBasicBean> list = r.awaitOk();
        if (list != null) {
            for (IUserBasicBean b : list) {
                ids.add(b.getUserId());
            }
        }
        return ids;
    }

    /**
     * Returns the pending invite list exactly as awaitOk yields it. It queries afresh on each
     * call, so waitUntil can poll it.
     */
    private List<IFriendInvite> invites() {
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
        return r.awaitOk();
    }

    /**
     * Alice finds Bruno by his phone and invites him. Bruno sees the invite and accepts it at his
     * next login, and Alice sees him after hers.
     */
    @Test
    public void searchAndAddFriendAcceptedAtTheOthersNextLogin() {
        String pa = user("Alice");
        String pb = user("Bruno");
        loginAs(pa);
        // Read while Alice holds the session, because getSelfId reports whoever is logged in; the
        // invite's sender is later compared with it.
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
        List<IUserBasicBean> list = found.awaitOk();
        // A freshly generated phone must match exactly one account, Bruno's.
        assertEquals(1, list.size());
        assertEquals("Bruno", list.get(0).getUserName());
        // Bruno's id comes from the search result, since no session of his has been opened yet.
        int bruno = list.get(0).getUserId();
        Result<Object> add = new Result<>();
        friends.reqAddFriend2(bruno, add.common());
        add.awaitOk();

        loginAs(pb);
        // The invite is not there the instant Bruno logs in, so the list is polled until it is
        // non-empty.
        waitUntil(() -> !invites().isEmpty(), "invite pushed at login");
        // Bruno's account is new and only Alice has invited him, so the first entry must be hers.
        IFriendInvite invite = invites().get(0);
        assertEquals(alice, invite.getUserId());
        assertEquals("Alice", invite.getUserName());
        Result<Object> accept = new Result<>();
        // Accepting passes both the sender's id and name as the invite reported them.
        friends.reqReplyFriendInvite2(true, invite.getUserId(), invite.getUserName(), accept.common());
        accept.awaitOk();
        // On Bruno's side the new friend is visible as soon as the accept returns, with no wait.
        assertTrue(friendIds().contains(alice));

        // Alice's list gains Bruno by the increment push her next login brings
        loginAs(pa);
        waitUntil(() -> friendIds().contains(bruno), "Bruno in Alice's list");
    }

    /**
     * reqAddFriendPass creates the friendship with no invite or accept step. The test then checks
     * that both the friendship and its deletion reach the other side at that side's next login.
     */
    @Test
    public void deleteFriend() {
        String pc = user("Carl");
        String pd = user("Dora");
        // Dora logs in first only so her id can be read; the adding and the deleting are both done
        // from Carl's session.
        loginAs(pd);
        int dora = client().getSelfId();
        loginAs(pc);
        int carl = client().getSelfId();
        Result<Object> pass = new Result<>();
        friends.reqAddFriendPass(dora, pass.common());
        pass.awaitOk();
        // Carl's own list is polled too, since the new friend may show only after the request
        // returns.
        waitUntil(() -> friendIds().contains(dora), "Dora added");
        loginAs(pd);
        waitUntil(() -> friendIds().contains(carl), "Carl pushed to Dora");

        loginAs(pc);
        Result<Object> del = new Result<>();
        friends.reqDelFriend(dora, del.common());
        del.awaitOk();
        // The deleting side is checked at once, while Dora's side waits for what her next login
        // brings.
        assertFalse(friendIds().contains(dora));
        loginAs(pd);
        waitUntil(() -> !friendIds().contains(carl), "deletion pushed to Dora");
    }

    /**
     * Emil's three edits are each awaited before the next request is sent. They are then read back
     * from another account's session.
     */
    @Test
    public void editNickSignatureAndSex() {
        loginAs(user("Emil"));
        Result<Object> nick = new Result<>();
        friends.reqModifyNick("Emilia", nick.common());
        nick.awaitOk();
        Result<Object> sex = new Result<>();
        friends.reqModifySex2(IUserExtraBean.GenderEnum.FEMALE, sex.common());
        sex.awaitOk();
        Result<Object> sign = new Result<>();
        friends.reqModifySignature2("hello there", sign.common());
        sign.awaitOk();

        // as another user sees it, from the server
        int emil = client().getSelfId();
        // Emil's id was taken before this login; from here on, getSelfId gives Finn's id.
        loginAs(user("Finn"));
        Result<IUserBasicBean> basic = new Result<>();
        friends.reqUserBasic2(emil, new IFriendCallback.UserBasicCallback2() {
            @Override
            public void callbackSucc(IUserBasicBean b) {
                basic.ok(b);
            }

            @Override
            public void callbackErr(int errorCode) {
                basic.fail(errorCode);
            }
        });
        // Only the name is checked from the basic info; gender and signature come from the
        // separate extra-info request.
        assertEquals("Emilia", basic.awaitOk().getUserName());
        Result<UserExtraBean> extra = new Result<>();
        friends.reqUserExtraInfo2(emil, new IFriendCallback.DetailInfoCallback() {
            @Override
            public void callbackSucc(UserExtraBean b) {
                extra.ok(b);
            }

            @Override
            public void callbackErr(int errorCode) {
                extra.fail(errorCode);
            }
        });
        assertEquals(IUserExtraBean.GenderEnum.FEMALE, extra.awaitOk().getGender());
        assertEquals("hello there", extra.data.getSignature());
    }

    /**
     * Uploads a small byte array as the avatar, downloads the head file for the same user id, and
     * requires identical bytes back.
     */
    @Test
    public void avatarUploadedAndDownloadedAgain() throws Exception {
        loginAs(user("Gus"));
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, 5, (byte) 0xff, (byte) 0xd9};
        // The timestamp keeps the crop file's name unique across runs. reqModifyHeadPortrait takes
        // only the name, so the file must sit at getPathByName of that name.
        String cropName = System.currentTimeMillis() + "crop.jpgt";
        Files.write(new File(YFileHelper.getPathByName(cropName)).toPath(), picture);
        Result<Object> head = new Result<>();
        friends.reqModifyHeadPortrait(cropName, head.common());
        head.awaitOk();
        // selfInfo is read after the upload has been awaited, so the head flag reflects the
        // finished upload.
        assertEquals(1, SdkJobs.selfInfo().getHeadFlag());

        File copy = new File(YFileHelper.getPathByName("avatar-copy.jpgt"));
        // Deleting any copy left by an earlier run means the comparison below can only pass on
        // freshly downloaded bytes.
        copy.delete();
        Result<Object> down = new Result<>();
        // The observer carries no data, so the downloaded bytes are read from the copy file after
        // the await.
        client().getFTransManager().download(YFileHelper.getHeadFileId(client().getSelfId()), "3", 1,
                copy.getAbsolutePath(), new FTransObserver() {
                    @Override
                    public void onSuccess(FileTransferParam p, int code) {
                        down.ok(null);
                    }

                    @Override
                    public void onFailure(FileTransferParam p, int code) {
                        down.fail(code);
                    }
                });
        down.awaitOk();
        assertArrayEquals(picture, Files.readAllBytes(copy.toPath()));
    }
}
