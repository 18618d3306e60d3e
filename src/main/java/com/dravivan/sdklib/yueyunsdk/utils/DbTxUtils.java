package com.dravivan.sdklib.yueyunsdk.utils;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * Runs database work in one transaction on the user database; an exception rolls it back and is
 * logged.
 */
public class DbTxUtils {

    public interface TxRunner {
        void run(SQLiteDatabase db) throws Exception;
    }

    public static void executeInTx(TxRunner runner) {
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();
        if (db == null) {
            YLog.e("executeInTx: no database");
            return;
        }
        db.beginTransaction();
        try {
            runner.run(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.e(e);
        } finally {
            db.endTransaction();
        }
    }
}
