package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;
import java.util.Set;

/**
 * Holds only friend ids, in the single FRIEND_IID column. Inserts and lookups come both as
 * int-based methods and as String-based variants suffixed "2".
 */
public interface IFriendTable extends IBaseTable {

    public static final String TABLE_NAME = "FriendTable";

    public static final String FRIEND_IID = "FRIEND_IID";

    /**
     * One column, so IID_INDEX 0 is the only valid cursor position. Adding a column means raising
     * this count.
     */
    public static final int COLUMN_COUNT = 1;

    public static final int IID_INDEX = 0;

    /**
     * 批量插入
     *
     * @param values
     */
    public void insertAll(List<Integer> values);


    /**
     * 批量插入
     *
     * @param ids
     */
    void insertAll2(List<String> ids);


    /**
     * 检查某个好友Id是否存在
     *
     * @param value
     * @return
     */
    public boolean isExist(int value);


    /**
     * 检查某个好友Id是否存在
     *
     * @param id
     * @return
     */
    boolean isExist2(String id);


    /**
     * 同步好友
     *
     * @param add
     * @param delete
     */
    public void partSync(List<Integer> add, List<Integer> delete);


    /**
     * 插入一个好友
     *
     * @param iid
     */
    public void insertOne(int iid);


    /**
     * 插入一个好友
     *
     * @param id
     */
    void insertOne2(String id);

    /**
     * 删除一个好友
     *
     * @param iid
     */
    public void deleteOne(int iid);


    /**
     * 删除所有好友关系
     *
     * @return 被删除的row数量
     */
    public int deleteAll();

    /**
     * 查询所有的好友id
     *
     * @return
     */
    public Set<String> queryAllIds();


    /**
     * 查询所有的联系人
     *
     * @return
     */
    List<UserBasicBean> queryAll2();


}
