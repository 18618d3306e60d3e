/*
 * Receives OPPO data messages through the HeyTap DataMessageCallbackService, hands each one to the
 * base class, then reads its content string.
 */
package com.rm.sdkpushlib.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class AppPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        //oppo透传时,全部解析为content
        String htmlTag = message.getContent();
    }
}
