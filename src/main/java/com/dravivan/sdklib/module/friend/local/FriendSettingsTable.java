/*
 * Keeps per-friend pin-to-top and do-not-disturb flags in a local table keyed by friend id,
 * storing each flag as 1 or 0. The class is a lazily created singleton. Each update method first
 * calls isExist: when a row is present it overwrites the one flag column in place, and when no row
 * exists it inserts one only if the flag is being turned on. Clearing a flag for a friend without
 * a row therefore writes nothing. queryFriendSettings copies the stored flags into the friend
 * settings of a UserBasicBean and leaves the bean untouched when no row is found.
 */
package com.dravivan.sdklib.module.friend.local;

import com.dravivan.sdklib.component.database.DatabaseManager;
import com.dravivan.sdklib.module.friend.local.Interface.IFriendSettingsTable;
import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.Locale;

public class FriendSettingsTable implements IFriendSettingsTable {

    public static final String TAG = "FriendSettingsTable";

    private static FriendSettingsTable instance;

    private static final String TABLE_FRIEND_SETTINGS = "FriendSettingsTable";
    private static final String COL_FRIEND_IID = "FRIEND_IID";//好友id
    private static final String COL_FRIEND_IS_TOP = "IS_TOP_TAG";//是否置顶
    private static final String COL_FRIEND_IS_NOBODT = "IS_NOBOTHER_TAG";//是否免打扰


    private FriendSettingsTable() {
    }

    public static synchronized FriendSettingsTable getInstance() {
        if (instance == null) {
            instance = new FriendSettingsTable();
        }
        return instance;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Column order gives the indexes used by queryFriendSettings: FRIEND_IID 0, IS_TOP_TAG 1,
        // IS_NOBOTHER_TAG 2. There are no defaults, so a flag never written stays NULL.
        String sql = String.format(Locale.getDefault(),
                "CREATE TABLE IF NOT EXISTS %s (%s TEXT PRIMARY KEY ,%s INTEGER ,%s INTEGER )",
                TABLE_FRIEND_SETTINGS,
                COL_FRIEND_IID,
                COL_FRIEND_IS_TOP,
                COL_FRIEND_IS_NOBODT
        );
        YLog.d(sql);
        db.execSQL(sql);
    }

    @Override
    public void updateTable(SQLiteDatabase db) {
        // Empties the table rather than dropping it, so the existing columns remain and the
        // following CREATE IF NOT EXISTS does nothing when the table is present.
        db.execSQL(String.format(Locale.getDefault(), "delete from %s", TABLE_FRIEND_SETTINGS));
        createTable(db);
    }

    @Override
    public void updateFriendNobotherTag(int userId, boolean nobotherTag) {

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        if(isExist(userId)) {

            String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", TABLE_FRIEND_SETTINGS, COL_FRIEND_IS_NOBODT, COL_FRIEND_IID);
            YLog.d(sql);
            try {
                db.execSQL(sql, new Object[]{nobotherTag?1:0, userId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // With no row and nobotherTag false there is nothing to clear, so no row is created;
            // for example updateFriendNobotherTag(5, false) on an empty table leaves it empty.
            if (nobotherTag){

                // Only the do-not-disturb column is filled, so IS_TOP_TAG stays NULL and later
                // reads as 0, meaning not pinned.
                String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s) values (?,?)", TABLE_FRIEND_SETTINGS, COL_FRIEND_IID, COL_FRIEND_IS_NOBODT);
                YLog.d(sql);

                try {
                    db.execSQL(sql, new Object[]{userId, 1});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts rows for the friend id and returns true only for a count above zero; an empty result
     * or an exception gives false.
     */
    private boolean isExist(int userId){

        String sql = String.format(Locale.getDefault(), "select count(*) from %s where %s = ?", TABLE_FRIEND_SETTINGS, COL_FRIEND_IID);
        YLog.d(sql);

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;
        int count = 0;

        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userId)});
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
                return (count>0)?true:false;
            }

        } catch (Exception e) {
            YLog.e(e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    @Override
    public void updateFriendTopTag(int userId, boolean topTag) {

        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        if(isExist(userId)) {

            String sql = String.format(Locale.getDefault(), "update %s set %s = ? where %s = ?", TABLE_FRIEND_SETTINGS, COL_FRIEND_IS_TOP, COL_FRIEND_IID);
            YLog.d(sql);
            try {
                db.execSQL(sql, new Object[]{topTag?1:0, userId});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Mirrors updateFriendNobotherTag: an insert happens only when pinning, leaving the
            // do-not-disturb column NULL.
            if (topTag){
                String sql = String.format(Locale.getDefault(), "insert into %s (%s,%s) values (?,?)", TABLE_FRIEND_SETTINGS, COL_FRIEND_IID, COL_FRIEND_IS_TOP);
                YLog.d(sql);

                try {
                    db.execSQL(sql, new Object[]{userId, 1});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void queryFriendSettings(UserBasicBean userBasicBean) {

        // A null bean is ignored, with no query run.
        if(userBasicBean==null){
            return;
        }

        String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", TABLE_FRIEND_SETTINGS, COL_FRIEND_IID);
        YLog.d(sql);
        SQLiteDatabase db = DatabaseManager.getInstance().getDatabase();

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(userBasicBean.getUserId())});
            if (cursor != null && cursor.moveToFirst()) {
                // Only a stored value of exactly 1 counts as set; NULL reads as 0 and gives false,
                // so a row created by one update method reports the other flag as off.
                boolean isTopTag = (cursor.getInt(1) == 1) ? true : false;
                boolean isNobotherTag = (cursor.getInt(2) == 1) ? true : false;

                userBasicBean.getFriendSettings().setTop(isTopTag);
                userBasicBean.getFriendSettings().setNobother(isNobotherTag);

            }

        } catch (Exception e) {
            YLog.e(e);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }
}
