/*
 * Keeps in-memory IM state in a single lazily built instance: chat boxes keyed by type and id, an
 * unread count loaded from the message table on first read, messages grouped by sender id, and a
 * latest effective message time. It also holds message ids used to skip repeated offline messages.
 * updateLatestEffectiveMsgTime saves the time to the request time log, and
 * handleLatestEffectiveTime reads it back and collects the matching message ids. clearCache
 * returns every field to its starting value.
 */
package com.elnovio.imsdklib.cache;

import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.local.ImTableManager;
import com.dravivan.sdklib.component.cache.ICacheManager;
import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;
import com.dravivan.sdklib.yueyunsdk.utils.ReqTimeIntervalUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImCacheManager implements ICacheManager {

    public static final String TAG = "ImCacheManager";

    private static volatile ImCacheManager instance;

    /**
     * -1 means not yet loaded: getUnreadCountCache queries the table on the next read, and
     * clearCache sets the count back to -1.
     */
    private volatile int unreadMsgCount = -1;

    private long latestEffectiveTime = 0;//最新有效时间；

    private List<String> offlineDeduplication = new ArrayList<>();//离线消息去重

    public static final String IM_LATEST_EFFECTIVE_TIME = "IM_LATEST_EFFECTIVE_TIME";

    private Map<String, List<ImMessage>> noNameMsgs = new HashMap<>();

    private ImCacheManager() {
    }

    public static ImCacheManager getInstance() {
        if (instance == null) {
            synchronized (ImCacheManager.class) {
                if (instance == null) {
                    instance = new ImCacheManager();
                }
            }
        }
        return instance;
    }

    // Keyed by chat type and id ("2:5"), so a friend and a group with the same id each keep a box.
    private Map<String, ChatBox> chatboxCaches = new ConcurrentHashMap<>();
    /**
     * Becomes true only in resetChatboxCache and false only in clearCache. addChatboxCache leaves
     * it unchanged.
     */
    private boolean chatboxCachesTag = false;

    public void addChatboxCache(String chatId, ChatBox chatBox) {
        YLog.d(TAG, "addChatboxCache: " + chatId + ",ChatBox:" + chatBox);
        // The type part comes from the box itself. A box of type 2 stored under id "5" is missed
        // by queryChatboxCache("5", 1), which looks up "1:5".
        chatboxCaches.put(chatBox.getChatType() + ":" + chatId, chatBox);
    }

    public ChatBox queryChatboxCache(String chatId, int chatType) {
        ChatBox chatBox = chatboxCaches.get(chatType + ":" + chatId);
        YLog.d(TAG, "queryChatboxCache: " + chatId + ",cache:" + chatBox);
        return chatBox;
    }

    public List<ChatBox> getChatboxCaches() {
        // Returns a copy, so later cache changes do not alter the list a caller holds.
        List<ChatBox> boxList = new ArrayList<>(chatboxCaches.values());
        YLog.d(TAG, "getChatboxCaches: " + boxList);
        return boxList;
    }

    public void removeChatboxCache(String chatId, int chatType) {
        YLog.d(TAG, "removeChatboxCache: " + chatId);
        chatboxCaches.remove(chatType + ":" + chatId);
    }

    public void resetChatboxCache(List<ChatBox> chatBoxes) {
        chatboxCaches.clear();
        YLog.d(TAG, "resetChatboxCache: " + chatBoxes);
        for (ChatBox chatBox : chatBoxes) {
            chatboxCaches.put(chatBox.getChatType() + ":" + chatBox.getChatId(), chatBox);
        }
        chatboxCachesTag = true;
    }

    public boolean hasChatboxCaches() {
        return chatboxCachesTag;
    }


    public void addNoNameMsg(ImMessage message) {
        YLog.d(TAG, "addNoNameMsg: " + message);
        // Messages are grouped by the sender id as a string. getNoNameMsgs returns null for a
        // sender with no stored messages.
        List<ImMessage> messageList = noNameMsgs.get(String.valueOf(message.getSenderId()));
        if (messageList == null) {
            messageList = new ArrayList<>();
            noNameMsgs.put(String.valueOf(message.getSenderId()), messageList);
        }
        messageList.add(message);
    }


    public List<ImMessage> getNoNameMsgs(String senderId) {
        return noNameMsgs.get(senderId);
    }

    public synchronized int getUnreadCountCache() {
        if (unreadMsgCount == -1) {
            unreadMsgCount = ImTableManager.getMessageTable().queryUnreadMessageCount();
        }
        return unreadMsgCount;
    }

    public synchronized void updateUnreadCount(int count) {
        YLog.d(TAG, "updateUnreadCount: " + count);
        unreadMsgCount = count;
    }

    @Override
    public void buildCache() {
        YLog.d(TAG, "buildCache: ");
    }

    @Override
    public void clearCache() {
        YLog.d(TAG, "clearCache: ");
        chatboxCaches.clear();
        chatboxCachesTag = false;
        unreadMsgCount = -1;
        latestEffectiveTime = 0;
        offlineDeduplication.clear();
        noNameMsgs.clear();
    }

    public void updateLatestEffectiveMsgTime() {
        this.latestEffectiveTime = ImTableManager.getMessageTable().queryLatestMsgTime();
        // A result of -1 is kept in memory but not written to the request time log.
        if (latestEffectiveTime != -1) {
            YLog.d(TAG, "updateLatestEffectiveMsgTime time: " + latestEffectiveTime);
            ReqTimeIntervalUtils.getReqTimeManager().addOrUpdateLog(IM_LATEST_EFFECTIVE_TIME, latestEffectiveTime);
        }
    }


    public long getLatestEffectiveTime() {
        return latestEffectiveTime;
    }

    public List<String> getOfflineDeduplication() {
        // Returns the live list, so any change a caller makes goes straight into the cache.
        return offlineDeduplication;
    }

    public void handleLatestEffectiveTime() {
        ReqTimeLog reqTimeLog = ReqTimeIntervalUtils.getReqTimeManager().getLastLog(IM_LATEST_EFFECTIVE_TIME);
        // Without a saved log, the in-memory value stays (0 after clearCache) and the query runs
        // with it.
        if (reqTimeLog != null) latestEffectiveTime = reqTimeLog.getReqTime();

        YLog.d(TAG, "handleLatestEffectiveTime: " + latestEffectiveTime);

        List<String> msgIds = ImTableManager.getMessageTable().queryTimesByLatestEffectiveTime(latestEffectiveTime);
        YLog.d(TAG, "handleLatestEffectiveTime msgIds: " + msgIds);

        // Ids are appended to any already held. Only clearCache empties the list.
        offlineDeduplication.addAll(msgIds);
    }
}
