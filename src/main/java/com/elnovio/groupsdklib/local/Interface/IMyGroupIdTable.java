/*
 * Declares the contract for a local set of group IDs stored as strings, with single and bulk
 * insert, single and full delete, an existence check, and a query that returns all IDs.
 */
package com.elnovio.groupsdklib.local.Interface;

import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.Set;

public interface IMyGroupIdTable extends IBaseTable {
    String TABLE_NAME = "MyGroupIdTable";
    String NAME = TABLE_NAME;
    int COLUMN_COUNT = 3;
    String GROUP_IID = "GROUP_IID";
    int GROUP_IID_INDEX = 0;

    void deleteOne(String groupId);
    void deleteAll();
    void insertOne(String groupId);
    void insertAll(final Set<String> groupIds);
    Set<String> queryAllIds();
    boolean isExist(String groupId);
}
