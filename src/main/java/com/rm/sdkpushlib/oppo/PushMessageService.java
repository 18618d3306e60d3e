/*
 * Receives HeyTap data messages through the compatibility callback service, giving the base class
 * the application context instead of the one passed in, then reads each message's content.
 */
package com.rm.sdkpushlib.oppo;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class PushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context.getApplicationContext(), message);
        //oppo透传时,全部解析为content
        String htmlTag = message.getContent();
    }
}
