/*
 * Declares chat box operations, each keyed by a chat id together with a chat type. It covers pin
 * and do-not-disturb flags, querying and deleting chat boxes and their messages, and hooks that
 * update chat boxes when messages are sent, received in one or in batches, or revoked.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

import java.util.List;

public interface IChatBoxService {

    /**
     * The same id with a different chat type names a different chat box.
     */
    boolean isChatTop(String strId, int chatType);

    boolean isNobother(String strId, int chatType);

    ChatBox queryChatBox(String strId, int chatType);

    List<ChatBox> queryChatBoxs();

    void deleteAllChatBox();

    void delChatboxById(String strId, int chatType);

    void delMessagesByChatId(String strId, int chatType);

    void updateTop(boolean isTop, String strId, int chatType);

    void updateNobother(boolean isNobother, String strId, int chatType);

    void onBeforeSendMessage(ImMessage localMsg);

    void onReceiveMessage(IImMessage remoteMsg);

    void onReceiveMessages(List<ImMessage> messages);

    void updateChatboxRevoked(ImMessage remoteMsg);

    /**
     * Takes the target chat id, type and message sequence explicitly instead of reading them from
     * the message.
     */
    void updateChatboxNewMsg(ImMessage localMsg, String chatId, int chatType, long msgSeq);

}
