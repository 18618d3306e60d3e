/*
 * Handles callbacks from the HMS push client. A delivered token is passed on to the YueyunPush
 * instance. Pass-through messages are decoded and logged only. Opening a notification or tapping
 * one of its buttons dismisses that notification. Connection-state changes are logged.
 */
package com.rm.sdkpushlib.huawei;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dravivan.sdklib.yueyunsdk.YueyunPush;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

/**
 * <p/>
 * 功能描述:华为推送接收器
 */
public class HuaweiPushReceiver extends PushReceiver {

    private static final String TAG = HuaweiPushReceiver.class.getSimpleName();

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        // Both the token and the bundle are written to the log in full.
        YLog.d(TAG, "onToken:"+token+",bundle:"+bundle);
        YueyunPush.getYueyunPushInstance().handleGetToken(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // Decoding and logging are wrapped, so a bad byte array or encoding error is printed
        // rather than thrown out of the callback, and the method still returns false.
        try {
            String content = "Receive a Push pass-by message： " + new String(msg, "UTF-8")+",bundle:"+bundle;
            YLog.d(TAG, "onPushMsg : " + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 透传消息
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        YLog.d(TAG, "tuisong onEvent");
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing "pushNotifyId" yields 0, which is treated as no notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager manager = (NotificationManager) context.
                        getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
            String content = "-------tuisong -receive extented notification message: " + extras.getString("pushMsg");
            YLog.d(TAG, content);
        }
        // The base class still receives every event, including the ones handled above.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        try {
            // The try block only builds and logs a string.
            String content = "------tuisong ---The current push status： " + (pushState ? "Connected" : "Disconnected");
            YLog.d(TAG, "onPushState :" + content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
