/*
 * Keeps the file attachments of leave messages as rows keyed by message id and a side flag: 0 for
 * the message, 1 for its reply. Writes replace a side's attachments wholesale, inside one
 * transaction. Reads turn rows into FileParam objects whose file name is derived from the id and
 * type. One instance serves the app.
 */
package com.elnovio.orgsdklib.local;

import com.elnovio.orgsdklib.local.Interface.IOrgLeaveMsgAttachTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.entities.FileParam;
import com.dravivan.sdklib.yueyunsdk.utils.DbTxUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Attachments of leave messages: MSG_TYPE 0 belongs to the message, 1 to its reply.
 */
public class OrgLeaveMsgAttachTable implements IOrgLeaveMsgAttachTable {

    private static final String TAG = OrgLeaveMsgAttachTable.class.getSimpleName();

    private static OrgLeaveMsgAttachTable instance;

    private OrgLeaveMsgAttachTable() {
    }

    static synchronized OrgLeaveMsgAttachTable getInstance() {
        if (instance == null) {
            instance = new OrgLeaveMsgAttachTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // There is no primary key, so duplicate rows are possible; insert avoids them by deleting
        // a side's rows before adding.
        String sql = String.format(Locale.getDefault(), "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s TEXT, %s INTEGER, %s INTEGER)",
                TABLE_NAME, LEAVE_MSG_ID, FILE_ID, FILE_TYPE, MSG_TYPE);
        YLog.d(TAG, sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * msgType picks the side: 0 for the message, 1 for the reply.
     */
    private List<FileParam> query(String leaveId, int msgType) {
        List<FileParam> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = DatabaseManager.getInstance().getDatabase().rawQuery("select * from " + TABLE_NAME + " where "
                    + LEAVE_MSG_ID + " = ? and " + MSG_TYPE + " = ?", new Object[]{leaveId, msgType});
            while (cursor != null && cursor.moveToNext()) {
                String fileId = cursor.getString(FILE_ID_INDEX);
                int type = cursor.getInt(FILE_TYPE_INDEX);
                // The file name is not stored; it is rebuilt from the file id and type on every
                // read.
                list.add(new FileParam(fileId, YFileHelper.makeFileName(fileId, type), type));
            }
        } catch (Exception e) {
            // Errors are only logged; the attachments read so far are returned.
            YLog.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public List<FileParam> queryReplyAttachs(String leaveId) {
        return query(leaveId, 1);
    }

    @Override
    public List<FileParam> queryAttachs(String leaveId) {
        return query(leaveId, 0);
    }

    /** Replaces the attachments of one side (msgType) of a message, inside the caller's transaction. */
    void insert(SQLiteDatabase db, String leaveId, List<FileParam> attachList, int msgType) {
        // The other side's rows are left untouched. An empty attachList simply clears this side; a
        // null one throws.
        db.execSQL("delete from " + TABLE_NAME + " where " + LEAVE_MSG_ID + " = ? and " + MSG_TYPE + " = ?",
                new Object[]{leaveId, msgType});
        for (FileParam param : attachList) {
            db.execSQL("insert into " + TABLE_NAME + " values (?,?,?,?)",
                    new Object[]{leaveId, param.getFileId(), param.getFileType(), msgType});
        }
    }

    @Override
    public void insert(final String leaveId, final List<FileParam> attachList) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // Side 0, the message itself; the delete and the inserts commit together.
                insert(db, leaveId, attachList, 0);
            }
        });
    }

    @Override
    public void insertReply(final String leaveId, final List<FileParam> attachList) {
        DbTxUtils.executeInTx(new DbTxUtils.TxRunner() {
            @Override
            public void run(SQLiteDatabase db) throws Exception {
                // Side 1, the reply; its old attachments are replaced in the same transaction.
                insert(db, leaveId, attachList, 1);
            }
        });
    }
}
