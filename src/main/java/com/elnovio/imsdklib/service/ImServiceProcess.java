package com.elnovio.imsdklib.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.entities.interfaces.IGroupUserEntity;
import com.elnovio.groupsdklib.entities.interfaces.MemberAddedNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberExitNotify;
import com.elnovio.groupsdklib.entities.interfaces.MemberKickedNotify;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.cache.ImCacheManager;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.iservice.ChatBoxManager;
import com.elnovio.imsdklib.local.ImTableManager;
import com.elnovio.imsdklib.remote.MessageParser;
import com.elnovio.imsdklib.remote.RevokeGroupPushParser;
import com.elnovio.imsdklib.remote.parsers.AudioMessageParser;
import com.elnovio.imsdklib.remote.parsers.ExpressionMessageParser;
import com.elnovio.imsdklib.remote.parsers.PhotoMessageParser;
import com.elnovio.imsdklib.remote.parsers.VideoMessageParser;
import com.elnovio.imsdklib.remote.parsers.WordMessageParser;
import com.elnovio.imsdklib.service.chatbox.ChatBoxService;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.auth.IAuthCallback;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.entities.RspParam;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseServiceProcess;
import com.dravivan.sdklib.yueyunsdk.common.service.RspHandle;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.OfflineUtil;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YFileUtils;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Protocol handler for instant messages. It parses incoming pushes, turns group and friend events
 * into local system messages, and tracks send results and revokes. Work that touches the message
 * table is posted to mProcessHandler, so it runs one task at a time in arrival order.
 */
public final class ImServiceProcess extends BaseServiceProcess implements ImDefine, IImServiceProcess {
    public static final int SYSTEM_USER_ID = 0;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ImServiceProcess instance = null;
    private static final String TAG = ImServiceProcess.class.getSimpleName();
    private static List<Integer> suportv = null;
    /**
     * Holds offline messages until batchMsgHandler drains them. Adding and draining both lock this
     * instance, so no message is added between the copy and the clear and then lost.
     */
    private List<ImMessage> cacheMsgs = new CopyOnWriteArrayList<>();

    /**
     * A single thread drives the 1000 ms polling of batchMsgHandler.
     */
    private ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
    /**
     * A single worker, so drained batches are written and acked one after another in the order
     * they were taken.
     */
    private ExecutorService batchMsgExecutor = Executors.newFixedThreadPool(1);
    private final Handler mAckHandler;
    private final Handler mProcessHandler;

    /**
     * Lazily creates the singleton. The constructor starts two handler threads and registers every
     * notify, so there must be exactly one instance.
     */
    public static ImServiceProcess getInstance() {
        if (instance == null) {
            synchronized (ImServiceProcess.class) {
                if (instance == null) {
                    instance = new ImServiceProcess();
                }
            }
        }

        return instance;
    }

    @Override
    public ImServiceShare getServiceShare() {
        return ImServiceShare.getInstance();
    }

    @Override
    protected void syncModuleData() {

        YLog.d("ImServiceProcess syncModuleData()");
    }

    private void setPreviousTransferStatus() {
        YLog.d(TAG, "setPreviousTransferStatus: ");
        ImTableManager.getMessageTable().handleUnfinishedMsgStatus();
    }

    @Override
    protected void syncModuleData2() {
        YLog.d("ImServiceProcess syncModuleData2()");
    }

    @Override
    public void onStatusChanged() {
        YLog.d(TAG, "onStatusChanged: ");
    }

    /**
     * Order matters here. Unfinished transfers are reset first, then offline mode is switched on
     * and polling starts. Last, acks still queued on the ack thread are dropped without being
     * sent.
     */
    @Override
    public void beforeSyncModuleData() {
        setPreviousTransferStatus();
        startHandleOfflineMessage();
        mAckHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getServiceId() {
        return 21;
    }

    /**
     * Acks go out on their own thread so that sending them never waits behind protocol processing
     * on IM_PROCESS_THREAD.
     */
    private ImServiceProcess() {

        //设置子线程，进行发包
        HandlerThread mThreadAck = new HandlerThread("IM_ACK_THREAD");
        mThreadAck.start();
        mAckHandler = new Handler(mThreadAck.getLooper());

        //协议处理线程
        HandlerThread mThreadProcess = new HandlerThread("IM_PROCESS_THREAD");
        mThreadProcess.start();
        mProcessHandler = new Handler(mThreadProcess.getLooper());

        registerNotifies();
    }

    private void registerNotifies() {
        registerFriendNotifies();
        registerGroupNotifies();
        registerAuthNotifies();
    }

    private void registerAuthNotifies() {
        YueyunClient.getInstance().getAuthService().registKickedNotify(new IAuthCallback.KickedNotify() {
            @Override
            public void notifyKicked() {
                YLog.d(TAG, "notifyKicked: ");
                updateLatestEffectiveMsgTime();
            }
        });

        YueyunClient.getInstance().getAuthService().registHeartbeatNotify(new IAuthCallback.HeartbeatNotify() {
            @Override
            public void notifyHeartbeat() {
                YLog.d(TAG, "notifyHeartbeat: ");
                updateLatestEffectiveMsgTime();
            }
        });

        YueyunClient.getInstance().getAuthService().registLogoutNotify(new IAuthCallback.LogoutNotify() {
            @Override
            public void notifyLogout() {
                YLog.d(TAG, "notifyLogout: ");
                updateLatestEffectiveMsgTime();
            }
        });
    }

    /**
     * The cutoff is left alone while the offline batch is running. handleImMessagePush discards
     * anything at or below that cutoff, so moving it mid-drain would affect messages that are
     * still arriving.
     */
    private void updateLatestEffectiveMsgTime() {
        if (OfflineUtil.isNeedHandleOfflineMsg()) {
            return;
        }
        YLog.d(TAG, "updateLatestEffectiveMsgTime: ");
        ImCacheManager.getInstance().updateLatestEffectiveMsgTime();
    }

    private void registerGroupNotifies() {
        YLog.d(TAG, "registerGroupNotifies: ");
        GroupManager.getService().registerGroupCreateNotify(new IGroupNotifyCallback.GroupCreateNotify() {
            @Override
            protected void notifyGroupCreate(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupCreate: " + groupEntity);
                handleNewGroupMsg(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupExitNotify(new IGroupNotifyCallback.GroupExitNotify() {
            @Override
            protected void notifyGroupExit(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupExit: " + groupEntity);
                handleGroupDelete(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupDisbandNotify(new IGroupNotifyCallback.GroupDisbandNotify() {
            @Override
            protected void notifyGroupDisband(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupDisband: " + groupEntity);
                handleGroupDelete(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupCreatePushNotify(new IGroupNotifyCallback.GroupCreatePushNotify() {
            @Override
            protected void notifyGroupCreatePush(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupCreatePush: " + groupEntity);
                handleNewGroupMsg(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupMemberExitPushNotify(new IGroupNotifyCallback.GroupMemberExitPushNotify() {
            @Override
            protected void notifyGroupMemberExitPush(MemberExitNotify memberExitNotify) {
                YLog.d(TAG, "notifyGroupMemberExitPush: " + memberExitNotify);
                handleGroupMemberExit(memberExitNotify);
            }
        });

        GroupManager.getService().registerGroupAddPushNotify(new IGroupNotifyCallback.GroupAddPushNotify() {
            @Override
            protected void notifyGroupAddPush(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupAddPush: " + groupEntity);
                handleNewGroupMsg(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupMembersAddPushNotify(new IGroupNotifyCallback.GroupMembersAddPushNotify() {
            @Override
            protected void notifyGroupMembersAddPush(MemberAddedNotify memberAddedNotify) {
                YLog.d(TAG, "notifyGroupMembersAddPush: " + memberAddedNotify);
                handleGroupMemberAddPush(memberAddedNotify);
            }
        });

        GroupManager.getService().registerGroupKickedPushNotify(new IGroupNotifyCallback.GroupKickedPushNotify() {
            @Override
            protected void notifyGroupKickedPush(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupKickedPush: " + groupEntity);
                handleGroupDelete(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupMemberKickedPushNotify(new IGroupNotifyCallback.GroupMemberKickedPushNotify() {
            @Override
            protected void notifyGroupMemberKickedPush(MemberKickedNotify memberKickedNotify) {
                YLog.d(TAG, "notifyGroupMemberKickedPush: " + memberKickedNotify);
                handleGroupMemberKicked(memberKickedNotify);
            }
        });

        GroupManager.getService().registerGroupDisbandPushNotify(new IGroupNotifyCallback.GroupDisbandPushNotify() {
            @Override
            protected void notifyGroupDisbandPush(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupDisbandPush: " + groupEntity);
                handleGroupDelete(groupEntity.getGroupId());
            }
        });

        GroupManager.getService().registerGroupUpdateNotify(new IGroupNotifyCallback.GroupUpdateNotify() {
            @Override
            protected void notifyGroupUpdate(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupUpdate: " + groupEntity);
                handleGroupUpdated(groupEntity);
            }
        });

        GroupManager.getService().registerGroupNameModifyPushNotify(new IGroupNotifyCallback.GroupNameModifyPushNotify() {
            @Override
            protected void notifyGroupMemberExitPush(IGroupEntity groupEntity) {
                YLog.d(TAG, "notifyGroupUpdate: " + groupEntity);
                handleGroupNameModifyPush(groupEntity);
            }
        });
    }

    private void handleGroupUpdated(final IGroupEntity groupEntity) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleGroupUpdated: " + groupEntity);
                ChatBoxService.getInstance().handleGroupChanged(groupEntity);
            }
        });
    }

    private void registerFriendNotifies() {
        YLog.d(TAG, "registerFriendNotifies: ");
        YueyunClient.getInstance().getFriendService().registerFriendChangedNotify(new IFriendCallback.FriendChangeNotify() {
            @Override
            public void notifyFriendChanged(FriendChangedBean friendChangedBean) {
                YLog.d(TAG, "notifyFriendChanged: " + friendChangedBean);
                IUserBasicBean addFriend = friendChangedBean.getAddFriend();
                if (null != addFriend) {
                    handleNewFriendMsg(addFriend.getUserId());
                }

                IUserBasicBean deletedFriend = friendChangedBean.getDeletedFriend();
                if (null != deletedFriend) {
                    handleFriendDelete(deletedFriend.getUserId());
                }
            }
        });

        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                YLog.d(TAG, "notifyUserChanged: " + userChangedBean);
                List<IUserBasicBean> changedBeans = userChangedBean.getChangedBeans();
                for (IUserBasicBean changedBean : changedBeans) {
                    handleUserChange(changedBean);
                }
            }
        });
    }

    public void handleUserChange(final IUserBasicBean userBasicBean) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleUserChange: " + userBasicBean);
                int userId = userBasicBean.getUserId();
                userBasicBean.getUserName();
                YLog.d(TAG, "handleUserChange userId: " + userId);

                ChatBoxService.getInstance().handleUserChanged(userBasicBean);
            }
        });
    }

    /**
     * Records one group system message for a batch of joins. The group id comes from the first
     * added member, so the list must not be empty.
     */
    private void handleGroupMemberAddPush(final MemberAddedNotify memberAddedNotify) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                List<IGroupUserEntity> addedMembers = memberAddedNotify.getAddedMembers();
                YLog.d(TAG, "handleGroupMemberAddPush: " + addedMembers);

                StringBuilder stringBuilder = new StringBuilder();
                for (IGroupUserEntity friendEntity : addedMembers) {
                    stringBuilder.append(friendEntity.getUserId());
                    stringBuilder.append(",");
                }
                // Drops the trailing comma. For example, members 5 and 9 give "5,9".
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                YLog.d(TAG, "handleGroupMemberAddPush content: " + stringBuilder);

                ImMessage message = new ImMessage(SYSTEM_USER_ID, String.valueOf(addedMembers.get(0).getGroupId()), MessageType.TYPE_SYSTEM_USER_ENTER_GROUP, null, memberAddedNotify.getAddTimestamp());
                message.setGroupSysMsgIds(stringBuilder.toString());
                message.setChatType(IChatType.TYPE_GROUP_CAHT);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }

    private void handleGroupNameModifyPush(final IGroupEntity groupEntity) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                ImMessage message = new ImMessage(SYSTEM_USER_ID, String.valueOf(groupEntity.getGroupId()), MessageType.TYPE_SYSTEM_NAME_MODIFY, groupEntity.getGroupName(), DateUtil.currentTime());
                message.setChatType(IChatType.TYPE_GROUP_CAHT);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }


    /**
     * Records a kick as a group system message. The message is skipped when the group is known
     * locally and this user is not its sponsor.
     */
    private void handleGroupMemberKicked(final MemberKickedNotify memberKickedNotify) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                IGroupUserEntity kickedUser = memberKickedNotify.getKickedUser();
                YLog.d(TAG, "handleGroupMemberKicked: " + kickedUser);

                YueyunClient.getInstance().getFriendService().queryUserNick(kickedUser.getUserId());
                int groupId = kickedUser.getGroupId();
                IGroupEntity iGroupEntity = GroupManager.getService().queryGroupInfo(groupId);
                // If the group is not in the local store, no sponsor check can be made and the
                // message is still recorded.
                if (null != iGroupEntity) {
                    if (iGroupEntity.getSponsorId() != YueyunClient.getInstance().getSelfId()) {
                        return;
                    }
                }

                ImMessage message = new ImMessage(SYSTEM_USER_ID, String.valueOf(groupId), MessageType.TYPE_SYSTEM_USER_KICK_GROUP, null, memberKickedNotify.getKickedTimestamp());
                message.setGroupSysMsgIds(String.valueOf(kickedUser.getUserId()));
                message.setChatType(IChatType.TYPE_GROUP_CAHT);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });

    }

    /**
     * Same rule as handleGroupMemberKicked: the exit is recorded only when the group is unknown or
     * this user is the sponsor.
     */
    private void handleGroupMemberExit(final MemberExitNotify memberExitNotify) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                IGroupUserEntity exitUser = memberExitNotify.getExitUser();
                YLog.d(TAG, "handleGroupMemberExit: " + exitUser);

                YueyunClient.getInstance().getFriendService().queryUserNick(exitUser.getUserId());
                int groupId = exitUser.getGroupId();
                IGroupEntity iGroupEntity = GroupManager.getService().queryGroupInfo(groupId);
                if (null != iGroupEntity && iGroupEntity.getSponsorId() != YueyunClient.getInstance().getSelfId()) {
                    return;
                }

                ImMessage message = new ImMessage(SYSTEM_USER_ID, String.valueOf(groupId), MessageType.TYPE_SYSTEM_USER_EXIT_GROUP, null, memberExitNotify.getExitTimestamp());
                message.setGroupSysMsgIds(String.valueOf(exitUser.getUserId()));
                message.setChatType(IChatType.TYPE_GROUP_CAHT);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }

    /**
     * Unlike the group system messages, this one uses the new friend as both sender and chat id,
     * and it is created with status 1.
     */
    public void handleNewFriendMsg(final int friendId) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleNewFriendMsg: " + friendId);
                ImMessage message = new ImMessage(friendId, String.valueOf(friendId), MessageType.TYPE_SYSTEM_FRIEND_ADD, null, DateUtil.currentTime());
                message.setChatType(IChatType.TYPE_SINGLE_CHAT);
                message.setStatus(1);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }

    /**
     * Removes the chat box and tells the UI and the unread counter.
     */
    private void handleFriendDelete(final int userId) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleFriendDelete: " + userId);
                ImService.getInstance().delChatBoxById(String.valueOf(userId), IChatType.TYPE_SINGLE_CHAT);
                notifyChatboxDelete(String.valueOf(userId), IChatType.TYPE_SINGLE_CHAT);
            }
        });
    }

    private void handleNewGroupMsg(final int groupId) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleNewGroupMsg: " + groupId);

                ImMessage message = new ImMessage(SYSTEM_USER_ID, String.valueOf(groupId), MessageType.TYPE_SYSTEM_WELCOME_ADD_GROUP, null, DateUtil.currentTime());
                message.setChatType(IChatType.TYPE_GROUP_CAHT);
                message.setReadStatus(0);
                handleMessage(message);
            }
        });
    }

    private void handleGroupDelete(final int groupId) {
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                YLog.d(TAG, "handleGroupDelete: " + groupId);
                ImService.getInstance().delChatBoxById(String.valueOf(groupId), IChatType.TYPE_GROUP_CAHT);
                notifyChatboxDelete(String.valueOf(groupId), IChatType.TYPE_GROUP_CAHT);
            }
        });
    }

    /**
     * The ChatBox built here carries only the id and type, which is enough for the UI to find the
     * entry to remove.
     */
    private void notifyChatboxDelete(String chatId, int chatType) {
        YLog.d(TAG, "notifyChatboxDelete: " + chatId + "--" + chatType);
        ChatBox chatBox = new ChatBox(chatId, chatType);
        notifyUI(NOTIFY_ID_CHAT_BOX_DELETE, chatBox);
        ImService.getInstance().notifyMsgUnreadCountChanged();
    }


    /**
     * Maps a push cid to a parser. Each content type has two cids that differ by 26, for example 6
     * and 32 for word messages. Unsupported or unknown cids return null, and the caller acks and
     * drops them.
     */
    private ImMessage parseIMMessage(int cid, RspParam rspParam) {
        ImMessage message = null;
        switch (cid) {
            case CID_WORD_MSG:
            case CID_RECEIPT_WORD_MSG:
                message = WordMessageParser.parseWordMessage(rspParam, false);
                break;

            case CID_PIC_MSG:
            case CID_RECEIPT_PIC_MSG:
                message = PhotoMessageParser.parsePhotoMessage(rspParam, false);
                break;

            case CID_AUDIO_MSG:
            case CID_RECEIPT_AUDIO_MSG:
                message = AudioMessageParser.parseAudioMessage(rspParam, false);
                break;

            case CID_VIDEO_MSG:
            case CID_RECEIPT_VIDEO_MSG:
                message = VideoMessageParser.parseVideoMessage(rspParam, false);
                break;

            case CID_OTHER_MSG:
            case CID_RECEIPT_OTHER_MSG:
                message = MessageParser.parseOtherMessage(rspParam, false);
                updateMessageType(message);
                break;

            case CMD_CHAT_SINGLE_EXPRESSION:
            case CMD_CHAT_RP_SINGLE_EXPRESSION:
                message = ExpressionMessageParser.parseExpressionMessage(rspParam, false);
                break;

            // Group variants parse with the group flag set. Then one leading "0" is removed from
            // the chat id and the chat type is forced to 2.
            case CID_WORD_MSG_GROUP:
            case CID_RECEIPT_WORD_MSG_GROUP:
                message = WordMessageParser.parseWordMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                }

                break;

            case CID_PIC_MSG_GROUP:
            case CID_RECEIPT_WORD_PIC_GROUP:
                message = PhotoMessageParser.parsePhotoMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                }

                break;

            case CID_AUDIO_MSG_GROUP:
            case CID_RECEIPT_WORD_AUDIO_GROUP:
                message = AudioMessageParser.parseAudioMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                }

                break;

            case CID_VIDEO_MSG_GROUP:
            case CID_RECEIPT_WORD_VIDEO_GROUP:
                message = VideoMessageParser.parseVideoMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                }

                break;

            case CID_OTHER_MSG_GROUP:
            case CID_RECEIPT_OTHER_MSG_GROUP:
                message = MessageParser.parseOtherMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                    updateMessageType(message);
                }

                break;

            case CMD_CHAT_GROUP_EXPRESSION:
            case CMD_CHAT_RP_GROUP_EXPRESSION:
                message = ExpressionMessageParser.parseExpressionMessage(rspParam, true);
                if (null != message) {
                    message.setChatId(rmIdHead(message.getChatId()));
                    message.setChatType(IChatType.TYPE_GROUP_CAHT);
                }

                break;

            // unsupported message types are dropped silently
            case CID_IM_SENDFILE:
            case CID_LOCATION_MSG:
            case CID_SEND_FILE_GROUP:
            case CID_LOCATION_MSG_GROUP:
            case CID_RECEIPT_FILE_MSG:
            case CID_RECEIPT_LOCATION_MSG:
            case CMD_CHAT_RP_GROUP_CONVEY_FILE:
            case CID_RECEIPT_LOCATION_MSG_GROUP:
                break;
            // Unknown cids are logged and return null like the unsupported ones.
            default:
                YLog.protocolLog("unknown message type! cid:" + cid);
                break;
        }

        return message;
    }


    /**
     * Chooses a local file name that is neither on disk nor already used in the message table. An
     * empty name falls back to the upload file id before any checks run.
     */
    private synchronized void handleRcvFileMessageName(ImMessage message) {
        if (null == message) {
            YLog.e(TAG, "handleRcvFileMessageName message is null");
            return;
        }

        if (TextUtils.isEmpty(message.getSendFileName())) {
            YLog.e(TAG, "handleRcvFileMessageName file name is null ,set new file name: " + message.getRealUploadFileId());
            message.setSendFileName(message.getRealUploadFileId());
        }

        String fileName = message.getSendFileName();
        int pos;
        String prefixName = "";
        String subDx = "";
        String newFileName = fileName;
        // Only a dot after the first character splits off an extension. ".profile" has no
        // extension here and becomes ".profile(1)".
        pos = fileName.lastIndexOf(".");
        if (pos > 0) {
            prefixName = fileName.substring(0, pos);
            subDx = fileName.substring(pos);
        }

        // Each candidate is always built from the original name, not from the last candidate. For
        // example, "a.jpg" gives "a(1).jpg", then "a(2).jpg", until one is free.
        int seq = 1;
        while (true) {
            boolean isFileExist = YFileUtils.isFileExist(YFileHelper.getPathByName(newFileName));
            long matchedCount = ImTableManager.getMessageTable().queryMessageCountByFileName(newFileName);
            if (matchedCount > 0 || isFileExist) {
                if (pos > 0) {
                    newFileName = prefixName + "(" + seq + ")" + subDx;
                } else {
                    newFileName = fileName + "(" + seq + ")";
                }

                ++seq;
            } else {
                break;
            }
        }

        message.setSendFileName(newFileName);
        YLog.d(TAG, "handleRcvFileMessageName fileName: " + newFileName);
    }

    /**
     * Only message types 1, 3 and 4 carry a file that needs downloading.
     */
    private boolean isMsgNeedDownload(ImMessage message) {
        if (message.getMsgType() == MessageType.TYPE_AUDIO || message.getMsgType() == MessageType.TYPE_VIDEO || message.getMsgType() == MessageType.TYPE_FILE) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for message pushes. The push is always acked in the end: right away when it is
     * dropped, after handling when online, and after the batch insert when offline.
     */
    @Override
    public void handleImMessagePush(RspParam rspParam) {
        YLog.d(TAG, "handleImMessagePush: " + rspParam);
        // An empty body is acked on the calling thread and never reaches the process thread.
        if (TextUtils.isEmpty(rspParam.getParam())) {
            YLog.e(TAG, "message body is null. return " + rspParam.getMsgId());
            ack(rspParam);
            return;
        }

        // The process thread works on a new RspParam built from the incoming one, not on the
        // caller's object.
        final RspParam param = new RspParam(rspParam);
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                ImMessage message = parseIMMessage(param.getCid(), param);
                // Unsupported or unparsable cids end here and are acked directly on the process
                // thread.
                if (null == message) {
                    YLog.e("message is null. return");
                    ack(param);
                    return;
                }

                // A push at or below the latest effective time, or whose id is in the offline
                // dedup set, counts as already received. It is acked but not stored.
                if (message.getTimestamp() <= ImCacheManager.getInstance().getLatestEffectiveTime()
                        || ImCacheManager.getInstance().getOfflineDeduplication().contains(message.getMsgIdFullBytes())) {
                    YLog.e("message is exist. return " + message);
                    imAck(param);
                    return;
                }

                // A group message without a chat id cannot be matched to a group and is dropped.
                if (message.getChatType() == IChatType.TYPE_GROUP_CAHT) {
                    String chatId = message.getChatId();
                    if (TextUtils.isEmpty(chatId)) {
                        YLog.d(TAG, "handleMessage: group chatId null return");
                        imAck(param);
                        return;
                    }

                    // The chat id must be numeric here, or parseInt throws.
                    IGroupEntity iGroupEntity = GroupManager.getService().queryGroupInfo(Integer.parseInt(chatId));
                    if (null != iGroupEntity) {
                        // While the group shields other messages, only messages from the group
                        // sponsor are kept.
                        if (iGroupEntity.getGroupSettings().isShieldOtherMsg()) {
                            if (message.getSenderId() != iGroupEntity.getSponsorId()) {
                                YLog.d(TAG, "handleMessage: isShieldOtherMsg return");
                                imAck(param);
                                return;
                            }
                        }
                    }
                }

                // Messages from others start at status 100. They move to 104 when a file with the
                // same upload id was already downloaded.
                if (message.getSenderId() != YueyunClient.getInstance().getSelfId()) {
                    //如果是别人的信息,默认为未下载
                    message.setStatus(100);
                    String fileId = message.getRealUploadFileId();

                    if (isMsgNeedDownload(message)) {
                        if (ImTableManager.getMessageTable().queryFileDownloadSuccess(fileId)) {
                            YLog.d(TAG, "handleImMessagePush: FILE_DOWLOADE_SUCCESS");
                            message.setStatus(104);
                        }
                    }
                }

                // In offline mode the message keeps its own RspParam, so doBatchMessage can ack it
                // after the bulk insert.
                if (!OfflineUtil.isNeedHandleOfflineMsg()) {
                    doOnlineMessage(message);
                    ack(param);
                } else {
                    message.setRspParam(new RspParam(param));
                    doOfflineMessage(message);
                }
            }
        });
    }

    private void doOnlineMessage(ImMessage message) {
        YLog.d(TAG, "doOnlineMessage: " + message);
        handleMessage(message);
    }

    /**
     * The effective time is handled before the offline flag is set. After that, polling starts
     * every 1000 ms until the queue stays empty.
     */
    private void startHandleOfflineMessage() {
        YLog.d(TAG, "startHandleOfflineMessage: ");
        handleLatestEffectiveTime();
        YLog.d(TAG, "startHandleOfflineMessage2: ");
        OfflineUtil.setNeedHandleOfflineMsg(true);
        scheduledExecutor.schedule(batchMsgHandler, 1000, TimeUnit.MILLISECONDS);
    }

    private void handleLatestEffectiveTime() {
        ImCacheManager.getInstance().handleLatestEffectiveTime();
    }

    /**
     * Queues the message while offline mode lasts. Storing, acking and notifying then happen in
     * doBatchMessage. Once offline mode has ended, the message is handled online instead.
     */
    private void doOfflineMessage(ImMessage message) {
        YLog.d(TAG, "doOfflineMessage: " + message);
        synchronized (this) {
            if (OfflineUtil.isNeedHandleOfflineMsg()) {
                cacheMsgs.add(message);
                return;
            }
        }
        doOnlineMessage(message);
        ack(message.getRspParam());
    }

    /**
     * Polls the offline queue. Two polls in a row that find nothing end offline mode. A poll with
     * messages resets the count.
     */
    private Runnable batchMsgHandler = new Runnable() {

        private int noDataTimes = 0;

        @Override
        public void run() {
            final List<ImMessage> offlineMsgs = new CopyOnWriteArrayList<>();

            // The drained copy is handed to batchMsgExecutor, so the queue is free for new pushes
            // while the batch is written.
            synchronized (ImServiceProcess.this) {
                offlineMsgs.addAll(cacheMsgs);
                cacheMsgs.clear();
                if (offlineMsgs.isEmpty() && noDataTimes >= 1) {
                    OfflineUtil.setNeedHandleOfflineMsg(false);
                }
            }

            if (offlineMsgs.isEmpty()) {
                ++noDataTimes;
            } else {
                noDataTimes = 0;
            }

            // After the first empty poll, an empty batch is still submitted and polling goes on
            // once more.
            if (noDataTimes < 2) {
                batchMsgExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        doBatchMessage(offlineMsgs);
                    }
                });

                //继续调度
                scheduledExecutor.schedule(ImServiceProcess.this.batchMsgHandler, 1000L, TimeUnit.MILLISECONDS);
            } else {
                // Offline mode ends here. From now on, pushes go through doOnlineMessage and are
                // acked directly.
                OfflineUtil.setNeedHandleOfflineMsg(false);
                //一定要放在唤醒同步数据的前面
                updateLatestEffectiveMsgTime();
                // The counter is reset so the next offline round starts from zero. Then any thread
                // waiting on the singleton's monitor is woken.
                noDataTimes = 0;
                //暂停处理完成,唤醒同步数据
                synchronized (ImServiceProcess.getInstance()) {
                    YLog.protocolLog("syncModuleData im notify");
                    ImServiceProcess.getInstance().notify();
                }
            }

        }
    };

    /**
     * Writes a whole offline batch at once. It inserts all messages, acks each one, updates chat
     * boxes, then raises the unread count by the number of messages from others in chats that are
     * not muted.
     */
    private void doBatchMessage(List<ImMessage> offlineMsgs) {
        YLog.d(TAG, "doBatchMessage: " + offlineMsgs.size());
        ImTableManager.getMessageTable().insertMessages(offlineMsgs);
        for (ImMessage message : offlineMsgs) {
            // Acks are queued only after the insert, so a message is acked only once it is in the
            // table.
            imAck(message.getRspParam());
        }

        onReceiveMessages(offlineMsgs);
        Set<String> chatIds = new HashSet<>();

        int unReadIncrease = 0;
        for (ImMessage message : offlineMsgs) {
            boolean nobother = false;
            int senderId = message.getSenderId();
            IUserBasicBean userBasicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(senderId);
            message.setSender(userBasicBean);
            if (message.getChatType() == IChatType.TYPE_SINGLE_CHAT && null != userBasicBean) {
                nobother = userBasicBean.getFriendSettings().isNobother();
            }

            String chatId = message.getChatId();
            if (message.getChatType() == IChatType.TYPE_GROUP_CAHT) {
                int groupId = Integer.parseInt(chatId);
                IGroupEntity iGroupEntity = GroupManager.getService().queryGroupInfo(groupId);
                if (null != iGroupEntity) {
                    nobother = iGroupEntity.getGroupSettings().isNobother();
                }
            }

            if (message.getSenderId() != YueyunClient.getInstance().getSelfId() && !nobother) {
                ++unReadIncrease;
            }
        }

        // An empty batch writes back the same count and still sends the unread-changed
        // notification.
        final int increase = unReadIncrease;
        mProcessHandler.post(new Runnable() {
            @Override
            public void run() {
                int unReadCount = ImService.getInstance().queryUnreadCountCache();
                ImService.getInstance().updateUnreadCountCache(unReadCount + increase);
                ImService.getInstance().notifyMsgUnreadCountChanged();
            }
        });

        // notifyMessageBatch reads the last element, so it is only called for a non-empty batch.
        if (!offlineMsgs.isEmpty()) {
            notifyMessageBatch(offlineMsgs, NOTIFY_ID_IM_PUSH_BATCH);
        }
    }

    /**
     * Posts the ack to the ack thread. beforeSyncModuleData can drop acks that have not been sent
     * yet.
     */
    private void imAck(final RspParam rspParam) {
        mAckHandler.post(new Runnable() {
            @Override
            public void run() {
                ack(rspParam);
            }
        });
    }

    private void notifyMessage(ImMessage message, int status) {
        YLog.d(TAG, "notifyMessage: " + status + "--" + message);
        notifyUI(status, message);
        sendMessageBroadcast(message);
    }

    /**
     * The UI gets the whole list, but only the last message is broadcast.
     */
    private void notifyMessageBatch(List<ImMessage> messages, int status) {
        YLog.d(TAG, "notifyMessageBatch: " + status + "--" + messages);
        notifyUI(status, messages);
        sendMessageBroadcast(messages.get(messages.size() - 1));
    }

    /**
     * No broadcast is sent when there is no app context or when the chat is set to no-bother.
     */
    private void sendMessageBroadcast(ImMessage message) {
        YLog.d(TAG, "sendMessageBroadcast: " + message);
        Context appContext = YueyunClient.getInstance().getAppContext();
        if (null == appContext) {
            return;
        }

        if (ImService.getInstance().isNobother(message.getChatId(), message.getChatType())) {
            YLog.d(TAG, "sendMessageBroadcast: chat no bother :" + message.getChatId());
            return;
        }

        Intent intent = new Intent("com.dravivan.basePro.service.ACTION_MESSAGE.bizin");
        intent.putExtra("EXTRA_INSTANTMESSAGE", message);
        // The explicit package limits delivery to this app's own receivers.
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
    }


    private void onReceiveMessages(List<ImMessage> messageList) {
        YLog.d("onReceiveMessages");
        ChatBoxManager.getChatBoxService().onReceiveMessages(messageList);

    }

    /**
     * Strips exactly one leading zero. For example, "0123" becomes "123" and "00" becomes "0".
     */
    private String rmIdHead(String fid) {

        if (fid.startsWith("0")) {
            return fid.substring(1);
        }

        return fid;
    }

    /**
     * Looks in the content JSON's "e" array for the first entry whose "k" is "type". A "v" of 2
     * turns the message into type 8194.
     */
    private void updateMessageType(final ImMessage message) {
        if (null == message) {
            return;
        }


        int type = -1;

        try {
            JSONObject jsonObject = new JSONObject(message.getMsgContent());
            JSONArray array = jsonObject.optJSONArray("e");

            for (int index = 0; null != array && index < array.length(); ++index) {
                JSONObject entry = array.getJSONObject(index);
                if (entry.optString("k").equals("type")) {
                    String value = entry.optString("v");
                    type = Integer.parseInt(value);
                    break;
                }
            }

            // Any other type value, or no "type" entry at all, leaves the message type unchanged.
            // A JSONException is only logged.
            if (MessageType.CUSTOM_TYPE_ORG_SHARE_TO_CHAT == type) {
                message.setMsgType(MessageType.TYPE_OTHER_SHARE_TO_CHAT);
            }
        } catch (JSONException | NumberFormatException e) {
            YLog.e(e);
        }
    }

    /**
     * Stores a single message, updates its chat box, unread count and UI, and requests the
     * sender's basic info when it is not known yet.
     */
    private void handleMessage(ImMessage message) {
        YLog.d(TAG, "handleMessage: " + message);

        String chatId = message.getChatId();
        // Messages for a group or friend already marked deleted are dropped before anything is
        // stored.
        if (message.getChatType() == IChatType.TYPE_GROUP_CAHT && GroupManager.getService().isGroupDel(Integer.parseInt(chatId))) {
            YLog.d("handleMessage the group:" + chatId + " is disband, ignore group message" + message.getLocalMsgId());
            return;
        }

        if (message.getChatType() == IChatType.TYPE_SINGLE_CHAT && YueyunClient.getInstance().getFriendService().isFriendDel(chatId)) {
            YLog.d("handleMessage the friend:" + chatId + " is del, ignore single message:" + message.getLocalMsgId());
            return;
        }

        // The unread count is read before the insert, and at most 1 is added to it below.
        int unReadCount = ImService.getInstance().queryUnreadCountCache();

        ImTableManager.getMessageTable().insertMessage(message);

        boolean nobother = false;
        int senderId = message.getSenderId();
        IUserBasicBean userBasicBean = YueyunClient.getInstance().getFriendService().queryUserBasic(senderId);
        message.setSender(userBasicBean);
        if (message.getChatType() == IChatType.TYPE_SINGLE_CHAT && null != userBasicBean) {
            nobother = userBasicBean.getFriendSettings().isNobother();
        }

        if (message.getChatType() == IChatType.TYPE_GROUP_CAHT) {
            int groupId = Integer.parseInt(chatId);
            IGroupEntity iGroupEntity = GroupManager.getService().queryGroupInfo(groupId);
            if (null != iGroupEntity) {
                nobother = iGroupEntity.getGroupSettings().isNobother();
            }
        }

        ChatBoxManager.getChatBoxService().onReceiveMessage(message);

        // A message counts as unread only when it is not from this user and the chat is not set to
        // no-bother.
        if(message.getSenderId() != YueyunClient.getInstance().getSelfId() && !nobother) {
            ImService.getInstance().updateUnreadCountCache(unReadCount + 1);
            ImService.getInstance().notifyMsgUnreadCountChanged();
        }

        notifyMessage(message, NOTIFY_ID_IM_PUSH); //用户通知会话列表刷新最新消息

        //缺失发送者name
        if (null == userBasicBean) {
            ImCacheManager.getInstance().addNoNameMsg(message);
            YueyunClient.getInstance().getFriendService().reqUserBasic2(senderId, null);
        }
    }

    @Override
    public void handleOtherSideReadMsg(RspParam rspParam) {
    }

    @Override
    public void handleOtherSideReceiveMsg(RspParam rspParam) {

    }

    /**
     * Finds the sent message by request id. Errcode 0 marks it sent (status 1), and anything else
     * marks it failed (status 2).
     */
    @Override
    public void handleImMessageRsp(RspParam rspParam) {
        ImMessage message = (ImMessage) getParam(rspParam.getMsgId());

        if (null == message) {
            YLog.e(TAG, "handleImMessageRsp: local param error");
            return;
        }

        if (rspParam.getErrcode() == 0) {
            YLog.d("updateMessageStatus SEND_SUCCESS");
            byte[] msgIdFullBytes = rspParam.getMsgIdFullBytes();
            // The server id bytes are stored as the revoke id. The revoke handlers build their
            // lookup key with the same new String conversion, so the two must keep matching.
            message.setMsgIdFullBytes(new String(msgIdFullBytes));
            message.setStatus(1);
            ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), 1);
            //更新表中的实际的revokeId
            ImTableManager.getMessageTable().updateTimestamp(message.getLocalMsgId(), rspParam.getTimestamp());
            ImTableManager.getMessageTable().updateMsgRevokeIdByMsgId(message.getLocalMsgId(), message.getMsgIdFullBytes());
        } else {
            YLog.d("updateMessageStatus SEND_ERROR");
            message.setStatus(2);
            ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), 2);
            //消息发送失败
        }

        notifyMsgSendStatus(message);

        ChatBoxService.getInstance().updateMsgSendStatus(message);
    }

    private void notifyMsgSendStatus(ImMessage message) {
        notifyUI(NOTIFY_ID_MSG_CHANGE, message);
    }

    @Override
    public void handleReadMsgRsp(RspParam rspParam) {
    }

    /**
     * Same flow as handleImMessageRsp, for group sends.
     */
    @Override
    public void handleGroupMessageRsp(RspParam rspParam) {
        ImMessage message = (ImMessage) getParam(rspParam.getMsgId());

        if (null == message) {
            YLog.e(TAG, "message is null, return, msgId:" + rspParam.getMsgId());
            return;
        }

        if (rspParam.getErrcode() == 0) {
            YLog.d("updateMessageStatus SEND_SUCCESS");
            byte[] msgIdFullBytes = rspParam.getMsgIdFullBytes();
            message.setMsgIdFullBytes(new String(msgIdFullBytes));
            message.setStatus(1);
            ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), 1);
            //更新表中的实际的revokeId
            ImTableManager.getMessageTable().updateTimestamp(message.getLocalMsgId(), rspParam.getTimestamp());
            ImTableManager.getMessageTable().updateMsgRevokeIdByMsgId(message.getLocalMsgId(), message.getMsgIdFullBytes());
        } else {
            YLog.d("updateMessageStatus SEND_ERROR");
            message.setStatus(2);
            ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), 2);
            //消息发送失败
        }

        notifyMsgSendStatus(message);
        ChatBoxService.getInstance().updateMsgSendStatus(message);
    }

    /**
     * On success, marks the message revoked by its revoke id, updates the chat box and returns the
     * message, which stays null when it is not found.
     */
    @Override
    public void handleRevoke(final RspParam rspParam) {
        YLog.d(TAG, "handleRevoke: " + rspParam);
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                YLog.d(TAG, "handleRevoke onSuccess: ");
                rspParam.getFiid();
                //更新撤回状态
                String revokeId = new String(rspParam.getMsgIdFullBytes());
                ImTableManager.getMessageTable().updateMessageRevokedByRevokeId(revokeId);
                ImMessage message = ImTableManager.getMessageTable().queryMessageByRevokeId(revokeId);

                if (null != message) {
                    ChatBoxService.getInstance().updateChatboxRevoked(message);
                }
                return message;
            }
        });
    }


    /**
     * Marks the message revoked first and then reads it back. The UI and chat box are only
     * notified when a matching message exists.
     */
    @Override
    public void handleRevokePush(RspParam rspParam) {
        YLog.d(TAG, "handleRevokePush: " + rspParam);
        rspParam.getFiid();
        //更新撤回状态
        String revokeId = new String(rspParam.getMsgIdFullBytes());
        ImTableManager.getMessageTable().updateMessageRevokedByRevokeId(revokeId);
        ImMessage message = ImTableManager.getMessageTable().queryMessageByRevokeId(revokeId);

        if (null != message) {
            notifyUI(NOTIFY_ID_CMD_CHAT_SINGLE_REVOKE, message);
            ChatBoxService.getInstance().updateChatboxRevoked(message);
        }
    }

    @Override
    public void handleRevokeGroup(final RspParam rspParam) {
        YLog.d(TAG, "handleRevokeGroup: " + rspParam);
        commonHandle(rspParam, new RspHandle() {
            @Override
            public Object onSuccess() {
                YLog.d(TAG, "handleRevokeGroup onSuccess: ");
                rspParam.getFiid();
                //更新撤回状态
                String revokeId = new String(rspParam.getMsgIdFullBytes());
                ImTableManager.getMessageTable().updateMessageRevokedByRevokeId(revokeId);
                ImMessage message = ImTableManager.getMessageTable().queryMessageByRevokeId(revokeId);

                if (null != message) {
                    ChatBoxService.getInstance().updateChatboxRevoked(message);
                }
                return message;
            }
        });
    }

    /**
     * Same as handleRevokePush, but the UI gets the group revoke code.
     */
    @Override
    public void handleRevokeGroupPush(RspParam rspParam) {
        YLog.d(TAG, "handleRevokeGroupPush: " + rspParam);
        rspParam.getFiid();
        RevokeGroupPushParser.parseRevokeGroup(rspParam.getParam());

        //更新撤回状态
        String revokeId = new String(rspParam.getMsgIdFullBytes());
        ImTableManager.getMessageTable().updateMessageRevokedByRevokeId(revokeId);
        ImMessage message = ImTableManager.getMessageTable().queryMessageByRevokeId(revokeId);

        if (null != message) {
            notifyUI(NOTIFY_ID_CMD_CHAT_GROUP_REVOKE, message);
            ChatBoxService.getInstance().updateChatboxRevoked(message);
        }
    }

    /**
     * Status 0 sets receipt status 2. Any other value resets it to -1.
     */
    private void updateReceiptStatus(ImMessage message, int status) {
        if (status == 0) {
            YLog.d("updateReceiptStatus SEND_SUCCESS");
            message.setReceiptStatus(2);
            ImTableManager.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), 2);
        } else {
            YLog.d("updateReceiptStatus STATUS_INIT");
            message.setReceiptStatus(-1);
            ImTableManager.getMessageTable().updateMsgReceiptStatus(message.getLocalMsgId(), -1);
        }
    }

    private boolean isSupportVersion(int cilent_version) {

        return true;

    }
}
