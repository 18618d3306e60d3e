/*
 * Keeps a one-column list of leave message ids and pages through them by joining each id to its
 * row in OrgLeaveMsgTable. insertOne adds an id, and queryNextDatas returns the joined messages
 * ten at a time, newest LAST_HANDLE_TIME first. Each returned entity gets a sent part and, when
 * the message was replied to and the reply has content, a reply part. Attachments for both parts
 * are loaded through OrgTableManager's attachment table.
 */
package com.elnovio.orgsdklib.local;

import android.text.TextUtils;

import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgAttachFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgDetailFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgReadFlag;
import com.elnovio.orgsdklib.constant.OrgConstant.LeaveMsgReplyFlag;
import com.elnovio.orgsdklib.entities.LeaveMsgBean;
import com.elnovio.orgsdklib.entities.OrgLeaveMsgEntity;
import com.elnovio.orgsdklib.local.Interface.ILeaveMsgNotifyTable;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LeaveMsgNotifyTable  implements ILeaveMsgNotifyTable{
    private static LeaveMsgNotifyTable instance;
    private static final String TAG = LeaveMsgNotifyTable.class.getSimpleName();
    private LeaveMsgNotifyTable() {

    }


    public static synchronized LeaveMsgNotifyTable getInstance() {
        if (instance == null) {
            instance = new LeaveMsgNotifyTable();
        }
        return instance;
    }


    @Override
    public void createTable(SQLiteDatabase sqLiteDatabase) {
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT)", "LeaveMsgNotifyTable", "LEAVE_MSG_ID");
        YLog.d(TAG, sql);
        sqLiteDatabase.execSQL(sql);
    }
    @Override
    public void updateTable(SQLiteDatabase sqLiteDatabase) {
        // An upgrade only creates the table when it is missing.
        createTable(sqLiteDatabase);
    }



    @Override
    public void insertOne(OrgLeaveMsgEntity leaveMsgEntity) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();
        // The column has no key or unique constraint, so the same id inserted twice gives two rows
        // and appears twice in queryNextDatas.
        sqLiteDatabase.execSQL(String.format(Locale.getDefault(), "insert into %s (%s) values (?)",
                "LeaveMsgNotifyTable", "LEAVE_MSG_ID"
        ), new Object[]{leaveMsgEntity.getMsgId()
        });
    }

    @Override
    public List<OrgLeaveMsgEntity> queryNextDatas(long time) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().getDatabase();

        // A positive time returns up to 10 rows strictly older than it, so passing the handle time
        // of the last entry on one page yields the next page. The time is formatted into the SQL
        // and no arguments are bound.
        String sql = String.format(Locale.US, "select * from %s left join %s on %s.%s = %s.%s where %s<%d order by %s desc limit 10",
                "LeaveMsgNotifyTable", "OrgLeaveMsgTable",
                "LeaveMsgNotifyTable", "LEAVE_MSG_ID",
                "OrgLeaveMsgTable", "LEAVE_ID"
                , "LAST_HANDLE_TIME",time, "LAST_HANDLE_TIME"
        );
        //第一次拉取
        if(time <= 0){
            // A time of zero or less means the first page: the filter is dropped and the newest 10
            // rows are returned.
            sql = String.format(Locale.getDefault(), "select * from %s left join %s on %s.%s = %s.%s  order by %s desc limit 10",
                    "LeaveMsgNotifyTable", "OrgLeaveMsgTable",
                    "LeaveMsgNotifyTable", "LEAVE_MSG_ID",
                    "OrgLeaveMsgTable", "LEAVE_ID"
                    , "LAST_HANDLE_TIME"
            );
        }
        // Stays null, not an empty list, when no row comes back or the query fails before the
        // first row.
        List<OrgLeaveMsgEntity> list = null;
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    OrgLeaveMsgEntity leaveMsgInfo = new OrgLeaveMsgEntity();
                    // select * over the join puts this table's id at index 0 and
                    // OrgLeaveMsgTable's columns after it, so every index below depends on that
                    // table's column order.
                    leaveMsgInfo.setMsgId(cursor.getString(0));
                    leaveMsgInfo.setOrgId(cursor.getString(2));
                    leaveMsgInfo.setPubTime(cursor.getLong(5));
                    leaveMsgInfo.setLastHandleTime(cursor.getLong(13));
                    leaveMsgInfo.setTargetUserId(cursor.getInt(3));
                    leaveMsgInfo.setPubUserId(cursor.getInt(4));

                    leaveMsgInfo.setReplyed(cursor.getInt(10) == LeaveMsgReplyFlag.REPLIED);
                    leaveMsgInfo.setReaded(cursor.getInt(12) == LeaveMsgReadFlag.READED);


                    LeaveMsgBean task = new LeaveMsgBean();
                    task.setMsgTitle(cursor.getString(6));
                    task.setMsgContent(cursor.getString(7));
                    task.setHasDetail(cursor.getInt(8) == LeaveMsgDetailFlag.HAS_DETAIL);
                    task.setTxtFileId(cursor.getString(9));
                    task.setHasAttach(cursor.getInt(11) == LeaveMsgAttachFlag.HAS_ATTACH);

                    if (task.isHasAttach()) {
                        // The sent part's attachments cost one extra query for each message that
                        // has attachments.
                        task.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryAttachs(leaveMsgInfo.getMsgId()));
                    }
                    leaveMsgInfo.setSendBean(task);

                    if(leaveMsgInfo.isReplyed()){
                        task = new LeaveMsgBean();
                        task.setMsgTitle(cursor.getString(14));
                        task.setMsgContent(cursor.getString(15));
                        task.setHasDetail(cursor.getInt(16) == LeaveMsgDetailFlag.HAS_DETAIL);
                        task.setTxtFileId(cursor.getString(17));
                        task.setHasAttach(cursor.getInt(18) == LeaveMsgAttachFlag.HAS_ATTACH);

                        if (task.isHasAttach()) {
                            task.setAttachs(OrgTableManager.getOrgLeaveMsgAttachTable().queryReplyAttachs(leaveMsgInfo.getMsgId()));
                        }
                        // A reply with no title and no attachments is dropped, so the entity gets
                        // no reply bean even though it is marked as replied.
                        if(!TextUtils.isEmpty(task.getMsgTitle()) || !task.getAttachs().isEmpty()){
                            leaveMsgInfo.setReplyBean(task);
                        }
                    }

                    list.add(leaveMsgInfo);
                } while(cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are printed and swallowed; the list then holds only the entities built before
            // the failure.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }



}
