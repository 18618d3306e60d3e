package com.dravivan.sdklib.module.auth.local.Interface;

import com.dravivan.sdklib.yueyunsdk.auth.entities.ConfigEntity;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

/**
 * 记录用户配置信息表
 */
public interface IConfigTable extends IBaseTable {

    // 表名
    String TABLE_NAME = "ConfigTable";

    // 用户UID
    String IID = "IID";
    /**
     * These positions follow the column order of ConfigTable's CREATE statement, and select *
     * reads depend on them.
     */
    int IID_INDEX = 0;
    // 登陆账号
    String LOGIN_ID = "LOGIN_ID";
    int LOGIN_ID_INDEX = 1;
    // 登陆密码
    @Deprecated
    String PASSWORD = "PASSWORD";
    /**
     * Deprecated, but ConfigTable still writes and reads this column, so the index must remain
     * valid.
     */
    @Deprecated
    int PASSWORD_INDEX = 2;
    // 记住密码
    String REMEMBER_PWD = "REMEMBER_PWD";
    int REMEMBER_PWD_INDEX = 3;
    // 自动登陆
    String AUTO_LOGIN = "AUTO_LOGIN";
    int AUTO_LOGIN_INDEX = 4;

    /**
     * 根据uid判断是否已经存在，存在则更新，否则插入
     * @param iid
     * @param loginId
     * @param pwd
     * @param rememberPwd
     * @param autoLogin
     */
    void insertOrUpdateOne(int iid, String loginId, String pwd, boolean rememberPwd, boolean autoLogin);

    /**
     * 查询当前登陆用户的配置信息
     * @return
     */
    ConfigEntity queryConfigInfo();

    /**
     * 获取上次登录的用户uid
     * @return
     */
    int getUserId();
}
