/*
 * Exercises group chat flows end to end through their screens under Robolectric. It covers sending
 * and receiving in a group chat and in a business-circle chat, routing to those chats from my
 * groups and from the group chat page, group settings, member search and chat search. Groups are
 * created and read directly through GroupManager, with each callback settling an SdkJobs.Result
 * that is awaited. loginAs switches users to check the other side. Screens are chained by taking
 * the intent one screen started through nextStarted and building it with open, and list contents
 * are read from their BaseQuickAdapter data.
 */
package com.elnovio.bzin.ui.chat.groupchat;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.sendText;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_GROUP_CAHT;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravivan.sdklib.module.auth.SdkJobs;
import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.bizinv2.entities.Inter.IGroupUserCarteEntity;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.busicirclechat.BusiCircleChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.ui.chat.chatcompatfragmen.GroupChatFragment;
import com.elnovio.bzin.ui.chat.groupmembers.GroupMembersActivity;
import com.elnovio.bzin.ui.chat.groupmembers.membersearch.GroupMembersSearchActivity;
import com.elnovio.bzin.ui.chat.groupsetting.GroupSettingsActivity;
import com.elnovio.bzin.ui.chatlist.chatsearch.ChatSearchActivity;
import com.elnovio.bzin.ui.chatlist.mygroups.MyGroupsActivity;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs.User;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.BizinHandler;

/**
 * Group chat jobs through their screens: sending in a group chat and in a business-circle group
 * chat, opening a group from my groups, the group settings (top toggle, exit), searching the
 * members and searching the chats.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobsTest {

    /** A group the logged-in user creates with the given members, as the create-group screen does. */
    static int createGroup(String name, User... members) {
        // Collects the given members' ids in argument order for the create request.
        List<Integer> ids = new ArrayList<>();
        for (User u : members) {
            ids.add(u.id);
        }
        Result<IGroupEntity> r = new Result<>();
        // The callback settles the Result: success stores the new group and failure stores the
        // error code; awaitOk then waits for it and yields the group.
        GroupManager.getService().reqCreateGroup(name, ids, 0, new IGroupNotifyCallback.CreateGroupCallback() {
            @Override
            public void callbackSucc(IGroupEntity g) {
                r.ok(g);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        // Only the id is returned; tests reload the entity through group when they need its
        // current settings.
        return r.awaitOk().getGroupId();
    }

    private static IGroupEntity group(int gid) {
        Result<IGroupEntity> r = new Result<>();
        // Same callback-to-Result bridge as createGroup. It reads the group's current server-side
        // state, such as its top flag, after a screen has changed it.
        GroupManager.getService().reqGetGroupInfo(gid, new IGroupNotifyCallback.GroupInfoCallback() {
            @Override
            public void callbackSucc(IGroupEntity g) {
                r.ok(g);
            }

            @Override
            public void callbackErr(int errorCode) {
                r.fail(errorCode);
            }
        });
        return r.awaitOk();
    }

    private static List<Integer> members(int gid) {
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
        // Reduces the awaited member entities to user ids so that tests can check membership with
        // contains.
        List<Integer> ids = new ArrayList<>();
        for (IGroupUserEntity u : r.awaitOk()) {
            ids.add(u.getUserId());
        }
        return ids;
    }

    private static <A extends Activity> A open(Intent intent, Class<A> c) {
        // setup runs the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private static List<?> rows(RecyclerView rv) {
        // Assumes the list's adapter is a BaseQuickAdapter; getData gives the rows behind the
        // list, whether or not they are laid out.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The row of the chat list on screen holding this text, or null. */
    private static IImMessage shown(RecyclerView chatList, String text) {
        // Every row is cast to IImMessage, so this only suits chat message lists; the first row
        // whose content equals the text is returned.
        for (Object o : rows(chatList)) {
            IImMessage m = (IImMessage) o;
            if (text.equals(m.getMsgContent())) {
                return m;
            }
        }
        return null;
    }

    private static void tapRow(RecyclerView rv, int position) {
        // A tall 2000-pixel layout gives rows further down the list a view holder too; a row that
        // is not laid out has none, and the click would then fail on null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the next screen an activity starts. */
    private static Intent nextStarted(Activity a) {
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent from the queue as it returns it, so calling it again would not give
        // the same intent back.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, "a screen started");
        return next[0];
    }

    /**
     * Types the word into a search box and lets its 300 ms pause pass; typed again until the
     * screen's list to search in has loaded.
     */
    private static void search(EditText box, String word, SdkJobs.Condition found) {
        // Each try clears the box and then sets the word, so the text changes even when the word
        // is the same as before. The main looper is then advanced by 300 ms to let the delayed
        // search run before the condition is checked.
        waitUntil(() -> {
            box.setText("");
            box.setText(word);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return found.holds();
        }, "found by " + word);
    }

    /** The main screen's chat tab, as the program's start shows it. */
    private static MainActivity chatTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the chat layout selects the chat tab, whose add and search buttons the tests
        // use next.
        main.findViewById(R.id.chat_layout).performClick();
        return main;
    }

    private static void send(View screen, String text) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        screen.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void aTextSentInTheGroupChatIsShownToTheOtherMember() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        int gid = createGroup("群聊", bruno);

        GroupChatActivity a = open(GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), gid),
                GroupChatActivity.class);
        send(a.getWindow().getDecorView(), "hello group");
        RecyclerView list = a.findViewById(R.id.rv_chat_list);
        // A row can be listed before the send is confirmed, so the wait also requires send-success
        // status. A group message's chat id is the group id as a string, for example group 12
        // gives "12".
        waitUntil(() -> shown(list, "hello group") != null && shown(list, "hello group").getStatus() == SEND_SUCCESS,
                "the text sent and listed");
        assertEquals(gid + "", shown(list, "hello group").getChatId());

        // Switching the login and opening a fresh screen on the same group shows the message as
        // the other member receives it, with the first user's id as its sender.
        loginAs(bruno);
        GroupChatActivity b = open(GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), gid),
                GroupChatActivity.class);
        RecyclerView bList = b.findViewById(R.id.rv_chat_list);
        waitUntil(() -> shown(bList, "hello group") != null, "the text shown to Bruno");
        assertEquals(alice.id, shown(bList, "hello group").getSenderId());
    }

    @Test
    public void aGroupChatLeftOpenShowsTheTextSentWhileAwayAtTheNextLogin() {
        User bruno = user("Bruno");
        User alice = user("Alice");
        int gid = createGroup("群聊", bruno);
        loginAs(bruno);
        // The controller is kept so that this screen, which opens before the message exists, can
        // be torn down at the end; its list is read after the logins switch.
        ActivityController<GroupChatActivity> screen = Robolectric.buildActivity(GroupChatActivity.class,
                GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), gid)).setup();
        RecyclerView list = screen.get().findViewById(R.id.rv_chat_list);

        // Bruno is away (as when the phone drops its connection) while Alice writes
        loginAs(alice);
        // Sent as the other user while the open screen's user is logged out; the group id goes in
        // as a string chat id with the group chat type.
        sendText("while away", String.valueOf(gid), TYPE_GROUP_CAHT);
        loginAs(bruno);
        // This passes only if the screen opened earlier shows the message after the login returns,
        // without being reopened.
        waitUntil(() -> shown(list, "while away") != null, "the text shown on the open chat");
        // The screen is driven through pause, stop and destroy in that order.
        screen.pause().stop().destroy();
    }

    @Test
    public void myGroupsOpensTheTappedGroupsChat() {
        User bruno = user("Bruno");
        user("Alice");
        int gid = createGroup("Buyers", bruno);

        // the chat tab's "+" menu: my groups
        MainActivity main = chatTab();
        main.findViewById(R.id.iv_chat_add).performClick();
        // The add button opens a PopupWindow; Robolectric's application shadow returns the latest
        // one, so its my-groups entry can be clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.ll_my_groups).performClick();
        MyGroupsActivity a = open(nextStarted(main), MyGroupsActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_group_list);
        waitUntil(() -> rows(rv).size() == 1, "the group listed");
        assertEquals(gid, ((IGroupEntity) rows(rv).get(0)).getGroupId());
        tapRow(rv, 0);

        Intent next = nextStarted(a);
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());
        // The group chat screen receives the group through a "GROUP_ID" int extra; 0 is the
        // default when it is missing.
        assertEquals(gid, next.getIntExtra("GROUP_ID", 0));
    }

    @Test
    public void aBusinessCircleGroupOpensItsCircleChatWhichSendsAndShows() {
        User bruno = user("Bruno");
        user("Alice");
        int gid = createGroup("群聊", bruno);
        // The organisation id is built from the group id, so group 7 gives "org7".
        String orgId = "org" + gid;
        // Registering a business circle for the group makes my groups open the circle chat for it
        // rather than the plain group chat. The returned circle id must come back in the started
        // intent.
        int circleId = BizinHandler.addBusinessCircle(orgId, "Elnovio Trading", "ET", "Traders circle",
                "trade", gid, false);

        // my groups routes a group with a business circle to the circle chat
        MyGroupsActivity groups = open(new Intent(RuntimeEnvironment.getApplication(), MyGroupsActivity.class),
                MyGroupsActivity.class);
        RecyclerView rv = groups.findViewById(R.id.rv_group_list);
        waitUntil(() -> rows(rv).size() == 1, "the group listed");
        tapRow(rv, 0);
        Intent next = nextStarted(groups);
        assertEquals(BusiCircleChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gid, next.getIntExtra("GROUP_ID", 0));
        assertEquals(orgId, next.getStringExtra("ORG_ID"));
        assertEquals(circleId, next.getIntExtra("ORG_BUSI_CIRCLE_ID", 0));

        BusiCircleChatActivity a = open(next, BusiCircleChatActivity.class);
        // The title takes the circle's name and may be filled after setup, hence the wait. The
        // chat input is waited for as well before the text is typed.
        waitUntil(() -> "Traders circle".equals(((TextView) a.findViewById(R.id.txt_title)).getText().toString()),
                "the circle's name as title");
        waitUntil(() -> a.findViewById(R.id.et_content) != null, "the chat page");
        send(a.getWindow().getDecorView(), "hello circle");
        RecyclerView list = a.findViewById(R.id.rv_chat_list);
        waitUntil(() -> shown(list, "hello circle") != null && shown(list, "hello circle").getStatus() == SEND_SUCCESS,
                "the text sent and listed");
        // Messages sent from the circle chat are stored as group chat messages keyed by the group
        // id.
        assertEquals(TYPE_GROUP_CAHT, shown(list, "hello circle").getChatType());
        assertEquals(gid + "", shown(list, "hello circle").getChatId());
    }

    /** Opened again for another circle's group, the circle chat's title shows that circle. */
    @Test
    public void theCircleChatOpenedAgainForAnotherGroupShowsThatCircle() {
        User bruno = user("Bruno");
        user("Alice");
        int traders = createGroup("群聊", bruno);
        int makers = createGroup("群聊", bruno);
        int tradersCircle = BizinHandler.addBusinessCircle("org" + traders, "Elnovio Trading", "ET", "Traders circle",
                "trade", traders, false);
        int makersCircle = BizinHandler.addBusinessCircle("org" + makers, "Elnovio Making", "EM", "Makers circle",
                "make", makers, false);

        // One screen is built for the first circle, then newIntent delivers the second circle's
        // intent to that same instance. Its title must change to the new circle rather than keep
        // the first.
        ActivityController<BusiCircleChatActivity> screen = Robolectric.buildActivity(BusiCircleChatActivity.class,
                BusiCircleChatActivity.createIntent(RuntimeEnvironment.getApplication(), traders, "org" + traders,
                        tradersCircle)).setup();
        TextView title = screen.get().findViewById(R.id.txt_title);
        waitUntil(() -> "Traders circle".equals(title.getText().toString()), "the first circle's name as title");
        screen.newIntent(BusiCircleChatActivity.createIntent(RuntimeEnvironment.getApplication(), makers, "org" + makers,
                makersCircle));
        waitUntil(() -> "Makers circle".equals(title.getText().toString()), "the second circle's name as title");
    }

    /** The group chat page's jump opens the circle chat screen that holds the page, on that group. */
    @Test
    public void theGroupChatPagesJumpOpensTheCircleChatOfTheGroup() {
        User bruno = user("Bruno");
        user("Alice");
        int gid = createGroup("群聊", bruno);
        BizinHandler.addBusinessCircle("org" + gid, "Elnovio Trading", "ET", "Traders circle", "trade", gid, false);

        // A bare Activity acts as the caller, so nextStarted can read the intent that jump starts
        // from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GroupChatFragment.jump(from, gid);
        Intent next = nextStarted(from);
        assertEquals(BusiCircleChatActivity.class.getName(), next.getComponent().getClassName());
        BusiCircleChatActivity a = open(next, BusiCircleChatActivity.class);
        waitUntil(() -> "Traders circle".equals(((TextView) a.findViewById(R.id.txt_title)).getText().toString()),
                "the circle's name as title");
    }

    @Test
    public void groupSettingsSetTopThenExitTheGroup() {
        User alice = user("Alice");
        User bruno = user("Bruno");
        int gid = createGroup("群聊", alice);
        loginAs(alice);

        // opened from the group chat's title
        GroupChatActivity chat = open(GroupChatActivity.createIntent(RuntimeEnvironment.getApplication(), gid),
                GroupChatActivity.class);
        // The right image in the chat's title bar starts the group settings screen.
        chat.findViewById(R.id.img_right).performClick();
        GroupSettingsActivity a = open(nextStarted(chat), GroupSettingsActivity.class);
        TextView exit = a.findViewById(R.id.tv_disband_or_exit_group);
        // The exit label's text shows that the group info has loaded; after that, the group name
        // row is expected to be hidden for this user.
        waitUntil(() -> "退出群聊".equals(exit.getText().toString()), "group info shown");
        assertEquals(View.GONE, a.findViewById(R.id.ll_group_name).getVisibility());

        a.findViewById(R.id.tb_chat_top).performClick();
        // The toggle is verified by reloading the group from the service rather than by reading
        // the switch.
        waitUntil(() -> group(gid).getGroupSettings().isTop(), "the group set on top");

        exit.performClick();
        // Exiting asks for confirmation in a dialog, and its sure button confirms; the wait then
        // requires the settings screen to finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_btn).performClick();
        waitUntil(a::isFinishing, "the screen closed after the exit");
        // Membership is read while logged in as the member who remains.
        loginAs(bruno);
        assertFalse(members(gid).contains(alice.id));
        assertTrue(members(gid).contains(bruno.id));
    }

    @Test
    public void memberSearchListsTheMembersWhoseNameHoldsTheWord() {
        User bruno = user("Bruno");
        User carl = user("Carl");
        user("Alice");
        int gid = createGroup("群聊", bruno, carl);

        // the member list's search bar
        GroupMembersActivity list = open(new Intent(RuntimeEnvironment.getApplication(), GroupMembersActivity.class)
                .putExtra("GROUP_ID", gid), GroupMembersActivity.class);
        list.findViewById(R.id.ll_search).performClick();
        GroupMembersSearchActivity a = open(nextStarted(list), GroupMembersSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_group_members);
        // The word "Bru" should leave a single matching member, so the wait asks for exactly one
        // row; rows here are IGroupUserCarteEntity.
        search(a.findViewById(R.id.et_group_user_search), "Bru", () -> rows(rv).size() == 1);
        assertEquals(bruno.id, ((IGroupUserCarteEntity) rows(rv).get(0)).getUserId());

        tapRow(rv, 0);
        Intent next = nextStarted(a);
        // Tapping a member starts a screen that carries the member's id under a "user_id" extra.
        assertEquals(bruno.id, next.getIntExtra("user_id", 0));
    }

    @Test
    public void chatSearchFindsTheGroupChatByItsNameAndOpensIt() {
        User bruno = user("Bruno");
        user("Alice");
        int gid = createGroup("Buyers", bruno);
        // A group chat and a single chat both exist, so searching for "Buy" must narrow the
        // results to the single row for the group named Buyers.
        sendText("hi all", String.valueOf(gid), TYPE_GROUP_CAHT);
        sendText("hi Bruno", bruno.chatId(), TYPE_SINGLE_CHAT);

        MainActivity main = chatTab();
        main.findViewById(R.id.iv_chat_search).performClick();
        ChatSearchActivity a = open(nextStarted(main), ChatSearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_chat_search);
        search(a.findViewById(R.id.et_chat_search), "Buy", () -> rows(rv).size() == 1);
        tapRow(rv, 0);

        Intent next = nextStarted(a);
        assertEquals(GroupChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gid, next.getIntExtra("GROUP_ID", 0));
    }
}
