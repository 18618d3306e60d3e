package com.elnovio.imsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.ChatJobs.awaitMessage;
import static com.elnovio.imsdklib.ChatJobs.chatBox;
import static com.elnovio.imsdklib.ChatJobs.im;
import static com.elnovio.imsdklib.ChatJobs.loginAs;
import static com.elnovio.imsdklib.ChatJobs.messages;
import static com.elnovio.imsdklib.ChatJobs.sendText;
import static com.elnovio.imsdklib.ChatJobs.user;
import static org.junit.Assert.assertEquals;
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
        User ben = user("Ben");
        User cat = user("Cat");
        User ann = user("Ann");
        Result<IGroupEntity> created = new Result<>();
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
        String gid = String.valueOf(created.awaitOk().getGroupId());
        sendText("kept", gid, 2);
        IImMessage takenBack = sendText("taken back", gid, 2);
        im().reqMsgRevoke(gid, 2, takenBack.getMsgIdFullBytes(), null);
        waitUntil(() -> im().queryMessageByRealMsgId(takenBack.getMsgIdFullBytes()).getMsgType() == 12302, "revoked");

        loginAs(cat);
        IImMessage outsider = MessageFactory.createTxtSendMessage("let me in", gid, 2);
        im().reqSendMessage(outsider, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage m) {
            }
        });
        waitUntil(() -> outsider.getStatus() == 2, "refused: not a member");

        loginAs(ben);
        assertEquals(ann.id, awaitMessage(gid, 2, "kept").getSenderId());
        for (IImMessage m : messages(gid, 2)) {
            if ("taken back".equals(m.getMsgContent()) || "let me in".equals(m.getMsgContent())) {
                throw new AssertionError("delivered: " + m.getMsgContent());
            }
        }
    }

    @Test
    public void chatBoxFollowsDeletedMessagesAndGoesWithTheChat() {
        User ben = user("Ben");
        user("Ann");
        sendText("a", ben.chatId(), 1);
        IImMessage b = sendText("b", ben.chatId(), 1);
        IImMessage c = sendText("c", ben.chatId(), 1);

        im().delMessageByMsgId(ben.chatId(), 1, c.getLocalMsgId());
        waitUntil(() -> "b".equals(chatBox(ben.chatId(), 1).getChatContent()), "box shows the message before");
        im().delMessageByMsgId(ben.chatId(), 1, b.getLocalMsgId());
        waitUntil(() -> "a".equals(chatBox(ben.chatId(), 1).getChatContent()), "box shows the first message");

        Result<String> cleared = new Result<>();
        IImNotifyCallback.ChatboxMsgClearNotify clearNotify = new IImNotifyCallback.ChatboxMsgClearNotify() {
            @Override
            public void chatboxMsgClear(String chatId) {
                cleared.ok(chatId);
            }
        };
        im().registerChatboxMsgClearNotify(clearNotify);
        im().delMessageByChatId(ben.chatId(), 1);
        assertEquals(ben.chatId(), cleared.awaitOk());
        im().unregisterChatboxMsgClearNotify(clearNotify);
        assertNull(chatBox(ben.chatId(), 1).getChatContent());

        im().delChatBoxById(ben.chatId(), 1);
        waitUntil(() -> chatBox(ben.chatId(), 1) == null, "box deleted");
    }
}
