/*
 * Adapters that turn untyped SDK notifications into typed IM callbacks. Each Notify class
 * implements INotifyCallBack<UIData>, casts uiData.getData() to the type its abstract method
 * expects, and forwards it, so a subclass implements only that one method. If the payload is not
 * of the cast type, notifyCallBack throws ClassCastException before the subclass is reached. The
 * plain nested interfaces deliver results that are already typed and do no casting.
 */
package com.elnovio.imsdklib.constant;

import com.elnovio.imsdklib.entities.interfaces.ChatboxNobotherChanged;
import com.elnovio.imsdklib.entities.interfaces.ChatboxTopChanged;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.INotifyCallBack;
import com.dravivan.sdklib.yueyunsdk.UIData;

import java.util.List;

public interface IImNotifyCallback {

    /**
     * Subclasses can override only msgInited, because both inherited result methods are final and
     * empty here; a success or error reported through them has no effect.
     */
    abstract class MessageSendCallback extends INotifyCallBack.CommonAbsCallback<IImMessage> {

        @Override
        public final void callbackSucc(IImMessage data) {
        }

        @Override
        public final void callbackErr(int error) {
        }

        public abstract void msgInited(IImMessage message);
    }

    abstract class MessageRevokeNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // Expects the payload to be an IImMessage; a null payload passes the cast and reaches
            // msgRevoked as null.
            msgRevoked((IImMessage) uiData.getData());
        }

        public abstract void msgRevoked(IImMessage message);
    }

    abstract class MessageChangedNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            msgChanged((IImMessage) uiData.getData());
        }

        public abstract void msgChanged(IImMessage message);
    }


    abstract class MsgUnreadCountChangeNotify implements INotifyCallBack<UIData> {


        @Override
        public void notifyCallBack(UIData uiData) {
            // Unboxes the payload, so it must be a non-null Integer; a null payload throws
            // NullPointerException here instead of reaching msgUnreadCountChange.
            msgUnreadCountChange(((Integer) uiData.getData()).intValue());
        }

        public abstract void msgUnreadCountChange(int unreadCount);
    }

    /**
     * Adds no members; it only fixes the CommonAbsCallback result type to a list of chat boxes.
     */
    abstract class AvailableChatboxListCallback extends INotifyCallBack.CommonAbsCallback<List<IChatBox>> {}

    interface ChatboxListCallback {
        void callbackChatboxList(List<IChatBox> chatboxList);
    }

    interface MessageListCallback {
        void callbackMessageList(List<IImMessage> messageList);
    }

    interface ChatBufferCallback {
        void callbackChatBuffer(String msg);
    }

    abstract class ChatboxMsgClearNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // The payload for a message clear is the chat id as a String, not a chat box object.
            chatboxMsgClear((String) uiData.getData());
        }

        public abstract void chatboxMsgClear(String chatId);
    }

    abstract class ChatboxUpdateNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            chatboxUpdate((IChatBox)uiData.getData());
        }

        public abstract void chatboxUpdate(IChatBox chatBox);
    }

    abstract class ChatboxDeleteNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            chatboxDelete((IChatBox)uiData.getData());
        }

        public abstract void chatboxDelete(IChatBox chatBox);
    }

    abstract class ChatboxTopChangedNotify implements INotifyCallBack<UIData> {


        @Override
        public void notifyCallBack(UIData uiData) {
            // Top changes arrive as a ChatboxTopChanged object rather than an IChatBox, so the
            // subclass receives that object as it is.
            chatboxTopChanged((ChatboxTopChanged)uiData.getData());
        }

        public abstract void chatboxTopChanged(ChatboxTopChanged chatboxTopChanged);
    }


    abstract class ChatboxNobotherChangedNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // The payload is a ChatboxNobotherChanged object, handled in the same way as the
            // top-change adapter above.
            chatboxNobotherChanged((ChatboxNobotherChanged)uiData.getData());
        }

        public abstract void chatboxNobotherChanged(ChatboxNobotherChanged chatboxNobotherChanged);
    }


    abstract class NewMsgPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            newMsgPush((IImMessage)uiData.getData());
        }

        public abstract void newMsgPush(IImMessage message);

    }

    abstract class NewMsgBatchPushNotify implements INotifyCallBack<UIData> {

        @Override
        public void notifyCallBack(UIData uiData) {
            // This cast is unchecked: at run time only the List type is checked, so an element of
            // the wrong type fails later, when the subclass reads it.
            newMsgBatchPush((List<IImMessage>)uiData.getData());
        }

        public abstract void newMsgBatchPush(List<IImMessage> messageList);

    }
}
