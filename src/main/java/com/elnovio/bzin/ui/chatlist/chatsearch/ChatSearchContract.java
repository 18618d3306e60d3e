/*
 * Pairs the search screen and its presenter: queryChatBoxs requests chat boxes, and
 * handleChatboxList receives them.
 */
package com.elnovio.bzin.ui.chatlist.chatsearch;

import com.elnovio.baselib.BasePresenter;
import com.elnovio.baselib.BaseView;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;

import java.util.List;

public interface ChatSearchContract {
    interface  View extends BaseView<Presenter>{
        void handleChatboxList(List<IChatBox> result);
    }

    interface Presenter extends BasePresenter {
        void queryChatBoxs();
    }
}
