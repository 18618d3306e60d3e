/*
 * Sends, resends, forwards, stores and queries chat messages and chat boxes for a singleton IM
 * service. Database and send work is posted to a private handler thread (mWorkHandler), and
 * results go back to callers through mHandler, the handler inherited from BaseService. Picture,
 * audio, video and file messages are first inserted under a temporary init file id, then uploaded
 * through the transfer manager. uploadMsgCbkCache links each upload to its message and callback
 * until uploadObserver reports success (the message is then sent) or failure. Downloads are
 * matched back to stored messages by file id, and every status change is written to the message
 * table before listeners hear of it through notifyUI.
 */
package com.elnovio.imsdklib.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.elnovio.groupsdklib.constant.IGroupNotifyCallback;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.groupsdklib.iservice.GroupManager;
import com.elnovio.imsdklib.ShareForwardHelper;
import com.elnovio.imsdklib.cache.ImCacheManager;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.entities.ChatBox;
import com.elnovio.imsdklib.entities.ChatBuffer;
import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.MessageFileTransTask;
import com.elnovio.imsdklib.entities.ShareToChatEntity;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageFactory;
import com.elnovio.imsdklib.entities.interfaces.MessageType;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.elnovio.imsdklib.iservice.ChatBoxManager;
import com.elnovio.imsdklib.iservice.IImService;
import com.elnovio.imsdklib.local.ImTableManager;
import com.elnovio.imsdklib.remote.MessagePackage;
import com.elnovio.imsdklib.remote.pkgs.ExpressionMessagePkg;
import com.elnovio.imsdklib.remote.pkgs.GroupRevokeMessagePkg;
import com.elnovio.imsdklib.remote.pkgs.WordMessagePkg;
import com.elnovio.imsdklib.service.chatbox.ChatBoxService;
import com.elnovio.imsdklib.service.msgcidbodyutil.MsgBodyJudgeUtils;
import com.elnovio.imsdklib.service.msgcidbodyutil.MsgCidJudgeUtils;
import com.elnovio.imsdklib.util.SPUtils;
import com.dravivan.luban.Luban;
import com.dravivan.luban.OnCompressListener;
import com.dravivan.luban.OnRenameListener;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.common.constant.ErrorCode;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.common.service.BaseService;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FTransObserver;
import com.dravivan.sdklib.yueyunsdk.component.file.tcp.FileTransferParam;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;
import com.dravivan.sdklib.yueyunsdk.utils.Preconditions;
import com.dravivan.sdklib.yueyunsdk.utils.YFileHelper;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * im服务的实现
 */
public final class ImService extends BaseService implements IImService {

    private static final String TAG = "ImService";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built service.
     */
    private static volatile ImService instance;   //ImService唯一实例

    /**
     * Counter for generateCreateFileId. It is only changed inside that synchronized method and
     * cycles through 1 to 128.
     */
    private volatile int ret = 0;

    /**
     * Maps an upload's init file id, which is also its task id, to the message being sent and the
     * caller's send callback. uploadFileTcp adds the entry, and the observer's success or failure
     * handler removes it. The concurrent map lets the work thread and the observer callbacks reach
     * it without extra locking.
     */
    private Map<String, Pair<ImMessage, IImNotifyCallback.MessageSendCallback>> uploadMsgCbkCache
            = new ConcurrentHashMap<>();

    /**
     * Im线程handler
     */
    private final Handler mWorkHandler;

    //上传观察者
    private FTransObserver uploadObserver = new FTransObserver() {
        // Clears the finished task from the transfer manager by its file path, then hands over to
        // handleMsgFileUploadSuccess, which stores the server file id and sends the message.
        @Override
        public void onSuccess(FileTransferParam param, int code) {
            YLog.d(TAG, "onSuccess :" + param.toString());
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(param.getFilePath());
            handleMsgFileUploadSuccess(param, code);
        }

        // Marks the message with send status 2 through handleMsgFileUploadFailed; the cache entry
        // is dropped there, so a later resend registers it again.
        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            YLog.d(TAG, "onFailure errorCode:" + errorCode + " " + param.toString());
            handleMsgFileUploadFailed(param, errorCode);
        }

        // Looks up the message by the init file id the task was created with and pushes a
        // percentage to listeners; nothing is written to the database for progress.
        @Override
        public void onProgress(FileTransferParam param, long already, long total) {
            YLog.d(TAG, "onProgress: " + param.getFileId());
            ImMessage msg = uploadMsgCbkCache.get(param.getFileId()).first;
            if (msg == null) {
                YLog.d(TAG, "upload onProgress() -- message is null, fileId:" + param.getFileId());
                return;
            }

            // Stays 0 when either count is 0, which also avoids dividing by a zero total.
            // Multiplying before dividing keeps integer precision: 512000 of 1024000 bytes gives
            // 51200000 / 1024000 = 50. Long arithmetic keeps the product from overflowing for
            // large files.
            int progress = 0;
            if (already != 0 && total != 0) {
                progress = (int) ((already * 100) / total);
            }

            // A result of exactly 0 or 100 is dropped inside updateAndNotifyProgress, so a
            // transfer reporting already == total produces no progress event here.
            updateAndNotifyProgress(msg, progress);
        }

        // Of all other events, only GET_FILE_ID_SUCCESS is acted on. It writes the server-side
        // file id into the row that still holds the init id, so the mapping is stored as soon as
        // the transfer manager reports it.
        @Override
        public void onOtherEvent(FileTransferParam param, int event) {
            if (event == ErrorCode.GET_FILE_ID_SUCCESS) {
                ImMessage msg = uploadMsgCbkCache.get(param.getFileId()).first;
                ImTableManager.getMessageTable().updateRealUploadFileId(param.getFileId(),
                        param.getRealUploadfileId());
            }
        }

        // Cancellation leaves the message status and its cache entry as they are.
        @Override
        public void onCancel(FileTransferParam param, int errorCode) {
        }
    };

    //下载观察者
    private FTransObserver downloadObserver = new FTransObserver() {
        // Messages are refreshed before the task record is removed, so they are matched by file id
        // while the transfer still exists.
        @Override
        public void onSuccess(FileTransferParam param, int code) {
            handleMsgFileDownloadSuccess(param.getFileId());
            YueyunClient.getInstance().getFTransManager().delelteOneSuccessTask(param.getFilePath());
        }

        @Override
        public void onFailure(FileTransferParam param, int errorCode) {
            // Download failure sets status 103 on every message that uses this file id.
            YLog.d(TAG, "onFailure: " + errorCode + ",id:" + param.getFileId());
            handleMsgFileDownloadFailed(param.getFileId());
        }

        // Download progress is recomputed per message in handleMsgFileDownloadProgress from the
        // raw byte counts.
        @Override
        public void onProgress(FileTransferParam param, long already, long total) {
            handleMsgFileDownloadProgress(param.getFileId(), already, total);
        }

        // Other download events are only logged.
        @Override
        public void onOtherEvent(FileTransferParam param, int event) {
            YLog.d(TAG, "onOtherEvent: " + event);
        }

        @Override
        public void onCancel(FileTransferParam param, int errorCode) {
        }
    };

    /**
     * One dedicated thread named IM_THREAD serves every task posted to mWorkHandler, so those
     * tasks run one at a time in posting order. The thread must be started before getLooper can
     * hand back its looper.
     */
    private ImService() {
        HandlerThread handlerThread = new HandlerThread("IM_THREAD");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two racing threads from each building a service.
     */
    public static ImService getInstance() {
        if (instance == null) {
            synchronized (ImService.class) {
                if (instance == null) {
                    instance = new ImService();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared-helper singleton; this class keeps no reference to it.
     */
    @Override
    public ImServiceShare getServiceShare() {
        return ImServiceShare.getInstance();
    }

    /**
     * Input that is not an ImMessage is ignored without any callback. All later work runs on the
     * IM thread, so sends are handled in the order they were requested.
     */
    @Override
    public void reqSendMessage(final IImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        YLog.d(TAG, "reqSendMessage: " + message);
        if (!(message instanceof ImMessage)) {
            return;
        }
        final ImMessage msg = (ImMessage) message;
        // Media types must be uploaded before they can be sent, so they take the upload path.
        // Every other type is inserted and announced by handleMsgInited and then sent at once.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                //1音频 3视频 2图片 4文件
                if (msg.getMsgType() == MessageType.TYPE_AUDIO
                        || msg.getMsgType() == MessageType.TYPE_VIDEO
                        || msg.getMsgType() == MessageType.TYPE_PICTURE
                        || msg.getMsgType() == MessageType.TYPE_FILE) {
                    handleOriginMediaFile(msg, callback);
                } else {
                    // Insertion has to come first: reqSendMessageImpl updates the status of a row
                    // found by local message id, and that row must already exist.
                    handleMsgInited(msg, callback);
                    beforeSendWordMessage(msg, callback);
                }
            }
        });
    }

    /**
     * 预处理文字消息
     *
     * @param message
     * @param callback
     */
    private void beforeSendWordMessage(final ImMessage message,
                                       final IImNotifyCallback.MessageSendCallback callback) {
        //目前文字消息与表情无需预处理
        reqSendMessageImpl(message, callback);
    }

    /**
     * 获取所有可用的聊天框(好友和群)
     *
     * @param chatboxListCallback
     */
    @Override
    public void reqAllAvailableChatBox(final IImNotifyCallback.AvailableChatboxListCallback chatboxListCallback) {
        // Builds one combined list: friends first, and then groups, but only once the friend
        // request has succeeded. Friend chat boxes are created with chat type 1 and group chat
        // boxes with type 2. Either request failing reports that error code and nothing else.
        YLog.d(TAG, "reqAllAvailableChatBox: ");
        // The list is filled inside the nested callbacks, and only the group callback hands it on,
        // so the caller sees it only after both requests have succeeded.
        final List<IChatBox> data = new ArrayList<>();
        YueyunClient.getInstance().getFriendService().reqFriendList(new IFriendCallback.FriendListCallback() {
            @Override
            public void callbackSucc(List<IUserBasicBean> list) {
                YLog.d(TAG, "reqAllAvailableChatBox  reqFriendList callbackSucc: ");
                if (list != null && !list.isEmpty()) {
                    for (IUserBasicBean basicBean : list) {
                        int friendId = basicBean.getUserId();
                        ChatBox chatBox = new ChatBox(String.valueOf(friendId), 1);
                        chatBox.setUserBasicBean(basicBean);
                        data.add(chatBox);
                    }
                }
                // Groups are requested from inside the friend success callback, so the two
                // requests run one after the other. A friend error stops the process before any
                // group is fetched.
                GroupManager.getService().reqGetMyGroups(new IGroupNotifyCallback.GroupListCallback() {
                    @Override
                    public void callbackSucc(List<IGroupEntity> list) {
                        YLog.d(TAG, "reqAllAvailableChatBox  reqGetMyGroups callbackSucc: ");
                        if (list != null && !list.isEmpty()) {
                            for (IGroupEntity groupEntity : list) {
                                int groupId = groupEntity.getGroupId();
                                ChatBox chatBox = new ChatBox(String.valueOf(groupId), 2);
                                chatBox.setGroupEntity(groupEntity);
                                data.add(chatBox);
                            }
                        }

                        // An empty result from both requests still ends in callbackSucc, with an
                        // empty list.
                        if (chatboxListCallback != null) {
                            YLog.d(TAG, "reqAllAvailableChatBox callbackSucc: " + String.valueOf(data));
                            chatboxListCallback.callbackSucc(data);
                        }
                    }

                    @Override
                    public void callbackErr(int errorCode) {
                        YLog.d(TAG, "reqAllAvailableChatBox  reqGetMyGroups callbackErr: " + errorCode);
                        if (chatboxListCallback != null) {
                            chatboxListCallback.callbackErr(errorCode);
                        }
                    }
                });
            }

            @Override
            public void callbackErr(int errorCode) {
                YLog.d(TAG, "reqAllAvailableChatBox  reqFriendList callbackErr: " + errorCode);
                if (chatboxListCallback != null) {
                    chatboxListCallback.callbackErr(errorCode);
                }
            }
        });

    }

    /**
     * 发送消息的初始化,后续需列表刷新
     *
     * @param msg
     */
    private void handleMsgInited(final ImMessage msg, final IImNotifyCallback.MessageSendCallback callback) {
        // Status 10 is set before beforeSendMessage, so the inserted row already carries it.
        msg.setStatus(10);
        // Inserts the message row and updates its chat box. If chatId is empty, both are skipped,
        // but the rest of this method still runs.
        beforeSendMessage(msg);

        //设置用户数据
        int senderId = msg.getSenderId();
        // Reads the sender's cached basic data. A null result is handled at the end of this
        // method.
        IUserBasicBean userBasicBean = YueyunClient.getInstance()
                .getFriendService().queryUserBasic(senderId);
        msg.setSender(userBasicBean);

        // The send callback's msgInited is delivered through mHandler, after the row has been
        // inserted, so the caller may show the message before its upload or send finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.msgInited(msg);
                }
            }
        });

        //单聊对方的基本数据不存在时,先同步
        if (msg.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
            // For a single chat, chatId is the friend's numeric user id. A value that does not
            // parse as an int throws NumberFormatException out of this task.
            int friendId = Integer.parseInt(msg.getChatId());
            IUserBasicBean cBean = YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(friendId);
            if (cBean == null) {
                // A null callback makes this a fire-and-forget fetch; nothing here waits for the
                // friend's data to arrive.
                YueyunClient.getInstance().getFriendService().reqUserBasic2(friendId, null);
            }
        }

        //此时用户数据不存在，那就先去同步
        if (userBasicBean == null) {
            //消息发送者先不存在，等到用户基本数据回来时再通知
            ImCacheManager.getInstance().addNoNameMsg(msg);
            // The message has already been announced with a null sender. addNoNameMsg keeps it so
            // it can be refreshed once the fetched user data comes back.
            YueyunClient.getInstance().getFriendService().reqUserBasic2(senderId, null);
        }
    }

    /**
     * 生产一个唯一的id
     *
     * @return
     */
    private synchronized String generateCreateFileId() {
        // The counter runs 1 to 128: when it stands at 128, the next call resets it to 0 and
        // increments it to 1. If currentTime() returned 1000 and the counter was 4, the next id
        // would be "10005init". Because the method is synchronized, up to 128 calls within one
        // millisecond get distinct ids.
        if (ret > 127) {
            ret = 0;
        }
        ret += 1;
        return "" + DateUtil.currentTime() + ret + "init";
    }


    /**
     * 处理多媒体文件相关的异步操作(包括语音视频,图片,压缩图片,文件)
     *
     * @param message
     */
    private void handleOriginMediaFile(final ImMessage message,
                                       final IImNotifyCallback.MessageSendCallback callback) {

        // Every media branch follows the same three steps: make an init id, put it in the message
        // content as a placeholder, insert and announce the message, then upload. Message type 4
        // is uploaded with file type 4, type 1 with file type 2, type 3 with file type 3, and type
        // 2 with file type 1. For pictures, uploadFileTcp may later raise that to 8.
        if (message.getMsgType() == 4) { //文件
            String initFileId = generateCreateFileId();
            message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

            handleMsgInited(message, callback);

            beforeUploadFileTcp(message, initFileId, 4, message.getSendFilePath(), callback);

        } else if (message.getMsgType() == 1) { //音频
            String initFileId = generateCreateFileId();
            message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

            handleMsgInited(message, callback);

            beforeUploadFileTcp(message, initFileId, 2, message.getSendFilePath(), callback);

        } else if (message.getMsgType() == 3) { //视频
            String initFileId = generateCreateFileId();
            message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

            handleMsgInited(message, callback);

            beforeUploadFileTcp(message, initFileId, 3, message.getSendFilePath(), callback);

        } else if (message.getMsgType() == 2) { // 图片(需要进行压缩)

            // 80 is a size in KB, compared in needCompress against 80 << 10 = 81920 bytes. A
            // picture at or under that size, or one whose file does not exist, is sent without
            // compression.
            if (!needCompress(80, message.getSendFilePath())) {
                //不需要压缩
                //发送未压缩图片
                String initFileId = generateCreateFileId();
                message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

                handleMsgInited(message, callback);

                beforeUploadFileTcp(message, initFileId, 1, message.getSendFilePath(), callback);
            } else {
                // Compression runs asynchronously. The message is neither inserted nor announced
                // until the compression callback fires, so msgInited arrives later than for the
                // other media types.
                List<String> list = new ArrayList<String>();
                list.add(message.getSendFilePath()); //压缩原图

                //1. 压缩图片
                Luban.with(YueyunClient.getInstance().getAppContext())
                        .load(list)
                        .ignoreBy(1)
                        .setTargetDir(YFileHelper.getUserDir() + File.separator)
                        .setRenameListener(new OnRenameListener() {
                            // The rename listener creates the init id and names the compressed
                            // file "<id>.jpg". onSuccess reads the id back from that file name, so
                            // the message content and the compressed file share one id.
                            @Override
                            public String rename(String filePath) {
                                YLog.d(TAG, "handleOriginMediaFile onTakepicComplete last name :" + filePath);
                                String initFileId = generateCreateFileId();
                                return initFileId + ".jpg";
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                                YLog.d(TAG, "handleOriginMediaFile OnCompressListener onStart");
                            }

                            // The message's send path is replaced by the compressed file, so the
                            // upload, and any later resend, uses the smaller file.
                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                YLog.d(TAG, "handleOriginMediaFile OnCompressListener onSuccess :" + file);
                                String filePath = file.getAbsolutePath();
                                String initFileId = YFileHelper.getFileIdByName(YFileHelper.getFileNameByPath(filePath));

                                // This must happen before handleMsgInited inserts the row, so the
                                // stored send path points at the compressed file.
                                message.setSendFilePath(filePath);
                                message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

                                handleMsgInited(message, callback);

                                beforeUploadFileTcp(message, initFileId, 1, filePath, callback);
                            }

                            // When compression fails, the message is still inserted under a fresh
                            // init id and then marked with status 2, with no upload started. Its
                            // send path still names the original picture, which a resend would
                            // upload under that init id.
                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                YLog.e(TAG, "handleOriginMediaFile OnCompressListener onError");
                                String initFileId = generateCreateFileId();
                                message.setMsgContent(initFileId); //暂时消息体设置文件initFileId

                                handleMsgInited(message, callback);
                                updateAndNotifyMsgStatus(message, 2);
                            }
                        }).launch();
            }
        }

    }

    /**
     * 判断图片是否需要进行压缩
     *
     * @param
     * @return
     */
    private boolean needCompress(int leastCompressSize, String filePath) {
        // A threshold of zero or less means "always compress", even before the file is checked.
        if (leastCompressSize <= 0) {
            return true;
        }
        File source = new File(filePath);
        // A missing file reports "no compression needed", so the caller sends the original path
        // uncompressed.
        if (!source.exists()) {
            return false;
        }
        // Shifting left by 10 turns KB into bytes: 80 << 10 = 81920. A file of exactly 81920 bytes
        // is not compressed; 81921 bytes is.
        if (source.length() <= (leastCompressSize << 10)) {
            return false;
        }
        return true;
    }

    /**
     * 多媒体文件上传前的准备
     *
     * @param message
     * @param fileType
     * @param filePath
     */
    private void beforeUploadFileTcp(final ImMessage message, final String initFileId, final int fileType,
                                     final String filePath, final IImNotifyCallback.MessageSendCallback callback) {
        // Both new media sends and resends enter the upload through this method; it adds nothing
        // before uploadFileTcp.
        uploadFileTcp(message, initFileId, fileType, filePath, callback);
    }

    /**
     * 文件上传,文件消息的上传
     *
     * @param initFileId
     * @param filePath
     */
    private void uploadFileTcp(final ImMessage message, final String initFileId, final int fileType,
                               final String filePath, final IImNotifyCallback.MessageSendCallback callback) {
        // The init id serves as the task's file id, as its task id and as the cache key. The
        // observer looks up the message by the file id it reports, so all three must stay the same
        // value.
        YLog.d(TAG, "uploadFileTcp() initFileId:" + initFileId + " filePath:" + filePath);

        //超过临界值的图片按缩略图类型(8)上传
        int finalFileType = fileType;
        // A picture larger than THUMB_CRITICAL_VALUE * 1024 = 40960 bytes is uploaded as file type
        // 8; smaller pictures keep type 1. For example, a 50 KB file becomes type 8 and a 30 KB
        // file stays 1. A missing file has length 0 and stays type 1. Pictures of 40 to 80 KB skip
        // compression but are still sent as type 8.
        if (finalFileType == 1) {
            File file = new File(filePath);
            long length = file.length();

            if (length > THUMB_CRITICAL_VALUE * 1024) {
                finalFileType = 8;
            }
        }

        //1. 构造task
        MessageFileTransTask task = new MessageFileTransTask();
        //这是网络传输使用的文件id(初始)
        task.setFileId(initFileId);
        // Category "1" is used for every message transfer, for both uploads and downloads.
        task.setFileCategory("1");
        task.setFileType(finalFileType);
        task.setFilePath(filePath);
        //这是唯一不会改变的标识,init <--> real的缓存
        task.setTaskId(initFileId);
        task.setMessageId(message.getLocalMsgId());

        //2. 缓存队列添加上传任务
        uploadMsgCbkCache.put(initFileId, new Pair<ImMessage, IImNotifyCallback.MessageSendCallback>(message, callback));

        //3. 开始上传
        int code = YueyunClient.getInstance().getFTransManager().upload(task, uploadObserver);
        // Only a positive code from upload() moves the message to status 15. Otherwise the message
        // keeps the status it already had, 10 after handleMsgInited, and the cache entry stays in
        // place.
        if (code > 0) {
            updateAndNotifyMsgStatus(message, 15);
        }
    }

    /**
     * Message-change listeners receive every notifyUI call made with NOTIFY_ID_MSG_CHANGE: init,
     * status, progress and send results.
     */
    @Override
    public void registerMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_MSG_CHANGE, notify);
    }

    @Override
    public void unregisterMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_MSG_CHANGE, notify);
    }

    /**
     * Stores and announces a message that is already in an error state, without sending it. Unlike
     * handleMsgInited, its status is not reset to 10, so the message keeps the status the caller
     * gave it.
     */
    @Override
    public void handleSendLocalErrMsg(final IImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!(message instanceof ImMessage)) {
                    return;
                }
                final ImMessage imMessage = (ImMessage) message;
                // Insertion and the chat box update happen before msgInited is posted, so the
                // caller gets back a message that is already stored.
                beforeSendMessage(imMessage);

                //设置用户数据
                int senderId = imMessage.getSenderId();
                IUserBasicBean userBasicBean = YueyunClient.getInstance()
                        .getFriendService().queryUserBasic(senderId);
                imMessage.setSender(userBasicBean);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.msgInited(imMessage);
                        }
                    }
                });

                //单聊对方的基本数据不存在时,先同步
                if (imMessage.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
                    // Same sync as in handleMsgInited: a single chat whose partner has no cached
                    // basic data triggers a fetch, and a non-numeric chatId throws here.
                    int friendId = Integer.parseInt(imMessage.getChatId());
                    IUserBasicBean cBean = YueyunClient.getInstance()
                            .getFriendService().queryUserBasic(friendId);
                    if (cBean == null) {
                        YueyunClient.getInstance().getFriendService().reqUserBasic2(friendId, null);
                    }
                }

                //此时用户数据不存在，那就先去同步
                if (userBasicBean == null) {
                    //消息发送者先不存在，等到用户基本数据回来时再通知
                    ImCacheManager.getInstance().addNoNameMsg(imMessage);
                    YueyunClient.getInstance().getFriendService().reqUserBasic2(senderId, null);
                }

            }
        });
    }

    /**
     * Only event messages that are ImMessage instances are stored and announced; nothing is sent
     * over the network, and no callback is involved.
     */
    @Override
    public void handleLocalEventMsg(final IImMessage message) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The isEventMsg check runs before the type check, so a null message fails here
                // with an exception.
                if (!message.isEventMsg()) {
                    return;
                }

                if (!(message instanceof ImMessage)) {
                    return;
                }

                ImMessage eventMsg = (ImMessage) message;
                beforeSendMessage(eventMsg);
                notifyUI(ImDefine.NOTIFY_ID_MSG_CHANGE, eventMsg);
            }
        });
    }

    /**
     * Turns a comma-separated id list into a comma-separated list of nicknames, using the text 用户
     * followed by the id when no nick is known. For "12,34", where only 12 has the nick A, the
     * result is "A,用户34". Empty input gives "". If an id does not parse, the exception is caught
     * and the text built so far is returned, trailing comma included, so "12,x" gives "A,".
     */
    @Override
    public String querySystemMsgNicks(String ids) {
        StringBuilder sb = new StringBuilder();
        try {
            if (TextUtils.isEmpty(ids)) {
                return sb.toString();
            }

            String[] datas = ids.split(",");
            for (String id : datas) {
                String nick = YueyunClient.getInstance()
                        .getFriendService().queryUserNick(Integer.parseInt(id));
                if (TextUtils.isEmpty(nick)) {
                    sb.append("用户" + id);
                } else {
                    sb.append(nick);
                }
                sb.append(",");
            }
            // Drops the comma appended after the last name; the list is never empty here because
            // split always returns at least one element.
            sb.deleteCharAt(sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * Threshold in KB above which uploadFileTcp sends pictures as file type 8; 40 * 1024 = 40960
     * bytes.
     */
    private static final int THUMB_CRITICAL_VALUE = 40; //40kb临界值

    /**
     * 多媒体文件上传失败
     *
     * @param fileTransferParam
     */
    private void handleMsgFileUploadFailed(FileTransferParam fileTransferParam, int errorCode) {
        // The observer reports the init file id, which is the cache key. The entry is removed on
        // failure, so a resend has to register the message again through uploadFileTcp.
        ImMessage msg = uploadMsgCbkCache.get(fileTransferParam.getFileId()).first;
        IImNotifyCallback.MessageSendCallback callback
                = uploadMsgCbkCache.remove(fileTransferParam.getFileId()).second;

        if (msg == null) {
            YLog.d(TAG, "upload onFailure() -- message is null, fileId:"
                    + fileTransferParam.getFileId());
            return;
        }
        YLog.d(TAG, msg.getMsgContent() + " errorCode =" + errorCode);
        // Status 2 is persisted, and both the chat box and the message listeners are notified.
        updateAndNotifyMsgStatus(msg, 2);
    }

    /**
     * 发送多媒体文件
     *
     * @param fileTransferParam
     */
    private void handleMsgFileUploadSuccess(FileTransferParam fileTransferParam, int fileType) {
        // Removes the cache entry and recovers the callback, which is passed on to
        // sendMediaMessageImpl.
        ImMessage msg = uploadMsgCbkCache.get(fileTransferParam.getFileId()).first;
        IImNotifyCallback.MessageSendCallback callback
                = uploadMsgCbkCache.remove(fileTransferParam.getFileId()).second;

        if (msg == null) {
            YLog.e(TAG, "upload onSuccess() -- message is null, param:"
                    + fileTransferParam);
            return;
        }

        YLog.d("setRealUploadFileId:" + fileTransferParam.getRealUploadfileId());

        //设置服务器io的fileId(这个fileId唯一标识该文件)
        msg.setRealUploadFileId(fileTransferParam.getRealUploadfileId());
        ImTableManager.getMessageTable().updateRealUploadFileId(fileTransferParam.getFileId(),
                fileTransferParam.getRealUploadfileId());

        // 101 is set directly rather than through updateAndNotifyProgress. It reaches listeners
        // with the status-17 notification on the next line.
        msg.setProgress(101);
        updateAndNotifyMsgStatus(msg, 17);

        //3 发送多媒体消息数据
        sendMediaMessageImpl(msg, callback);

    }

    /**
     * Returns a list because several stored messages can refer to one file id; for example,
     * forwardMessage copies realUploadFileId into new messages. Every message in the list is
     * updated by the download handlers.
     */
    private List<ImMessage> queryDownloadingMsgs(String downloadfileId) {
        return ImTableManager.getMessageTable().queryDownloadingMsgs(downloadfileId);

    }

    /**
     * 处理下载自定义进度
     *
     * @param downloadfileId
     * @param already        已经下载的
     * @param total          总共的
     */
    private void handleMsgFileDownloadProgress(String downloadfileId, long already, long total) {
        // A null list means no rows to update. The log text names onSuccess even though this is
        // the progress path.
        List<ImMessage> msgList = queryDownloadingMsgs(downloadfileId);
        if (msgList == null) {
            YLog.e(TAG, "download onSuccess() -- message is null, fileId:"
                    + downloadfileId);
            return;
        }

        // Uses the same percentage rule as upload progress: 300 of 600 bytes gives 50, and a zero
        // count gives 0, which is then not announced.
        int progress = 0;
        if (already != 0 && total != 0) {
            progress = (int) ((already * 100) / total);
        }

        for (ImMessage msg : msgList) {
            // The sender is filled in on each message before notifying, so listeners receive
            // messages with user data attached.
            IUserBasicBean userBasicBean = YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(msg.getSenderId());
            msg.setSender(userBasicBean);

            updateAndNotifyProgress(msg, progress);
        }

    }

    /**
     * 处理文件下载失败
     *
     * @param downloadfileId
     */
    private void handleMsgFileDownloadFailed(String downloadfileId) {
        // Each matching message gets status 103, persisted and announced together with its chat
        // box.
        List<ImMessage> msgList = queryDownloadingMsgs(downloadfileId);
        if (msgList == null) {
            YLog.e(TAG, "download onFailure() -- message is null, fileId:"
                    + downloadfileId);
            return;
        }

        for (ImMessage msg : msgList) {
            IUserBasicBean userBasicBean = YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(msg.getSenderId());
            msg.setSender(userBasicBean);

            updateAndNotifyMsgStatus(msg, 103);
        }

    }

    /**
     * 文件下载成功
     */
    private void handleMsgFileDownloadSuccess(String downloadfileId) {
        // Each matching message receives two notifications: progress 101, then status 104.
        List<ImMessage> msgList = queryDownloadingMsgs(downloadfileId);
        if (msgList == null) {
            YLog.e(TAG, "download onSuccess() -- message is null, fileId:"
                    + downloadfileId);
            return;
        }

        YLog.d(TAG, "onSuccess()" + msgList.toString());

        for (ImMessage msg : msgList) {
            IUserBasicBean userBasicBean = YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(msg.getSenderId());
            msg.setSender(userBasicBean);

            updateAndNotifyProgress(msg, 101);

            updateAndNotifyMsgStatus(msg, 104);
        }
    }

    /**
     * The command id and body are built from the message by the helper utilities, and chatId is
     * parsed as the receiver's numeric id. A commonSend result of 0 sets status 4; any other
     * result sets status 2. The chat box notification is not repeated here, because both callers
     * have just called updateAndNotifyMsgStatus with 17.
     */
    private void sendMediaMessageImpl(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        int messageCid = MsgCidJudgeUtils.createMediaMessageCid(message);
        String body = MsgBodyJudgeUtils.createMediaMessageBody(message);

        final long sendResult = commonSend(messageCid, message.getSenderId(),
                Integer.parseInt(message.getChatId()), body, message, callback);

        if (0 == sendResult) {
            message.setStatus(4);
        } else {
            message.setStatus(2);
        }

        //更新消息状态
        ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(),
                message.getStatus());

        notifyUI(ImDefine.NOTIFY_ID_MSG_CHANGE, message);
    }

    /**
     * The database is written before either notification goes out, so listeners that re-read the
     * table see the new status. The chat box notification is skipped when the chat box cannot be
     * found.
     */
    private void updateAndNotifyMsgStatus(ImMessage imMessage, int status) {
        imMessage.setStatus(status);
        ImTableManager.getMessageTable().updateMsgStatusByMsgId(imMessage.getLocalMsgId(), imMessage.getStatus());

        notifyChatboxUpdate(imMessage.getChatId(), imMessage.getChatType());
        notifyUI(ImDefine.NOTIFY_ID_MSG_CHANGE, imMessage);
    }

    /**
     * Runs on the caller's thread, unlike reqSendMessage. The message row must already exist,
     * because only its timestamp and status are updated; nothing is inserted again.
     */
    @Override
    public void reqResendMessage(final IImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        YLog.d("reqResendMessage " + message);
        if (!(message instanceof ImMessage)) {
            YLog.e(TAG, "The parameter resendMsg of the calling method(reqResendMessage) is wrong:" + message);
            return;
        }

        final ImMessage msg = (ImMessage) message;
        // The timestamp is reset to now, both on the object and in the table, so the resent
        // message sorts as the newest.
        msg.setTimestamp(DateUtil.currentTime());
        //刷新消息时间戳
        ImTableManager.getMessageTable().updateTimestamp(
                msg.getLocalMsgId(), msg.getTimestamp());

        int msgType = msg.getMsgType();
        switch (msgType) {
            case MessageType.TYPE_WORD:
            case MessageType.TYPE_LOCATION:
            case MessageType.TYPE_EXPRESSION:
            case MessageType.TYPE_OTHER:
                // Word-like types are rebuilt and sent again at once through reqSendMessageImpl.
                beforeSendWordMessage(msg, callback);
                break;

            case MessageType.TYPE_AUDIO:
            case MessageType.TYPE_PICTURE:
            case MessageType.TYPE_VIDEO:
            case MessageType.TYPE_FILE: {
                // Media is uploaded again from its send path, using the id kept in the message
                // content as the init id. After a failed upload that content is still the init id
                // set in handleOriginMediaFile. A picture may again be raised to type 8 by size.
                int fileType = ImMessage.msgTypeToFileType(msg.getMsgType());

                String localfilePath = msg.getSendFilePath();

                beforeUploadFileTcp(msg, msg.getMsgContent(), fileType, localfilePath, callback);

            }
            break;

            default:
                break;
        }
    }

    /**
     * Checks the arguments, then builds a new message for the target chat and sends it. Text,
     * shared articles, locations and GIF expressions are recreated and go through reqSendMessage.
     * Media is copied, keeping the already-uploaded server file id, so no upload happens. Any
     * other message type is silently ignored. The checks and the media copy run on the caller's
     * thread.
     */
    @Override
    public void forwardMessage(final IImMessage message, final String chatId, int chatType, String chatTitle,
                               final IImNotifyCallback.MessageSendCallback callback) {
        try {
            Preconditions.checkString(chatId, "forwardMessage", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(forwardMessage) is wrong:" + e.getMessage());
            return;
        }

        if (!(message instanceof ImMessage)) {
            YLog.e(TAG, "The parameter forwardMessage of the calling method(forwardMessage) is wrong:" + message);
            return;
        }

        final ImMessage msgTmp = (ImMessage) message;

        YLog.d(TAG, "forwardMessage: " + msgTmp);
        // Own messages can be forwarded only in status 1; messages received from others always
        // pass.
        if (!checkMessageStatusSuccess(msgTmp)) {
            YLog.e(TAG, "forwardMessage  checkMessageStatusSuccess  false: " + msgTmp);
            return;
        }
        if (msgTmp.getMsgType() == MessageType.TYPE_WORD) {
            //文本,直接转发
            IImMessage sendTBtnMessage = MessageFactory.createTxtSendMessage(
                    msgTmp.getMsgContent(), chatId, chatType);
            reqSendMessage(sendTBtnMessage, callback);
        } else if (msgTmp.getMsgType() == MessageType.TYPE_OTHER_SHARE_TO_CHAT) {
            ShareToChatEntity shareToChatEntity = ShareForwardHelper.parseShareToChat(msgTmp.getMsgContent());
            Log.d(TAG, "forwardMessage TYPE_OTHER_SHARE_TO_CHAT: " + shareToChatEntity);
            IImMessage shareMessage = MessageFactory.createArticleShareMessage(
                    chatId, chatType,
                    shareToChatEntity.getArticleId(),
                    shareToChatEntity.getOrgID(),
                    shareToChatEntity.getTitle(),
                    shareToChatEntity.getPubTimestamp(),
                    shareToChatEntity.getLogoId(),
                    shareToChatEntity.getOrgName(),
                    shareToChatEntity.getOrgLogoId());
            reqSendMessage(shareMessage, callback);
        } else if (msgTmp.getMsgType() == MessageType.TYPE_LOCATION) {
            // Location content is laid out as name,longitude,latitude; for example
            // "Park,113.3,23.1" gives longitude 113.3 and latitude 23.1.
            String content = msgTmp.getMsgContent();

            //abstractName,lon,lat
            String[] datas = content.split(",");

            String abbstractName = datas[0];
            float logitude = Float.parseFloat(datas[1]);
            float latitude = Float.parseFloat(datas[2]);

            IImMessage locationMessage = MessageFactory.
                    createLocationSendMessage(logitude, latitude, abbstractName, chatId, chatType);

            reqSendMessage(locationMessage, callback);
        } else if (msgTmp.getMsgType() == MessageType.TYPE_EXPRESSION) {
            //动态表情
            String emotionId = msgTmp.getExpressionId();
            String emotionName = msgTmp.getExpressionName();

            IImMessage gifMessage = MessageFactory.createGifSendMessage(emotionId, emotionName, chatId, chatType);
            reqSendMessage(gifMessage, callback);
        } else if (msgTmp.getMsgType() == MessageType.TYPE_PICTURE
                || msgTmp.getMsgType() == MessageType.TYPE_AUDIO
                || msgTmp.getMsgType() == MessageType.TYPE_VIDEO
                || msgTmp.getMsgType() == MessageType.TYPE_FILE) {
            //多媒体数据转发,复用已上传文件的fileId
            final ImMessage newDbForwardMsg = new ImMessage(
                    YueyunClient.getInstance().getSelfId(),
                    chatId, msgTmp.getMsgType(), msgTmp.getMsgContent(), DateUtil.currentTime());
            newDbForwardMsg.setDuration(msgTmp.getDuration());
            newDbForwardMsg.setPhotoRadio(msgTmp.getPhotoRadio());
            newDbForwardMsg.setChatType(chatType);
            newDbForwardMsg.setReadStatus(1);
            newDbForwardMsg.setRealUploadFileId(msgTmp.getRealUploadFileId());
            newDbForwardMsg.setStatus(10);
            newDbForwardMsg.setSendFilePath(msgTmp.getSendFilePath());
            if (newDbForwardMsg.getMsgType() == MessageType.TYPE_FILE) {
                newDbForwardMsg.setSendFileName(msgTmp.getSendFileName());
                newDbForwardMsg.setFileSize(msgTmp.getFileSize());
            }
            reqForwardMediaMessage(newDbForwardMsg, callback);
        }
    }

    /**
     * @param message
     * @return 是否可以转发(消息还未上传的不进行转发)
     */
    private boolean checkMessageStatusSuccess(ImMessage message) {
        // A null message is never forwardable.
        if (message == null) {
            return false;
        }

        int status = message.getStatus();
        if (message.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            if (status != 1) {
                return false;
            }
        } else {
            //接收的消息都可以转发
            return true;
        }

        return true;
    }

    /**
     * 更新消息进度并通知
     *
     * @param message
     * @param progress
     */
    private void updateAndNotifyProgress(ImMessage message, int progress) {
        // Progress lives only on the in-memory message and is announced; it is never persisted.
        if (message == null) {
            return;
        }

        // 0 and 100 are ignored, so completion is signalled only by the value 101 that the success
        // paths set, not by a computed 100.
        if (progress == 0 || progress == 100) {
            return;
        }

        message.setProgress(progress);
        notifyUI(ImDefine.NOTIFY_ID_MSG_CHANGE, message);
    }

    /**
     * Input that is not an ImMessage is ignored. The download is keyed by the server file id, and
     * a transfer already running for the same id and file type is not started twice.
     */
    @Override
    public void asyncDownloadMsgFile(final IImMessage message) {
        YLog.d(TAG, "asyncDownloadMsgFile: " + message);
        if (!(message instanceof ImMessage)) {
            return;
        }

        final ImMessage msg = (ImMessage) message;

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                String realFileId = msg.getRealUploadFileId();
                int fileType = ImMessage.msgTypeToFileType(msg.getMsgType());
                boolean isDownloading = YueyunClient.getInstance()
                        .getFTransManager().isDownloading(realFileId, fileType);
                if (isDownloading) {
                    return;
                }

                // Only file, audio and video types get a name here; for any other type the null
                // name is passed on to getPathByName.
                String fileName = getFileNameByMessageType(msg);
                String filePath = YFileHelper.getPathByName(fileName);

                //1. 构造task
                MessageFileTransTask task = new MessageFileTransTask();
                task.setFileId(realFileId);
                task.setFileCategory("1");
                task.setFileType(fileType);
                task.setFilePath(filePath);
                task.setMessageId(msg.getLocalMsgId());

                //2. 开启下载任务
                int code = YueyunClient.getInstance().getFTransManager().download(task, downloadObserver);
                // Only a positive code from download() sets status 102.
                if (code > 0) {
                    updateAndNotifyMsgStatus(msg, 102);
                }
            }
        });
    }

    /**
     * File messages keep the sender's file name, reduced to its last path segment. Audio and video
     * names are built from the server file id.
     */
    private static String getFileNameByMessageType(IImMessage msg) {
        switch (msg.getMsgType()) {
            case MessageType.TYPE_FILE:
                return getBaseFileName(msg.getSendFileName());
            case MessageType.TYPE_AUDIO:
                return YFileHelper.makeMp3AudioName(msg.getRealUploadFileId());
            case MessageType.TYPE_VIDEO:
                return YFileHelper.makeVideoName(msg.getRealUploadFileId());
        }
        return null;
    }

    /**
     * 只取文件名本身,去掉其中的目录部分
     */
    private static String getBaseFileName(String fileName) {
        // Backslashes are first turned into slashes, so "a\\b\\c.txt" and "a/b/c.txt" both give
        // "c.txt". A name that reduces to "." or "..", such as "x/..", becomes "_", so the result
        // never names a directory. An empty string stays empty.
        if (fileName == null) {
            return null;
        }
        String baseName = new File(fileName.replace('\\', '/')).getName();
        if (".".equals(baseName) || "..".equals(baseName)) {
            return "_";
        }
        return baseName;
    }

    /**
     * 发送消息之前的处理操作
     *
     * @param message
     */
    private void beforeSendMessage(final ImMessage message) {
        // An empty chatId stops both the insert and the chat box update, but callers carry on with
        // the message anyway.
        if (TextUtils.isEmpty(message.getChatId())) {
            YLog.e(TAG, "beforeSendMessage: " + "message chatId is null!!");
            return;
        }

        //1 插入到数据库中
        ImTableManager.getMessageTable().insertMessage(message);

        //2 更新chatbox
        ChatBoxManager.getChatBoxService().onBeforeSendMessage(message);
    }

    /**
     * 具体发送文字消息的实现
     */
    private void reqSendMessageImpl(ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        // Builds the body with createSendMessageBody, which returns null for any type it does not
        // handle. The numeric chat id is used as the receiver. A commonSend result of 0 sets
        // status 4; anything else sets status 2.
        String msgBody = createSendMessageBody(message);

        //发送消息
        int selfId = message.getSenderId();
        String friendId = message.getChatId();
        long sendResult = commonSend(MsgCidJudgeUtils.judgeWordMsgCid(message), selfId, Integer.parseInt(friendId), msgBody, message, callback);

        if (0 == sendResult) {
            message.setStatus(4);
        } else {
            message.setStatus(2);
        }

        //更新数据库中的消息状态
        ImTableManager.getMessageTable().updateMsgStatusByMsgId(message.getLocalMsgId(), message.getStatus());
        // Unlike sendMediaMessageImpl, this path has no earlier status notification, so it
        // announces the chat box update itself.
        notifyChatboxUpdate(friendId, message.getChatType());
        notifyUI(ImDefine.NOTIFY_ID_MSG_CHANGE, message);
    }

    /**
     * 转发多媒体数据的实现
     *
     * @param message
     */
    private void reqForwardMediaMessage(final ImMessage message, final IImNotifyCallback.MessageSendCallback callback) {
        // Forwarded media is already on the server, so this method does what handleMsgInited does
        // and then skips straight to what an upload success would do. The order here differs from
        // handleMsgInited: the sender is looked up and set before the row is inserted.
        YLog.d(TAG + " reqForwardMediaMessage: " + message.toString());
        message.setStatus(10);
        //设置用户数据
        int senderId = message.getSenderId();
        IUserBasicBean userBasicBean = YueyunClient.getInstance()
                .getFriendService().queryUserBasic(senderId);
        message.setSender(userBasicBean);
        beforeSendMessage(message);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.msgInited(message);
                }
            }
        });

        //单聊对方的基本数据不存在时,先同步
        if (message.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
            int friendId = Integer.parseInt(message.getChatId());
            IUserBasicBean cBean = YueyunClient.getInstance()
                    .getFriendService().queryUserBasic(friendId);
            if (cBean == null) {
                YueyunClient.getInstance().getFriendService().reqUserBasic2(friendId, null);
            }
        }

        //此时用户数据不存在，那就先去同步
        if (userBasicBean == null) {
            //消息发送者先不存在，等到用户基本数据回来时再通知
            ImCacheManager.getInstance().addNoNameMsg(message);
            YueyunClient.getInstance().getFriendService().reqUserBasic2(senderId, null);
        }

        // 101 passes the 0-and-100 filter, so this progress update does reach listeners; the
        // status-17 update then persists and announces.
        updateAndNotifyProgress(message, 101);
        updateAndNotifyMsgStatus(message, 17);

        //3 发送多媒体消息数据
        sendMediaMessageImpl(message, callback);
    }


    @Override
    public void registerChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_UPDATE, notify);
    }

    @Override
    public void unregisterChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_UPDATE, notify);
    }

    @Override
    public void registerChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_MSG_CLEAR, notify);
    }

    @Override
    public void unregisterChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_MSG_CLEAR, notify);
    }

    @Override
    public void registerNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_IM_PUSH, notify);
    }

    @Override
    public void unregisterNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_IM_PUSH, notify);
    }

    @Override
    public void registerNewMsgBatchPushNotify(IImNotifyCallback.NewMsgBatchPushNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_IM_PUSH_BATCH, notify);
    }

    @Override
    public void unregisterNewMsgBatchPushNotify(IImNotifyCallback.NewMsgBatchPushNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_IM_PUSH_BATCH, notify);
    }

    @Override
    public void registerChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_DELETE, notify);
    }

    @Override
    public void unregisterChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CHAT_BOX_DELETE, notify);
    }

    @Override
    public void registerChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CHATBOX_TOP_CHANGE, notify);
    }

    @Override
    public void unregisterChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CHATBOX_TOP_CHANGE, notify);
    }

    @Override
    public void registerChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CHATBOX_NOBOTHER_CHANGE, notify);
    }

    @Override
    public void unregisterChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CHATBOX_NOBOTHER_CHANGE, notify);
    }

    @Override
    public void registerMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE, notify);
    }

    @Override
    public void unregisterMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE, notify);
    }

    /**
     * One listener is registered under both the single-chat and the group revoke ids, so it hears
     * revokes from both kinds of chat; the matching unregister removes both.
     */
    @Override
    public void registerMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify) {
        registNotifier(ImDefine.NOTIFY_ID_CMD_CHAT_SINGLE_REVOKE, notify);
        registNotifier(ImDefine.NOTIFY_ID_CMD_CHAT_GROUP_REVOKE, notify);
    }

    @Override
    public void unregisterMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify) {
        unRegistNotifier(ImDefine.NOTIFY_ID_CMD_CHAT_SINGLE_REVOKE, notify);
        unRegistNotifier(ImDefine.NOTIFY_ID_CMD_CHAT_GROUP_REVOKE, notify);
    }

    @Override
    public int getServiceId() {
        return ImDefine.MID_IM;
    }

    /**
     * Word and location messages share one body format. Expression and shared-article messages
     * each have their own format, and every other type gets null.
     */
    public String createSendMessageBody(ImMessage message) {
        String msgBody = null;
        if (message.getMsgType() == MessageType.TYPE_WORD
                || message.getMsgType() == MessageType.TYPE_LOCATION) {
            msgBody = WordMessagePkg.createWordMessage(message);
        } else if (message.getMsgType() == MessageType.TYPE_EXPRESSION) {
            msgBody = ExpressionMessagePkg.createExpressionMessage(message);
        } else if (message.getMsgType() == MessageType.TYPE_OTHER_SHARE_TO_CHAT) {
            msgBody = MessagePackage.createOtherMessage(message);
        }
        return msgBody;
    }

    /**
     * 消息撤回
     */
    @Override
    public void reqMsgRevoke(final String chatId, final int chatType, final String realMsgId, final INotifyCallBack.CommonCallback
            callback) {
        // Both ids must be non-empty strings and the chat type must be valid, or the call only
        // logs and returns. A single-chat revoke uses message type 22 with an empty content; a
        // group revoke uses type 23 with a body built from the group id. Both are sent with
        // command 21. String.getBytes() uses the platform default charset, UTF-8 on Android.
        try {
            Preconditions.checkString(chatId, "reqMsgRevoke", "chatId");
            Preconditions.checkString(realMsgId, "reqMsgRevoke", "realMsgId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(reqMsgRevoke) is wrong:" + e.getMessage());
            return;
        }

        YLog.d(TAG, "reqMsgRevoke: " + "--" + chatId + "--" + chatType + "--" + realMsgId);
        //2) 判断消息类型
        int messageType;
        String msgContent = null;
        if (chatType == IChatType.TYPE_SINGLE_CHAT) {//好友消息撤回
            messageType = 22;
        } else {
            //群消息撤回
            msgContent = GroupRevokeMessagePkg.createGroupRevokeMessage(Integer.parseInt(chatId));

            messageType = 23;
        }

        int selfId = YueyunClient.getInstance().getSelfId();
        int friendId = Integer.parseInt(chatId);

        commonRevokeSend(realMsgId.getBytes(), (msgContent == null ? "".getBytes() : msgContent.getBytes()), 21, messageType, selfId, friendId, callback);
    }

    @Override
    public void queryChatBuffer(final String chatId, final int chatType, final IImNotifyCallback.ChatBufferCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryChatBuffer", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryChatBuffer) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                // Buffers are keyed by chat kind and id: single chat 42 becomes "i42" and group 42
                // becomes "g42", so a friend and a group with the same number never share a draft.
                String key = "i" + chatId;
                if (chatType == IChatType.TYPE_GROUP_CAHT) {
                    key = "g" + chatId;
                }

                ChatBuffer buffer = ImTableManager.getChatBufferTable().findOne(key);

                // A missing row and an empty stored draft both come back as "", so the callback
                // never receives null.
                final String finalContent = (buffer == null || TextUtils.isEmpty(buffer.getContent())) ? "" : buffer.getContent();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackChatBuffer(finalContent);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void saveChatBuffer(final String chatId, final int chatType, final String content) {
        try {
            Preconditions.checkString(chatId, "saveChatBuffer", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(saveChatBuffer) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                // Uses the same "i" or "g" key scheme as queryChatBuffer. insertOrUpdateOne is
                // called with it, so saving again for the same chat goes to that same key.
                String key = "i" + chatId;
                if (chatType == IChatType.TYPE_GROUP_CAHT) {
                    key = "g" + chatId;
                }

                ChatBuffer buffer = new ChatBuffer();
                buffer.setContent(content);
                buffer.setChatto(key);

                ImTableManager.getChatBufferTable().insertOrUpdateOne(buffer);
            }
        });
    }

    /**
     * Deleting a message that is not the chat's latest just removes the row. Deleting the latest
     * one also moves the chat box onto the new latest message. If the chat has no messages at all,
     * nothing is deleted.
     */
    @Override
    public void delMessageByMsgId(final String chatId, final int chatType, final String msgId) {
        try {
            Preconditions.checkString(chatId, "delMessageByMsgId", "chatId");
            Preconditions.checkString(msgId, "delMessageByMsgId", "localMsgId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(delMessageByMsgId) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                //删除的是最后一条消息时需要更新chatbox
                ImMessage lastDbMsg = ImTableManager.getMessageTable().queryLastMsgByChatId(chatId, chatType);
                if (lastDbMsg == null) {
                    YLog.e(TAG, "delMessageByMsgId: can not find last Msg with chatId:" + chatId + ",chatType:" + chatType);
                    return;
                }

                if (!lastDbMsg.getLocalMsgId().equals(msgId)) {
                    ImTableManager.getMessageTable().delMessageById(msgId);
                } else {
                    // Remembered before deletion: when no message is left, the chat box is updated
                    // with a null message and keeps this old timestamp.
                    long originTimestamp = lastDbMsg.getTimestamp();

                    ImTableManager.getMessageTable().delMessageById(msgId);

                    ImMessage sameTimestampMessage = ImTableManager.getMessageTable().queryLastMsgByChatId(chatId, chatType);
                    //没有剩余消息时沿用原时间戳
                    long realNewTimestamp = (sameTimestampMessage == null ? originTimestamp : sameTimestampMessage.getTimestamp());

                    //更新chatbox
                    ChatBoxManager.getChatBoxService().updateChatboxNewMsg(sameTimestampMessage, chatId, chatType, realNewTimestamp);
                }
            }
        });
    }

    @Override
    public void delMessageByChatId(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "delMessageByChatId", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(delMessageByChatId) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Messages are removed before the unread count is recounted from the table and
                // before the chat box is cleared, because both depend on the remaining rows.
                ImTableManager.getMessageTable().delMessageByChatId(chatId, chatType);
                notifyMsgUnreadCountChanged2();

                //清空chatbox-->依赖msg
                ChatBoxManager.getChatBoxService().delMessagesByChatId(chatId, chatType);
            }
        });
    }

    /**
     * audioId must be a non-empty string. The status value is written as given, on the IM thread.
     */
    @Override
    public void updateAudioPlayStatus(final String audioId, final int status) {
        try {
            Preconditions.checkString(audioId, "updateAudioPlayStatus", "messageId");
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(updateAudioPlayStatus) is wrong:" + e.getMessage());
            return;
        }
        //更新语音播放状态
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                ImTableManager.getMessageTable().updateAudioReadStatus(audioId, status);
            }
        });
    }

    @Override
    public void queryMessagesByChatId(final String chatId, final int chatType,
                                      final long startDbId, final IImNotifyCallback.MessageListCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryMessagesByChatId", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryMessagesByChatId) is wrong:" + e.getMessage());
            return;
        }
        //这个是耗时操作,需要放到工作线程中处理
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // startDbId is passed through to the table query as the paging start. The list is
                // copied into the interface type, and a null result stays null.
                List<ImMessage> originData = ImTableManager.getMessageTable().queryMessagesByChatId(chatId, chatType, startDbId);
                final List<IImMessage> finalData = originData == null ? null : new ArrayList<IImMessage>(originData);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackMessageList(finalData);
                        }
                    }
                });
            }
        });

    }

    /**
     * A system message's content is replaced by the nicknames of its id list only when every id
     * has a nick. For "7,8" with nicks A and B the content becomes "A,B"; if either nick is
     * missing, the content stays as it was. A non-numeric id skips only that message.
     */
    private void handleSystemMsg(List<ImMessage> originData) {
        if (originData == null || originData.isEmpty()) {
            return;
        }

        for (ImMessage message : originData) {
            if (!message.isSystemType() || TextUtils.isEmpty(message.getGroupSysMsgIds())) {
                continue;
            }

            try {
                StringBuilder sb = new StringBuilder();

                String[] ids = message.getGroupSysMsgIds().split(",");
                boolean isComplete = true;
                for (String id : ids) {
                    String nickForId = YueyunClient.getInstance().getFriendService().queryUserNick(Integer.parseInt(id));
                    if (TextUtils.isEmpty(nickForId)) {
                        isComplete = false;
                        continue;
                    }

                    sb.append(nickForId).append(",");
                }

                if (isComplete) {
                    sb.deleteCharAt(sb.length() - 1);
                    YLog.d(TAG, "handleSystemMsg: " + sb);
                    message.setMsgContent(sb.toString());
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                YLog.e(TAG, "handleSystemMsg exp: " + e.getMessage() + "--" + message);
            }
        }
    }

    @Override
    public void setMessageReadByChatId(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "setMessageReadByChatId", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(setMessageReadByChatId) is wrong:" + e.getMessage());
            return;
        }
        YLog.d(TAG, "setMessageReadByChatId: " + chatId + ",chatTYpe:" + chatType);
        //更新底层数据库
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // The rows are marked read first. The total unread count is then recomputed from
                // the table, and finally the chat box's own count is cleared.
                ImTableManager.getMessageTable().updateReadStatusByChatId(chatId, chatType);
                notifyMsgUnreadCountChanged2();

                //修改chatbox消息未读数
                ChatBoxService.getInstance().setChatboxReaded(chatId, chatType);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread and returns 0 when the arguments are invalid.
     */
    @Override
    public int queryUnreadMessageCountByChatId(String chatId, int chatType) {
        try {
            Preconditions.checkString(chatId, "queryUnreadMessageCountByChatId", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryUnreadMessageCountByChatId) is wrong:" + e.getMessage());
            return 0;
        }

        return ImTableManager.getMessageTable().queryUnreadMessageCountByChatId(chatId, chatType);
    }

    @Override
    public void queryChatBoxs(final IImNotifyCallback.ChatboxListCallback callback) {
        YLog.d(TAG, "queryChatBoxs: ");
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {

                // The chat box list is handed to the callback through mHandler first. Fetching
                // missing titles afterward does not delay that answer.
                List<ChatBox> originData = ChatBoxManager.getChatBoxService().queryChatBoxs();

                final List<IChatBox> finalData = originData == null ? null : new ArrayList<IChatBox>(originData);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackChatboxList(finalData);
                        }
                    }
                });

                //处理信息缺失的情况
                handleMissingData(originData);
            }
        });

    }

    /**
     * 标题缺失的chatbox重新拉取群信息或用户基本信息
     *
     * @param originData
     */
    private void handleMissingData(List<ChatBox> originData) {
        // A chat box with an empty title triggers a group-info or user-info request, depending on
        // its type. The requests have null callbacks, so the titles are not refreshed here.
        if (originData == null) {
            return;
        }

        for (ChatBox chatBox : originData) {
            if (TextUtils.isEmpty(chatBox.getChatTitle())) {
                String chatId = chatBox.getChatId();

                if (chatBox.getChatType() == IChatType.TYPE_GROUP_CAHT) {
                    int groupId = Integer.parseInt(chatId);
                    GroupManager.getService().reqGetGroupInfo(groupId, null);
                } else {
                    int friendId = Integer.parseInt(chatId);
                    YueyunClient.getInstance().getFriendService().reqUserBasic2(friendId, null);
                }
            }
        }
    }

    /**
     * 更新指定chatbox置顶
     */
    @Override
    public void reqSetChatboxTop(final String chatId, final int chatType, final boolean top, INotifyCallBack.CommonCallback callback) {
        // Chat type 2 is treated as a group; any other value goes to the friend service. The
        // callback reports success as soon as the request has been issued, whatever its outcome.
        if (2 == chatType) {
            //群组置顶
            int groupId = Integer.parseInt(chatId);
            GroupManager.getService().reqSetGroupTop(groupId, top);

        } else {
            //好友置顶
            int friendId = Integer.parseInt(chatId);
            YueyunClient.getInstance().getFriendService().reqSetFriendTop(friendId, top);
        }

        if (callback != null) {
            callback.callbackSucc();
        }
    }

    /**
     * 更新免打扰
     */
    @Override
    public void reqSetChatNobother(String chatId, int chatType, boolean nobother, INotifyCallBack.CommonCallback callback) {
        // The callback reports success right away, on the caller's thread, before the posted
        // update has run; with invalid arguments nothing is updated, yet success is still
        // reported.
        updateNobother(nobother, chatId, chatType);

        if (callback != null) {
            callback.callbackSucc();
        }
    }

    @Override
    public boolean getRingtoneMode() {
        // Both sound and vibration settings default to false when the preference has never been
        // saved.
        return (boolean) SPUtils.get(SP_NEW_MSG_RINGTONE_MODE, false);
    }

    @Override
    public boolean getVibrationMode() {
        return (boolean) SPUtils.get(SP_NEW_MSG_VIBRATION_MODE, false);
    }

    @Override
    public void setRingtoneMode(boolean on) {
        SPUtils.put(SP_NEW_MSG_RINGTONE_MODE, on);
    }

    @Override
    public void setVibrationMode(boolean on) {
        SPUtils.put(SP_NEW_MSG_VIBRATION_MODE, on);
    }


    /**
     * Preference keys shared by the getters and setters above.
     */
    private static final String SP_NEW_MSG_VIBRATION_MODE = "user_setting_shake";
    private static final String SP_NEW_MSG_RINGTONE_MODE = "user_setting_voice";

    /**
     * Runs synchronously and returns false for invalid arguments, which cannot be told apart from
     * "not muted".
     */
    public boolean isNobother(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "isNobother", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(isNobother) is wrong:" + e.getMessage());
            return false;
        }
        return ChatBoxManager.getChatBoxService().isNobother(chatId, chatType);
    }

    public void updateNobother(final boolean nobother, final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "updateNobother", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(updateNobother) is wrong:" + e.getMessage());
            return;
        }
        // The change is applied on the IM thread, after any earlier posted tasks.
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                ChatBoxManager.getChatBoxService().updateNobother(nobother, chatId, chatType);
            }
        });
    }

    /**
     * Like isNobother: synchronous, and false for invalid arguments.
     */
    public boolean isChatTop(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "isChatTop", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(isChatTop) is wrong:" + e.getMessage());
            return false;
        }
        return ChatBoxManager.getChatBoxService().isChatTop(chatId, chatType);
    }

    /**
     * The log labels say updateTopTimestamp; the change is applied on the IM thread.
     */
    public void updateTop(final boolean top, final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "updateTopTimestamp", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(updateTopTimestamp) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                ChatBoxManager.getChatBoxService().updateTop(top, chatId, chatType);
            }
        });
    }

    /**
     * The lookup runs on the IM thread and the answer is delivered through mHandler; invalid
     * arguments come back as false.
     */
    @Override
    public void reqIsChatTop(final String chatId, final int chatType, final IFriendCallback.BooleanCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final boolean isTop = isChatTop(chatId, chatType);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(isTop);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void reqIsChatNobother(final String chatId, final int chatType, final IFriendCallback.BooleanCallback callback) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                final boolean isNobother = isNobother(chatId, chatType);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(isNobother);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void queryMessageByTimeRegion(final long past, final long future,
                                         final String chatId, final int chatType, final IImNotifyCallback.MessageListCallback callback) {
        try {
            Preconditions.checkString(chatId, "queryMessageByTimeRegion", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(queryMessageByTimeRegion) is wrong:" + e.getMessage());
            return;
        }

        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // past and future are passed to the table as the time bounds; a null result
                // reaches the callback as null.
                List<ImMessage> originData = ImTableManager.getMessageTable().queryMessageByTimeRegion(past, future, chatId, chatType);
                final List<IImMessage> finalData = originData == null ? null : new ArrayList<IImMessage>(originData);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callbackMessageList(finalData);
                        }
                    }
                });
            }
        });
    }

    /**
     * Both queries run synchronously on the caller's thread.
     */
    @Override
    public ImMessage queryMessageByRealMsgId(String realMsgId) {
        return ImTableManager.getMessageTable().queryMessageByRealMsgId(realMsgId);
    }

    @Override
    public int queryUnreadMessageCount() {
        return ImTableManager.getMessageTable().queryUnreadMessageCount();
    }

    @Override
    public void delChatBoxById(final String chatId, final int chatType) {
        try {
            Preconditions.checkString(chatId, "delChatBoxById", "chatId");
            checkChatTypeParam(chatType);
        } catch (Exception e) {
            YLog.e(TAG, "The parameter of the calling method(delChatBoxById) is wrong:" + e.getMessage());
            return;
        }
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                // Same order as delMessageByChatId, but the chat box entry itself is then removed
                // rather than just cleared of messages.
                ImTableManager.getMessageTable().delMessageByChatId(chatId, chatType);
                notifyMsgUnreadCountChanged2();

                ChatBoxService.getInstance().delChatboxById(chatId, chatType);
            }
        });
    }

    /**
     * Only the single and group chat types are accepted. Callers catch the exception together with
     * the Preconditions failures and log it.
     */
    private void checkChatTypeParam(int chatType) {
        if (chatType != IChatType.TYPE_SINGLE_CHAT && chatType != IChatType.TYPE_GROUP_CAHT) {
            throw new IllegalArgumentException("The param chatType is not legal!");
        }
    }

    /**
     * 查询未读数缓存
     *
     * @return
     */
    public int queryUnreadCountCache() {
        // Returns the cached total without touching the database; notifyMsgUnreadCountChanged2 is
        // what refreshes it.
        YLog.d(TAG, "queryUnreadCountCache: ");
        return ImCacheManager.getInstance().getUnreadCountCache();
    }

    public void updateUnreadCountCache(int unreadCount) {
        YLog.d(TAG, "updateUnreadCountCache: " + unreadCount);
        ImCacheManager.getInstance().updateUnreadCount(unreadCount);
    }


    public void notifyChatboxUpdate(final String chatId, final int chatType) {

        // No notification is sent when the chat box does not exist.
        ChatBox chatbox = ChatBoxService.getInstance().queryChatBox(chatId, chatType);
        if (null != chatbox) {
            notifyUI(ImDefine.NOTIFY_ID_CHAT_BOX_UPDATE, chatbox);
        }
    }

    //从数据库重新统计未读数,更新缓存并通知
    public void notifyMsgUnreadCountChanged2() {
        // Recounts unread messages from the table, stores the total in the cache, then announces
        // that same number.
        int dbUnreadCount = queryUnreadMessageCount();
        ImCacheManager.getInstance().updateUnreadCount(dbUnreadCount);
        //刷新通知数量
        notifyUI(ImDefine.NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE, dbUnreadCount);
    }

    //不用任何计算
    public void notifyMsgUnreadCountChanged() {
        //刷新通知数量
        notifyUI(ImDefine.NOTIFY_ID_MSG_UNREAD_COUNT_CHANGE, queryUnreadCountCache());
    }
}
