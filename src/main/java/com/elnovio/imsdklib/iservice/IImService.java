package com.elnovio.imsdklib.iservice;

import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.constant.ImDefine;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.common.IBaseService;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;

/**
 * IM service contract. Because it extends ImDefine, members of ImDefine are reachable without
 * qualification through IImService. The req*, query* and forward methods that take a callback
 * return void and report through that callback. queryMessageByRealMsgId, querySystemMsgNicks and
 * both unread-count queries return their result directly. The ringtone and vibration modes are
 * plain on/off flags.
 */
public interface IImService extends IBaseService, ImDefine {

    /**
     * 获取声音提示模式，true - 有声音提示功能，false - 无声音提示功能
     * @return
     */
    boolean getRingtoneMode();

    /**
     * 设置声音提示模式，true - 有声音提示功能，false - 无声音提示功能
     */
    void setRingtoneMode(boolean toneMode);

    /**
     * 获取震动提示模式，true - 有震动提示功能，false - 无震动提示功能
     * @return
     */
    boolean getVibrationMode();

    /**
     * 设置震动提示模式，true - 有震动提示功能，false - 无震动提示功能
     */
    void setVibrationMode(boolean vibration);

    /**
     * 查询群组或好友是否设置置顶
     * @param strId
     * @param chatType
     */
    void reqIsChatTop(String strId, int chatType, IFriendCallback.BooleanCallback callback);

    /**
     * 查询群组或好友是否设置消息免打扰
     * @param strId
     * @param chatType
     */
    void reqIsChatNobother(String strId, int chatType, IFriendCallback.BooleanCallback callback);

    /**
     * 获取所有可用的聊天框
     *
     * @param callback
     */
    void reqAllAvailableChatBox(IImNotifyCallback.AvailableChatboxListCallback callback);

    /**
     * 从数据库查询已经存在的聊天框
     *
     * @param callback
     */
    void queryChatBoxs(IImNotifyCallback.ChatboxListCallback callback);

    /**
     * 删除聊天框
     * @param strId
     * @param chatType
     */
    void delChatBoxById(String strId, int chatType);


    /**
     * 删除消息记录
     *
     * @param strId
     * @param chatType
     */
    void delMessageByChatId(String strId, int chatType);

    /**
     * 删除特定消息
     * @param strId
     * @param chatType
     * @param msgId
     */
    void delMessageByMsgId(String strId, int chatType, String msgId);

    /**
     * 获取消息记录
     *
     * @param strId
     * @param chatType
     * @param timestamp
     * @param callback
     */
    void queryMessagesByChatId(String strId, int chatType, long timestamp, IImNotifyCallback.MessageListCallback callback);

    /**
     * 根据开始时间和结束时间获取消息记录
     *
     * @param callback
     */
    void queryMessageByTimeRegion(long beginTime, long endTime, String userId, int chatType, IImNotifyCallback.MessageListCallback callback);

    /**
     * 根据消息全局ID查找消息
     *
     * @param msgId
     * @return
     */
    IImMessage queryMessageByRealMsgId(String msgId);

    /**
     * 网络状态变化重发
     *
     * @param localMsg
     * @param callback
     */
    void reqResendMessage(IImMessage localMsg, IImNotifyCallback.MessageSendCallback callback);

    /**
     * 发送消息
     *
     * @param localMsg
     * @param callback
     */
    void reqSendMessage(IImMessage localMsg, IImNotifyCallback.MessageSendCallback callback);

    /**
     * 撤销消息通知
     *
     * @param tgtUserId
     * @param msgId
     * @param callback
     */
    void reqMsgRevoke(String tgtUserId, int chatType, String msgId, INotifyCallBack.CommonCallback callback);

    /**
     * 本地事件执行
     *
     * @param localMsg
     */
    void handleLocalEventMsg(IImMessage localMsg);

    /**
     * 消息发送结果回调处理
     *
     * @param sendMsg
     * @param callback
     */
    void handleSendLocalErrMsg(IImMessage sendMsg, IImNotifyCallback.MessageSendCallback callback);

    /**
     * 获取系统消息简要信息
     *
     * @param oriUserId 系统消息用户Id
     * @return
     */
    String querySystemMsgNicks(String oriUserId);

    /**
     * 获取未读消息总数
     *
     * @return
     */
    int queryUnreadMessageCount();

    /**
     * 获取特定chattypa和chatid的未读消息计数
     *
     * @return
     */
    int queryUnreadMessageCountByChatId(String chatId, int chatType);

    /**
     * 设置消息已读
     *
     * @param chatId
     * @param chatType
     */

    void setMessageReadByChatId(String chatId, int chatType);


    /**
     * 请求设置聊天框置顶
     *
     * @param isTop
     */
    void reqSetChatboxTop(String chatId, int chatType, boolean isTop, INotifyCallBack.CommonCallback callback);

    /**
     * 请求设置聊天框免打扰
     * @param chatId
     * @param chatType
     * @param isNoDisturb
     * @param callback
     */
    void reqSetChatNobother(String chatId, int chatType, boolean isNoDisturb, INotifyCallBack.CommonCallback callback);

    /**
     * 保存草稿
     * @param chatId
     * @param chatType
     * @param content
     */
    void saveChatBuffer(String chatId, int chatType, String content);

    /**
     * 获取草稿
     * @param chatId
     * @param chatType
     * @param callback
     */
    void queryChatBuffer(String chatId, int chatType, IImNotifyCallback.ChatBufferCallback callback);

    /**
     * 刷新音频播放标志
     * @param chatId
     * @param chatType
     */
    void updateAudioPlayStatus(String chatId, int chatType);

    /**
     * 转发消息
     * @param iImMessage
     * @param chatId
     * @param chatType
     * @param chatNick
     * @param callback
     */
    void forwardMessage(IImMessage iImMessage, String chatId, int chatType, String chatNick, IImNotifyCallback.MessageSendCallback callback);

    /**
     * 异步下载消息文件
     * @param iImMessage
     */
    void asyncDownloadMsgFile(IImMessage iImMessage);

    /**
     * Listener pairs follow. Each register call should be matched by the unregister call of the
     * same pair, using the same notify object, once the listener's owner goes away.
     */
    void registerNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify);

    void unregisterNewMsgPushNotify(IImNotifyCallback.NewMsgPushNotify notify);

    void registerNewMsgBatchPushNotify(IImNotifyCallback.NewMsgBatchPushNotify notify);

    void unregisterNewMsgBatchPushNotify(IImNotifyCallback.NewMsgBatchPushNotify notify);

    void registerMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify);

    void unregisterMessageRevokeNotify(IImNotifyCallback.MessageRevokeNotify notify);

    /**
     * The chat box listeners are split by event: update, delete, message clear, top change and
     * no-bother change. Register only the kinds you need.
     */
    void registerChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify);

    void unregisterChatboxUpdateNotify(IImNotifyCallback.ChatboxUpdateNotify notify);

    void registerChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify);

    void unregisterChatboxDeleteNotify(IImNotifyCallback.ChatboxDeleteNotify notify);

    void registerChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify);

    void unregisterChatboxMsgClearNotify(IImNotifyCallback.ChatboxMsgClearNotify notify);

    void registerChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify);

    void unregisterChatboxTopChangedNotify(IImNotifyCallback.ChatboxTopChangedNotify notify);

    void registerChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify);

    void unregisterChatboxNobotherChangedNotify(IImNotifyCallback.ChatboxNobotherChangedNotify notify);

    /**
     * The message-level listeners are change, revoke and unread count. Each has its own register
     * and unregister pair.
     */
    void registerMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify);

    void unregisterMessageChangedNotify(IImNotifyCallback.MessageChangedNotify notify);

    void registerMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify);

    void unregisterMsgUnreadCountChangeNotify(IImNotifyCallback.MsgUnreadCountChangeNotify notify);
}
