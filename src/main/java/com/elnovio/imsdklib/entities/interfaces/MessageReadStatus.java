/*
 * Read-state codes: 0 unread, 1 read. MessageFactory marks outgoing messages read.
 */
package com.elnovio.imsdklib.entities.interfaces;

public interface MessageReadStatus {
    int UNREAD = 0;//没读过
    int READED = 1;//已读

}
