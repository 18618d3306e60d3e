/*
 * Read-only view of one recent chat entry: its id, type, last-message details, unread count,
 * pinned and do-not-disturb state. It can be passed through a Parcel.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.os.Parcelable;

//最近操作的会话
public interface IChatBox extends Parcelable, IChatType {
    String getChatId();//如单聊时为userId, 群聊时为 groupId。

    int getChatType();

    long getTimestamp();//时间戳

    String getChatTitle();

    int getMsgType();

    int getEventType();

    boolean isEventMsg();

    int getMsgStatus();

    String getChatContent();//消息体

    int getUnreadCount();

    boolean getTop();//是否置顶

    long getTopTimestamp();//置顶时间

    boolean getNobother();//是否免打扰

}
