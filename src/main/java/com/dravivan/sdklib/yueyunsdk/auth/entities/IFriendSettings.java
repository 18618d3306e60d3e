package com.dravivan.sdklib.yueyunsdk.auth.entities;

import android.os.Parcelable;

/**
 * SDK提供的好友属性设置
 */
public interface IFriendSettings extends Parcelable {
}
