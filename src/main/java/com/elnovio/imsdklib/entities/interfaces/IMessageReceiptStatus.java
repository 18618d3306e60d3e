/*
 * Receipt status codes for a message. STATUS_SENDING and STATUS_INIT both equal -1, so they match
 * the same value.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface IMessageReceiptStatus {
    int STATUS_GONE = 0;
    int STATUS_SENDING = -1;//发送中,初始化状态
    int STATUS_INIT = -1;//发送中,初始化状态
    int STATUS_SEND_SUCCESS = 2;//发送成功
    int STATUS_UNREAD = 3;//未读
    int STATUS_READ = 4;//已读
}
