/*
 * Turns two broadcast actions into alerts for the user. For an instant message, the parcelable
 * message is read on a pool thread. Unless its type is one of five excluded values, it goes to a
 * handler with a 200 ms delay after any pending message is removed, so a burst inside that window
 * produces a single alert for the last message. The handler builds a notification titled with the
 * group name or the sender's nick. It posts it under a fixed id only when the app is in the
 * background, and otherwise plays a sound. A contact-card push posts its own notification under id
 * 22, which opens MainActivity.
 */
package com.elnovio.bzin.ui.msg.msgnotify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elnovio.baselib.utils.ProcessUtils;
import com.elnovio.baselib.utils.SPUtils;
import com.elnovio.baselib.utils.SoundUtil;
import com.elnovio.bzin.MainActivity;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.chatcompat.GroupChatActivity;
import com.elnovio.bzin.ui.chat.chatcompat.SingleChatActivity;
import com.elnovio.bzin.ui.chat.utils.ResourceUtils;
import com.elnovio.bzin.util.NotificationUtils;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.entities.ImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.ThreadPoolManager;

public class MessageReceiver extends BroadcastReceiver {

    public static final String TAG = MessageReceiver.class.getSimpleName();
    private static final int MESSAGE_NOTIFY = 1000;
    private static final long NOTIFY_MESSAGE_DELAY = 200;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructed this receiver, not on the pool thread that posts to it.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_NOTIFY:
                    showImMessageNotification((ImMessage) msg.obj);
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    /**
     * Static, so it is shared by all receiver instances and computed only on the first broadcast;
     * zero means not yet computed.
     */
    static int iconSizePx = 0;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (iconSizePx == 0) {
            // Converts 16 dp to pixels with rounding; at density 3.0 this is 16 * 3 + 0.5 = 48.5,
            // cast to 48.
            iconSizePx = (int) (context.getResources().getDisplayMetrics().density * 16 + 0.5f);
        }
        Log.d(TAG, "onReceive: " + intent);
        if ("com.dravivan.basePro.service.ACTION_MESSAGE.bizin".equals(intent.getAction())) {
            ThreadPoolManager.getIns().executeInFixedPool(new Runnable() {
                @Override
                public void run() {
                    // The message extra has to be present, because its type is read straight away.
                    ImMessage imMessage = intent.getParcelableExtra("EXTRA_INSTANTMESSAGE");
                    int type = imMessage.getMsgType();
                    // system message types that get no notification
                    if (type != 12292
                      &&  type != 12289
                      &&  type != 12293
                      &&  type != 12291
                            &&  type != 12290) {
                        // Removing the pending notify message before posting the new one means
                        // only the latest message inside the delay is shown.
                        mHandle.removeMessages(MESSAGE_NOTIFY);
                        Message msg = mHandle.obtainMessage(MESSAGE_NOTIFY);
                        msg.obj=imMessage;
                        mHandle.sendMessageDelayed(msg, NOTIFY_MESSAGE_DELAY);
                    }
                }
            });
        } else if ("com.dravivan.basePro.service.ACTION_CARTE_PUSH.bizin".equals(intent.getAction())) {
            // The sender name goes before a fixed text in the notification body.
            String name = intent.getStringExtra("EXTRA_CARTE_PUSH");
            handleCartePushNotification(context, name);
        }
    }

    private void handleCartePushNotification(Context context, String name) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent();
        Notification notification;
        i.setClass(context, MainActivity.class);
        // From API 26 notifications need a channel, which NotificationUtils supplies through the
        // builder it returns.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationUtils notificationUtils = new NotificationUtils(context);
            Notification.Builder builder = notificationUtils.getAndroidChannelNotification
              (
                "Bizin", name + "给您发送了名片");

            builder.setSmallIcon(R.drawable.s_logo_new);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for MainActivity
            // and updates its extras each time.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT))
              .setContentTitle("Bizin")
              .setSmallIcon(R.drawable.s_logo_new)
              .setContentText(name + "给您发送了名片")
              .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        notification.defaults = Notification.DEFAULT_SOUND;
        // The fixed id 22 means a later card push replaces the earlier one instead of stacking.
        notificationManager.notify(22, notification);
    }

    private Notification buildNotification(ImMessage message, Context context) {
        int senderID = message.getSenderId();
        Notification notification;
        CharSequence chatInfo;
        String title;
        int type = message.getMsgType();
        Intent i;
        // When no nick is known, the name falls back to a fixed prefix followed by the numeric
        // sender id, so sender 42 gives that prefix plus 42.
        String name = YueyunClient.getInstance().getFriendService().queryUserNick(senderID);
        if(TextUtils.isEmpty(name)){
            name = "用户"+senderID;
        }
        // Chat type 2 is treated as a group chat: the title, the chat id lookup and the target
        // activity all come from the group.
        if (2 == message.getChatType()) {
            title = context.getString(R.string.group_message);
            // The chat id must be numeric, or parseInt throws NumberFormatException; when the
            // group is not found locally, the title stays the generic group label.
            int id = Integer.parseInt(message.getChatId());
            IGroupEntity groupAccountEntity = GroupManager.getService().queryGroupInfo(id);
            if (groupAccountEntity != null) {
                title = groupAccountEntity.getGroupName();
            }
            // System messages take their text from the system content and all others from the
            // message content; both are rendered by ResourceUtils at the shared icon size.
            if (message.isSystemType()) {
                chatInfo = ResourceUtils.getChatInfo(context, type, message.getSysContent(), iconSizePx);
            } else {
                // Group bodies start with the sender name and a full-width colon, because the
                // title holds the group name; in single chats the sender is already the title.
                chatInfo = name + '：' + ResourceUtils.getChatInfo(context, type, message.getMsgContent(), iconSizePx);
            }
            i = GroupChatActivity.createIntent(context, id);
        } else {
            String defaultName = context.getString(R.string.singlechat_message);
            if(TextUtils.isEmpty(name)){
                name = defaultName;
            }
            title = name;
            if (message.isSystemType()) {
                chatInfo = ResourceUtils.getChatInfo(context, type, message.getSysContent(), iconSizePx);
            } else {
                chatInfo = ResourceUtils.getChatInfo(context, type, message.getMsgContent(), iconSizePx);
            }
            i = SingleChatActivity.createIntent(context, senderID);
        }

        if (Build.VERSION.SDK_INT >= 26) {
            NotificationUtils notificationUtils = new NotificationUtils(context);

            Notification.Builder builder = notificationUtils.getAndroidChannelNotification(title, chatInfo.toString());

            builder.setSmallIcon(R.drawable.s_logo_new);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT));
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT))
              .setContentTitle(title)
              .setSmallIcon(R.drawable.s_logo_new)
              .setContentText(chatInfo.toString())
              .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        // The defaults are set on the built notification, so every message notification asks for
        // the default sound.
        notification.defaults = Notification.DEFAULT_SOUND;
        return notification;
    }

    private void showImMessageNotification(ImMessage message) {
        Log.d(TAG, "showImMessageNotification: " + message);

        // Uses the client's application context, because the handler callback receives no context
        // from onReceive.
        Context context = YueyunClient.getInstance().getAppContext();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The previous message notification is cleared even when the app is in the foreground and
        // no new one is posted.
        notificationManager.cancel(R.id.lv_msg);
        Notification notification = buildNotification(message, context);
        showBadge(context, notificationManager, notification);
    }

    private static void showBadge(Context context, NotificationManager notificationManager, Notification notification){
        // In the foreground no notification is posted; only the sound resource is played.
        boolean background = ProcessUtils.isBackground(YueyunClient.getInstance().getAppContext());
        if(background){
            notificationManager.notify(R.id.lv_msg, notification);
        }else {
            SoundUtil.ins.play(YueyunClient.getInstance().getAppContext(),R.raw.xh);
        }
    }

    private static void attachSoundAndVibrant(Notification notification, Context con) {
        Boolean shake = (Boolean) SPUtils.get("user_setting_shake", false);
        if (shake) {
            notification.vibrate = new long[]{100L, 400L, 100L, 400L};
        } else {
            notification.vibrate = new long[]{};
        }

        Boolean sound = (Boolean) SPUtils.get("user_setting_voice", true);
        if (!sound) {
            notification.sound = null;
        } else {
            RingtoneManager manager = new RingtoneManager(con);
            manager.setType(RingtoneManager.TYPE_NOTIFICATION);
            SharedPreferences tp = con.getSharedPreferences("ring", Context.MODE_PRIVATE);
            int index = tp.getInt("ring", 0);
            if (index == 0) {
                notification.sound = Uri.parse("android.resource://" + con.getPackageName() + "/2131623939");
            } else {
                notification.sound = manager.getRingtoneUri(index - 1);
            }
        }
    }

}
