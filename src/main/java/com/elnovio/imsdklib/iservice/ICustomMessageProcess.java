/*
 * Callback through which a received custom message is handed over for processing.
 */
package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.entities.ImMessage;

public interface ICustomMessageProcess {
    void onReceiveCustomMessage(ImMessage remoteMsg);
}
