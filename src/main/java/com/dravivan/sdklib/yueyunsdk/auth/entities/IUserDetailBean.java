/*
 * Detail view of a user that exposes only the extra profile bean.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

public interface IUserDetailBean {

    IUserExtraBean getUserExtraBean();
}
