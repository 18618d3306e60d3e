package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

/**
 * One row of basic profile data per user, keyed by IID. COLUMN_COUNT is 9, and the *_INDEX
 * constants run 0 to 8 in the order the column names are declared. A new column must raise the
 * count and take index 9. The two head-change-time columns are compared to decide whether the
 * local avatar is current; setAvatarUpdated copies the server time into the local one.
 */
public interface IUserBasicInfoTable extends IBaseTable {
    /**
     * 表名
     */
    String TABLE_NAME = "UserBasicInfoTable";

    /**
     * iid
     */
    String IID = "IID";

    /**
     * 字段个数
     */
    int COLUMN_COUNT = 9;

    /**
     * 用户昵称
     */
    String USER_NICK = "USER_NICK";

    /**
     * 电话号码
     */
    String PHONE_NUMBER = "PHONE_NUMBER";

    /**
     * 头像文件标记
     */
    String HAS_HEAD = "HAS_HEAD";

    /**
     * 昵称拼音
     */
    String PINYIN = "PINYIN";

    /**
     * 头像文件Id
     */
    String HEAD_FILE_ID = "HEAD_FILE_ID";

    /**
     * 本地头像更新时间
     */
    String LOCAL_HEAD_CHANGE_TIME = "LOCAL_HEAD_CHANGE_TIME";

    /**
     * 服务器头像更新时间
     */
    String SERVER_HEAD_CHANGE_TIME = "SERVER_HEAD_CHANGE_TIME";

    /**
     * 其他信息
     */
    String EXTRA_DATA = "EXTRA_DATA";

    /**
     * IID_INDEX
     */
    int IID_INDEX = 0;

    /**
     * USER_NICK_INDEX
     */
    int USER_NICK_INDEX = 1;

    /**
     * PHONE_NUMBER_INDEX
     */
    int PHONE_NUMBER_INDEX = 2;

    /**
     * HAS_HEAD_INDEX
     */
    int HAS_HEAD_INDEX = 3;

    /**
     * PINYIN_INDEX
     */
    int PINYIN_INDEX = 4;

    /**
     * HEAD_FILE_ID_INDEX
     */
    int HEAD_FILE_ID_INDEX = 5;

    /**
     * LOCAL_HEAD_CHANGE_TIME_INDEX
     */
    int LOCAL_HEAD_CHANGE_TIME_INDEX = 6;

    /**
     * SERVER_HEAD_CHANGE_TIME_INDEX
     */
    int SERVER_HEAD_CHANGE_TIME_INDEX = 7;

    /**
     * EXTRA_DATA_INDEX
     */
    int EXTRA_DATA_INDEX = 8;


    /**
     * 是否存在iid
     *
     * @param iid
     * @return
     */
    boolean isUserExist(int iid);


    /**
     * insertOrUpdateOne
     *
     * @param userBasicBean
     */
    void insertOrUpdateOne2(UserBasicBean userBasicBean);


    /**
     * Single-row read by iid, the reader for rows written by insertOrUpdateOne2, insertOne2 and
     * updateUserBasicInfos2.
     */
    UserBasicBean queryOne2(int iid);


    /**
     * 更新头像标记
     *
     * @param iid
     * @param hasHead
     */
    void updateHeadFlag(int iid, int hasHead);


    /**
     * 单独更新昵称
     *
     * @param iid
     * @param nick
     */
    void updateUserNick(int iid, String nick);


    /**
     * 查询用户昵称
     *
     * @param iid
     * @return
     */
    String queryUserNick(int iid);


    /**
     * 查询用户电话号码
     *
     * @param iid
     * @return
     */
    String queryPhoneNumber(int iid);


    /**
     * 设置本地头像更新时间同服务器时间
     *
     * @param iid
     */
    void setAvatarUpdated(int iid);


    /**
     * 批量插入或更新
     *
     * @param userBasicBeanList
     */
    void updateUserBasicInfos2(List<UserBasicBean> userBasicBeanList);


    /**
     * delete
     *
     * @param iid
     */
    void deleteOne(int iid);


    /**
     * insertOne2
     *
     * @param userBasicBean
     */
    void insertOne2(UserBasicBean userBasicBean);

}
