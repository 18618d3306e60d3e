/*
 * Declares the presenter and view interfaces for a one-to-one chat screen. The presenter takes
 * requests that each name a conversation by a target or chat id plus an int chat mode, and the
 * view takes message lists, single-message updates and user or friend changes.
 */
package com.elnovio.bzin.ui.chat.singlechat;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.auth.entities.IUserBasicBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.FriendChangedBean;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public interface SingleChatContract2 {
    /**
     * Every Presenter method except queryMessageByRealMsgId is void, so any result from those
     * calls cannot come back as a return value.
     */
    interface Presenter extends BasePresenter {

        /**
         * Most send methods take a quoteMessage; sendFileMessage does not, so file messages cannot
         * carry a quote through this interface.
         */
        void sendWordMessage(String msg, String targetId, int chatMode, IImMessage quoteMessage);

        /**
         * sendThumb is passed through to the implementation along with the picture path.
         */
        void sendPicMessage(String path, boolean sendThumb, String targetId, int chatMode, IImMessage quoteMessage);

        void sendAudioMessage(String path, int duration, String targetId, int chatMode, IImMessage quoteMessage);

        void sendVideoMessage(String path, int duration, String targetId, int chatMode, IImMessage quoteMessage);

        void sendFileMessage(String path, String targetId, int chatMode);

        void sendGifMessage(String path, String targetId, int chatMode, IImMessage quoteMessage);

        void sendLocationMessage(double latitude, double longitude, String address, String targetId, int chatMode, IImMessage quoteMessage);

        void saveChatBuffer(String targetId, int chatMode, String chatBuffer);

        void queryChatBuffer(String targetId, int chatMode);

        /**
         * The time region is given as a start and an end time in long values.
         */
        void queryMessageByTimeRegion(long startTime, long endTime, String targetId, int chatMode);

        void reqUserBasic2(int userId);

        void reqResendMessage(IImMessage imMessage);

        void setMessageReadByChatId(String chatId, int chatMode);

        /**
         * This is the only presenter call that returns a message directly to the caller.
         */
        IImMessage queryMessageByRealMsgId(String realMsgId);

        void reqMsgRevoke(String chatId, int chatMode, String msgId);

        void delMessageByMsgId(String realMsgId, int chatMode, String chatId);

        /**
         * lastMsgId marks where paging continues for this chat.
         */
        void queryMessageByChatId(String userId, int chatMode, long lastMsgId);

        void forwardMessage(IImMessage imMessage, String userId, int chatMode);
    }

    /**
     * The View receives lists through handleMessageList and handleRegionMsgList, and single
     * messages through the notify methods.
     */
    interface View extends BaseView<Presenter> {

        void handleChatBuffer(String chatBuffer);

        void handleMessageList(List<IImMessage> iMessageList);

        void notifyMsgRevoked(IImMessage revokeMessage);

        /**
         * Despite the parameter name, it takes one message, not a list.
         */
        void notifyNewMsgPush(IImMessage iMessageList);

        void notifyMessageChanged(IImMessage iMessageList);

        void handleMessageInited(IImMessage laseMessage);

        void handleRegionMsgList(List<IImMessage> iMessageList);

        void notifyUserChanged(UserChangedBean userChangedBean);

        void notifyFriendChange(FriendChangedBean friendChangedBean);

        void handleUserInfo(IUserBasicBean iUserBasicBean);

        void handleRevokeMsg();

        /**
         * This takes only a user id, with no chat mode.
         */
        void notifyChatboxMsgClear(String userId);

    }
}
