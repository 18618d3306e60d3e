/*
 * Read-only view of a user's basic profile, avatar change times and friend settings, shareable as
 * a Parcelable. By extending IHeadFlag it brings the NO_HEAD and HAS_HEAD values into scope for
 * getHeadFlag.
 */
package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

public interface IUserBasicBean extends Parcelable, IHeadFlag {

    /**
     * 个人的好友属性设置，在sdk中方便调用
     */
    FriendSettings getFriendSettings();

    String getPinyin();

    String getExtraData();

    String getShowUserName();

    int getUserId();

    String getUserName();

    int getHeadFlag();

    String getHeadFileId();

    boolean isAvatarNeedUpdate();

    long getLocalHeadChangeTime();

    long getServerHeadChangeTime();

    String getHeadSignature();

    String getCellPhone();
}
