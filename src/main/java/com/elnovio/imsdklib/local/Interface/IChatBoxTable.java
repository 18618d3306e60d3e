/*
 * Declares the chat-list table contract: the table name, five column names each paired with a
 * positional index, and operations to insert, update, query, flag and delete chat entries.
 */
package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ChatBox;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IChatBoxTable extends IBaseTable{
    String TABLE_NAME = "ChatboxTable";
    /**
     * Must equal the number of column constants below, whose indices run from 0 to 4 without gaps;
     * a new column takes index 5 and raises this count.
     */
    int FIELD_COUNT = 5;

    String CHAT_ID="CHAT_ID";
    int CHAT_ID_INDEX=0;
    String CHAT_TIMESTAMP="CHAT_TIMESTAMP";
    int CHAT_TIMESTAMP_INDEX=1;
    String CHAT_TOP="CHAT_TOP";
    int CHAT_TOP_INDEX=2;
    String CHAT_TYPE="CHAT_TYPE";
    int CHAT_TYPE_INDEX=3;
    String CHAT_NOBOTHER="CHAT_NOBOTHER";
    int CHAT_NOBOTHER_INDEX=4;
    void insertOne(ChatBox chatBox);

    void insertOrUpdateOne(ChatBox chatBox);

    void insertOrUpdateAll(List<ChatBox> chatBoxes);

    /**
     * Every per-chat operation from here on takes a chat id together with a chat type, never the
     * id alone.
     */
    void delChatboxById(String chatId, int chatType);

    void clearChatbox();

    List<ChatBox> queryChatboxs();

    ChatBox queryOne(String chatId, int chatType);

    void updateOne(ChatBox chatBox);

    boolean isTop(String chatId, int chatType);

    void updateTop(boolean top,String chatId, int chatType);

    void updateNobother(boolean nobother,String chatId, int chatType);

    boolean isNobother(String chatId, int chatType);
}
