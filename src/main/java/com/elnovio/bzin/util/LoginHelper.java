/*
 * Static helpers for logging out or switching account. All three entry points hide the app badge,
 * clear the image loader's memory cache, send a local broadcast with a finish action and cancel
 * the app's notification. switchAccount also opens the login screen before broadcasting. The
 * private constructor throws, so the class is used only through its static methods.
 */
package com.elnovio.bzin.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.image.imageloader.YImageLoader;
import com.elnovio.baselib.utils.YBadgeUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.login.LoginActivity;

public class LoginHelper {
    private LoginHelper() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * @param isKickExit 是否为被踢
     */
    public static void switchAccount(Context context, boolean isKickExit) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();
        Bundle bundle = new Bundle();
        // The kicked extra is added only when true, so in the normal case the login screen sees an
        // empty bundle.
        if (isKickExit) {
            bundle.putBoolean("kicked", true);
        }
        Intent intent = new Intent(appContext, LoginActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // Only receivers registered with LocalBroadcastManager for this action, in the same
        // process, get the finish intent.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
        Intent finishIntent = new Intent("yueyunsdk.action.finish.bizin");
        localBroadcastManager.sendBroadcast(finishIntent);
        cancelNotification(appContext);
    }

    /**
     * 清除角标和图片缓存，广播结束页面并取消通知
     */
    public static void switchAccountToMain(Context context) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();
        Context appContext = context.getApplicationContext();

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(appContext);
        Intent finishIntent = new Intent("yueyunsdk.action.finish.bizin");
        localBroadcastManager.sendBroadcast(finishIntent);
        cancelNotification(appContext);
    }

    public static void exitAccount(Context context) {
        YBadgeUtils.hideBadge(context);
        YImageLoader.getInstance().clearMemCache();

        // Uses the given context directly, while the two methods above switch to the application
        // context first.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent finishIntent = new Intent("yueyunsdk.action.finish.bizin");
        localBroadcastManager.sendBroadcast(finishIntent);
        cancelNotification(context);
    }

    private static void cancelNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            // The resource id lv_msg serves as the notification id, so only the notification
            // posted with that same id is cancelled.
            notificationManager.cancel(R.id.lv_msg);
        }
    }
}
