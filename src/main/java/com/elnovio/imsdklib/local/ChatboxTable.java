/*
 * Keeps one row per chat, keyed by chat id together with chat type, in a single SQLite table on
 * the database that DatabaseManager supplies, holding the latest timestamp, a pinned flag and a
 * do-not-disturb flag. The class is a lazily created singleton, and each method builds its SQL
 * from the column constants, runs it, and prints and swallows any exception, except updateTable.
 * insertOrUpdateOne first asks queryBoxTime whether a row exists, choosing between insert and
 * update and skipping stale timestamps; insertOrUpdateAll repeats that for a list inside one
 * transaction. The read methods take cursor columns by position, so they depend on the column
 * order that createTable declares.
 */
package com.elnovio.imsdklib.local;

import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.local.Interface.IChatBoxTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatboxTable implements IChatBoxTable {

    public static final String TAG = "ChatboxTable";

    /**
     * Built on the first getInstance call; getInstance is synchronized so concurrent first calls
     * cannot create two objects.
     */
    private static ChatboxTable instance;

    public static synchronized ChatboxTable getInstance() {
        if(instance == null) {
            instance = new ChatboxTable();
        }

        return instance;
    }

    // const value
    private static final String TABLENAME = "ChatboxTable";
    /**
     * createTable declares these as CHAT_ID, CHAT_TIMESTAMP, CHAT_TOP, CHAT_TYPE, CHAT_NOBOTHER,
     * which are positions 0 to 4 in every select * read below.
     */
    private static final String CHAT_ID = "CHAT_ID";
    private static final String CHAT_TOP = "CHAT_TOP";
    private static final String CHAT_TIMESTAMP = "CHAT_TIMESTAMP";
    private static final String CHAT_TYPE = "CHAT_TYPE";
    private static final String CHAT_NOBOTHER = "CHAT_NOBOTHER";

    /**
     * Private so that getInstance is the only way to obtain the table.
     */
    private ChatboxTable() {}

    /* public: Add, update, delete, search method */
    /**
     * 如果存在则更新时间戳，否则插入
     */
    @Override
    public void insertOrUpdateOne(ChatBox chatBox) {
        YLog.d(TAG, "insertOrUpdateOne :" + chatBox);
        String sql;
        Object[] args;
        //先查询对应的标识符是增加还是修改
        long time = queryBoxTime(chatBox.getChatId(), chatBox.getChatType());
        // queryBoxTime returns -1 both when no row matches and when its query fails, so either
        // case falls through to the insert branch.
        if(time != -1) {
            // 数据库中的时间比较新,则不插入
            if(time > chatBox.getTimestamp()) {
                return;
            }
            // Only the timestamp is rewritten; the pinned and do-not-disturb flags of the existing
            // row are left as they are.
            sql = String.format(Locale.getDefault(),"update %s set  %s = ?  where %s = ? and %s = ?",
                    TABLENAME, CHAT_TIMESTAMP, CHAT_TYPE, CHAT_ID);
            args = new Object[] {chatBox.getTimestamp(), chatBox.getChatType(), chatBox.getChatId()};
        } else {
            // CHAT_ID and CHAT_TYPE together are the primary key, so a friend and a group with the
            // same id each get their row.
            sql = String.format(Locale.getDefault(),"insert into %s (%s,%s,%s) values (?,?,?)",
                    TABLENAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TYPE);
            // A new row gets CHAT_TOP from its default of 0, while CHAT_NOBOTHER has no default
            // and is left without a value.
            args = new Object[] {chatBox.getChatId(), chatBox.getTimestamp(), chatBox.getChatType()};
        }
        YLog.d(TAG, "insertOrUpdateOne: " + sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            // A failed write is only printed, so the caller cannot tell whether the row was
            // stored.
            db.execSQL(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOne(ChatBox chatBox) {
        YLog.d(TAG, "insertOne: " + chatBox);
        String sql = String.format(Locale.getDefault(),"insert into %s (%s,%s,%s) values (?,?,?)",
                TABLENAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TYPE);
        Object[] args = new Object[] {chatBox.getChatId(), chatBox.getTimestamp(), chatBox.getChatType()};
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOne(ChatBox chatBox) {
        YLog.d(TAG, "updateOne: " + chatBox);
        String sql = String.format(Locale.getDefault(),"update %s set  %s = ?  where %s = ? and %s = ?",
                TABLENAME, CHAT_TIMESTAMP, CHAT_TYPE, CHAT_ID);
        Object[] args = new Object[] {chatBox.getTimestamp(), chatBox.getChatType(), chatBox.getChatId()};
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateAll(List<ChatBox> chatBoxes) {
        // Null and empty lists return at once without opening a transaction.
        if(chatBoxes == null || chatBoxes.isEmpty()) {
            return;
        }

        // The runner ignores its db parameter; each insertOrUpdateOne call gets the database from
        // DatabaseManager itself and still does its own query before writing.
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) {
                for(ChatBox chatBox : chatBoxes) {
                    insertOrUpdateOne(chatBox);
                }
            }
        });

    }

    /**
     * 更新置顶Flag
     */
    @Override
    public void updateTop(boolean flag, String chatId, int chatType) {
        // Stored as 1 or 0; when no row matches, nothing changes, so the chat must already have
        // been inserted.
        String sql = String.format(Locale.getDefault(),"update %s set %s= ? where %s= ? and %s = ?",
                TABLENAME, CHAT_TOP, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[] {flag ? 1 : 0, chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否置顶
     */
    @Override
    public boolean isTop(String chatId, int chatType) {
        // Stays false when no row matches or when the query throws.
        boolean top = false;
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ? and %s = ?",
                CHAT_TOP, TABLENAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor c = null;
        try {
            // chatType is bound as text; because CHAT_TYPE has INTEGER affinity, SQLite compares a
            // value such as "2" with the stored 2 as a number.
            c = db.rawQuery(sql, new String[] {chatId, String.valueOf(chatType)});
            if(c != null && c.moveToFirst()) {
                // 1表示置顶
                top =  1 == c.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(c != null) {
                c.close();
            }
        }
        return top;
    }

    /**
     * 更新免打扰
     */
    @Override
    public void updateNobother(boolean flag, String chatId, int chatType) {
        // Mirrors updateTop for the CHAT_NOBOTHER column, with the same no-op when the row is
        // missing.
        YLog.d(TAG, "updateNobother: " + flag + ",chatId:" + chatId + ",chatType:" + chatType);
        String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ? and %s = ?",
                TABLENAME, CHAT_NOBOTHER, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        try {
            db.execSQL(sql, new Object[] {flag ? 1 : 0, chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询是否已经免打扰
     */
    @Override
    public boolean isNobother(String chatId, int chatType) {
        // False when no row matches or the query fails, and also when the stored value is anything
        // other than 1.
        boolean nobother = false;
        String sql = String.format(Locale.getDefault(), "select %s from %s where %s = ? and %s = ?",
                CHAT_NOBOTHER, TABLENAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[]{chatId, String.valueOf(chatType)});
            if(c != null && c.moveToFirst()) {
                // 1表示免打扰
                nobother = 1 == c.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(c != null) {
                c.close();
            }
        }
        return nobother;
    }

    /**
     * Returns the stored timestamp for one chat, or -1 if there is none; used by insertOrUpdateOne
     * to decide between insert and update.
     */
    private long queryBoxTime(String chatId, int chatType) {
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?",
                TABLENAME, CHAT_ID, CHAT_TYPE);
        YLog.d("queryBoxTime sql:" + sql);
        long timestamp = -1;
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery(sql, new String[] {chatId, String.valueOf(chatType)});
            if(c != null && c.moveToFirst()) {
                // Column 1 is CHAT_TIMESTAMP only because select * returns the columns in the
                // order createTable declared them.
                timestamp = c.getLong(1); // init is -1, when no data found
            }
        } catch (Exception e) {
            // Unlike the other methods this logs the failure and still returns -1, which its
            // caller treats as a missing row.
            YLog.e("queryBoxTime exp:" + e);
        } finally {
            if(c != null) {
                c.close();
            }
        }
        YLog.d("timestamp:" + timestamp);
        return timestamp;
    }

    /**
     * 删除对应的chatbox
     */
    @Override
    public void delChatboxById(String chatId, int chatType) {
        // Deletes only the row whose id and type both match, so a friend and a group sharing an id
        // are removed separately.
        String sql = String.format(Locale.getDefault(),"delete from %s where %s = ? and %s = ?",
                TABLENAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            db.execSQL(sql, new Object[] {chatId, chatType});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空表中所有数据
     */
    @Override
    public void clearChatbox() {
        // Removes every row but keeps the table and its schema.
        String sql = String.format(Locale.getDefault(),"delete from %s", TABLENAME);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有
     */
    @Override
    public List<ChatBox> queryChatboxs() {
        YLog.d(TAG, "queryChatboxs: enter");
        String sql = String.format(Locale.getDefault(), "select * from %s", TABLENAME);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, "queryChatboxs: " + sql);
        // Stays null when the table is empty or the query fails, so callers get null rather than
        // an empty list.
        List<ChatBox> chatBoxs = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                chatBoxs = new ArrayList<>();
                ChatBox chatBox;
                do {
                    String chat_id = cursor.getString(0);
                    // Positions: 0 id, 1 timestamp, 2 top, 3 type, 4 nobother, as fixed by
                    // createTable.
                    int chatType = cursor.getInt(3);
                    long timestamp = cursor.getLong(1);

                    chatBox = new ChatBox(chat_id, chatType);
                    chatBox.setTimestamp(timestamp);
                    // A flag is true only for a stored 1; 0 or any other value reads as false.
                    chatBox.setTop(1 == cursor.getInt(2));
                    chatBox.setNobother(1 == cursor.getInt(4));
                    chatBoxs.add(chatBox);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        YLog.d(TAG, "queryChatboxs: exit :" + chatBoxs);
        return chatBoxs;
    }

    /**
     * 查询单个
     */
    @Override
    public ChatBox queryOne(String chatId, int chatType) {
        YLog.d(TAG, "queryOne: enter " + chatId + "-" + chatType);
        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s = ?",
                TABLENAME, CHAT_ID, CHAT_TYPE);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        YLog.d(TAG, "queryOne: " + sql);
        // Returns null when no row matches or the query throws.
        ChatBox chatBox = null;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new String[] {chatId, String.valueOf(chatType)});
            if (cursor != null && cursor.moveToFirst()) {
                long timestamp = cursor.getLong(1);

                chatBox = new ChatBox(chatId, chatType);
                chatBox.setTimestamp(timestamp);
                chatBox.setTop(1 == cursor.getInt(2));
                chatBox.setNobother(1 == cursor.getInt(4));
                YLog.d(TAG, "queryOne: exit return:" + chatBox);
                // Returning inside try still runs the finally block, so the cursor is closed on
                // this path too.
                return chatBox;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        YLog.d(TAG, "queryOne: exit :");
        return null;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched even if its columns differ, so a schema
        // change must go through updateTable.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT,  %s INTEGER , %s INTEGER DEFAULT 0, %s INTEGER,  %s INTEGER, PRIMARY KEY(%s, %s))",
                TABLENAME, CHAT_ID, CHAT_TIMESTAMP, CHAT_TOP, CHAT_TYPE, CHAT_NOBOTHER, CHAT_ID, CHAT_TYPE);
        YLog.d(sql);
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Unlike the other methods, exceptions here are not caught. The table is dropped and made
        // again, so a file from before the key on id and type gets that key too.
        db.execSQL(String.format(Locale.getDefault(),"DROP TABLE IF EXISTS %s", TABLENAME));
        // All existing rows are lost here, because the old table is dropped before this call.
        this.createTable(db);
    }
}
