/*
 * Stores each post's attachment list as rows keyed by the post id, with a SORT column holding each
 * file's index. insertAttachs writes a post's files, and queryAttachs reads them back into the
 * post in that order. queryShareId maps a file back to its post, and delAttachByShareId removes a
 * post's rows. The write and delete methods run on the caller's database handle, while the queries
 * take theirs from DatabaseManager.
 */
package com.elnovio.businesscirclelib.local;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.CircleFile;
import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments (pictures, videos) of the posts, in their order.
 */
public class CircleAttachTable implements IBaseTable {

    private static final String TAG = CircleAttachTable.class.getSimpleName();
    private static final String TABLE = "CircleAttachTable";

    private static CircleAttachTable instance;

    private CircleAttachTable() {
    }

    /**
     * Lazy singleton behind a synchronized getter, reachable only from this package.
     */
    static synchronized CircleAttachTable getInstance() {
        if (instance == null) {
            instance = new CircleAttachTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        // The table has no key, so writing the same post's files twice leaves duplicate rows
        // unless delAttachByShareId removed them first.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE + " (SHARE_ID TEXT, FILE_ID TEXT, FILE_TYPE INTEGER,"
                + " DURATION INTEGER, PIC_W INTEGER, PIC_H INTEGER, SORT INTEGER)";
        YLog.d(TAG, sql);
        database.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase database) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is. An upgrade therefore only
        // creates the table when it is missing and changes no columns.
        createTable(database);
    }

    void insertAttachs(SQLiteDatabase db, CircleEntity entity) {
        List<CircleFile> files = entity.getAttaths();
        if (files == null) {
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            CircleFile file = files.get(i);
            // The loop index goes into SORT: files [picture, video] get 0 and 1, and queryAttachs
            // orders by SORT to return them as given. The values follow the declared column order,
            // so the insert and createTable must change together.
            db.execSQL("insert into " + TABLE + " values (?,?,?,?,?,?,?)", new Object[]{entity.getCircleId(),
                    file.getRealFileId(), file.getFileType(), file.getDuration(), file.getPicW(), file.getPicH(), i});
        }
    }

    /** Sets the post's attachments from the table. */
    public void queryAttachs(CircleEntity entity) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        List<CircleFile> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select FILE_ID, FILE_TYPE, DURATION, PIC_W, PIC_H from " + TABLE
                    + " where SHARE_ID = ? order by SORT", new String[]{entity.getCircleId()});
            while (cursor != null && cursor.moveToNext()) {
                CircleFile file = new CircleFile();
                file.setRealFileId(cursor.getString(0));
                file.setFileType(cursor.getInt(1));
                file.setDuration(cursor.getInt(2));
                file.setPicW(cursor.getInt(3));
                file.setPicH(cursor.getInt(4));
                files.add(file);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Always sets a list, which is empty when the post has no rows.
        entity.setAttaths(files);
    }

    /** The post that has this file, null if none. */
    public String queryShareId(String fileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select SHARE_ID from " + TABLE + " where FILE_ID = ?", new String[]{fileId});
            // When a file id appears on several rows, this returns whichever row SQLite gives
            // first.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void delAttachByShareId(SQLiteDatabase db, String shareId) {
        db.execSQL("delete from " + TABLE + " where SHARE_ID = ?", new Object[]{shareId});
    }
}
