/*
 * Builds chat messages as ImMessage objects for text, @-mentions, GIF expressions, audio, video,
 * pictures, files, locations, article shares and events. Most kinds follow one path: a public
 * overload calls a private base builder, which reads the current time from DateUtil and the own id
 * from YueyunClient, sets content and type, marks the message read and derives the message id. A
 * chatType layer then sets the chat type, and reply variants fill the message's reply object
 * afterwards. No state is kept between calls.
 */
package com.elnovio.imsdklib.entities.interfaces;

import android.text.TextUtils;
import android.util.Log;

import com.elnovio.imsdklib.entities.ImMessage;
import com.elnovio.imsdklib.entities.ImReplyMsg;
import com.elnovio.imsdklib.util.MsgShareUtils;
import com.elnovio.imsdklib.util.ThunbnailUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class MessageFactory {
    /**
     * Log tag, the class's simple name. createArticleShareMessage logs under it.
     */
    public static final String TAG = MessageFactory.class.getSimpleName();
    /**
     * Upper bound, in characters, that checkContentAvailable allows for content.
     */
    private static final int WORD_MSG_MAX_LENGTH = 10000;

    /**
     * Builds an event message from a caller-given time rather than the clock, so both timestamp
     * and id come from that time. Unlike the send builders it sets status SEND_SUCCESS at once and
     * starts as READED, so it is created already sent and read.
     */
    public static IImMessage createEventMessage(String chatId, int chatType, int msgType,
                                                String sysContent, long time) {
        int senderID = YueyunClient.getInstance().getSelfId();
        // ORs the event bit into the caller's type: TYPE_WORD 0 becomes 16384 and TYPE_AUDIO 1
        // becomes 16385. A type that already carries the bit is unchanged.
        msgType |= MessageType.TYPE_EVENT;
        ImMessage message = new ImMessage();
        message.setChatId(chatId);
        message.setChatType(chatType);
        message.setTimestamp(time);
        message.setMsgContent(sysContent);
        message.setSenderId(senderID);
        message.setMsgType(msgType);
        message.setReadStatus(MessageReadStatus.READED);
        message.setStatus(MessageStatus.SEND_SUCCESS);
        // The id is derived from the ORed type, not the type the caller passed in.
        message.setMessageId(senderID, chatId, time, msgType);
        return message;
    }


    /**
     * GIF reply with chat type: builds the expression message, then copies replyContent and
     * replyMsgId into its reply object.
     */
    public static IImMessage createReplyGifSendMessage(String expressionID, String expressionName, String chatID,
                                                       int chatType, String replyContent, String replyMsgId) {
        ImMessage imMessage = createGifSendMessageImpl(expressionID, expressionName, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Same as the overload above, but the chat type is never set, so the message keeps whatever
     * ImMessage starts with.
     */
    public static IImMessage createReplyGifSendMessage(String expressionID, String expressionName, String chatID,
                                                       String replyContent, String replyMsgId) {
        ImMessage imMessage = createGifSendMessageImpl(expressionID, expressionName, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * The private builders return the concrete ImMessage because callers here need its setters and
     * its ImReplyMsg. The public methods widen the result to IImMessage.
     */
    public static IImMessage createGifSendMessage(String expressionID, String expressionName, String chatID, int chatType) {
        return createGifSendMessageImpl(expressionID, expressionName, chatID, chatType);
    }

    public static IImMessage createGifSendMessage(String expressionID, String expressionName, String chatID) {
        return createGifSendMessageImpl(expressionID, expressionName, chatID);
    }

    /**
     * Sets the chat type on top of the base builder. The id has already been derived by then, so
     * chatType is not one of its inputs.
     */
    private static ImMessage createGifSendMessageImpl(String expressionID, String expressionName, String chatID, int chatType) {
        ImMessage imMessage = createGifSendMessageImpl(expressionID, expressionName, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base GIF builder. The expression name is stored both as content and as its own field next to
     * the expression id, and the type is TYPE_EXPRESSION (6).
     */
    private static ImMessage createGifSendMessageImpl(String expressionID, String expressionName, String chatID) {
        // One time value is used for both the timestamp and the id, so the two always match.
        long time = DateUtil.currentTime();
        // The sender is the client's own id from the YueyunClient singleton's getSelfId.
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setMsgContent(expressionName);
        message.setSenderId(senderID);
        message.setExpressionId(expressionID);
        message.setExpressionName(expressionName);
        message.setMsgType(MessageType.TYPE_EXPRESSION);
        // Outgoing messages start as READED (1). Send status is not set here, unlike
        // createEventMessage.
        message.setReadStatus(MessageReadStatus.READED);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_EXPRESSION);
        return message;
    }


    /**
     * Article share with chat type. MsgShareUtils.createShareContent takes its arguments in a
     * different order from this method's parameters: title, image URL, time, source name, digest,
     * web URL, extra. Keep that order when editing. The built message is logged at debug level.
     */
    public static IImMessage createArticleShareMessage(String chatID, int chatType, String shareTitle,
                                                       String shareDigest, String shareImgUrl, long shareTime, String shareSourceName,
                                                       String shareWebUrl, String extraContent) {
        ImMessage imMessage = createArticleShareMessageImpl(chatID, chatType, MsgShareUtils.createShareContent(shareTitle, shareImgUrl,
                shareTime, shareSourceName, shareDigest, shareWebUrl, extraContent));
        Log.d(TAG, "createArticleShareMessage: " + imMessage);
        return imMessage;
    }

    /**
     * Same share message without a chat type. Unlike the overload above, it is not logged.
     */
    public static IImMessage createArticleShareMessage(String chatID, String shareTitle,
                                                       String shareDigest, String shareImgUrl, long shareTime, String shareSourceName,
                                                       String shareWebUrl, String extraContent) {
        return createArticleShareMessageImpl(chatID, MsgShareUtils.createShareContent(shareTitle, shareImgUrl,
                shareTime, shareSourceName, shareDigest, shareWebUrl, extraContent));
    }

    /**
     * Base share builder. Content arrives already built, and the type and id input are
     * TYPE_OTHER_SHARE_TO_CHAT (8194).
     */
    private static ImMessage createArticleShareMessageImpl(String chatID, String content) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setMsgContent(content);
        message.setSenderId(senderID);
        message.setMsgType(MessageType.TYPE_OTHER_SHARE_TO_CHAT);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_OTHER_SHARE_TO_CHAT);
        return message;
    }

    /**
     * Sets the chat type after the base builder, like the other chatType layers.
     */
    private static ImMessage createArticleShareMessageImpl(String chatID, int chatType, String content) {
        ImMessage imMessage = createArticleShareMessageImpl(chatID, content);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * 回复含大图， 小图或好友额名片的消息
     *
     * @param content
     * @param chatID
     * @param replyContent
     * @param replyMsgId
     * @return
     */
    public static IImMessage createReplyTxtSendMessage(String content, String chatID, String replyContent, String replyMsgId) {
        // Text reply without a chat type. The reply fields are filled after the id is derived, so
        // they are not inputs to it.
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Text reply with a chat type, built through the chatType layer before the reply fields are
     * filled.
     */
    public static IImMessage createReplyTxtSendMessage(String content, String chatID, int chatType, String replyContent, String replyMsgId) {
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * 回复@消息的位置
     *
     * @param content
     * @param chatID
     * @param replyContent
     * @param replyMsgId
     * @param userIds
     * @return
     */
    public static IImMessage createReplyAtTxtSendMessage(String content, String chatID,
                                                         String replyContent, String replyMsgId, List<String> userIds) {
        // Group @-reply. There is no chatType parameter, and the chat type is always set to
        // TYPE_GROUP_CAHT (2).
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        imMessage.setChatType(IChatType.TYPE_GROUP_CAHT);
        // userIds goes to setAtUserIds unchecked, so a null or empty list passes through.
        imMessage.setAtUserIds(userIds);
        return imMessage;
    }

    /**
     * Plain text with a chat type. It calls the base builder and sets the type itself, which gives
     * the same result as the private chatType layer.
     */
    public static IImMessage createTxtSendMessage(String content, String chatID, int chatType) {
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * @-mention text without a reply. It is always a group chat, with the mentioned ids attached.
     */
    public static IImMessage createAtTxtSendMessage(String content, String chatID, List<String> userIds) {
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID);
        imMessage.setChatType(IChatType.TYPE_GROUP_CAHT);
        imMessage.setAtUserIds(userIds);
        return imMessage;
    }

    public static IImMessage createTxtSendMessage(String content, String chatID) {
        return createTxtSendMessageImpl(content, chatID);
    }


    /**
     * ChatType layer used by the text reply builder.
     */
    private static ImMessage createTxtSendMessageImpl(String content, String chatID, int chatType) {
        ImMessage imMessage = createTxtSendMessageImpl(content, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base text builder. Content is stored as given and the type is TYPE_WORD (0).
     */
    private static ImMessage createTxtSendMessageImpl(String content, String chatID) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setMsgContent(content);
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_WORD);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_WORD);
        return message;
    }

    /**
     * Throws IllegalArgumentException when content is null, empty or longer than
     * WORD_MSG_MAX_LENGTH: 10000 characters pass, 10001 throw. TextUtils.isEmpty handles null
     * before length() is reached.
     */
    private static void checkContentAvailable(String content) {
        if (TextUtils.isEmpty(content) || content.length() > WORD_MSG_MAX_LENGTH) {
            throw new IllegalArgumentException("content can not be null or Content length cannot exceed 2000!");
        }
    }

    /**
     * Audio reply without a chat type. The reply fields are set after the id is derived.
     */
    public static IImMessage createReplyAudioSendMessage(String filePath, int duration, String chatID,
                                                         String replyContent, String replyMsgId) {
        ImMessage imMessage = createAudioSendMessageImpl(filePath, duration, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Audio reply with a chat type, built through the chatType layer.
     */
    public static IImMessage createReplyAudioSendMessage(String filePath, int duration, String chatID,
                                                         int chatType, String replyContent, String replyMsgId) {
        ImMessage imMessage = createAudioSendMessageImpl(filePath, duration, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Audio message with a chat type.
     */
    public static IImMessage createAudioSendMessage(String filePath, int duration, String chatID, int chatType) {

        return createAudioSendMessageImpl(filePath, duration, chatID, chatType);
    }

    public static IImMessage createAudioSendMessage(String filePath, int duration, String chatID) {
        return createAudioSendMessageImpl(filePath, duration, chatID);
    }

    private static ImMessage createAudioSendMessageImpl(String filePath, int duration,
                                                        String chatID, int chatType) {
        ImMessage imMessage = createAudioSendMessageImpl(filePath, duration, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base audio builder. Only the file path and duration are stored, and content stays unset.
     * Duration is stored as given, so zero or negative values pass.
     */
    private static ImMessage createAudioSendMessageImpl(String filePath, int duration, String chatID) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setSendFilePath(filePath);
        message.setDuration(duration);
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_AUDIO);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_AUDIO);
        return message;
    }

    /**
     * File message with a chat type. It has no private chatType layer and sets the type here.
     */
    public static IImMessage createFileSendMessage(String filePath, String chatID, int chatType) {
        ImMessage imMessage = createFileSendMessageImpl(filePath, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    public static IImMessage createFileSendMessage(String filePath, String chatID) {
        return createFileSendMessageImpl(filePath, chatID);
    }

    /**
     * Base file builder. The file name is the part after the last '/': "/sdcard/docs/a.pdf" gives
     * "a.pdf". A path without '/' gives lastIndexOf -1, plus 1 is 0, so the whole path, and a path
     * ending in '/' gives an empty name. A null path throws NullPointerException at lastIndexOf.
     */
    private static ImMessage createFileSendMessageImpl(String filePath, String chatID) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setSendFilePath(filePath);
        message.setSendFileName(filePath.substring(filePath.lastIndexOf("/") + 1));
        // File.length() is read now, at build time, and returns 0 for a missing file.
        message.setFileSize(new File(filePath).length());
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_FILE);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_FILE);
        return message;
    }

    /**
     * Picture reply without a chat type. The reply fields are filled after the base build.
     */
    public static IImMessage createReplyPicSendMessage(String filePath, boolean isOriginal, String chatID,
                                                       String replyContent, String replyMsgId) {

        ImMessage imMessage = createPicSendMessageImpl(filePath, isOriginal, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    public static IImMessage createReplyPicSendMessage(String filePath, boolean isOriginal, String chatID,
                                                       int chatType, String replyContent, String replyMsgId) {

        ImMessage imMessage = createPicSendMessageImpl(filePath, isOriginal, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Picture message with a chat type.
     */
    public static IImMessage createPicSendMessage(String filePath, boolean isOriginal, String chatID, int chatType) {
        return createPicSendMessageImpl(filePath, isOriginal, chatID, chatType);
    }

    public static IImMessage createPicSendMessage(String filePath, boolean isOriginal, String chatID) {
        return createPicSendMessageImpl(filePath, isOriginal, chatID);
    }

    private static ImMessage createPicSendMessageImpl(String filePath, boolean isOriginal, String chatID, int chatType) {
        ImMessage imMessage = createPicSendMessageImpl(filePath, isOriginal, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base picture builder. isOriginal is stored as given, and content, width and height are not
     * set here.
     */
    private static ImMessage createPicSendMessageImpl(String filePath, boolean isOriginal, String chatID) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setSendFilePath(filePath);
        message.setOriginal(isOriginal);
        // ThunbnailUtils.getBitmapRadio is given the file when the message is built, and its
        // result is stored as the photo radio.
        float radio = ThunbnailUtils.getBitmapRadio(new File(filePath));
        message.setPhotoRadio(radio);
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_PICTURE);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_PICTURE);
        return message;
    }

    /**
     * Video reply without a chat type. The reply fields are filled after the base build.
     */
    public static IImMessage createReplyVideoSendMessage(String filePath, int duration, String chatID,
                                                         String replyContent, String replyMsgId) {
        ImMessage imMessage = createVideoSendMessageImpl(filePath, duration, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Video reply with a chat type, built through the chatType layer.
     */
    public static IImMessage createReplyVideoSendMessage(String filePath, int duration, String chatID,
                                                         int chatType, String replyContent, String replyMsgId) {
        ImMessage imMessage = createVideoSendMessageImpl(filePath, duration, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    public static IImMessage createVideoSendMessage(String filePath, int duration, String chatID, int chatType) {

        return createVideoSendMessageImpl(filePath, duration, chatID, chatType);
    }

    public static IImMessage createVideoSendMessage(String filePath, int duration, String chatID) {
        return createVideoSendMessageImpl(filePath, duration, chatID);
    }

    private static ImMessage createVideoSendMessageImpl(String filePath, int duration, String chatID, int chatType) {
        ImMessage imMessage = createVideoSendMessageImpl(filePath, duration, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base video builder. It matches the audio builder, storing path and duration, and differs
     * only in type TYPE_VIDEO (3).
     */
    private static ImMessage createVideoSendMessageImpl(String filePath, int duration, String chatID) {
        long time = DateUtil.currentTime();
        int senderID = YueyunClient.getInstance().getSelfId();
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setSendFilePath(filePath);
        message.setDuration(duration);
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_VIDEO);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_VIDEO);
        return message;
    }

    /**
     * Location reply without a chat type.
     */
    public static IImMessage createReplyLocationSendMessage(double latitude, double longitude, String address,
                                                            String chatID, String replyContent, String replyMsgId) {
        ImMessage imMessage = createLocationSendMessageImpl(latitude, longitude, address, chatID);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    /**
     * Location reply with a chat type.
     */
    public static IImMessage createReplyLocationSendMessage(double latitude, double longitude, String address,
                                                            String chatID, int chatType, String replyContent,
                                                            String replyMsgId) {
        ImMessage imMessage = createLocationSendMessageImpl(latitude, longitude, address, chatID, chatType);
        createReplyData(replyContent, replyMsgId, imMessage.getReplyMsg());
        return imMessage;
    }

    public static IImMessage createLocationSendMessage(double latitude, double longitude, String address,
                                                       String chatID, int chatType) {
        return createLocationSendMessageImpl(latitude, longitude, address, chatID, chatType);
    }

    public static IImMessage createLocationSendMessage(double latitude, double longitude, String address, String chatID) {
        return createLocationSendMessageImpl(latitude, longitude, address, chatID);
    }

    private static ImMessage createLocationSendMessageImpl(double latitude, double longitude, String address,
                                                           String chatID, int chatType) {
        ImMessage imMessage = createLocationSendMessageImpl(latitude, longitude, address, chatID);
        imMessage.setChatType(chatType);
        return imMessage;
    }

    /**
     * Base location builder. Latitude, longitude and address go only into the content string, and
     * no separate fields are set.
     */
    private static ImMessage createLocationSendMessageImpl(double latitude, double longitude, String address, String chatID) {
        int senderID = YueyunClient.getInstance().getSelfId();
        long time = DateUtil.currentTime();
        // Content is "address,latitude,longitude", and %f gives six decimals, so "Park", 31.23,
        // 121.47 gives "Park,31.230000,121.470000". Locale.US keeps '.' as the decimal
        // separator.
        String content = String.format(Locale.US, "%s,%f,%f", address, latitude, longitude);
        ImMessage message = new ImMessage();
        message.setChatId(chatID);
        message.setTimestamp(time);
        message.setMsgContent(content);
        message.setSenderId(senderID);
        message.setReadStatus(MessageReadStatus.READED);
        message.setMsgType(MessageType.TYPE_LOCATION);
        message.setMessageId(senderID, chatID, time, MessageType.TYPE_LOCATION);
        return message;
    }

    /**
     * Copies the reply id and content into the reply object the message holds, changing it in
     * place. imReplyMsg must not be null, or setMsgId throws NullPointerException. Null or empty
     * reply values are stored as given.
     */
    private static void createReplyData(String replyContent, String replyMsgId, ImReplyMsg imReplyMsg) {
        imReplyMsg.setMsgId(replyMsgId);
        imReplyMsg.setContent(replyContent);
    }

}
