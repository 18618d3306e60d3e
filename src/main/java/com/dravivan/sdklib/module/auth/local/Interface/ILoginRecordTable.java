/*
 * Declares the login-record table name, its column names with their zero-based positions, and the
 * insert and lookup operations that LoginRecordTable implements.
 */
package com.dravivan.sdklib.module.auth.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.LoginRecord;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 * 用户登陆表
 */
public interface ILoginRecordTable extends IBaseTable {

    // 表名
    String TABLE_NAME = "LoginRecordTable";

    // 登陆ID
    String LOGIN_ID = "LOGIN_ID";
    /**
     * These positions must match the column order of the CREATE TABLE statement, because rows are
     * read by index.
     */
    int LOGIN_ID_INDEX = 0;
    // 用户id
    String USER_ID = "USER_ID";
    int USER_ID_INDEX= 1;
    // 记录登陆时间
    String LOGIN_TIMESTAMP = "LOGIN_TIMESTAMP";
    int LOGIN_TIMESTAMP_INDEX = 2;
    //自动登录
    String AUTO_LOGIN="AUTO_LOGIN";
    int AUTO_LOGIN_INDEX = 3;

    void insert(String loginId, int userId,boolean autoLogin);

    LoginRecord queryLastLoginUser();

    int queryLastUserId(String loginId);

}
