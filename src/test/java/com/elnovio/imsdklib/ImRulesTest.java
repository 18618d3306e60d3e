/*
 * Drives the IM SDK through the ChatJobs helpers under Robolectric, switching the logged-in user
 * with loginAs and reading back stored messages and chat boxes. Each asynchronous step is joined
 * before the next one starts: callbacks feed a Result whose awaitOk waits for the answer, and
 * state that changes later is polled with waitUntil under a label. The tests cover a group send
 * from a non-member, the revoke of a message before a member reads it, the chat box content as
 * messages and then the whole chat are deleted, and boxes of the two chat types sharing one id.
 */
package com.elnovio.imsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.awaitMessage;
import static com.elnovio.imsdklib.ChatJobs.chatBox;
import static com.elnovio.imsdklib.ChatJobs.im;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.messages;
import static com.elnovio.imsdklib.ChatJobs.sendText;
import static com.elnovio.imsdklib.ChatJobs.user;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_GROUP_CAHT;
import static com.elnovio.imsdklib.entities.interfaces.IChatType.TYPE_SINGLE_CHAT;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_ERROR;
import static com.elnovio.imsdklib.entities.interfaces.MessageType.TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ChatJobs.User;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Rules the chat jobs rest on: who may send into a group, revoking undelivered messages, the chat box after deletes. */
@RunWith(RobolectricTestRunner.class)
public class ImRulesTest {

    @Test
    public void groupMessagesReachMembersOnlyAndARevokedUndeliveredOneNever() {
        // Ann is created last, and the later sender check expects her id on "kept", so the sends
        // below go out as Ann.
        User ben = user("Ben");
        User cat = user("Cat");
        User ann = user("Ann");
        Result<IGroupEntity> created = new Result<>();
        // The member list holds only Ben, so Cat stays outside the group; the callback answers the
        // Result on success or error, and awaitOk below waits for it.
        GroupManager.getService().reqCreateGroup("群聊", Collections.singletonList(ben.id), 0,
                new IGroupNotifyCallback.CreateGroupCallback() {
                    @Override
                    public void callbackSucc(IGroupEntity g) {
                        created.ok(g);
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        created.fail(errorCode);
                    }
                });
        // The group id comes back as a number and is turned into the string id that the chat calls
        // take.
        String gid = String.valueOf(created.awaitOk().getGroupId());
        sendText("kept", gid, TYPE_GROUP_CAHT);
        IImMessage takenBack = sendText("taken back", gid, TYPE_GROUP_CAHT);
        // No callback is passed, so the revoke is seen only by polling the stored message, which
        // turns into a TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE once revoked.
        im().reqMsgRevoke(gid, TYPE_GROUP_CAHT, takenBack.getMsgIdFullBytes(), null);
        waitUntil(() -> im().queryMessageByRealMsgId(takenBack.getMsgIdFullBytes()).getMsgType() == TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE, "revoked");

        loginAs(cat);
        // The message is built directly rather than through sendText, so the test keeps the object
        // and can watch its status reach SEND_ERROR.
        IImMessage outsider = MessageFactory.createTxtSendMessage("let me in", gid, TYPE_GROUP_CAHT);
        // Only msgInited is overridden; the outcome is read from the message status, not from the
        // callback.
        im().reqSendMessage(outsider, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage m) {
            }
        });
        waitUntil(() -> outsider.getStatus() == SEND_ERROR, "refused: not a member");

        loginAs(ben);
        // Waiting for "kept" first means Ben's history has arrived before the loop checks that
        // neither the revoked text nor Cat's text is in it.
        assertEquals(ann.id, awaitMessage(gid, TYPE_GROUP_CAHT, "kept").getSenderId());
        for (IImMessage m : messages(gid, TYPE_GROUP_CAHT)) {
            if ("taken back".equals(m.getMsgContent()) || "let me in".equals(m.getMsgContent())) {
                throw new AssertionError("delivered: " + m.getMsgContent());
            }
        }
    }

    @Test
    public void chatBoxFollowsDeletedMessagesAndGoesWithTheChat() {
        User ben = user("Ben");
        user("Ann");
        sendText("a", ben.chatId(), TYPE_SINGLE_CHAT);
        IImMessage b = sendText("b", ben.chatId(), TYPE_SINGLE_CHAT);
        IImMessage c = sendText("c", ben.chatId(), TYPE_SINGLE_CHAT);

        // Deleting the newest message makes the box fall back to the one before it; deleting b
        // after that falls back to a.
        im().delMessageByMsgId(ben.chatId(), TYPE_SINGLE_CHAT, c.getLocalMsgId());
        waitUntil(() -> "b".equals(chatBox(ben.chatId(), TYPE_SINGLE_CHAT).getChatContent()), "box shows the message before");
        im().delMessageByMsgId(ben.chatId(), TYPE_SINGLE_CHAT, b.getLocalMsgId());
        waitUntil(() -> "a".equals(chatBox(ben.chatId(), TYPE_SINGLE_CHAT).getChatContent()), "box shows the first message");

        Result<String> cleared = new Result<>();
        IImNotifyCallback.ChatboxMsgClearNotify clearNotify = new IImNotifyCallback.ChatboxMsgClearNotify() {
            @Override
            public void chatboxMsgClear(String chatId) {
                cleared.ok(chatId);
            }
        };
        // The listener is registered before the delete so the clear notice cannot be missed, and
        // it is removed once the chat id has been seen.
        im().registerChatboxMsgClearNotify(clearNotify);
        im().delMessageByChatId(ben.chatId(), TYPE_SINGLE_CHAT);
        assertEquals(ben.chatId(), cleared.awaitOk());
        im().unregisterChatboxMsgClearNotify(clearNotify);
        // Clearing the messages leaves the box in place with no content; only delChatBoxById
        // removes it, after which chatBox returns null.
        assertNull(chatBox(ben.chatId(), TYPE_SINGLE_CHAT).getChatContent());

        im().delChatBoxById(ben.chatId(), TYPE_SINGLE_CHAT);
        waitUntil(() -> chatBox(ben.chatId(), TYPE_SINGLE_CHAT) == null, "box deleted");
    }

    /** A friend's chat and a group chat under the same id each keep their box, also at the next login. */
    @Test
    public void aFriendAndAGroupWithTheSameIdEachKeepTheirBox() {
        User ben = user("Ben");
        User ann = user("Ann");
        // The single chat with Ben and the failed group send both use ben.chatId(), so the two
        // boxes differ only by chat type.
        sendText("hi", ben.chatId(), TYPE_SINGLE_CHAT);
        IImMessage toGroup = MessageFactory.createTxtSendMessage("hi all", ben.chatId(), TYPE_GROUP_CAHT);
        im().reqSendMessage(toGroup, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage m) {
            }
        });
        // No group has this id, so the send ends in SEND_ERROR, yet a group box is still expected
        // for it.
        waitUntil(() -> toGroup.getStatus() == SEND_ERROR, "no such group");
        assertNotNull(chatBox(ben.chatId(), TYPE_SINGLE_CHAT));
        assertNotNull(chatBox(ben.chatId(), TYPE_GROUP_CAHT));

        loginAs(ann);
        assertNotNull(chatBox(ben.chatId(), TYPE_SINGLE_CHAT));
        assertNotNull(chatBox(ben.chatId(), TYPE_GROUP_CAHT));
    }
}
