package com.elnovio.imsdklib.service.chatbox;

import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.cache.ImCacheManager;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.ChatboxNobotherChanged;
import com.elnovio.imsdklib.entities.interfaces.ChatboxTopChanged;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.iservice.IChatBoxService;
import com.elnovio.imsdklib.local.ImTableManager;
import com.elnovio.imsdklib.service.ImService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat list: one box per chat (single chat = the friend's id, group chat = the group id),
 * stored in ChatboxTable and kept in ImCacheManager's chat-box cache. Each box carries its group or
 * user entity, its last message and its unread count, read from the other tables when the box
 * changes. Top and no-bother as shown come from the group or friend settings of that entity.
 * Changes reach the UI through ImService: 0x15000900 update, 0x15000B00 delete, 0x15000D00
 * messages cleared, 0x15001400 top, 0x15001500 no-bother, 0x15001100 message changed.
 */
public class ChatBoxService implements IChatBoxService {

    private static final String TAG = "ChatBoxService";

    private static final int NOTIFY_CHATBOX_UPDATE = 352323840;
    private static final int NOTIFY_CHATBOX_DELETE = 352324352;
    private static final int NOTIFY_CHATBOX_MSG_CLEAR = 352324864;
    private static final int NOTIFY_MSG_CHANGE = 352325888;
    private static final int NOTIFY_CHATBOX_TOP_CHANGE = 352326656;
    private static final int NOTIFY_CHATBOX_NOBOTHER_CHANGE = 352326912;

    private static volatile ChatBoxService instance;

    private ChatBoxService() {
    }

    public static ChatBoxService getInstance() {
        if (instance == null) {
            synchronized (ChatBoxService.class) {
                if (instance == null) {
                    instance = new ChatBoxService();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the boxes of the table into the cache once per login (the cache is cleared with the
     * other module caches).
     */
    private void loadCache() {
        if (ImCacheManager.getInstance().hasChatboxCaches()) {
            return;
        }
        List<ChatBox> chatBoxes = ImTableManager.getChatBoxTable().queryChatboxs();
        if (chatBoxes == null) {
            chatBoxes = new ArrayList<>();
        }
        for (ChatBox chatBox : chatBoxes) {
            fillOwner(chatBox);
            fillMessages(chatBox);
        }
        ImCacheManager.getInstance().resetChatboxCache(chatBoxes);
    }

    /**
     * The cached box of a chat, or null.
     */
    private ChatBox cached(String chatId, int chatType) {
        loadCache();
        return ImCacheManager.getInstance().queryChatboxCache(chatId, chatType);
    }

    /**
     * Attaches the group (chat type 2) or the user (chat type 1) the chat is with.
     */
    private void fillOwner(ChatBox chatBox) {
        try {
            int id = Integer.parseInt(chatBox.getChatId());
            if (2 == chatBox.getChatType()) {
                chatBox.setGroupEntity(GroupManager.getService().queryGroupInfo(id));
            } else {
                chatBox.setUserBasicBean(YueyunClient.getInstance().getFriendService().queryUserBasic(id));
            }
        } catch (NumberFormatException e) {
            YLog.e(TAG, "fillOwner: chat id not numeric " + chatBox.getChatId());
        }
    }

    /**
     * Reads the last message and the unread count of the chat from the message table.
     */
    private void fillMessages(ChatBox chatBox) {
        ImMessage lastMsg = ImTableManager.getMessageTable().queryLastMsgByChatId(chatBox.getChatId(), chatBox.getChatType());
        if (lastMsg != null && lastMsg.getSender() == null) {
            lastMsg.setSender(YueyunClient.getInstance().getFriendService().queryUserBasic(lastMsg.getSenderId()));
        }
        chatBox.setLastMessage(lastMsg);
        chatBox.setUnreadCount(ImTableManager.getMessageTable().queryUnreadMessageCountByChatId(chatBox.getChatId(), chatBox.getChatType()));
    }

    private void notifyUpdate(ChatBox chatBox) {
        ImService.getInstance().notifyUI(NOTIFY_CHATBOX_UPDATE, chatBox);
    }

    /**
     * Creates the box when the chat has none, moves it to the message's time and re-reads its
     * contents; then the UI is told.
     */
    private void onNewMessage(IImMessage message) {
        String chatId = message.getChatId();
        int chatType = message.getChatType();
        ChatBox chatBox = cached(chatId, chatType);
        if (chatBox == null) {
            chatBox = new ChatBox(chatId, chatType);
            fillOwner(chatBox);
            ImCacheManager.getInstance().addChatboxCache(chatId, chatBox);
        }
        if (message.getTimestamp() > chatBox.getTimestamp()) {
            chatBox.setTimestamp(message.getTimestamp());
        }
        ImTableManager.getChatBoxTable().insertOrUpdateOne(chatBox);
        fillMessages(chatBox);
        notifyUpdate(chatBox);
    }

    @Override
    public synchronized boolean isChatTop(String strId, int chatType) {
        ChatBox chatBox = new ChatBox(strId, chatType);
        fillOwner(chatBox);
        return chatBox.getTop();
    }

    @Override
    public synchronized boolean isNobother(String strId, int chatType) {
        ChatBox chatBox = new ChatBox(strId, chatType);
        fillOwner(chatBox);
        return chatBox.getNobother();
    }

    @Override
    public synchronized ChatBox queryChatBox(String strId, int chatType) {
        return cached(strId, chatType);
    }

    /**
     * All boxes, pinned ones first, then newest first.
     */
    @Override
    public synchronized List<ChatBox> queryChatBoxs() {
        loadCache();
        List<ChatBox> chatBoxes = ImCacheManager.getInstance().getChatboxCaches();
        for (ChatBox chatBox : chatBoxes) {
            // group names and user names arrive after the box was made
            if (chatBox.getChatTitle() == null) {
                fillOwner(chatBox);
            }
        }
        Collections.sort(chatBoxes, new Comparator<ChatBox>() {
            @Override
            public int compare(ChatBox o1, ChatBox o2) {
                int top = Long.compare(o2.getTopTimestamp(), o1.getTopTimestamp());
                return top != 0 ? top : Long.compare(o2.getTimestamp(), o1.getTimestamp());
            }
        });
        return chatBoxes;
    }

    @Override
    public synchronized void deleteAllChatBox() {
        ImTableManager.getChatBoxTable().clearChatbox();
        ImCacheManager.getInstance().resetChatboxCache(new ArrayList<ChatBox>());
    }

    @Override
    public synchronized void delChatboxById(String strId, int chatType) {
        YLog.d(TAG, "delChatboxById: " + strId + "," + chatType);
        ImTableManager.getChatBoxTable().delChatboxById(strId, chatType);
        ChatBox chatBox = cached(strId, chatType);
        if (chatBox != null) {
            ImCacheManager.getInstance().removeChatboxCache(strId, chatType);
        } else {
            chatBox = new ChatBox(strId, chatType);
        }
        ImService.getInstance().notifyUI(NOTIFY_CHATBOX_DELETE, chatBox);
    }

    /**
     * The messages of the chat were deleted: the box stays, without a last message or unread
     * count.
     */
    @Override
    public synchronized void delMessagesByChatId(String strId, int chatType) {
        ChatBox chatBox = cached(strId, chatType);
        if (chatBox != null) {
            fillMessages(chatBox);
        }
        ImService.getInstance().notifyUI(NOTIFY_CHATBOX_MSG_CLEAR, strId);
    }

    @Override
    public synchronized void updateTop(boolean isTop, String strId, int chatType) {
        ImTableManager.getChatBoxTable().updateTop(isTop, strId, chatType);
        ChatBox chatBox = cached(strId, chatType);
        if (chatBox != null) {
            chatBox.setTop(isTop);
        }
        ImService.getInstance().notifyUI(NOTIFY_CHATBOX_TOP_CHANGE, new ChatboxTopChanged(strId, chatType, isTop));
    }

    @Override
    public synchronized void updateNobother(boolean isNobother, String strId, int chatType) {
        ImTableManager.getChatBoxTable().updateNobother(isNobother, strId, chatType);
        ChatBox chatBox = cached(strId, chatType);
        if (chatBox != null) {
            chatBox.setNobother(isNobother);
        }
        ImService.getInstance().notifyUI(NOTIFY_CHATBOX_NOBOTHER_CHANGE, new ChatboxNobotherChanged(strId, chatType, isNobother));
    }

    @Override
    public synchronized void onBeforeSendMessage(ImMessage localMsg) {
        YLog.d(TAG, "onBeforeSendMessage: " + localMsg.getLocalMsgId());
        onNewMessage(localMsg);
    }

    @Override
    public synchronized void onReceiveMessage(IImMessage remoteMsg) {
        YLog.d(TAG, "onReceiveMessage: " + remoteMsg.getLocalMsgId());
        onNewMessage(remoteMsg);
    }

    /**
     * A batch (offline messages): each chat's box is updated once, with its newest message.
     */
    @Override
    public synchronized void onReceiveMessages(List<ImMessage> messages) {
        Map<String, ImMessage> newest = new HashMap<>();
        for (ImMessage message : messages) {
            String key = message.getChatType() + ":" + message.getChatId();
            ImMessage current = newest.get(key);
            if (current == null || message.getTimestamp() >= current.getTimestamp()) {
                newest.put(key, message);
            }
        }
        for (ImMessage message : newest.values()) {
            onNewMessage(message);
        }
    }

    @Override
    public synchronized void updateChatboxRevoked(ImMessage remoteMsg) {
        ChatBox chatBox = cached(remoteMsg.getChatId(), remoteMsg.getChatType());
        if (chatBox == null) {
            return;
        }
        fillMessages(chatBox);
        notifyUpdate(chatBox);
    }

    /**
     * The chat's last message was deleted: localMsg is the new last one (null when none is left)
     * and msgSeq the box's time.
     */
    @Override
    public synchronized void updateChatboxNewMsg(ImMessage localMsg, String chatId, int chatType, long msgSeq) {
        ChatBox chatBox = cached(chatId, chatType);
        if (chatBox == null) {
            return;
        }
        chatBox.setTimestamp(msgSeq);
        ImTableManager.getChatBoxTable().updateOne(chatBox);
        fillMessages(chatBox);
        if (localMsg == null) {
            chatBox.setLastMessage(null);
        }
        notifyUpdate(chatBox);
    }

    /**
     * The chat was read: its unread count is read again (0 now).
     */
    public synchronized void setChatboxReaded(String chatId, int chatType) {
        ChatBox chatBox = cached(chatId, chatType);
        if (chatBox == null) {
            return;
        }
        fillMessages(chatBox);
        notifyUpdate(chatBox);
    }

    /**
     * A group's info or settings changed (name, top, no-bother).
     */
    public synchronized void handleGroupChanged(IGroupEntity groupEntity) {
        if (groupEntity == null) {
            return;
        }
        ChatBox chatBox = cached(String.valueOf(groupEntity.getGroupId()), 2);
        if (chatBox == null) {
            return;
        }
        chatBox.setGroupEntity(groupEntity);
        notifyUpdate(chatBox);
    }

    /**
     * A user's info or friend settings changed: their single chat box and the boxes whose last
     * message they sent are refreshed, and their messages still waiting for a sender name are
     * told again (0x15001100).
     */
    public synchronized void handleUserChanged(IUserBasicBean userBasicBean) {
        if (userBasicBean == null) {
            return;
        }
        int userId = userBasicBean.getUserId();
        for (ChatBox chatBox : ImCacheManager.getInstance().getChatboxCaches()) {
            boolean own = 1 == chatBox.getChatType() && String.valueOf(userId).equals(chatBox.getChatId());
            IImMessage last = chatBox.getLastMessage();
            boolean lastSender = last != null && last.getSenderId() == userId;
            if (own) {
                chatBox.setUserBasicBean(userBasicBean);
            }
            if (lastSender && last instanceof ImMessage) {
                ((ImMessage) last).setSender(userBasicBean);
            }
            if (own || lastSender) {
                notifyUpdate(chatBox);
            }
        }

        List<ImMessage> noNameMsgs = ImCacheManager.getInstance().getNoNameMsgs(String.valueOf(userId));
        if (noNameMsgs != null) {
            List<ImMessage> messages = new ArrayList<>(noNameMsgs);
            noNameMsgs.clear();
            for (ImMessage message : messages) {
                message.setSender(userBasicBean);
                ImService.getInstance().notifyUI(NOTIFY_MSG_CHANGE, message);
            }
        }
    }

    /**
     * A sent message got its result (sent or failed): the box shows it when it is the last one.
     */
    public synchronized void updateMsgSendStatus(ImMessage message) {
        ChatBox chatBox = cached(message.getChatId(), message.getChatType());
        if (chatBox == null) {
            return;
        }
        IImMessage last = chatBox.getLastMessage();
        if (last != null && message.getLocalMsgId() != null && message.getLocalMsgId().equals(last.getLocalMsgId())) {
            chatBox.setLastMessage(message);
            notifyUpdate(chatBox);
        }
    }
}
