/*
 * Declares a two-column table contract pairing each chat target (CHAT_TO, index 0) with message
 * content (MSG_CONTENT, index 1); isExist and findOne look entries up by that target.
 */
package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ChatBuffer;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IChatBufferTable extends IBaseTable {
    String TABLE_NAME = "ChatBufferTable";

    String CHAT_TO="CHAT_TO";
    int CHAT_TO_INDEX = 0;
    String MSG_CONTENT="MSG_CONTENT";
    int MSG_CONTENT_INDEX = 1;
    void insertOne(ChatBuffer chatBuffer);

    void updateOne(ChatBuffer chatBuffer);

    boolean isExist(String chatTo);

    void insertOrUpdateOne(ChatBuffer chatBuffer);

    ChatBuffer findOne(String chatTo);
}
