/*
 * Drives a group chat screen. It turns view requests into calls on ImManager, GroupManager and the
 * friend service, and relays their answers and server pushes back to the view. initNotify builds
 * the push listeners, registNotify attaches them and unRegistNotify detaches the same objects, so
 * the three must run in that order. Request results come back through callback fields that many
 * calls share; for example, one send callback serves all send, resend and forward requests. Each
 * handler passes its result on only when checkView() returns true; otherwise the result is
 * dropped, after a log line at most.
 */
package com.elnovio.bzin.ui.chat.groupchat;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class GroupChatPresenter2 extends BaseAbsPresenter<GroupChatContract2.View> implements
        GroupChatContract2.Presenter {
    /**
     * Tag for every Log.d call in this class.
     */
    public static final String TAG = GroupChatPresenter2.class.getSimpleName();

    /**
     * This field and the ten listener fields below stay null until initNotify assigns them.
     * registNotify and unRegistNotify hand these very same objects to their services.
     */
    private IImNotifyCallback.MessageChangedNotify messageChangedNotify;

    private IGroupNotifyCallback.GroupUpdateNotify groupChangedNotify;

    private IImNotifyCallback.MessageRevokeNotify msgRevokedNotify;

    private IFriendCallback.UserChangeNotify userChangeNotify;

    private IGroupNotifyCallback.GroupDisbandNotify disbandGroupNotify;

    private IGroupNotifyCallback.GroupExitNotify exitGroupNotify;

    private IImNotifyCallback.ChatboxMsgClearNotify chatboxMsgClearNotify;

    private IImNotifyCallback.NewMsgPushNotify newMsgPushNotify;

    private IImNotifyCallback.NewMsgBatchPushNotify newMsgBatchPushNotify;

    private IGroupNotifyCallback.GroupDisbandPushNotify groupDisbandedNotify;

    private IGroupNotifyCallback.GroupKickedPushNotify groupKickedNotify;

    public GroupChatPresenter2(GroupChatContract2.View view) {
        super(view);
    }

    /**
     * Calls the base version first, then builds all eleven push listeners. Each listener forwards
     * its event unchanged to one View method.
     */
    @Override
    protected void initNotify() {
        super.initNotify();
        groupChangedNotify = new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupInfo) {
                if (checkView()) {
                    view.notifyGroupUpdate(groupInfo);
                }
            }
        };

        // Handles revocations pushed from the server. This is separate from revokeCallback, which
        // only answers this client's own reqMsgRevoke.
        msgRevokedNotify = new IImNotifyCallback.MessageRevokeNotify() {
            @Override
            public void msgRevoked(IImMessage iImMessage) {
                Log.d(TAG, "msgRevoked: " + iImMessage);
                if(checkView()){
                    view.notifyMsgRevoked(iImMessage);
                }
            }
        };

        userChangeNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBeanList) {
                Log.d(TAG, "notifyUserChanged: ");
                if(checkView()){
                    view.handleUserChange(userChangedBeanList);
                }
            }
        };

        exitGroupNotify = new IGroupNotifyCallback.GroupExitNotify() {
            @Override
            protected void notifyGroupExit(IGroupEntity groupInfo) {
                Log.d(TAG, "notifyGroupExit:  " + groupInfo);
                if(checkView()){
                    view.notifyExitGroup(groupInfo);
                }
            }
        };

        // Does no filtering by chat, so the view gets the id of whichever chat was cleared and
        // must compare it with its own.
        chatboxMsgClearNotify = new IImNotifyCallback.ChatboxMsgClearNotify() {
            @Override
            public void chatboxMsgClear(String s) {
                Log.d(TAG, "chatboxMsgClear: ");
                if(checkView()){
                    view.notifyChatboxMsgClear(s);
                }
            }
        };

        // Two disband listeners exist and feed different View methods: this one goes to
        // notifyDisbandGroup, while the push listener below goes to notifyGroupDisbanded. Swapping
        // them would swap the view's handling.
        disbandGroupNotify = new IGroupNotifyCallback.GroupDisbandNotify() {
            @Override
            protected void notifyGroupDisband(IGroupEntity groupInfo) {
                Log.d(TAG, "notifyGroupDisband: " + groupInfo);
                if(checkView()){
                    view.notifyDisbandGroup(groupInfo);
                }
            }
        };

        groupDisbandedNotify = new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(IGroupEntity groupInfo) {
                Log.d(TAG, "notifyGroupDisbandPush:  " + groupInfo);
                if(checkView()){
                    view.notifyGroupDisbanded(groupInfo);
                }
            }
        };

        messageChangedNotify = new IImNotifyCallback.MessageChangedNotify() {
            @Override
            public void msgChanged(IImMessage iImMessage) {
                Log.d(TAG, "msgChanged: " + iImMessage);
                if(checkView()){
                    view.notifyMessageChanged(iImMessage);
                }
            }
        };

        // A kicked push reaches notifyGroupKicked with the group entity the service supplies.
        groupKickedNotify = new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(IGroupEntity groupInfo) {
                Log.d(TAG, "notifyGroupKickedPush:  " + groupInfo);
                if(checkView()){
                    view.notifyGroupKicked(groupInfo);
                }
            }
        };

        // Does no chat id check, so the view gets each pushed message whatever chat it belongs to.
        newMsgPushNotify = new IImNotifyCallback.NewMsgPushNotify() {
            @Override
            public void newMsgPush(IImMessage iImMessage) {
                Log.d(TAG, "newMsgPush: " + iImMessage);
                if (checkView()) {
                    view.handleNewMsgPush(iImMessage);
                }

            }
        };

        // The messages that reach the phone while it was away come as one batch after a login.
        newMsgBatchPushNotify = new IImNotifyCallback.NewMsgBatchPushNotify() {
            @Override
            public void newMsgBatchPush(List<IImMessage> messageList) {
                // Passes the whole list on unfiltered and unsplit, like the single-message push
                // above.
                if (checkView()) {
                    view.handleNewMsgBatchPush(messageList);
                }
            }
        };
    }


    @Override
    public void reqUserBasicInfo() {
    }

    /**
     * Holds the answer to reqGroupInfo. On success, the entity goes to handleGroupInfo.
     */
    private IGroupNotifyCallback.GroupInfoCallback groupInfoCallback = new IGroupNotifyCallback.GroupInfoCallback() {
        @Override
        public void callbackSucc(IGroupEntity groupEntity) {
            if (checkView()) {
                view.handleGroupInfo(groupEntity);
            }
        }

        @Override
        public void callbackErr(int i) {

        }
    };

    /**
     * Holds the answer to queryMessageByTimeRegion. It is kept apart from msgListCallback so
     * time-range results reach handleRegionMsgList and not handleMessageList.
     */
    private IImNotifyCallback.MessageListCallback regionMsgCallback = new IImNotifyCallback.MessageListCallback() {
        @Override
        public void callbackMessageList(List<IImMessage> list) {
            if (checkView()) {
                view.handleRegionMsgList(list);
            }
        }

    };

    /**
     * Holds the answer to reqMsgRevoke. Success is only logged, and an error code is handed to the
     * view's showError.
     */
    private INotifyCallBack.CommonCallback revokeCallback = new INotifyCallBack.CommonCallback() {
        @Override
        public void callbackSucc() {
            Log.d(TAG, "revokeCallback callbackSucc: ");
        }

        @Override
        public void callbackErr(int i) {
            Log.d(TAG, "revokeCallback callbackErr: " + i);
            if (checkView()) {
                view.showError(i);
            }
        }
    };

    /**
     * Shared by every send method, reqResendMessage and forwardMessage. It only reports msgInited,
     * handing the new message to handleMessageInited.
     */
    private IImNotifyCallback.MessageSendCallback callback = new IImNotifyCallback.MessageSendCallback() {
        @Override
        public void msgInited(IImMessage iImMessage) {
            Log.d(TAG, "msgInited: " + iImMessage);
            if (checkView()) {
                view.handleMessageInited(iImMessage);
            }
        }
    };

    // Messages are always created with chat type 2 (group chat); the chatType argument is only logged.
    @Override
    public void sendWordMessage(String content, String chatId, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendWordMessage: " + content + "--" + chatId + "--" + chatType);
        IImMessage iImMessage = null;
        // With a reply target, the reply factory also gets the quote text from getReplyContent and
        // the target's full message id bytes. getReplyContent reads the target's sender, so a
        // reply target must have one.
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyTxtSendMessage(content, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createTxtSendMessage(content, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void sendWordAtMessage(String content, String chatId, int chatType, List<String> atList, IImMessage replyMessage) {
        Log.d(TAG, "sendWordAtMessage: " + content + "--" + chatId + "--" + chatType + ",at:" + atList);
        IImMessage iImMessage = null;
        // Takes the same reply branch as sendWordMessage: quote text plus the target's full
        // message id bytes.
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyAtTxtSendMessage(content, chatId, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes(), atList);
        } else {
            iImMessage = MessageFactory.createAtTxtSendMessage(content, chatId, atList);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    /**
     * Holds the answer to queryMessageByChatId only.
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


    @Override
    public void queryMessageByChatId(String chatId, int chatType, long lastMsgSeq) {
        Log.d(TAG, "queryMessageByChatId: " + chatId + "--" + chatType + "--" + lastMsgSeq);
        ImManager.getService().queryMessagesByChatId(chatId, chatType, lastMsgSeq, msgListCallback);
    }

    @Override
    public void sendLocationMessage(double lat, double lng, String address, String chatId, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendLocationMessage: " + lat + "--" + lng + "--" + address + "--" + chatId + "--" + chatType);
        IImMessage iImMessage = null;
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyLocationSendMessage(lat, lng, address, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createLocationSendMessage(lat, lng, address, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    /**
     * Builds the quote text a reply carries, in this order: an opening corner bracket, the
     * sender's shown name, a colon, then the body, then the closing bracket. The body is a
     * bracketed type label for audio, location, picture, video, expression and file messages, or
     * the raw content for any other type. For example, a text reply to "hi" from a sender shown as
     * A gives 「A:hi」, and a picture from A gives 「A:[图片]」.
     */
    public String getReplyContent(IImMessage replyMessage) {
        String name = replyMessage.getSender().getShowUserName();
        StringBuilder sb = new StringBuilder();
        sb.append("「")
                .append(name)
                .append(":");

        // The checks run in order and stop at the first match, so a type that matches none of them
        // falls back to its content. StringBuilder appends a null content as the text null.
        int msgType = replyMessage.getMsgType();

        if (msgType == MessageType.TYPE_AUDIO) {
            sb.append("[语音]");
        } else if (msgType == MessageType.TYPE_LOCATION) {
            sb.append("[位置]");
        } else if (msgType == MessageType.TYPE_PICTURE) {
            sb.append("[图片]");
        } else if (msgType == MessageType.TYPE_VIDEO) {
            sb.append("[视频]");
        } else if (msgType == MessageType.TYPE_EXPRESSION) {
            sb.append("[动态表情]");
        } else if (msgType == MessageType.TYPE_FILE) {
            sb.append("[文件]");
        } else {
            sb.append(replyMessage.getMsgContent());
        }
        sb.append("」");
        return sb.toString();
    }

    @Override
    public void sendGifMessage(String gifPath, String chatId, int chatType, IImMessage replyMessage) {
        // Both branches pass the same fixed identifier ahead of the gif path. Only the reply data
        // differs between them.
        Log.d(TAG, "sendGifMessage: " + gifPath + "--" + chatId + "--" + chatType);
        IImMessage iImMessage = null;
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyGifSendMessage("EId-gif-v1", gifPath, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createGifSendMessage("EId-gif-v1", gifPath, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void sendFileMessage(String filePath, String chatId, int chatType) {
        Log.d(TAG, "sendFileMessage:  " + filePath + "---" + chatId + "---" + chatType);
        IImMessage iImMessage = MessageFactory.createFileSendMessage(filePath, chatId, IChatType.TYPE_GROUP_CAHT);
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void sendPicMessage(String path, boolean isOriginal, String chatId, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendPicMessage: " + path + "--" + isOriginal);
        IImMessage iImMessage = null;
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyPicSendMessage(path, isOriginal, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createPicSendMessage(path, isOriginal, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void sendVideoMessage(String path, int time, String chatId, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendVideoMessage: " + path + "--" + time);
        IImMessage iImMessage = null;
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyVideoSendMessage(path, time, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createVideoSendMessage(path, time, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void sendAudioMessage(String path, int time, String chatId, int chatType, IImMessage replyMessage) {
        Log.d(TAG, "sendAudioMessage: " + path + "--" + time);
        IImMessage iImMessage = null;
        if (replyMessage != null) {
            iImMessage = MessageFactory.createReplyAudioSendMessage(path, time, chatId, IChatType.TYPE_GROUP_CAHT, getReplyContent(replyMessage), replyMessage.getMsgIdFullBytes());
        } else {
            iImMessage = MessageFactory.createAudioSendMessage(path, time, chatId, IChatType.TYPE_GROUP_CAHT);
        }
        ImManager.getService().reqSendMessage(iImMessage, callback);
    }

    @Override
    public void reqGroupInfo(String groupId) {
        Log.d(TAG, "reqGroupInfo: " + groupId);
        // Group ids arrive as strings, but GroupManager takes an int. Integer.parseInt throws
        // NumberFormatException for null, non-digit text, or a value outside the int range such as
        // 2147483648. In that case no request is made and groupInfoCallback is never called.
        int groupIdInt = Integer.parseInt(groupId);
        GroupManager.getService().reqGetGroupInfo(groupIdInt, groupInfoCallback);
    }

    /**
     * Holds the answer to queryChatBuffer. It hands the returned text to handleChatBuffer.
     */
    private IImNotifyCallback.ChatBufferCallback bufferCallback = new IImNotifyCallback.ChatBufferCallback() {
        @Override
        public void callbackChatBuffer(String s) {
            Log.d(TAG, "bufferCallback callbackChatBuffer: " + s);
            if (checkView()) {
                view.handleChatBuffer(s);
            }
        }
    };

    @Override
    public void queryChatBuffer(String chatId, int chatType) {
        Log.d(TAG, "queryChatBuffer: " + chatId + "--" + chatType);
        ImManager.getService().queryChatBuffer(chatId, chatType, bufferCallback);
    }

    @Override
    public void setMessageReadByChatId(String chatId, int chatType) {
        Log.d(TAG, "setMessageReadByChatId: " + chatId + "--" + chatType);
        ImManager.getService().setMessageReadByChatId(chatId, chatType);
    }

    @Override
    public void reqMsgRevoke(String chatId, int chatType, String msgId) {
        Log.d(TAG, "reqMsgRevoke: " + chatId + "--" + chatType + "--" + msgId);
        ImManager.getService().reqMsgRevoke(chatId, chatType, msgId, revokeCallback);
    }

    @Override
    public void reqResendMessage(IImMessage iImMessage) {
        Log.d(TAG, "reqResendMessage: " + iImMessage);
        ImManager.getService().reqResendMessage(iImMessage, callback);
    }

    @Override
    public void forwardMessage(IImMessage message, String chatId, int chatType) {
        Log.d(TAG, "forwardMessage: " + message + "-" + chatId + "-" + chatType);
        ImManager.getService().forwardMessage(message, chatId, chatType, "", callback);
    }

    @Override
    public IImMessage queryMessageByRealMsgId(String msgId) {
        return ImManager.getService().queryMessageByRealMsgId(msgId);

    }

    @Override
    public void queryMessageByTimeRegion(long startTime, long endTime, String chatId, int chatType) {
        ImManager.getService().queryMessageByTimeRegion(startTime, endTime, chatId, chatType, regionMsgCallback);
    }

    @Override
    public void saveChatBuffer(String chatId, int chatType, String chatBuffer) {
        ImManager.getService().saveChatBuffer(chatId, chatType, chatBuffer);
    }

    @Override
    public void delMessageByMsgId(String chatId, int chatType, String msgId) {
        ImManager.getService().delMessageByMsgId(chatId, chatType, msgId);
    }

    /**
     * Registers all eleven listeners that initNotify built. If initNotify had not run first, null
     * listeners would be passed to the services.
     */
    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangeNotify);
        ImManager.getService().registerMessageChangedNotify(messageChangedNotify);
        ImManager.getService().registerNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().registerNewMsgBatchPushNotify(newMsgBatchPushNotify);
        ImManager.getService().registerMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().registerChatboxMsgClearNotify(chatboxMsgClearNotify);
        GroupManager.getService().registerGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().registerGroupExitNotify(exitGroupNotify);
        GroupManager.getService().registerGroupDisbandNotify(disbandGroupNotify);
        GroupManager.getService().registerGroupDisbandPushNotify(groupDisbandedNotify);
        GroupManager.getService().registerGroupKickedPushNotify(groupKickedNotify);
    }

    /**
     * Removes each of the eleven objects that registNotify added, using the matching unregister
     * call on the same service.
     */
    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangeNotify);
        ImManager.getService().unregisterMessageChangedNotify(messageChangedNotify);
        ImManager.getService().unregisterNewMsgPushNotify(newMsgPushNotify);
        ImManager.getService().unregisterNewMsgBatchPushNotify(newMsgBatchPushNotify);
        ImManager.getService().unregisterMessageRevokeNotify(msgRevokedNotify);
        ImManager.getService().unregisterChatboxMsgClearNotify(chatboxMsgClearNotify);
        GroupManager.getService().unregisterGroupUpdateNotify(groupChangedNotify);
        GroupManager.getService().unregisterGroupExitNotify(exitGroupNotify);
        GroupManager.getService().unregisterGroupDisbandNotify(disbandGroupNotify);
        GroupManager.getService().unregisterGroupDisbandPushNotify(groupDisbandedNotify);
        GroupManager.getService().unregisterGroupKickedPushNotify(groupKickedNotify);
    }
}
