/*
 * Keeps one draft text per chat in a two-column SQLite table (chat target, content) on the shared
 * database from DatabaseManager. insertOrUpdateOne first runs a count query and then inserts or
 * updates, so writes made only through it keep one row per chat. Lookups return the first matching
 * row, or null. Insert, update, lookup and table creation catch and log SQL errors, so a failed
 * write returns without any signal. updateTable deletes all rows instead of migrating them.
 */
package com.elnovio.imsdklib.local;

import com.elnovio.imsdklib.entities.ChatBuffer;
import com.elnovio.imsdklib.local.Interface.IChatBufferTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

public class ChatBufferTable implements IChatBufferTable {

    private static final String TAG = ChatBufferTable.class.getSimpleName();

    /**
     * Not volatile, but every access goes through the synchronized getInstance.
     */
    private static ChatBufferTable instance = null;


    private ChatBufferTable() {

    }

    public static synchronized ChatBufferTable getInstance() {
        if (instance == null) {
            instance = new ChatBufferTable();
        }

        return instance;
    }

    @Override
    public void insertOne(ChatBuffer chatBuffer) {
        YLog.d(TAG, "insertOne: " + chatBuffer);
        SQLiteDatabase imDb = DatabaseManager.getInstance().getDatabase();
        // No column list is given, so the values must follow the column order in createTable: chat
        // target, then content.
        String insertSql = String.format(Locale.getDefault(), "insert into %s values " +
                        "(?, ?)",
                "ChatBufferTable");
        // A null chatBuffer throws NullPointerException here, outside the try block.
        String strParams[] = new String[]{chatBuffer.getChatto(), chatBuffer.getContent()};
        YLog.d(TAG, "insertOne sql: " + insertSql);
        try {
            imDb.execSQL(insertSql, strParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateOne(ChatBuffer chatBuffer) {
        YLog.d(TAG, "updateOne: " + chatBuffer);
        SQLiteDatabase imDb = DatabaseManager.getInstance().getDatabase();
        // If no row matches the chat target, nothing changes; a new draft must go through
        // insertOne or insertOrUpdateOne.
        String updateSql = String.format(Locale.getDefault(), "update %s set %s = ? where %s " +
                        "= ?",
                "ChatBufferTable",
                "MSG_CONTENT",
                "CHAT_TO");

        YLog.d(TAG, "updateOne sql: " + updateSql);

        try {
            imDb.execSQL(updateSql, new String[]{chatBuffer.getContent(),
                    chatBuffer.getChatto()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void insertOrUpdateOne(ChatBuffer chatBuffer) {
        if (!isExist(chatBuffer.getChatto())) {
            insertOne(chatBuffer);
        } else {
            updateOne(chatBuffer);
        }
    }

    @Override
    public boolean isExist(String chatid) {
        Cursor cursor = null;
        String strQuery = String.format(Locale.getDefault(), "select count(*) from %s where " +
                        "%s" +
                        " = ?",
                "ChatBufferTable",
                "CHAT_TO");

        YLog.d(strQuery);

        boolean bExist = false;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        try {
            cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{chatid});
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    bExist = true;
                }
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return bExist;
    }

    @Override
    public ChatBuffer findOne(String chatid) {
        Cursor cursor = null;
        // The columns are read by position, so indexes 0 and 1 depend on the column order in
        // createTable.
        String strQuery = String.format(Locale.getDefault(), "select * from %s where %s = ?",
                "ChatBufferTable",
                "CHAT_TO");

        YLog.d(strQuery);

        ChatBuffer chatBuffer = null;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        try {
            cursor = sqLiteDatabase.rawQuery(strQuery, new String[]{chatid});
            // If duplicate rows exist, only the first one returned is used.
            if (cursor != null && cursor.moveToFirst()) {
                chatBuffer = new ChatBuffer();
                chatBuffer.setChatto(cursor.getString(0));
                chatBuffer.setContent(cursor.getString(1));
            }
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return chatBuffer;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // Neither column has a key or unique constraint, so calling insertOne directly can store
        // several rows for one chat.
        String strCreateSql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s " +
                        "(" +
                        "%s TEXT, " +
                        "%s TEXT)",
                "ChatBufferTable",
                "CHAT_TO",
                "MSG_CONTENT");

        YLog.d(strCreateSql);
        try {
            database.execSQL(strCreateSql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // Clears every saved draft. This method has no try block, so errors here go back to the
        // caller.
        String strCreateSql = String.format(Locale.getDefault(), "delete from %s",
                "ChatBufferTable");
        database.execSQL(strCreateSql);
    }
}
