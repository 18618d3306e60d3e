/*
 * Declares the message table contract: the table name, twenty-three column names each paired with
 * a fixed positional index, and the operations to insert, query, update and delete stored chat
 * messages. Messages are addressed in several ways: by message id, real message id, revoke id,
 * group system id, or chat id plus chat type. Status fields such as sending status, receipt status
 * and audio read status are passed as plain ints, and the interface leaves their values to
 * callers.
 */
package com.elnovio.imsdklib.local.Interface;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.common.IBaseTable;

import java.util.List;

public interface IMessageTable extends IBaseTable {
    String TABLE_NAME = "MessageTable";
    /**
     * Must equal the number of column constants below, whose indices run from 0 to 22 without
     * gaps; a new column takes index 23 and raises this count.
     */
    int FIELD_COUNT = 23;

    /**
     * Each name constant is followed by an _INDEX constant giving that column's position in this
     * order, so the two must be renamed, added or reordered together.
     */
    String MESSAGE_ID = "MESSAGE_ID";
    int MESSAGE_ID_INDEX = 0;
    String MESSAGE_TYPE = "MESSAGE_TYPE";
    int MESSAGE_TYPE_INDEX = 1;
    String CHAT_ID = "CHAT_ID";
    int CHAT_ID_INDEX = 2;
    String SENDER_ID = "SENDER_ID";
    int SENDER_ID_INDEX = 3;
    String MESSAGE_CONTENT = "MESSAGE_CONTENT";
    int MESSAGE_CONTENT_INDEX = 4;
    String MESSAGE_DURATION = "MESSAGE_DURATION";
    int MESSAGE_DURATION_INDEX = 5;
    String MESSAGE_READED = "MESSAGE_READED";
    int MESSAGE_READED_INDEX = 6;
    String TIMESTAMP = "TIMESTAMP";
    int TIMESTAMP_INDEX = 7;
    String MESSAGE_STATUS = "MESSAGE_STATUS";
    int MESSAGE_STATUS_INDEX = 8;
    String MESSAGE_PHOTO_RADIO = "MESSAGE_PHOTO_RADIO";
    int MESSAGE_PHOTO_RADIO_INDEX = 9;
    String CHAT_TYPE = "CHAT_TYPE";
    int CHAT_TYPE_INDEX = 10;
    String AUDIO_READ_STATUS = "AUDIO_READ_STATUS";
    int AUDIO_READ_STATUS_INDEX = 11;
    String MESSAGE_RECEIPT_STATUS = "MESSAGE_RECEIPT_STATUS";
    int MESSAGE_RECEIPT_STATUS_INDEX = 12;
    String REAL_UPLOAD_FILE_ID = "REAL_UPLOAD_FILE_ID";
    int REAL_UPLOAD_FILE_ID_INDEX = 13;
    String REPLY_MESSSAGE_ID = "REPLY_MESSSAGE_ID";
    int REPLY_MESSSAGE_ID_INDEX = 14;
    String SEND_FILE_NAME = "SEND_FILE_NAME";
    int SEND_FILE_NAME_INDEX = 15;
    String SEND_FILE_PATH = "SEND_FILE_PATH";
    int SEND_FILE_PATH_INDEX = 16;
    String EXPRESSION_ID = "EXPRESSION_ID";
    int EXPRESSION_ID_INDEX = 17;
    String EXPRESSION_NAME = "EXPRESSION_NAME";
    int EXPRESSION_NAME_INDEX = 18;
    /**
     * Held apart from MESSAGE_ID; queryMessageByRealMsgId and isExist take a real message id
     * rather than a message id.
     */
    String REAL_MSG_ID = "REAL_MSG_ID";
    int REAL_MSG_ID_INDEX = 19;
    String REPLY_MESSSAGE_CONTENT = "REPLY_MESSSAGE_CONTENT";
    int REPLY_MESSSAGE_CONTENT_INDEX = 20;
    String GROUP_SYS_MSG_IDS = "GROUP_SYS_MSG_IDS";
    int GROUP_SYS_MSG_IDS_INDEX = 21;
    String SEND_FILE_SIZE = "SEND_FILE_SIZE";
    int SEND_FILE_SIZE_INDEX = 22;

    boolean isMessageExist(String msgId);

    void insertMessage(IImMessage imMessage);

    /**
     * The wildcard bound lets callers pass a List<ImMessage> or a list of any other IImMessage
     * subtype directly, matching the single insert, which takes the interface type.
     */
    void insertMessages(List<? extends IImMessage> imMessages);

    /**
     * Receipt status can be set for a list of ImMessage objects here, for one message id in the
     * next overload, or for a chat id and timestamp further down.
     */
    void updateMessageReceiptStatus(List<ImMessage> messages, int status);

    void updateMessageReceiptStatus(String msgId, int status);

    void updateMsgStatusByMsgId(String localMsgId, int status);

    /**
     * Same as the overload above, but also sets a receipt status in the same call.
     */
    void updateMsgStatusByMsgId(String localMsgId, int status,int receiptStatus);

    void updateMsgReceiptStatus(String msgId, int status);

    void updateMsgReceiptStatusAndTime(String msgId, int status,long timestamp);

    /**
     * Applies one status to every full message id in the list, instead of one call per id.
     */
    void updateMsgReceiptStatusBatch(List<String> msgIdFullL, int status);

    //回复对方时，将chatId小于timestamp的对方发送的消息都设置成已收到回执
    void updateMsgReceiptStatusAllBefore(String chatId, long timestamp, int status);

    //更新本地我发送的文件上传成功后文件Id
    void updateRealUploadFileId(String localMsgId, String uploadFileId);

    void updateAudioReadStatus(String msgId, int status);

    //更新要撤回的消息状态至撤回
    void updateMessageRevokedByRevokeId(String revokedId);

    /**
     * Chooses rows by chat id and timestamp rather than by message id; the long parameter is what
     * separates it from the two-argument String overload.
     */
    void updateMessageReceiptStatus(String chatId, long timestamp, int status);

    /**
     * @return 返回该会话所有消息未尾时间
     * @brief 同时获取多条消息的最近未尾时间
     */
    long queryMinTimestamp(String chatId, int chatType);

    void delMessageByChatId(String chatId, int chatType);

    void delMessageById(String msgId);

    /**
     * @return 上个版本数据库所有消息未尾时间
     * @brief 同时获取多条消息的最近未尾时间
     */
    List<String> queryTimesByLatestEffectiveTime(long latestEffectiveTime);

    /**
     * Takes the local message id as a long, while updateMsgStatusByMsgId takes it as a String, so
     * a caller holding the String form must convert it first.
     */
    ImMessage queryBeRepliedMessage(int chatType, long localMsgId);

    List<ImMessage> queryDownloadingMsgs(String chatId);
    //根据IMMessageId更新localFileId
    void updateMsgRevokeIdByMsgId(String msgId, String localfileId);
    ImMessage queryMessageByRevokeId(String revokeId);

    void updateMessageContentbyMsgId(String msgId, String msgContent);

    void updateMessageContentAndGroupSysIdsbyMsgId(String msgId, String content);

    //查询当前所有未读消息数量
    int queryUnreadMessageCount();

    //根据fullMsgId查询对应消息是否下载成功
    boolean queryFileDownloadSuccess(String msgId);

    int queryMessageCountByFileName(String fullMsgId);

    void handleUnfinishedMsgStatus();

    int queryUnreadMessageCountByChatType(int chatType);

    List<ImMessage> queryMessageBySendId(String id, int chatType);

    List<ImMessage> queryPictureMsgsByChatId(String chatId, int chatType);

    List<ImMessage> queryUnreadMsgFromMySide(String chatId,int chatType);

    List<ImMessage> queryUnreadMsgFromOtherSide(String chatId, int chatType);

    int queryUnreadMessageCountByChatId(String chatId, int chatType);

    /**
     * Same query as the two-argument overload, with an extra time bound.
     */
    List<ImMessage> queryUnreadMsgFromMySide(String chatId, int chatType, long time);

    List<ImMessage> queryOneUnreadMsgGroupFromOtherSide(String chatId, int chatType);

    /**
     * The time range comes before the chat id and type here, unlike most queries in this
     * interface, which lead with the chat id.
     */
    List<ImMessage> queryMessageByTimeRegion(long beginTime, long endTime, String chatId, int chatTypet);

    List<ImMessage> queryMessagesByChatId(String chatId, int chatType, long localMsgId);

    void updateReadStatusByChatId(String chatId, int chatType);

    ImMessage queryOne(String msgId);

    void updateTimestamp(String msgId, long timestamp);

    ImMessage queryLastMsgByChatId(String chatId, int chatType);

    ImMessage queryLastUnreadMsgInSingleChat(String chastId, int chatType);

    ImMessage queryMessageByMsgId(String msgId);

    ImMessage queryMessageByRealMsgId(String realMsgId);

    /**
     * Matches on a message id together with a timestamp, whereas queryOne and queryMessageByMsgId
     * take the id alone.
     */
    ImMessage queryMessage(String msgId, long timestamp);

    boolean isExist(String realMsgId);

    void deleteAll();

    List<ImMessage> queryMessagesByGroupSysId(String localId);

    long queryLatestMsgTime();
}
