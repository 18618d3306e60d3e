/*
 * Stand-in for WCDB's com.tencent.wcdb.database.SQLiteDatabase (Tencent WCDB for Android; its native
 * SQLite build cannot run on a JVM host). The members the project calls, done by
 * android.database.sqlite.SQLiteDatabase; android's SQLException comes out as WCDB's.
 */
package com.tencent.wcdb.database;

import android.database.CursorWrapper;
import android.util.Printer;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.SQLException;

import java.io.File;

public final class SQLiteDatabase {

    /** WCDB's cursor factory type; the project only passes null. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteTrace traceCallback;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The factory argument is dropped and null is passed on, whereas WCDB builds the cursors with
     * a factory that is given.
     */
    public static SQLiteDatabase openOrCreateDatabase(File file, CursorFactory factory) {
        try {
            return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public void execSQL(String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public void execSQL(String sql, Object[] bindArgs) {
        try {
            if (bindArgs == null) {
                db.execSQL(sql);
            } else {
                db.execSQL(sql, bindArgs);
            }
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * Each non-null argument is bound as its String.valueOf text, unlike WCDB, which binds each
     * object by its own type.
     */
    public Cursor rawQuery(String sql, Object[] selectionArgs) {
        String[] args = null;
        if (selectionArgs != null) {
            args = new String[selectionArgs.length];
            for (int i = 0; i < selectionArgs.length; i++) {
                args[i] = selectionArgs[i] == null ? null : String.valueOf(selectionArgs[i]);
            }
        }
        try {
            return new WrappedCursor(db.rawQuery(sql, args));
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    public void close() {
        db.close();
    }

    /** Prints what the host database can tell about itself: its path and state. */
    public void dump(Printer printer, boolean verbose) {
        printer.println("SQLiteDatabase " + db.getPath() + " open=" + db.isOpen()
                + " inTransaction=" + db.inTransaction());
    }

    public void setTraceCallback(SQLiteTrace callback) {
        traceCallback = callback;
    }

    private static final class WrappedCursor extends CursorWrapper implements Cursor {
        WrappedCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
