/*
 * Declares a local table of extra profile data per user id (sex, birthday, signature, display id
 * and a local flag). It gives each column's name and position, and operations to read, update or
 * upsert one user's record as a UserExtraBean.
 */
package com.dravivan.sdklib.module.friend.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.UserExtraBean;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

public interface IUserExtraInfoTable extends IBaseTable {
    /**
     * 表名
     */
    String TABLE_NAME = "UserExtraInfoTable";

    /**
     * iid
     */
    String IID = "IID";

    /**
     * sex
     */
    String SEX = "SEX";

    /**
     * birthday
     */
    String BIRTHDAY = "BIRTHDAY";

    /**
     * 用户个性签名
     */
    String USER_SIGN = "USER_SIGN";

    /**
     * 显示id
     */
    String DISPLAY_ID = "DISPLAY_ID";

    /**
     * local额外信息标识
     */
    String LOCAL_EXTRA_INFO_FLAG = "LOCAL_EXTRA_INFO_FLAG";


    /**
     * IID_INDEX
     */
    int IID_INDEX = 0;

    /**
     * SEX_INDEX
     */
    int SEX_INDEX = 1;

    /**
     * BIRTHDAY_INDEX
     */
    int BIRTHDAY_INDEX = 2;

    /**
     * USER_SIGN_INDEX
     */
    int USER_SIGN_INDEX = 3;

    /**
     * DISPLAY_ID_INDEX
     */
    int DISPLAY_ID_INDEX = 4;

    /**
     * LOCAL_EXTRA_INFO_FLAG_INDEX
     */
    int LOCAL_EXTRA_INFO_FLAG_INDEX = 5;


    void updateUserExtraInfo(UserExtraBean newBean);

    /**
     * Looks a row up by the IID column, the same column name the basic user info table uses.
     */
    UserExtraBean queryUserExtra(int iid);

    void insertOrUpdateOne(UserExtraBean userExtraBean);

}
