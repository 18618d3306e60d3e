package com.elnovio.imsdklib;

import static com.dravivan.sdklib.module.auth.SdkJobs.client;
import static com.dravivan.sdklib.module.auth.SdkJobs.login;
import static com.dravivan.sdklib.module.auth.SdkJobs.logoutIfLogged;
import static com.dravivan.sdklib.module.auth.SdkJobs.newPhone;
import static com.dravivan.sdklib.module.auth.SdkJobs.register;
import static com.dravivan.sdklib.module.auth.SdkJobs.waitUntil;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_ERROR;
import static com.elnovio.imsdklib.entities.interfaces.MessageStatus.SEND_SUCCESS;
import static org.junit.Assert.assertEquals;

import com.dravivan.sdklib.module.auth.SdkJobs.Result;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.IImService;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Users, logins and the IM calls the chat screens make, for the chat and group job tests. Only one
 * user is logged in at a time; what another user sent reaches them at their next login.
 */
public final class ChatJobs {

    public static final String PWD = "pw1234";

    /** A registered user: the phone they log in with and their id. */
    public static final class User {
        public final String phone;
        public final int id;

        User(String phone, int id) {
            this.phone = phone;
            this.id = id;
        }

        public String chatId() {
            return String.valueOf(id);
        }
    }

    /** Registers a user and logs in once to learn their id. */
    public static User user(String nick) {
        client();
        String phone = newPhone();
        register(phone, PWD, nick);
        logoutIfLogged();
        assertEquals(0, login(phone, PWD));
        return new User(phone, client().getSelfId());
    }

    public static void loginAs(User u) {
        logoutIfLogged();
        assertEquals(0, login(u.phone, PWD));
        assertEquals(u.id, client().getSelfId());
    }

    public static IImService im() {
        return ImManager.getService();
    }

    /** Sends a message as the chat screens do; returns it once the server took it (status 1). */
    public static IImMessage send(IImMessage message) {
        im().reqSendMessage(message, new IImNotifyCallback.MessageSendCallback() {
            @Override
            public void msgInited(IImMessage m) {
            }
        });
        waitUntil(() -> message.getStatus() == SEND_SUCCESS || message.getStatus() == SEND_ERROR, "send result");
        assertEquals("sent", SEND_SUCCESS, message.getStatus());
        return message;
    }

    public static IImMessage sendText(String text, String chatId, int chatType) {
        return send(MessageFactory.createTxtSendMessage(text, chatId, chatType));
    }

    /** The newest page of a chat, newest first. */
    public static List<IImMessage> messages(String chatId, int chatType) {
        Result<List<IImMessage>> r = new Result<>();
        im().queryMessagesByChatId(chatId, chatType, 0, list -> r.ok(list == null ? new ArrayList<>() : list));
        return r.awaitOk();
    }

    /** Waits until the chat holds a message whose content is text; returns it. */
    public static IImMessage awaitMessage(String chatId, int chatType, String text) {
        IImMessage[] found = new IImMessage[1];
        waitUntil(() -> {
            for (IImMessage m : messages(chatId, chatType)) {
                if (text.equals(m.getMsgContent())) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        }, "message " + text);
        return found[0];
    }

    public static List<IChatBox> chatBoxes() {
        Result<List<IChatBox>> r = new Result<>();
        im().queryChatBoxs(list -> r.ok(list == null ? new ArrayList<>() : list));
        return r.awaitOk();
    }

    /** The chat list's box of a chat, or null. */
    public static IChatBox chatBox(String chatId, int chatType) {
        for (IChatBox b : chatBoxes()) {
            if (b.getChatId().equals(chatId) && b.getChatType() == chatType) {
                return b;
            }
        }
        return null;
    }

    private ChatJobs() {
    }
}
