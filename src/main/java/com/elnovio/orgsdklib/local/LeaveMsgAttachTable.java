/*
 * Stores the file attachments of leave messages in a local SQLite table, keyed by the owning
 * message id and a leave type, so one message can hold a separate attachment set for each type. A
 * lazily created singleton offers table creation, replace-all inserts, list and single lookups, an
 * emptiness check and deletes. Inserts run inside a DbTxUtils transaction and use the database it
 * passes in, while the queries take the shared database from DatabaseManager. Every read goes
 * through updateData, which picks values by fixed column position, so its positions must match the
 * column order built in createTable.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.local.Interface.ILeaveMsgAttachTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;
import java.util.Locale;

public final class LeaveMsgAttachTable implements ILeaveMsgAttachTable {

    private static LeaveMsgAttachTable instance;

    private LeaveMsgAttachTable() {

    }

    /**
     * Builds the single instance lazily; synchronized so two threads calling at once cannot each
     * create one. It is package-private, so only this package can obtain the instance.
     */
    static synchronized LeaveMsgAttachTable getInstance() {
        if (instance == null) {
            instance = new LeaveMsgAttachTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        // This column order fixes the positions updateData reads. FILE_UPDATE_STATUS defaults to
        // 10 and both picture sizes default to 0 for rows that do not set them.
        String sql = String.format(Locale.US,
                "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s text, %s TEXT NOT NULL, %s INTEGER NOT NULL," +
                        " %s INTEGER, %s TEXT, %s INTEGER default %d, %s INTEGER default 0, %s INTEGER default 0, %s TEXT)",
                "LeaveMsgAttachTable", "ACTIVE_ATTACH_ID", "ACTIVE_ID",
                "ACTIVE_ATTACH_FILE_ID", "ACTIVE_ATTACH_FILE_TYPE", "ACTIVE_ATTACH_FILE_DURATION", "ACTIVE_ATTACH_FILE_NAME",
                "FILE_UPDATE_STATUS", 10, "PIcW", "picH", "LEAVE_TYPE");
        YLog.d(this.getClass().getName(), sql);
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // An upgrade only creates the table when it is absent, so a column later added to
        // createTable would not reach a database that already has the table.
        createTable(sqLiteDatabase);
    }

    @Override
    public void insertAttachs(final String activeId, final List<FileParam> attachs, final int type) {
        // A null or empty list returns before the delete, so any attachments already stored for
        // this message and type are kept.
        if (attachs == null || attachs.isEmpty()) {
            return;
        }
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                // Replaces rather than appends: every row for this message and type is removed in
                // the same transaction before the new rows go in, so repeating a call does not
                // duplicate attachments.
                delAttach(database, activeId, type);
                String sql = String.format(Locale.getDefault(), "insert into %s(%s, %s, %s, %s, %s,%s,%s,%s) values (?, ?, ?, ?, ?,?,?,?)",
                        "LeaveMsgAttachTable", "ACTIVE_ID", "ACTIVE_ATTACH_FILE_ID", "ACTIVE_ATTACH_FILE_TYPE"

                        , "ACTIVE_ATTACH_FILE_DURATION", "ACTIVE_ATTACH_FILE_NAME", "PIcW", "picH", "LEAVE_TYPE");
                for (int i = 0 ; i < attachs.size(); i++) {
                    FileParam file = attachs.get(i);
                    // Numbers are bound as strings, and the INTEGER columns' affinity stores them
                    // as integers. FILE_UPDATE_STATUS is not set here, so each new row takes its
                    // default of 10.
                    database.execSQL(sql, new Object[]{activeId, file.getFileId(), file.getFileType() + "", file.getDuration() + "",

                            file.getFileName(), file.getPicW()+"", file.getPicH()+"",type});
                }
            }
        });

    }

    @Override
    public void queryAttachs(String activeId, List<FileParam> attachs, int type) {
        // Adds the matches to the caller's list without clearing it first. If an exception occurs
        // it is printed and not rethrown, and the list keeps whatever rows were read before the
        // failure.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // The type is written into the SQL text with %d; only the message id is bound as an
        // argument.
        String sql = String.format(Locale.US,
                "select * from %s where %s = ? and %s=%d",
                "LeaveMsgAttachTable", "ACTIVE_ID",
                "LEAVE_TYPE",type);
        YLog.d(this.getClass().getName(), sql);
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new Object[]{activeId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FileParam fileParam = new FileParam();
                    updateData(fileParam, cursor);
                    attachs.add(fileParam);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    private void updateData(FileParam fileParam, Cursor cursor) {
        // Reading starts at index 2 because index 0 is the row id and index 1 is the message id;
        // indexes 2 to 5 hold the file id, type, duration and name.
        int i = 2;
        fileParam.setFileId(cursor.getString(i++));
        fileParam.setFileType(cursor.getInt(i++));
        fileParam.setDuration(cursor.getInt(i++));
        fileParam.setFileName(cursor.getString(i++));
        // Skips index 6, FILE_UPDATE_STATUS, so that the width and height are read from indexes 7
        // and 8.
        i++;
        fileParam.setPicW(cursor.getInt(i++)); //图片的宽度
        fileParam.setPicH(cursor.getInt(i)); //图片的高度
        // upload status sits between the file name and the picture size columns
        fileParam.setUpStatus(cursor.getInt(FILE_UPDATE_STATUS_INDEX));
    }

    @Override
    public void delAttach(SQLiteDatabase sqLiteDatabase, String activeId, int type) {

        // This overload removes only one leave type. It takes the database from its caller so that
        // insertAttachs can run it inside its own transaction.
        String sql = String.format(Locale.US,
                "delete from %s where %s = ? and %s = %d",
                "LeaveMsgAttachTable", "ACTIVE_ID",
                "LEAVE_TYPE",type);
        YLog.d(this.getClass().getName(), sql);
        sqLiteDatabase.execSQL(sql, new Object[]{activeId});
    }

    @Override
    public void delAttach(SQLiteDatabase sqLiteDatabase, String activeId) {
        // Removes the message's attachments of every leave type at once.
        String sql = String.format(Locale.getDefault(),
                "delete from %s where %s = ? ",
                "LeaveMsgAttachTable", "ACTIVE_ID");
        YLog.d(this.getClass().getName(), sql);
        sqLiteDatabase.execSQL(sql, new Object[]{activeId});
    }


    @Override
    public FileParam queryAttachById(String attachId, int type) {
        // Stays null when no row matches or the query fails. If several rows share the file id and
        // type, the loop overwrites the result each time, so the last row read is returned.
        FileParam fileParam = null;
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        String sql = String.format(Locale.US,
                "select * from %s where %s = ? and %s = %d",
                "LeaveMsgAttachTable", "ACTIVE_ATTACH_FILE_ID",
                "LEAVE_TYPE",type);
        YLog.d(this.getClass().getName(), sql);
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new Object[]{attachId});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    fileParam = new FileParam();
                    updateData(fileParam, cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return fileParam;
    }

    @Override
    public boolean isAttachEmpty(String activeId, int type) {
        String sql = String.format(Locale.US, "select count(*) from %s where %s=? and %s=%d", "LeaveMsgAttachTable", "ACTIVE_ID", "LEAVE_TYPE", type);
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        // Starts as true, so a missing count row or a failed query both report the set as empty.
        boolean ret = true;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, new String[]{activeId});
            if (cursor != null && cursor.moveToFirst()) {
                ret = cursor.getInt(0) <= 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return ret;
    }


}
