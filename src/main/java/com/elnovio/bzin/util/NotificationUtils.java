/*
 * ContextWrapper that registers the app's push notification channel when it is constructed and
 * builds notifications bound to that channel. The builder it returns still has to be built and
 * posted by the caller.
 */
package com.elnovio.bzin.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import com.elnovio.bzin.R;

public class NotificationUtils extends ContextWrapper {

    public static final String ANDROID_CHANNEL_ID = "com.elnovio.auv";

    public static final String ANDROID_CHANNEL_NAME = "消息推送";

    /**
     * Fetched lazily by getManager and reused on later calls.
     */
    private NotificationManager mManager;

    public NotificationUtils(Context context) {
        super(context);
        createChannels();
    }


    public void createChannels() {
        // Default importance, with lights and vibration on. On the lock screen, the notification
        // shows only private-level content.
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);// 数值越大越显眼
        // 指示灯
        androidChannel.enableLights(true);
        //震动
        androidChannel.enableVibration(true);
        androidChannel.setLightColor(Color.GREEN);
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); // 锁屏可见性 VISIBILITY_PUBLIC=可见
        // Registering the same channel id again, on each new instance, is accepted by the system.
        // It does not change the importance of an existing channel.
        getManager().createNotificationChannel(androidChannel);


    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getAndroidChannelNotification(String title, CharSequence body) {
        // The channel id ties each notification to the channel's settings, and auto-cancel removes
        // it once the user taps it.
        return new Notification.Builder(getApplicationContext(), ANDROID_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.s_logo_new)
                .setAutoCancel(true);
    }
}
