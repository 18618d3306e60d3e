/*
 * Sets or clears the launcher icon badge count, depending on the device maker. On Xiaomi devices
 * the count goes through BadgeUtil, which also needs the notification and its id. Every other
 * maker uses ShortcutBadger, which ignores those two arguments.
 */
package com.elnovio.baselib.utils;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.leethink.badger.BadgeUtil;

import me.leolin.shortcutbadger.ShortcutBadger;

public class YBadgeUtils {
    public static void showBadge(Context context, int badgeCount, Notification notification, int id) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            BadgeUtil.sendBadgeNotification(notification, id, context.getApplicationContext(), badgeCount, badgeCount);
        } else {
            ShortcutBadger.applyCount(context, badgeCount);
        }
    }

    public static void hideBadge(Context context) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            BadgeUtil.resetBadgeCount(context.getApplicationContext());
        } else {
            ShortcutBadger.removeCount(context.getApplicationContext());
        }
    }
}
