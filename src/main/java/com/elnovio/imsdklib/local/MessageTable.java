/*
 * Stores chat messages in one SQLite table through the WCDB API and maps its rows to ImMessage
 * objects, behind a lazily created singleton. Most methods fetch the shared database from
 * DatabaseManager themselves. The private insert and the two schema methods instead use a handle
 * passed in, and the batch methods run their loops through DbTxUtils.executeInTx. Writers bind the
 * 23 columns in a fixed order, and setMessageData and setGroupMessageData read them back by
 * position, so createTable, both inserts and both readers must stay in step. History queries join
 * the user table on the sender, take the sender name from that join, and reverse the newest-first
 * rows so callers get oldest-first lists.
 */
package com.elnovio.imsdklib.local;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.local.Interface.IMessageTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendService;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no row data in memory; apart from constants, its only state is the singleton instance, so
 * every read and write goes straight to the database.
 */
public class MessageTable implements IMessageTable {

    /**
     * Log tag used with YLog by the inserts, the audio-status update and the single-argument
     * status update.
     */
    public static final String TAG = "MessageTable";

    /**
     * Created by the first getInstance call and reused afterwards; it is read outside the lock on
     * the fast path.
     */
    private static MessageTable instance;

    /**
     * Used as the SQL limit by queryMessagesByChatId and queryGroupMessagesByChatId, so one
     * history page holds at most 30 rows.
     */
    public static final int MESSAGE_PAGE_COUNT = 30;

    /**
     * Private, so instances come only from getInstance.
     */
    private MessageTable() {

    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both saw null from each building an instance.
     */
    public static MessageTable getInstance() {
        if (instance == null) {
            synchronized (MessageTable.class) {
                if (instance == null) {
                    instance = new MessageTable();
                }
            }
        }

        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes used everywhere else: 0 MESSAGE_ID (text
        // primary key), 1 MESSAGE_TYPE, 2 CHAT_ID, 3 SENDER_ID, 4 content, 7 TIMESTAMP, 8
        // MESSAGE_STATUS (default 10), 10 CHAT_TYPE, 12 MESSAGE_RECEIPT_STATUS, 19 REAL_MSG_ID, 21
        // GROUP_SYS_MSG_IDS and 22 SEND_FILE_SIZE, for 23 columns in all. Adding a column means
        // appending it here, in both insert lists and in both readers. Locale.US keeps the %d
        // default as ASCII digits.
        String createTableSql = String.format(Locale.US,
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY, " +
                 "%s INTEGER, %s TEXT NOT NULL, %s TEXT, %s TEXT , %s INTEGER, %s INTEGER , " +
                "%s INTEGER, %s INTEGER DEFAULT %d, %s INTEGER,%s INTEGER DEFAULT 0, %s " +
                        "INTEGER DEFAULT 0, %s INTEGER DEFAULT 0, %s TEXT, " +
                "%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT," +
                " %s TEXT,%s TEXT ,%s TEXT,%s INTEGER)",

                "MessageTable",
                "MESSAGE_ID",
                "MESSAGE_TYPE",
                "CHAT_ID",
                "SENDER_ID",
                "MESSAGE_CONTENT",
                "MESSAGE_DURATION",
                "MESSAGE_READED",
                "TIMESTAMP",
                "MESSAGE_STATUS",
                // MESSAGE_STATUS 的默认值
                10,
                "MESSAGE_PHOTO_RADIO",
                "CHAT_TYPE",
                //是否是文件语音，0为初始状态，1为文件已被下载而且读取过
                "AUDIO_READ_STATUS",
                "MESSAGE_RECEIPT_STATUS",
                //文件上传成功返回的真实ID
                "REAL_UPLOAD_FILE_ID",
                //回复的那条消息的id
                "REPLY_MESSSAGE_ID",
                // 发送文件时的名字
                "SEND_FILE_NAME",
                // 文件的本地路径
                "SEND_FILE_PATH",
                // 表情的id
                "EXPRESSION_ID",
                //表情名字
                "EXPRESSION_NAME",
                "REAL_MSG_ID",
                //回复的那条消息的内容
                "REPLY_MESSSAGE_CONTENT",
                //逗号分隔，包含本消息创建的所有群系统消息ID
                "GROUP_SYS_MSG_IDS",
                //文件大小  仅文件使用
                "SEND_FILE_SIZE"
        );

        // Runs on the handle the caller passes in rather than on the DatabaseManager database, so
        // the caller decides which connection this belongs to.
        db.execSQL(createTableSql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Deletes every row but keeps the table. The following createTable does nothing when the
        // table already exists, so an existing table keeps its current columns.
        String deleteTableSql = String.format(Locale.getDefault(), "delete from %s", "MessageTable");
        db.execSQL(deleteTableSql);
        createTable(db);
    }

    @Override
    public void insertMessage(IImMessage imMessage) {
        // Logs the whole message through its string form before the insert.
        YLog.d(TAG, "insertMessage message: " + imMessage);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // "insert or ignore" means a row whose MESSAGE_ID already exists keeps its old values, and
        // the new ones are dropped without an error. The 23 placeholders match the 23 columns one
        // to one.
        String insertMessageSql = String.format(Locale.getDefault(),
                "insert or ignore into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)" +
                        " values " +
                        "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                        "?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)",
                "MessageTable",
                "MESSAGE_ID",
                "MESSAGE_TYPE",
                "CHAT_ID",
                "SENDER_ID",
                "MESSAGE_CONTENT",
                "MESSAGE_DURATION",
                "MESSAGE_READED",
                "TIMESTAMP",
                "MESSAGE_STATUS",
                "MESSAGE_PHOTO_RADIO",
                "CHAT_TYPE",
                "AUDIO_READ_STATUS",
                "MESSAGE_RECEIPT_STATUS",
                "REAL_UPLOAD_FILE_ID",
                "REPLY_MESSSAGE_ID",
                "SEND_FILE_NAME",
                "SEND_FILE_PATH",
                "EXPRESSION_ID",
                "EXPRESSION_NAME",
                "REAL_MSG_ID",
                "REPLY_MESSSAGE_CONTENT",
                "GROUP_SYS_MSG_IDS",
                "SEND_FILE_SIZE"
        );

        try {
            // getLocalMsgId fills MESSAGE_ID and getMsgIdFullBytes fills REAL_MSG_ID. The reply
            // message's id and content fill the two reply columns, so getReplyMsg must return an
            // object. Any exception thrown here, including one from a getter, is only logged, so
            // the caller gets no sign that the row was not stored.
            database.execSQL(insertMessageSql, new Object[]{imMessage.getLocalMsgId(), imMessage
                    .getMsgType(), imMessage.getChatId(), imMessage.getSenderId(), imMessage
                    .getMsgContent(), imMessage.getDuration(), imMessage.getReadStatus(),
                    imMessage.getTimestamp(), imMessage.getStatus(), imMessage.getPhotoRadio(),
                    imMessage.getChatType(), imMessage.getAudioReadStatus(), imMessage
                    .getReceiptStatus(), imMessage.getRealUploadFileId(),
                    imMessage.getReplyMsg().getMsgId(), imMessage.getSendFileName(),
                    imMessage.getSendFilePath(), imMessage.getExpressionId(), imMessage
                    .getExpressionName(), imMessage.getMsgIdFullBytes(), imMessage.getReplyMsg().getContent(),
                    imMessage.getGroupSysMsgIds(), imMessage.getFileSize()});
        } catch (Exception ex) {
            YLog.e(TAG, "insertMessage exp:" + ex.getMessage());
        }
    }

    /**
     * Runs the same insert as the public overload, but on the given handle and without a catch, so
     * a failure propagates to the caller, which is the transaction runner in insertMessages.
     */
    private void insertMessage(IImMessage imMessage, SQLiteDatabase db) {
        String insertMessageSql = String.format(Locale.getDefault(),
                "insert or ignore into %s (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s," +
                        "%s,%s,%s,%s,%s,%s,%s,%s,%s,%s)" +
                        " values " +
                        "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)",
                "MessageTable",
                "MESSAGE_ID",
                "MESSAGE_TYPE",
                "CHAT_ID",
                "SENDER_ID",
                "MESSAGE_CONTENT",
                "MESSAGE_DURATION",
                "MESSAGE_READED",
                "TIMESTAMP",
                "MESSAGE_STATUS",
                "MESSAGE_PHOTO_RADIO",
                "CHAT_TYPE",
                "AUDIO_READ_STATUS",
                "MESSAGE_RECEIPT_STATUS",
                "REAL_UPLOAD_FILE_ID",
                "REPLY_MESSSAGE_ID",
                "SEND_FILE_NAME",
                "SEND_FILE_PATH",
                "EXPRESSION_ID",
                "EXPRESSION_NAME",
                "REAL_MSG_ID",
                "REPLY_MESSSAGE_CONTENT",
                "GROUP_SYS_MSG_IDS",
                "SEND_FILE_SIZE"
        );

        // Values are bound in the same order as the column list above. Any change here must also
        // be made in the public overload and in setMessageData, because only position keeps the
        // three in step.
        db.execSQL(insertMessageSql, new Object[]{
                imMessage.getLocalMsgId(), imMessage.getMsgType(), imMessage.getChatId(), imMessage
                .getSenderId(), imMessage.getMsgContent(), imMessage.getDuration(), imMessage
                .getReadStatus(), imMessage.getTimestamp(), imMessage.getStatus(), imMessage
                .getPhotoRadio(), imMessage.getChatType(), imMessage.getAudioReadStatus(),
                imMessage.getReceiptStatus(), imMessage.getRealUploadFileId(), imMessage
                .getReplyMsg().getMsgId(), imMessage.getSendFileName(), imMessage.getSendFilePath
                (), imMessage.getExpressionId(), imMessage.getExpressionName(), imMessage
                .getMsgIdFullBytes(), imMessage.getReplyMsg().getContent(), imMessage
                .getGroupSysMsgIds(), imMessage.getFileSize()
        });
    }

    @Override
    public void updateAudioReadStatus(String messageId, int iAudioReadStatus) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Sets AUDIO_READ_STATUS on the row with this MESSAGE_ID; if no row matches, nothing
        // changes and no error is raised.
        String updateAudioReadStatusSql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "MessageTable", "AUDIO_READ_STATUS", "MESSAGE_ID");
        try {
            database.execSQL(updateAudioReadStatusSql, new Object[]{iAudioReadStatus, messageId});
        } catch (Exception e) {
            YLog.e(TAG, "updateAudioReadStatus err:" + e.getMessage());
        }
    }

    @Override
    public boolean isExist(String msgId) {
        // Becomes true when at least one row has this MESSAGE_ID. It stays false if the query
        // throws, because the exception is only logged.
        boolean isExist = false;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
            String checkAudioStatus = String.format(Locale.getDefault(), "select * from %s where " +
                    "%s = ?", "MessageTable", "MESSAGE_ID");
            cursor = database.rawQuery(checkAudioStatus, new String[]{msgId});
            if (cursor == null) {
                return false;
            }

            if (cursor.getCount() > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isExist;
    }

    @Override
    public void insertMessages(final List<? extends IImMessage> imMessages) {
        // Inserts the whole list inside one DbTxUtils transaction. Each element goes through the
        // private insertMessage with the transaction's handle, so duplicates by MESSAGE_ID are
        // skipped, and an SQL error leaves the runner uncaught.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (int i = 0; i < imMessages.size(); i++) {
                    MessageTable.this.insertMessage(imMessages.get(i), db);
                }
            }
        });
    }

    @Override
    public void delMessageById(String msgId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Deletes the single row keyed by MESSAGE_ID; a missing id changes nothing.
        String delMessageSql = String.format(Locale.getDefault(), "delete from %s where %s = ? ",
                "MessageTable", "MESSAGE_ID");
        try {
            database.execSQL(delMessageSql, new Object[]{msgId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Removes every message row but leaves the table and its schema in place.
        String deleteAllSql = String.format(Locale.getDefault(), "delete from %s",
                "MessageTable");
        try {
            database.execSQL(deleteAllSql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateReadStatusByChatId(String chatId, int chatType) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Sets MESSAGE_READED to 1 for every message of the chat. Both CHAT_ID and CHAT_TYPE must
        // match, so the same id under another chat type is left unread. The literal 1 is formatted
        // in with Locale.US so the digit stays ASCII.
        String updateUnReadStatusSql = String.format(Locale.US, "update %s set %s = %d " +
                        "where %s = ? and %s = ?", "MessageTable", "MESSAGE_READED", 1, "CHAT_ID",
                "CHAT_TYPE");
        try {
            database.execSQL(updateUnReadStatusSql, new Object[]{chatId, chatType});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMsgStatusByMsgId(String imMessageId, int iStatus) {
        YLog.d(TAG, "updateMsgStatusByMsgId msgId: " + imMessageId + ",status:" + iStatus);
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Overwrites MESSAGE_STATUS for the row keyed by MESSAGE_ID; only the status and the id
        // are bound.
        String updateLocalsquenceSql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "MessageTable", "MESSAGE_STATUS", "MESSAGE_ID");
        try {
            database.execSQL(updateLocalsquenceSql, new Object[]{iStatus, imMessageId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the message from a cursor over MessageTable left-joined with UserBasicInfoTable.
     * Indexes 0 to 22 are MessageTable's columns in createTable order, and index 24 lies in the
     * joined table. This reader must therefore only get cursors from the joined group queries. It
     * differs from setMessageData only by the sender-name read at the end.
     */
    private void setGroupMessageData(ImMessage message, Cursor cursor) {
        message.setLocalMsgId(cursor.getString(0));
        message.setSenderId(cursor.getInt(3));
        message.setChatId(cursor.getString(2));
        message.setChatType(cursor.getInt(10));
        message.setMsgType(cursor.getInt(1));
        message.setMsgContent(cursor.getString(4));
        message.setReadStatus(cursor.getInt(6));

        message.setTimestamp(cursor.getLong(7));
        message.setStatus(cursor.getInt(8));
        message.setPhotoRadio(cursor.getFloat(9));

        message.setDuration(cursor.getInt(5));
        message.setAudioReadStatus(cursor.getInt(11));
        message.setReceiptStatus(cursor.getInt(12));
        message.setRealUploadFileId(cursor.getString(13));

        message.setSendFileName(cursor.getString(15));
        message.setSendFilePath(cursor.getString(16));
        message.setExpressionId(cursor.getString(17));
        message.setExpressionName(cursor.getString(18));

        message.setMsgIdFullBytes(cursor.getString(19));
        // The reply id at index 14 and the reply content at index 20 go into the object returned
        // by getReplyMsg, so a fresh ImMessage must already hold one.
        message.getReplyMsg().setMsgId(cursor.getString(14));

        message.getReplyMsg().setContent(cursor.getString(20));

        message.setGroupSysMsgIds(cursor.getString(21));

        message.setFileSize(cursor.getLong(22));

        // select * on the join returns MessageTable's 23 columns first, so index 24 is the second
        // column of the joined user table. This value becomes the sender name.
        message.setSenderName(cursor.getString(24));
    }

    @Override
    public List<ImMessage> queryMessageBySendId(String friendId, int chatType) {
        // Collects every message with this SENDER_ID and CHAT_TYPE across all chats. The query has
        // no ORDER BY, and each row is inserted at the head, so the list reverses the cursor
        // order. The result is an empty list, never null, when nothing matches or the query fails.
        List<ImMessage> messages = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s where %s = ? and %s = ?", "MessageTable",
                "SENDER_ID", "CHAT_TYPE");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{friendId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    messages.add(0, imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messages;
    }

    /**
     * 查询单聊中对方发来的、回执状态为3的最新一条消息
     */
    @Override
    public ImMessage queryLastUnreadMsgInSingleChat(String sendId, int chatType) {
        // The own id is formatted into the SQL as a quoted literal so that self-sent messages are
        // excluded. Chat type and receipt status 3 are also formatted in, and only the chat id is
        // bound. Rows come newest first, so moveToFirst lands on the latest match. The result is
        // null when there is none or on error.
        int selfId = YueyunClient.getInstance().getSelfId();
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d and %s != '%s' and %s = %d order by %s desc",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "SENDER_ID", selfId, "MESSAGE_RECEIPT_STATUS", 3, "TIMESTAMP");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(selectSql);

        Cursor cursor = null;
        ImMessage imMessage = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{sendId});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception ex) {
            YLog.e(ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return imMessage;
    }

    //查从自己发给对方的未读消息
    @Override
    public List<ImMessage> queryUnreadMsgFromMySide(String chatId, int chatType) {
        // Returns the caller's own messages in this chat whose receipt status is exactly 3, newest
        // first. The list is empty, not null, when there are none.
        List<ImMessage> list = new ArrayList<>();
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d and %s = %d and %s = '%s' order by %s desc",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "MESSAGE_RECEIPT_STATUS", 3, "SENDER_ID", YueyunClient.getInstance().getSelfId(), "TIMESTAMP");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 查询会话内每个其他发送者的一条未读消息
     */
    @Override
    public List<ImMessage> queryOneUnreadMsgGroupFromOtherSide(String chatId, int chatType) {
        List<ImMessage> list = new ArrayList<>();
        int selfId = YueyunClient.getInstance().getSelfId();
        // group by SENDER_ID with select * yields one row for each sender other than self. SQLite
        // takes the bare columns of each group from an arbitrary row of that group, so the message
        // picked for a sender is not guaranteed to be that sender's newest. The order by then
        // sorts those picks by timestamp.
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d and %s != '%s' and %s = %d group by %s order by %s desc",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "SENDER_ID", selfId, "MESSAGE_RECEIPT_STATUS", 3, "SENDER_ID", "TIMESTAMP");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage,cursor);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public ImMessage queryOne(String id) {
        // Returns the first row keyed by MESSAGE_ID, or null; queryMessageByMsgId runs the same
        // lookup.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?", "MessageTable", "MESSAGE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        ImMessage imMessage = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{id});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return imMessage;
    }

    // 通过唯一消息id从本地数据库拿到消息对应的消息类
    @Override
    public ImMessage queryMessageByRealMsgId(String messageId) {
        // Matches REAL_MSG_ID instead of the local MESSAGE_ID and returns the first match, or null
        // when there is none or the query fails.
        String selectSql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "MessageTable", "REAL_MSG_ID");
        ImMessage imMessage = null;
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(selectSql, new String[]{messageId});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessage;
    }

    @Override
    public void updateMessageContentAndGroupSysIdsbyMsgId(String msgId, String content) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Replaces the content and sets GROUP_SYS_MSG_IDS to SQL NULL. After this call,
        // queryMessagesByGroupSysId no longer finds the row, because concatenating with NULL gives
        // NULL.
        String updateSql = String.format(Locale.getDefault(),
                "update %s set %s = ? , %s = null where %s = ?", "MessageTable", "MESSAGE_CONTENT",
                "GROUP_SYS_MSG_IDS", "MESSAGE_ID");
        try {
            database.execSQL(updateSql, new Object[]{content, msgId});
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public List<ImMessage> queryUnreadMsgFromMySide(String chatId, int chatType,long time) {
        List<ImMessage> list = new ArrayList<>();
        // Unlike the two-argument overload, this keeps own messages with receipt status up to and
        // including 3, TIMESTAMP at or before time, and MESSAGE_STATUS exactly 1, newest first.
        // Example with time 1000: a row at 900 (receipt 2, status 1) is kept, and a row at 1100
        // (receipt 3, status 1) is dropped by the time bound.
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d and %s <= %d and %s = '%s' and %s <= %d and %s = %d order by %s desc",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "MESSAGE_RECEIPT_STATUS",
                3, "SENDER_ID", YueyunClient.getInstance().getSelfId(),
                "TIMESTAMP", time, "MESSAGE_STATUS", 1, "TIMESTAMP");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Loads every row with no ordering; the list is empty when the table has no rows.
     */
    private List<ImMessage> queryAll() {
        List<ImMessage> list = new ArrayList<>();
        String selectSql = String.format(Locale.getDefault(), "select * from %s", "MessageTable");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public long queryMinTimestamp(String chatId, int chatType) {
        // The fallback is the current time, captured before the query. It is returned when the
        // chat has no rows or the query fails.
        long timestamp = DateUtil.currentTime();
        // Sorts descending and keeps one row, so the value read is the chat's largest TIMESTAMP.
        // Example: timestamps 100, 300 and 200 give 300.
        String selectSql = String.format(Locale.US, "select * from %s where %s = ? " +
                "and %s = %d order by %s desc Limit 1 ", "MessageTable", "CHAT_ID", "CHAT_TYPE",
                chatType, "TIMESTAMP");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                // Index 7 is TIMESTAMP in createTable order.
                timestamp = cursor.getLong(7);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return timestamp;
    }

    //根据chatId查询所有的未读消息条数
    @Override
    public int queryUnreadMessageCountByChatId(String chatId, int chatType) {
        int messageCount = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Counts rows with MESSAGE_READED 0 for this chat id and type. Only the chat id is bound;
        // the other values are formatted in with Locale.US. The count falls back to 0 on error.
        String selectSql = String.format(Locale.US,
                "select count(*) from %s where %s = ? and %s = %d and %s = %d", "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "MESSAGE_READED", 0);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                messageCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageCount;
    }

    @Override
    public int queryUnreadMessageCountByChatType(int chatType) {
        int messageCount = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Runs the same unread count across every chat of one type. Nothing is bound, so the
        // argument array is null.
        String selectSql = String.format(Locale.US, "select count(*) from %s " +
                        "where %s = %d and %s = %d", "MessageTable", "CHAT_TYPE", chatType,
                "MESSAGE_READED", 0);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                messageCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageCount;
    }


    //查询免打扰总数
    public int queryNobotherUnreadCount() {
        int messageCount = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Counts unread rows that are tagged IS_NOBOTHER_TAG 1 in either of two places. One is the
        // sender's FriendSettingsTable row, joined on SENDER_ID = FRIEND_IID. The other is the
        // chat's GroupSettingsTable row, joined on CHAT_ID = GROUP_IID. The left joins keep
        // messages that have no settings row, but those get NULL tags, which fail both tests, so
        // such messages are not counted.
        String selectSql = String.format(Locale.US,
                "select count(*) from (%s A left join %s B on A.%s = B.%s) " +
                        "C left join %s D on C.%s = D.%s where %s = %d and " +
                        "(C." + "%s = %d or D.%s = %d)", "MessageTable", "FriendSettingsTable",
                "SENDER_ID", "FRIEND_IID", "GroupSettingsTable", "CHAT_ID", "GROUP_IID", "MESSAGE_READED", 0,
                "IS_NOBOTHER_TAG", 1, "IS_NOBOTHER_TAG", 1);

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                messageCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return messageCount;
    }

    @Override
    public int queryUnreadMessageCount() {
        int messageCount = 0;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String selectSql = String.format(Locale.US,
                "select count(*) from %s where %s = %d", "MessageTable", "MESSAGE_READED", 0);
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                messageCount = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Subtracts muted unread from all unread. Example: 10 rows with MESSAGE_READED 0, 3 of
        // them in muted chats or from muted senders, give 7. Each count falls back to 0 on its own
        // error.
        return messageCount - queryNobotherUnreadCount();
    }

    @Override
    public ImMessage queryMessageByMsgId(String messageId) {
        // Returns the first row keyed by MESSAGE_ID, or null. updateMessageReceiptStatus(String,
        // int) uses it to read the stored receipt status.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?", "MessageTable", "MESSAGE_ID");
        ImMessage imMessage = null;
        Cursor cursor = null;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(selectSql, new String[]{messageId});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessage;
    }

    @Override
    public ImMessage queryMessage(String userId, long time) {
        // The sender is bound and the exact timestamp is formatted in with Locale.US. The first
        // matching row is returned, or null when there is none.
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d", "MessageTable",
                "SENDER_ID", "TIMESTAMP", time);
        Cursor cursor = null;
        ImMessage imMessage = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(selectSql, new String[]{userId});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessage;
    }

    /**
     * Copies MessageTable columns 0 to 22 into the message by position. It works on plain select *
     * cursors and on joined ones alike, because MessageTable's columns come first in both. It does
     * not read the joined sender name.
     */
    private void setMessageData(final ImMessage imMessage, Cursor cursor) {
        imMessage.setLocalMsgId(cursor.getString(0));
        imMessage.setSenderId(cursor.getInt(3));
        imMessage.setChatId(cursor.getString(2));
        imMessage.setChatType(cursor.getInt(10));
        imMessage.setMsgType(cursor.getInt(1));
        imMessage.setMsgContent(cursor.getString(4));
        imMessage.setReadStatus(cursor.getInt(6));

        imMessage.setTimestamp(cursor.getLong(7));
        imMessage.setStatus(cursor.getInt(8));
        imMessage.setPhotoRadio(cursor.getFloat(9));

        imMessage.setDuration(cursor.getInt(5));
        imMessage.setAudioReadStatus(cursor.getInt(11));
        imMessage.setReceiptStatus(cursor.getInt(12));
        imMessage.setRealUploadFileId(cursor.getString(13));

        imMessage.setSendFileName(cursor.getString(15));
        imMessage.setSendFilePath(cursor.getString(16));
        imMessage.setExpressionId(cursor.getString(17));
        imMessage.setExpressionName(cursor.getString(18));

        imMessage.setMsgIdFullBytes(cursor.getString(19));
        imMessage.getReplyMsg().setMsgId(cursor.getString(14));
        imMessage.getReplyMsg().setContent(cursor.getString(20));
        imMessage.setGroupSysMsgIds(cursor.getString(21));

        imMessage.setFileSize(cursor.getLong(22));
    }

    // 更新消息的 REAL_MSG_ID
    @Override
    public void updateMsgRevokeIdByMsgId(String msgId, String realMsgId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // REAL_MSG_ID is the column that queryMessageByRevokeId, isMessageExist,
        // queryMessageByRealMsgId and updateMessageRevokedByRevokeId later search by.
        String updateSql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?",
                "MessageTable", "REAL_MSG_ID", "MESSAGE_ID");
        try {
            database.execSQL(updateSql, new Object[]{realMsgId, msgId});
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void updateRealUploadFileId(String sendFileName, String fileUrlId) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Matches on MESSAGE_CONTENT, not on an id. Every row whose content equals sendFileName
        // gets the new REAL_UPLOAD_FILE_ID.
        String updateSql = String.format(Locale.getDefault(), "update %s set %s = ? where " +
                "%s = ?", "MessageTable", "REAL_UPLOAD_FILE_ID", "MESSAGE_CONTENT");
        try {
            database.execSQL(updateSql, new Object[]{fileUrlId, sendFileName});
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void updateTimestamp(String messageId, long timestamp) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // The timestamp is formatted into the SQL text with Locale.US so its digits stay ASCII;
        // only the message id is bound.
        String updateSql = String.format(Locale.US, "update %s set %s = %d where %s = " +
                "?", "MessageTable", "TIMESTAMP", timestamp, "MESSAGE_ID");
        try {
            database.execSQL(updateSql, new Object[]{messageId});
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // 拿被回复的消息数据
    @Override
    public ImMessage queryBeRepliedMessage(int userId, long timestamp) {
        // userid + timestamp可以做唯一标识
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = %d and %s = %d", "MessageTable",
                "SENDER_ID", userId, "TIMESTAMP", timestamp);
        // Both sender and timestamp are formatted in with Locale.US, so nothing is bound. The
        // first match is returned, or null when there is none.
        Cursor cursor = null;
        ImMessage imMessage = null;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(selectSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessage;
    }

    @Override
    public List<ImMessage> queryMessagesByChatId(String chatId, int chatType, long oldestMsgTime) {
        // Group chats are handed to the group-specific reader, which fills the rows with
        // setGroupMessageData.
        if (chatType == IChatType.TYPE_GROUP_CAHT) {
            return queryGroupMessagesByChatId(chatId, oldestMsgTime);
        }

        List<ImMessage> imMessages = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        // For other chat types, the query joins UserBasicInfoTable on SENDER_ID = IID for the
        // sender name at index 24. It takes up to MESSAGE_PAGE_COUNT rows older than
        // oldestMsgTime, newest first.
        String selectSql = String.format(Locale.US,
                "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? and " +
                        "%s < ? order by %s desc limit %d", "MessageTable", "UserBasicInfoTable",
                "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", MESSAGE_PAGE_COUNT);
        String[] args = new String[]{chatId, String.valueOf(chatType), String.valueOf
                (oldestMsgTime)};

        // An oldestMsgTime of zero or below means the first page. Both the time bound and its
        // argument are dropped, so the placeholder count still matches args.
        if (oldestMsgTime <= 0) {
            selectSql = String.format(Locale.US,
                    "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? order " +
                            "by %s desc limit %d", "MessageTable", "UserBasicInfoTable",
                    "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP", MESSAGE_PAGE_COUNT);
            args = new String[]{chatId, String.valueOf(chatType)};
        }

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, args);
            if (cursor != null && cursor.moveToFirst()) {
                imMessages = new ArrayList<>();
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    // The friend service is asked once for each row, so a full page causes up to
                    // 30 lookups.
                    IFriendService friendService = YueyunClient.getInstance().getFriendService();
                    IUserBasicBean user = friendService.queryUserBasic(imMessage.getSenderId());
                    imMessage.setSender(user);

                    String sendName = cursor.getString(24);
                    imMessage.setSenderName(sendName);

                    // Rows arrive newest first and each is put at index 0, so the list ends oldest
                    // first. Example: stored 50, 40, 30, 20 with oldestMsgTime 45 are fetched as
                    // 40, 30, 20 and returned as [20, 30, 40]. The list stays null when no row
                    // matches.
                    imMessages.add(0, imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    @Override
    public List<ImMessage> queryMessageByTimeRegion(long startTime, long endTime, String chatId, int chatType) {
        if (chatType == IChatType.TYPE_GROUP_CAHT) {
            return queryGroupMessagesByTimeRegion(chatId, startTime, endTime);
        }
        List<ImMessage> imMessages = null;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // The range is half open: TIMESTAMP at or after startTime and before endTime, with no page
        // limit. Example: start 100 and end 200 include 100 and 199 but not 200.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s a left join %s b on a.%s = b.%s where %s = ? and %s= ? and "
                        + "%s < ? and %s >= ? order by %s desc", "MessageTable", "UserBasicInfoTable",
                "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP");

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, new String[]{chatId, String.valueOf(chatType), String
                    .valueOf(endTime), String.valueOf(startTime)});
            if (cursor != null && cursor.moveToFirst()) {
                imMessages = new ArrayList<>();
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);

                    IFriendService friendService = YueyunClient.getInstance().getFriendService();
                    IUserBasicBean user = friendService.queryUserBasic(imMessage.getSenderId());
                    imMessage.setSender(user);

                    String sendName = cursor.getString(24);
                    imMessage.setSenderName(sendName);

                    // Each row is inserted at the head, so the newest-first cursor becomes an
                    // oldest-first list. The list is null when nothing falls in the range.
                    imMessages.add(0, imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    public List<ImMessage> queryGroupMessagesByTimeRegion(String groupId, long startTime, long endTime) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // Uses the same half-open range as queryMessageByTimeRegion, but CHAT_TYPE is bound to the
        // literal "2" and not to a caller value. setGroupMessageData reads the sender name from
        // index 24 of this join.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s A left join %s B on A.%s = B.%s where %s = ? and %s= ? and "
                        + "%s < ? and %s >= ? order by %s desc", "MessageTable", "UserBasicInfoTable",
                "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP", "TIMESTAMP", "TIMESTAMP");

        Cursor cursor = null;
        List<ImMessage> imMessages = null;
        try {
            cursor = database.rawQuery(selectSql, new String[]{groupId, String.valueOf(2), String
                    .valueOf(endTime), String.valueOf(startTime)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setGroupMessageData(imMessage, cursor);

                    IFriendService friendService = YueyunClient.getInstance().getFriendService();
                    IUserBasicBean user = friendService.queryUserBasic(imMessage.getSenderId());
                    imMessage.setSender(user);
                    // The list is only created when the first row arrives, so an empty result is
                    // null.
                    if (imMessages == null) {
                        imMessages = new ArrayList<>();
                    }
                    imMessages.add(0, imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    public List<ImMessage> queryGroupMessagesByChatId(String chatId, long oldestMsgTime) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // This group page query uses the same paging rule as queryMessagesByChatId, with CHAT_TYPE
        // bound to the literal "2" and at most MESSAGE_PAGE_COUNT rows older than oldestMsgTime.
        String selectSql = String.format(Locale.US, "select * from %s A left join %s B on " +
                "A.%s = B.%s where %s = ? and %s= ? and %s < ? order by %s desc limit %d",
                "MessageTable", "UserBasicInfoTable", "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE",
                "TIMESTAMP", "TIMESTAMP", MESSAGE_PAGE_COUNT);
        String[] args = new String[]{chatId, String.valueOf(2), String.valueOf(oldestMsgTime)};

        // A non-positive oldestMsgTime drops the time bound and its argument together, so the page
        // starts from the newest group message.
        if (oldestMsgTime <= 0) {
            selectSql = String.format(Locale.US, "select * from %s A left join %s B on " +
                            "A.%s = B.%s where %s = ? and %s= ? order by %s desc limit %d",
                    "MessageTable", "UserBasicInfoTable", "SENDER_ID", "IID", "CHAT_ID", "CHAT_TYPE",
                    "TIMESTAMP", MESSAGE_PAGE_COUNT);
            args = new String[]{chatId, String.valueOf(2)};
        }
        Cursor cursor = null;
        List<ImMessage> imMessages = null;
        try {
            cursor = database.rawQuery(selectSql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setGroupMessageData(imMessage, cursor);

                    IFriendService friendService = YueyunClient.getInstance().getFriendService();
                    IUserBasicBean user = friendService.queryUserBasic(imMessage.getSenderId());
                    imMessage.setSender(user);
                    if (imMessages == null) {
                        imMessages = new ArrayList<>();
                    }
                    // Head insertion turns the newest-first page into an oldest-first list for the
                    // caller.
                    imMessages.add(0, imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    @Override
    public List<ImMessage> queryPictureMsgsByChatId(String chatId, int chatType) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // Returns messages with MESSAGE_TYPE 2 in this chat, sorted by TIMESTAMP ascending and
        // appended in cursor order, so the list runs oldest first. The list is null when there is
        // no such message.
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = ? and %s=%d  order by %s",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", "MESSAGE_TYPE", 2, "TIMESTAMP");
        List<ImMessage> imMessages = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    if (imMessages == null) {
                        imMessages = new ArrayList<>();
                    }
                    imMessages.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    @Override
    public ImMessage queryLastMsgByChatId(String chatId, int chatType) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // Keeps only the newest row of the chat. Returning from inside try still runs the finally
        // block, which closes the cursor.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s where %s = ? and %s = ? order by %s desc " +
                        "limit 1", "MessageTable", "CHAT_ID", "CHAT_TYPE", "TIMESTAMP");

        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectSql, new String[]{chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                ImMessage imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
                return imMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void updateMessageRevokedByRevokeId(String revokeId) {
        // Every row whose REAL_MSG_ID equals revokeId gets MESSAGE_TYPE 12302 and an empty-string
        // content. The row itself stays, so queryMessageByRevokeId still finds it.
        String sql = String.format(Locale.US, "update %s set %s = %d , %s = '' " +
                        "where %s = ?", "MessageTable", "MESSAGE_TYPE", 12302, "MESSAGE_CONTENT",
                "REAL_MSG_ID");
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            database.execSQL(sql, new Object[]{revokeId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 查询revokeId 对应的消息
    @Override
    public ImMessage queryMessageByRevokeId(String revokeId) {
        // Matches REAL_MSG_ID and returns the first row from inside try; the finally block still
        // closes the cursor. The result is null when there is no match.
        String selectSql = String.format(Locale.getDefault(), "select * from %s where %s = ? ", "MessageTable", "REAL_MSG_ID");

        Cursor cursor = null;
        ImMessage imMessage = null;
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = database.rawQuery(selectSql, new String[]{revokeId});
            if (cursor != null && cursor.moveToFirst()) {
                imMessage = new ImMessage();
                setMessageData(imMessage, cursor);
                return imMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void handleUnfinishedMsgStatus() {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Rows left in status 10, 4, 17 or 15 are set to 2. Status 10 is also the MESSAGE_STATUS
        // default from createTable.
        String updateMessageSql = String.format(Locale.US,
                "update %s set %s = %d where %s = %d or %s = %d or %s = %d or %s = %d",
                "MessageTable", "MESSAGE_STATUS", 2,
                "MESSAGE_STATUS", 10,
                "MESSAGE_STATUS", 4,
                "MESSAGE_STATUS", 17,
                "MESSAGE_STATUS", 15);
        try {
            database.execSQL(updateMessageSql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This second update moves status 102 to 103. Its status values do not overlap the first
        // update's, so the order of the two does not change the result. Each statement catches its
        // own error, so a failure in the first does not skip the second.
        SQLiteDatabase database1 = DatabaseManager.getInstance().getDatabase();
        String unEncodeTos = String.format(Locale.US,
                "update %s set %s = %d where %s = %d ",
                "MessageTable", "MESSAGE_STATUS", 103,
                "MESSAGE_STATUS", 102);
        try {
            database1.execSQL(unEncodeTos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Matches a whole entry of the comma-separated list, so an id does not match rows where it is
     * only part of a longer id; for example, "12" does not match "112,5". Returns null when
     * nothing matches.
     */
    @Override
    public List<ImMessage> queryMessagesByGroupSysId(String msgSysId) {
        // The column is wrapped in commas as well, so the first and last entries match. Example:
        // "5,7" becomes ",5,7,", which contains ",5,". A NULL column makes the whole concatenation
        // NULL, and that row never matches.
        String selectSql = String.format(Locale.getDefault(),
                "select * from %s where instr(',' || %s || ',', ?) > 0",
                "MessageTable", "GROUP_SYS_MSG_IDS");

        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<ImMessage> imMessages = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{"," + msgSysId + ","});
            if (cursor != null && cursor.moveToFirst()) {
                imMessages = new ArrayList<>();
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    imMessages.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return imMessages;
    }

    @Override
    public int queryMessageCountByFileName(String fileName) {

        // Counts rows with this SEND_FILE_NAME and returns from inside try. The count is 0 when
        // the cursor is empty or the query fails.
        String sql = String.format(Locale.getDefault(),
                "select count(0) from %s where %s = ?", "MessageTable", "SEND_FILE_NAME");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(sql, new String[]{fileName});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public void updateMessageContentbyMsgId(String content, String msgId) {
        // Replaces only MESSAGE_CONTENT; note the argument order is content, then id.
        // updateMessageContentAndGroupSysIdsbyMsgId also clears GROUP_SYS_MSG_IDS and takes the id
        // first.
        String sql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?",
                "MessageTable", "MESSAGE_CONTENT", "MESSAGE_ID");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{content, msgId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean queryFileDownloadSuccess(String realUploadFileId) {
        boolean isSuccess = false;
        // True when any row with this upload file id has MESSAGE_STATUS 104. The 104 is bound as a
        // string, and SQLite converts it to a number when comparing it with the INTEGER column.
        String sql = String.format(Locale.getDefault(),
                "select count(1) from %s where %s = ? and %s= ?",
                "MessageTable", "REAL_UPLOAD_FILE_ID", "MESSAGE_STATUS");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[]{realUploadFileId,
                    String.valueOf(104)});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    isSuccess = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return isSuccess;
    }

    @Override
    public List<ImMessage> queryDownloadingMsgs(String realUploadFileId) {
        List<ImMessage> imMessages = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Returns every row with this REAL_UPLOAD_FILE_ID, whatever its status, in cursor order.
        // The result is null when there are none.
        String selectSql = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "MessageTable", "REAL_UPLOAD_FILE_ID");
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{realUploadFileId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    if (imMessages == null) {
                        imMessages = new ArrayList<>();
                    }

                    imMessages.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imMessages;
    }

    @Override
    public long queryLatestMsgTime() {
        long latestMsgTime = -1;
        // Reads the newest TIMESTAMP among messages not sent by the caller. It returns -1 when
        // there are none or the query fails.
        String selectSql = String.format(Locale.getDefault(),
                "select %s from %s where %s != ? order by %s desc limit 1",
                "TIMESTAMP", "MessageTable", "SENDER_ID", "TIMESTAMP");
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(selectSql, new String[]{String.valueOf(YueyunClient.getInstance()
                    .getSelfId())});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return latestMsgTime;
    }

    @Override
    public List<String> queryTimesByLatestEffectiveTime(long latestEffectiveTime) {
        List<String> times = new ArrayList<>();
        // Returns REAL_MSG_ID values, not times, for other senders' messages strictly newer than
        // the argument, with no ordering. Example: argument 100 leaves out a row at 100 and
        // includes one at 101. The list is empty when nothing matches.
        String selectSql = String.format(Locale.getDefault(), "select %s from %s where %s != ? " +
                        "and %s > ?", "REAL_MSG_ID", "MessageTable", "SENDER_ID", "TIMESTAMP");
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            cursor = db.rawQuery(selectSql, new String[]{String.valueOf(YueyunClient.getInstance()
                    .getSelfId()), String.valueOf(latestEffectiveTime)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    times.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return times;
    }

    @Override
    public void delMessageByChatId(String chatId, int chatType) {
        // Deletes all messages of one chat; both id and type must match.
        String sql = String.format(Locale.getDefault(), "delete from %s where %s = ? and %s = ?",
                "MessageTable", "CHAT_ID", "CHAT_TYPE");
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[]{chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isMessageExist(String revokeId) {
        boolean isExist = false;
        Cursor cursor = null;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        // Matches REAL_MSG_ID. A successful moveToFirst already means at least one row, so the
        // count test cannot change the outcome.
        String sql = String.format(Locale.getDefault(),
                "select * from %s where %s = ?", "MessageTable", "REAL_MSG_ID");
        try {
            cursor = db.rawQuery(sql, new String[]{revokeId});
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getCount() > 0) {
                    isExist = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExist;
    }

    @Override
    public List<ImMessage> queryUnreadMsgFromOtherSide(String chatId, int chatType) {
        List<ImMessage> list = null;
        int selfId = YueyunClient.getInstance().getSelfId();
        // Returns other senders' messages in the chat whose receipt status is exactly 3, with no
        // ordering. Unlike queryUnreadMsgFromMySide, the result is null and not an empty list when
        // there are none.
        String selectSql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d and %s != '%s' and %s = %d",
                "MessageTable", "CHAT_ID", "CHAT_TYPE", chatType, "SENDER_ID", selfId,
                "MESSAGE_RECEIPT_STATUS", 3);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectSql, new String[]{chatId});
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    ImMessage imMessage = new ImMessage();
                    setMessageData(imMessage, cursor);
                    list.add(imMessage);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public void updateMsgReceiptStatus(String msgId, int status) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // Sets the receipt status without conditions, unlike updateMessageReceiptStatus(String,
        // int), which never lowers it.
        String updateUnReadStatusSql = String.format(Locale.getDefault(),
                "update %s set %s = ? where %s = ?", "MessageTable", "MESSAGE_RECEIPT_STATUS", "MESSAGE_ID");
        try {
            database.execSQL(updateUnReadStatusSql, new Object[]{status, msgId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMsgReceiptStatusAllBefore(String chatId, long timestamp, int status) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();

        // Updates rows whose SENDER_ID equals the chatId argument and whose TIMESTAMP is at or
        // before timestamp, skipping rows already at receipt status 4. Example with timestamp 500:
        // a row at 400 with receipt 2 is updated, and one at 450 with receipt 4 is kept.
        String updateUnReadStatusSql = String.format(Locale.US,
                "update %s set %s = ? where %s = ? and %s <= ? and %s != %d",
                "MessageTable", "MESSAGE_RECEIPT_STATUS", "SENDER_ID", "TIMESTAMP", "MESSAGE_RECEIPT_STATUS", 4);
        try {
            database.execSQL(updateUnReadStatusSql, new Object[]{status, chatId, timestamp});
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void updateMsgReceiptStatusAndTime(String msgId, int status, long time) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Writes the receipt status and overwrites TIMESTAMP for one MESSAGE_ID in a single
        // statement.
        String updateUnReadStatusSql = String.format(Locale.getDefault(),
                "update %s set %s = ?, %s = ? where %s = ?", "MessageTable", "MESSAGE_RECEIPT_STATUS",
                "TIMESTAMP","MESSAGE_ID");
        try {
            database.execSQL(updateUnReadStatusSql, new Object[]{status,time,msgId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMsgReceiptStatusBatch(final List<String> msgIds, final int status) {
        // The loop runs inside executeInTx, but each updateMsgReceiptStatus call fetches the
        // database from DatabaseManager rather than using db. Each call also catches its own
        // exception, so one failing id does not stop the others.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (int i = 0; i < msgIds.size(); i++) {
                    updateMsgReceiptStatus(msgIds.get(i), status);
                }
            }
        });
    }

    @Override
    public void updateMessageReceiptStatus(String senderId, long timestamp, int status) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Matches the bound sender id and the exact timestamp; status and timestamp are formatted
        // in with Locale.US.
        String updateSql = String.format(Locale.US,
                "update %s set %s = %d where %s = ? and %s = %d",
                "MessageTable", "MESSAGE_RECEIPT_STATUS", status,
                "SENDER_ID", "TIMESTAMP", timestamp);
        try {
            database.execSQL(updateSql, new Object[]{senderId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMessageReceiptStatus(String msgId, int status) {
        // The stored row is read first, and the update only moves the receipt status forward.
        // Example: stored 3 with new 2 is left unchanged, and stored 2 with new 3 becomes 3. Equal
        // values rewrite the same number. A missing id returns before any write.
        ImMessage message = queryMessageByMsgId(msgId);
        if (message == null) {
            return;
        }
        if (message.getReceiptStatus() > status) {
            return;
        }
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        String updateSql = String.format(Locale.US,
                "update %s set %s = %d where %s = ?",
                "MessageTable", "MESSAGE_RECEIPT_STATUS", status, "MESSAGE_ID");
        try {
            database.execSQL(updateSql, new Object[]{msgId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateMessageReceiptStatus(final List<ImMessage> msgs, final int status) {
        // Applies the forward-only update to each message by its local id inside one transaction.
        // Each call does its own read and write through DatabaseManager.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for (int i = 0; i < msgs.size(); i++) {
                    updateMessageReceiptStatus(msgs.get(i).getLocalMsgId(), status);
                }
            }
        });
    }

    @Override
    public void updateMsgStatusByMsgId(String targetRealMsgIdId, int iStatus, int receipt) {
        SQLiteDatabase database = DatabaseManager.getInstance().getDatabase();
        // Sets MESSAGE_STATUS and MESSAGE_RECEIPT_STATUS together on the row whose MESSAGE_ID
        // equals the first argument. Both ints are formatted in with Locale.US, and only the id is
        // bound.
        String updateSql = String.format(Locale.US,
                "update %s set %s = %d, %s = %d where %s = ?",
                "MessageTable", "MESSAGE_STATUS", iStatus, "MESSAGE_RECEIPT_STATUS", receipt,
                "MESSAGE_ID");
        try {
            database.execSQL(updateSql, new Object[]{targetRealMsgIdId});
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
