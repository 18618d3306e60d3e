/*
 * Declares the presenter and view roles for the forward picker: the presenter is asked for all
 * available chat boxes, and the view is handed the resulting list.
 */
package com.elnovio.bzin.ui.chat.chatforward;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.List;

public interface ForwardChoseContract {

    interface Presenter extends BasePresenter{
        /**
         * req all chatbox, include userchat and groupChat
         */
        void reqAllAvailableChatBox();

    }

    interface View extends BaseView<Presenter> {

        void handleChatBoxList(List<IChatBox> chatBoxList);
    }
}
