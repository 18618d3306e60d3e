package com.elnovio.bzin.ui.chatlist;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.List;

/**
 * Contract between the chat tab (the list of chat boxes) and its presenter.
 */
public interface ChatContract {

    interface View extends BaseView<Presenter> {
        void handleChatboxList(List<IChatBox> chatboxList);

        void handleChatboxDelete(IChatBox chatBox);

        void handleChatboxChange(IChatBox chatBox);

        void handleUserChanged();

        /**
         * A connect or data-sync status from SdkDefine.
         */
        void notifyConnectStatus(int status);
    }

    interface Presenter extends BasePresenter {
        void queryChatBoxs();

        void delChatboxById(String chatboxId, int chatType);

        void reqSetChatboxTop(String chatId, int chatType, boolean top);

        int reqConnectStatus();
    }
}
