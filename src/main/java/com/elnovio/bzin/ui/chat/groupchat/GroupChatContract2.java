/*
 * Defines the two sides of the group chat screen. Presenter methods start sends, queries, revokes
 * and group lookups. View methods receive what those calls return and the server pushes the
 * presenter relays. GroupChatPresenter2 implements Presenter and calls a View given to its
 * constructor.
 */
package com.elnovio.bzin.ui.chat.groupchat;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.groupsdklib.entities.interfaces.IGroupEntity;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface GroupChatContract2 {

    /**
     * GroupChatPresenter2 calls each method from an SDK callback or push listener, and only when
     * its checkView() returns true.
     */
    interface View extends BaseView<Presenter> {

        void notifyGroupDisbanded(IGroupEntity groupEntity);

        void notifyGroupKicked(IGroupEntity groupEntity);

        void notifyGroupUpdate(IGroupEntity groupEntity);

        void notifyExitGroup(IGroupEntity groupEntity);


        void notifyMsgRevoked(IImMessage message);

        void handleGroupInfo(IGroupEntity groupEntity);

        void notifyDisbandGroup(IGroupEntity groupEntity);

        void handleChatBuffer(String chatBuffer);

        void notifyMessageChanged(IImMessage message);

        void handleNewMsgBatchPush(List<IImMessage> imMsgList);

        void handleUserChange(UserChangedBean userChangedBeanList);

        void handleNewMsgPush(IImMessage message);


        /**
         * Receives the list that queryMessageByChatId asks for. handleRegionMsgList receives the
         * list from queryMessageByTimeRegion instead, so the two results never share a method.
         */
        void handleMessageList(List<IImMessage> messageList);

        void notifyChatboxMsgClear(String chatId);

        void handleRegionMsgList(List<IImMessage> messageList);

        /**
         * Receives each message reported through the one send callback that all send methods,
         * reqResendMessage and forwardMessage share in the presenter.
         */
        void handleMessageInited(IImMessage message);
    }


    /**
     * Every method except queryMessageByRealMsgId answers, if at all, through View methods. That
     * one returns its message directly. Several methods report nothing back:
     * setMessageReadByChatId, saveChatBuffer and delMessageByMsgId.
     */
    interface Presenter extends BasePresenter {
        void reqUserBasicInfo();

        void forwardMessage(IImMessage message, String chatId, int chatType);

        void reqMsgRevoke(String chatId, int chatType, String msgId);

        void reqGroupInfo(String groupId);

        void queryChatBuffer(String chatId, int chatType);

        void setMessageReadByChatId(String chatId, int chatType);

        void queryMessageByChatId(String chatId, int chatType, long lastMsgSeq);

        /**
         * replyMessage may be null for a plain message. When it is given, the sent message carries
         * a quote built from it.
         */
        void sendWordMessage(String content, String chatId, int chatType, IImMessage replyMessage);

        void sendWordAtMessage(String content, String chatId, int chatType, List<String> atList, IImMessage replyMessage);

        void sendLocationMessage(double lat, double lng, String address, String chatId, int chatType, IImMessage replyMessage);

        void sendGifMessage(String gifPath, String chatId, int chatType, IImMessage replyMessage);

        /**
         * Unlike the other send methods, this one takes no reply message, so a file is never sent
         * as a reply.
         */
        void sendFileMessage(String filePath, String chatId, int chatType);

        void sendPicMessage(String path, boolean isOriginal, String chatId, int chatType, IImMessage replyMessage);

        void sendVideoMessage(String path, int time, String chatId, int chatType, IImMessage replyMessage);

        void sendAudioMessage(String path, int time, String chatId, int chatType, IImMessage replyMessage);

        void reqResendMessage(IImMessage iImMessage);

        IImMessage queryMessageByRealMsgId(String realMsgId);

        void queryMessageByTimeRegion(long startTime, long endTime, String chatId, int chatType);

        void saveChatBuffer(String chatId, int chatType, String chatBuffer);

        void delMessageByMsgId(String chatId, int chatType, String msgId);
    }
}
