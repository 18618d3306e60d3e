package com.leethink.badger;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Stand-in for com.leethink.badger.BadgeUtil (Xiaomi launcher badge helper, not served). The
 * served ShortcutBadger does the badge work: the Xiaomi count travels with the notification.
 */
public class BadgeUtil {

    /**
     * Posts the notification under id with the badge count attached.
     */
    public static void sendBadgeNotification(Notification notification, int notifyId, Context context,
                                             int thisNotifyCount, int count) {
        if (count < 0) {
            count = 0;
        }
        ShortcutBadger.applyNotification(context, notification, count);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, notification);
    }

    public static void resetBadgeCount(Context context) {
        ShortcutBadger.removeCount(context);
    }
}
