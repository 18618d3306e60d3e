/*
 * Extends a user's basic profile with group membership: join timestamp, group id, in-group names,
 * and profile replacement.
 */
package com.elnovio.groupsdklib.entities.interfaces;

import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;

public interface IGroupUserEntity extends IUserBasicBean {
    long getEnterTimestamp();
    int getGroupId();
    String getGroupUserName();

    String getGroupShowName();

    void updateUserBasic(IUserBasicBean userBasic);
}
