/*
 * Acts as the presenter for a one-to-one chat screen, turning view requests into calls on the IM
 * service (ImManager) and the friend service (YueyunClient), and turning their asynchronous
 * answers back into view updates. Outgoing messages are built with MessageFactory, choosing a
 * reply variant when a quoted message is given, and then handed to reqSendMessage. Listener
 * objects are created in initNotify, attached in registNotify and detached in unRegistNotify, so
 * that order of calls must hold. Every listener and request callback forwards to the view only
 * when checkView() passes; otherwise the result is dropped, apart from log lines.
 */
package com.elnovio.bzin.ui.chat.singlechat;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

/**
 * Holds no chat state of its own: the chat id, type and target are passed in on every call, and
 * results come back through the callback fields below.
 */
public class SingleChatPresenter2 extends BaseAbsPresenter<SingleChatContract2.View> implements SingleChatContract2.Presenter {

    public static final String TAG = SingleChatPresenter2.class.getSimpleName();

    /**
     * These six push listeners stay null until initNotify runs; registNotify and unRegistNotify
     * pass these same instances, so unregistering removes exactly the objects that were
     * registered.
     */
    private IFriendCallback.FriendChangeNotify friendChangeNotify;
    private IFriendCallback.UserChangeNotify userChangeNotify;
    private IImNotifyCallback.ChatboxMsgClearNotify chatboxMsgClearNotify;
    private IImNotifyCallback.MessageChangedNotify messageChangedNotify;
    private IImNotifyCallback.MessageRevokeNotify msgRevokedNotify;
    private IImNotifyCallback.NewMsgPushNotify newMsgPushNotify;

    public SingleChatPresenter2(SingleChatContract2.View view) {
        super(view);
    }

    /**
     * Only builds the listeners and does not subscribe them; they receive nothing until
     * registNotify passes them to the services.
     */
    @Override
    protected void initNotify() {
        super.initNotify();

        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean bean) {
                // The guard used by every callback in this class: if checkView() fails, the event
                // is not handed to the view and is not queued for later.
                if (checkView()) {
                    view.notifyUserChanged(bean);
                }
            }
        };

        chatboxMsgClearNotify = new IImNotifyCallback.ChatboxMsgClearNotify() {
            @Override
            public void chatboxMsgClear(String chatId) {
                Log.d(TAG, "chatboxMsgClear: " + chatId);
                if (checkView()) {
                    view.notifyChatboxMsgClear(chatId);
                }
            }
        };

        messageChangedNotify = new IImNotifyCallback.MessageChangedNotify() {
            @Override
            public void msgChanged(IImMessage message) {
                Log.d(TAG, "msgChanged: " + message);
                if (checkView()) {
                    view.notifyMessageChanged(message);
                }
            }
        };

        msgRevokedNotify = new IImNotifyCallback.MessageRevokeNotify() {
            @Override
            public void msgRevoked(IImMessage message) {
                Log.d(TAG, "msgRevoked: " + message);
                if (checkView()) {
                    view.notifyMsgRevoked(message);
                }
            }
        };

        friendChangeNotify = new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean bean) {
                Log.d(TAG, "notifyFriendChanged: " + bean);
                if (checkView()) {
                    view.notifyFriendChange(bean);
                }
            }
        };
        newMsgPushNotify = new IImNotifyCallback.NewMsgPushNotify() {
            @Override
            public void newMsgPush(IImMessage message) {
                Log.d(TAG, "newMsgPush: " + message);
                if (checkView()) {
                    view.notifyNewMsgPush(message);
                }
            }
        };
    }

    /**
     * Subscribes two listeners with the friend service and four with the IM service; it reads the
     * fields built in initNotify, so calling it before initNotify would pass null listeners.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        ImManager.getService().registerMessageChangedNotify(messageChangedNotify);
        ImManager.getService().registerNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().registerMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().registerChatboxMsgClearNotify(chatboxMsgClearNotify);
    }

    /**
     * Mirrors registNotify one for one, using the same six field instances.
     */
    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterFriendChangedNotify(friendChangeNotify);
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        ImManager.getService().unregisterMessageChangedNotify(messageChangedNotify);
        ImManager.getService().unregisterNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().unregisterMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().unregisterChatboxMsgClearNotify(chatboxMsgClearNotify);
    }


    /**
     * Shared by every send method, by reqResendMessage and by forwardMessage, so the view gets
     * handleMessageInited for each new or resent message no matter how it was started. Only
     * msgInited is overridden here.
     */
    private IImNotifyCallback.MessageSendCallback callback = new IImNotifyCallback.MessageSendCallback() {
        @Override
        public void msgInited(IImMessage message) {
            Log.d(TAG, "msgInited: " + message);
            if (checkView()) {
                view.handleMessageInited(message);
            }
        }
    };

    /**
     * isOriginalPic and targetId go into the factory, while chatMode is only logged. With a quoted
     * message the reply factory also gets the preview text from getReplyContent and the quoted
     * message's full id bytes.
     */
    @Override
    public void sendPicMessage(String picPath, boolean isOriginalPic, String targetId, int chatMode, IImMessage quoteMessage) {
        Log.d(TAG, "sendPicMessage: " + picPath + ",original:" + isOriginalPic + "--" + targetId + "--" + chatMode);
        IImMessage message = null;

        // This null check picks between the reply and plain factory methods, and the send methods
        // below that take a quoted message follow the same pattern.
        if (quoteMessage != null) {
            message = MessageFactory.createReplyPicSendMessage(picPath, isOriginalPic, targetId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createPicSendMessage(picPath, isOriginalPic, targetId);
        }
        // The send is asynchronous; its only result seen here is the msgInited callback.
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * chatType is only logged and not passed on; the factory gets just the text and receiver id.
     */
    @Override
    public void sendWordMessage(String content, String receiverId, int chatType, IImMessage quoteMessage) {
        Log.d(TAG, "sendWordMessage: " + content + "--" + receiverId + "--" + chatType);
        IImMessage message = null;
        if (quoteMessage != null) {
            message = MessageFactory.createReplyTxtSendMessage(content, receiverId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createTxtSendMessage(content, receiverId);
        }
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * Latitude, longitude and the address string are passed to the factory unchanged; chatType is
     * only logged.
     */
    @Override
    public void sendLocationMessage(double latitude, double longitude, String address, String targetId, int chatType, IImMessage quoteMessage) {
        Log.d(TAG, "sendLocationMessage: " + latitude + "--" + longitude + "--" + address + "--" + targetId + "--" + chatType);
        IImMessage message = null;
        if (quoteMessage != null) {
            message = MessageFactory.createReplyLocationSendMessage(latitude, longitude, address, targetId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createLocationSendMessage(latitude, longitude, address, targetId);
        }

        ImManager.getService().reqSendMessage(message, callback);
    }

    // Quote preview: sender name, then the text or a placeholder for the media type
    public String getReplyContent(IImMessage quoteMessage) {

        // The sender's display name opens the preview and is read before the message type is
        // checked.
        String senderName = quoteMessage.getSender().getShowUserName();

        StringBuilder sb = new StringBuilder();

        // The preview is wrapped in the corner-bracket pair and the name is followed by a colon,
        // e.g. sender Sam quoting the text "hi" yields 「Sam:hi」.
        sb.append("「").append(senderName).append(":");

        int msgType = quoteMessage.getMsgType();
        // Audio, location, picture, video, expression and file messages each map to a fixed
        // bracketed placeholder; any other type falls through to getMsgContent(). So quoting a
        // picture from Sam gives 「Sam:」 with the picture placeholder between the colon and the
        // closing bracket, whatever the picture holds.
        String content = msgType == MessageType.TYPE_AUDIO ? "[语音]" :
                msgType == MessageType.TYPE_LOCATION ? "[位置]" :
                        msgType == MessageType.TYPE_PICTURE ? "[图片]" :
                                msgType == MessageType.TYPE_VIDEO ? "[视频]" : msgType == MessageType.TYPE_EXPRESSION ? "[动态表情]" :
                                        msgType == MessageType.TYPE_FILE ? "[文件]" : quoteMessage.getMsgContent();
        // The closing bracket is appended after the content chosen above.
        sb.append(content).append("」");

        return sb.toString();
    }

    /**
     * Both branches pass the same constant first argument to the factory along with the gif path;
     * chatType is only logged.
     */
    @Override
    public void sendGifMessage(String gifPath, String targetId, int chatType, IImMessage quoteMessage) {
        Log.d(TAG, "sendGifMessage: " + gifPath + "--" + targetId + "--" + chatType);

        IImMessage message = null;
        if (quoteMessage != null) {
            // The reply variant adds the preview text and the quoted message's full id bytes after
            // the target id.
            message = MessageFactory.createReplyGifSendMessage("EId-gif-v1", gifPath, targetId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createGifSendMessage("EId-gif-v1", gifPath, targetId);
        }
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * Takes no quoted message, so a file is always sent through the plain factory method; chatMode
     * is only logged.
     */
    @Override
    public void sendFileMessage(String localPath, String targetId, int chatMode) {
        Log.d(TAG, "sendFileMessage:  " + localPath + "---" + targetId + "---" + chatMode);
        IImMessage message = MessageFactory.createFileSendMessage(localPath, targetId);
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * videoLen is passed to the factory together with the path; chatMode is only logged.
     */
    @Override
    public void sendVideoMessage(String path, int videoLen, String targetId, int chatMode, IImMessage quoteMessage) {
        Log.d(TAG, "sendVideoMessage: " + path + "--" + videoLen + "--" + targetId + "--" + chatMode);

        IImMessage message = null;
        if (quoteMessage != null) {
            message = MessageFactory.createReplyVideoSendMessage(path, videoLen, targetId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createVideoSendMessage(path, videoLen, targetId);
        }
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * audioLen goes to the factory with the path, and a quoted message switches to the reply
     * factory as in the other send methods.
     */
    @Override
    public void sendAudioMessage(String path, int audioLen, String targetId, int chatMode, IImMessage quoteMessage) {
        Log.d(TAG, "sendAudioMessage: " + path + "--" + audioLen + "--" + targetId + "--" + chatMode);

        IImMessage message = null;
        if (quoteMessage != null) {
            message = MessageFactory.createReplyAudioSendMessage(path, audioLen, targetId, getReplyContent(quoteMessage), quoteMessage.getMsgIdFullBytes());
        } else {
            message = MessageFactory.createAudioSendMessage(path, audioLen, targetId);
        }
        ImManager.getService().reqSendMessage(message, callback);
    }

    /**
     * Passes straight to the IM service with no callback, so the view is not told when the read
     * state changes.
     */
    @Override
    public void setMessageReadByChatId(String chatId, int type) {
        Log.d(TAG, "setMessageReadByChatId: " + chatId + "--" + type);
        ImManager.getService().setMessageReadByChatId(chatId, type);
    }

    /**
     * Fire-and-forget save of the chat buffer string for this chat; queryChatBuffer is the way to
     * read it back.
     */
    @Override
    public void saveChatBuffer(String chatId, int chatType, String chatBuffer) {
        Log.d(TAG, "saveChatBuffer:  " + chatId + "--" + chatType + "--" + chatBuffer);
        ImManager.getService().saveChatBuffer(chatId, chatType, chatBuffer);
    }

    /**
     * The answer arrives later through bufferCallback and not as a return value.
     */
    @Override
    public void queryChatBuffer(String chatId, int chatType) {
        Log.d(TAG, "queryChatBuffer: " + chatId + "--" + chatType);
        ImManager.getService().queryChatBuffer(chatId, chatType, bufferCallback);
    }

    /**
     * Hands the stored buffer string to view.handleChatBuffer unchanged.
     */
    private IImNotifyCallback.ChatBufferCallback bufferCallback = new IImNotifyCallback.ChatBufferCallback() {
        @Override
        public void callbackChatBuffer(String chatBuffer) {
            Log.d(TAG, "bufferCallback callbackChatBuffer: " + chatBuffer);
            if (checkView()) {
                view.handleChatBuffer(chatBuffer);
            }
        }
    };

    /**
     * On success the view gets handleRevokeMsg with no arguments, so it does not learn which
     * message was revoked.
     */
    private INotifyCallBack.CommonCallback revokeCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            if (checkView()) {
                view.handleRevokeMsg();
            }
            Log.d(TAG, "revokeCallback callbackSucc: ");
        }

        // Errors are only logged; the view is not informed when a revoke fails.
        @Override
        public void callbackErr(int errCode) {
            Log.d(TAG, "revokeCallback callbackErr: " + errCode);
        }
    };

    /**
     * The result comes back through revokeCallback; separately, msgRevokedNotify can deliver a
     * revoke push once registered.
     */
    @Override
    public void reqMsgRevoke(String sessionId, int type, String messageId) {
        Log.d(TAG, "reqMsgRevoke: " + sessionId + "--" + type + "--" + messageId);
        ImManager.getService().reqMsgRevoke(sessionId, type, messageId, revokeCallback);
    }

    /**
     * The user data comes back through userInfoCallback.
     */
    @Override
    public void reqUserBasic2(int userId) {
        Log.d(TAG, "reqUserBasic2: " + userId);
        YueyunClient.getInstance().getFriendService().reqUserBasic2(userId, userInfoCallback);
    }

    /**
     * Passes the IUserBasicBean to view.handleUserInfo when checkView() passes.
     */
    private IFriendCallback.UserBasicCallback2 userInfoCallback = new IFriendCallback.UserBasicCallback2() {

        @Override
        public void callbackSucc(IUserBasicBean userBasicBean) {
            Log.d(TAG, "userInfoCallback callbackSucc: " + userBasicBean);
            if (checkView()) {
                view.handleUserInfo(userBasicBean);
            }
        }

        // Error codes are only logged and never reach the view.
        @Override
        public void callbackErr(int errorCode) {
            Log.d(TAG, "userInfoCallback callbackErr: " + errorCode);
        }
    };


    /**
     * Kept apart from regionMessageListCallback so that a timestamp query reaches
     * handleMessageList while a time-region query reaches handleRegionMsgList, even though both
     * receive the same list type.
     */
    private IImNotifyCallback.MessageListCallback msgListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> list) {
            Log.d(TAG, "callbackMessageList: " + list);
            if (checkView()) {
                view.handleMessageList(list);
            }
        }
    };

    /**
     * The timestamp is passed through unchanged, and the result list arrives later via
     * msgListCallback.
     */
    @Override
    public void queryMessageByChatId(String sessionId, int sessionType, long timestamp) {
        Log.d(TAG, "queryMessageByChatId: " + sessionId + "--" + sessionType + "--" + timestamp);
        ImManager.getService().queryMessagesByChatId(sessionId, sessionType, timestamp, msgListCallback);
    }

    @Override
    public void delMessageByMsgId(String chatId, int chatType, String msgId) {
        Log.d(TAG, "delMessageByMsgId: " + chatId + "--" + chatType + "--" + msgId);
        ImManager.getService().delMessageByMsgId(chatId, chatType, msgId);
    }

    /**
     * Reuses the shared send callback, so a resent message is reported through handleMessageInited
     * in the same way as a new one.
     */
    @Override
    public void reqResendMessage(IImMessage message) {
        Log.d(TAG, "reqResendMessage: " + message);
        ImManager.getService().reqResendMessage(message, callback);
    }

    /**
     * Forwards to the target session given by id and type, and reports progress through the shared
     * send callback.
     */
    @Override
    public void forwardMessage(IImMessage message, String targetSessionId, int targetSesssionType) {
        Log.d(TAG, "forwardMessage: " + targetSessionId + "-" + targetSesssionType + "---" + message);
        ImManager.getService().forwardMessage(message, targetSessionId, targetSesssionType, "", callback);
    }

    /**
     * The only synchronous query here: its result is returned directly and does not pass through
     * checkView().
     */
    @Override
    public IImMessage queryMessageByRealMsgId(String realMsgId) {
        return ImManager.getService().queryMessageByRealMsgId(realMsgId);
    }

    /**
     * Takes a timestamp and a time region for one chat, and the result is delivered through
     * regionMessageListCallback.
     */
    @Override
    public void queryMessageByTimeRegion(long timestamp, long timeRegion, String chatId, int chatType) {
        Log.d(TAG, "queryMessageByTimeRegion: " + timestamp + "--" + timeRegion + "--" + chatId + "--" + chatType);
        ImManager.getService().queryMessageByTimeRegion(timestamp, timeRegion, chatId, chatType, regionMessageListCallback);
    }

    /**
     * Hands the list to view.handleRegionMsgList when checkView() passes, and logs it with the
     * same text as msgListCallback.
     */
    private IImNotifyCallback.MessageListCallback regionMessageListCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> list) {
            Log.d(TAG, "callbackMessageList: " + list);
            if (checkView()) {
                view.handleRegionMsgList(list);
            }
        }
    };
}
