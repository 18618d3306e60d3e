/*
 * Declares a store of post ids kept per other user, keyed by relateUserId. It covers resetting,
 * appending, paging by publish time, single lookups and deletes. The overloads that take a
 * SQLiteDatabase let the caller pass the database handle to use.
 */
package com.elnovio.businesscirclelib.dao;

import com.elnovio.businesscirclelib.entities.CircleEntity;
import com.elnovio.businesscirclelib.entities.interfaces.ICircleEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

/**
 * The post ids of other users' post lists, one set per user.
 */
public interface ICircleUserTable extends IBaseTable {

    void resetDatas(int relateUserId, List<CircleEntity> entities);

    void insertOne(CircleEntity circleEntity, int relateUserId);

    void insertOne(SQLiteDatabase database, CircleEntity circleEntity, int relateUserId);

    void addDatas(int relateUserId, List<CircleEntity> entities);

    List<ICircleEntity> loadShareListDown(int relateUserId, long pubTime);

    CircleEntity queryCircle(int relateUserId, String shareId);

    void deleteOne(String circleId);

    void deleteOne(SQLiteDatabase database, String circleId);
}
