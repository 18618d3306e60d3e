/*
 * Stores file transfer tasks in one SQLite table, reached through a lazily created singleton.
 * createTable and updateTable work on the database they are handed. save, both queries and both
 * deletes fetch the database from DatabaseManager on each call, and do nothing (or return -1) when
 * it is null. A row is keyed by file id, file type and direction, so saving the same key again
 * replaces the earlier row and its status.
 */
package com.dravivan.sdklib.component.filetcp;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

/**
 * The user's file transfer tasks and how they ended (running, done, failed), one row per file id,
 * type and direction. Finished rows stay until the caller deletes them.
 */
public class FTransTaskTable implements IBaseTable {

    static final String TABLE_NAME = "FTransTaskTable";
    static final String FILE_ID = "FILE_ID";
    static final String FILE_TYPE = "FILE_TYPE";
    static final String DIRECTION = "DIRECTION";
    static final String FILE_CATEGORY = "FILE_CATEGORY";
    static final String FILE_PATH = "FILE_PATH";
    static final String REAL_FILE_ID = "REAL_FILE_ID";
    static final String STATUS = "STATUS";

    /**
     * Values stored in DIRECTION; queryUploadStatus looks only at DIRECTION_UP rows.
     */
    static final int DIRECTION_UP = 0;
    static final int DIRECTION_DOWN = 1;

    /**
     * Values stored in STATUS. deleteSuccessByPath removes only STATUS_SUCCESS rows, and
     * deleteByCategory keeps only STATUS_RUNNING rows.
     */
    static final int STATUS_RUNNING = 0;
    static final int STATUS_SUCCESS = 1;
    static final int STATUS_ERROR = 2;

    private static FTransTaskTable instance;

    /**
     * Synchronized so that two threads making the first call still share one instance.
     */
    public static synchronized FTransTaskTable getInstance() {
        if (instance == null) {
            instance = new FTransTaskTable();
        }
        return instance;
    }

    private FTransTaskTable() {
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The composite primary key is what lets INSERT OR REPLACE in save overwrite a task
        // instead of adding a second row; IF NOT EXISTS makes repeated calls harmless.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER,"
                        + " PRIMARY KEY(%s, %s, %s))",
                TABLE_NAME, FILE_ID, FILE_TYPE, DIRECTION, FILE_CATEGORY, FILE_PATH, REAL_FILE_ID, STATUS,
                FILE_ID, FILE_TYPE, DIRECTION);
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Every stored task row is lost here, since the table is dropped and built again empty.
        db.execSQL(String.format(Locale.getDefault(), "DROP TABLE IF EXISTS %s", TABLE_NAME));
        createTable(db);
    }

    void save(String fileId, int fileType, int direction, String category, String path, String realId, int status) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return;
        }
        // The seven values are bound by position, so their order must match the column order in
        // createTable: id, type, direction, category, path, real id, status.
        db.execSQL(String.format(Locale.getDefault(), "INSERT OR REPLACE INTO %s VALUES (?, ?, ?, ?, ?, ?, ?)", TABLE_NAME),
                new Object[]{fileId, fileType, direction, category, path, realId, status});
    }

    /** The status of the task, or -1 when there is none. */
    int queryStatus(String fileId, int fileType, int direction) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return -1;
        }
        String sql = String.format(Locale.getDefault(), "SELECT %s FROM %s WHERE %s = ? AND %s = ? AND %s = ?",
                STATUS, TABLE_NAME, FILE_ID, FILE_TYPE, DIRECTION);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, new Object[]{fileId, fileType, direction});
            // -1 lies outside the stored statuses 0 to 2, so callers can tell "no task" apart from
            // any real status.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** The status of the upload of that file id, or -1 when there is none. */
    int queryUploadStatus(String fileId) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return -1;
        }
        String sql = String.format(Locale.getDefault(), "SELECT %s FROM %s WHERE %s = ? AND %s = ?",
                STATUS, TABLE_NAME, FILE_ID, DIRECTION);
        Cursor cursor = null;
        try {
            // The file type is not part of this filter, so rows of any type match; when several
            // do, the first row the query returns decides the result.
            cursor = db.rawQuery(sql, new Object[]{fileId, DIRECTION_UP});
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    void deleteSuccessByPath(String path) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return;
        }
        // Rows with this path that are running or failed stay in the table.
        db.execSQL(String.format(Locale.getDefault(), "DELETE FROM %s WHERE %s = ? AND %s = ?", TABLE_NAME, FILE_PATH, STATUS),
                new Object[]{path, STATUS_SUCCESS});
    }

    void deleteByCategory(String category) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            return;
        }
        // Deletes the category's succeeded and failed rows (any status other than 0) and keeps
        // tasks still running.
        db.execSQL(String.format(Locale.getDefault(), "DELETE FROM %s WHERE %s = ? AND %s != ?", TABLE_NAME, FILE_CATEGORY, STATUS),
                new Object[]{category, STATUS_RUNNING});
    }
}
