/*
 * Picks the one-line text shown for a message from its type and content. Plain text, at-messages
 * and any type not listed go through EmotionUtil.createRichText at the given icon size. Media
 * types become a fixed bracketed tag. Group and friend system events put the content into a fixed
 * sentence.
 */
package com.elnovio.bzin.ui.chat.utils;

import android.content.Context;

import com.elnovio.bzin.ui.chat.emoji.EmotionUtil;
import com.elnovio.imsdklib.entities.interfaces.MessageType;

/**
 * The one-line text that stands for a message in the chat list, the notifications and the system
 * rows of a chat, by message type.
 */
public class ResourceUtils {

    public static CharSequence getChatInfo(Context context, int msgType, String content, int iconSize) {
        // Null content is treated as empty, so the concatenations below never produce the text
        // "null". Context and iconSize are used only on the two rich-text paths.
        String text = content == null ? "" : content;
        switch (msgType) {
            case MessageType.TYPE_WORD:
            case MessageType.TYPE_CLIENT_AT:
                return EmotionUtil.createRichText(text, context, iconSize);
            case MessageType.TYPE_AUDIO:
                return "[语音]";
            case MessageType.TYPE_PICTURE:
                return "[图片]";
            case MessageType.TYPE_VIDEO:
                return "[视频]";
            case MessageType.TYPE_FILE:
                return "[文件]";
            case MessageType.TYPE_LOCATION:
                return "[位置]";
            case MessageType.TYPE_EXPRESSION:
                return "[动态表情]";
            case MessageType.TYPE_OTHER_SHARE_TO_CHAT:
                return "[分享]";
            case MessageType.TYPE_SYSTEM_USER_EXIT_GROUP:
                return text + "退出了群聊";
            case MessageType.TYPE_SYSTEM_USER_ENTER_GROUP:
                return text + "加入了群聊";
            case MessageType.TYPE_SYSTEM_USER_KICK_GROUP:
                return text + "被移出了群聊";
            case MessageType.TYPE_SYSTEM_USER_INVITE_GROUP:
                return text + "被邀请加入了群聊";
            case MessageType.TYPE_SYSTEM_FRIEND_ADD:
                return "你已添加了" + text + "，现在可以开始聊天了";
            case MessageType.TYPE_SYSTEM_USER_RECALL_TUI_SONG_MESSAGE:
                // An empty content gives the generic notice without a name. A content of "X" gives
                // "X" followed by the recall phrase.
                return text.isEmpty() ? "消息已撤回" : text + "撤回了一条消息";
            case MessageType.TYPE_SYSTEM_NAME_MODIFY:
                return "群名称已修改为" + text;
            case MessageType.TYPE_SYSTEM_WELCOME_ADD_GROUP:
                // Empty content falls back to the default welcome line; otherwise the content is
                // shown as it is.
                return text.isEmpty() ? "欢迎加入群聊" : text;
            default:
                // Unknown types still show their content, with emoji rendered, rather than a blank
                // row.
                return EmotionUtil.createRichText(text, context, iconSize);
        }
    }
}
