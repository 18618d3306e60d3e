/*
 * Loads chat boxes for the search screen. queryChatBoxs hands one reusable callback to ImManager.
 * The callback logs the list and passes it to the view only when checkView() passes.
 */
package com.elnovio.bzin.ui.chatlist.chatsearch;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;

import java.util.List;

public class ChatSearchPresenter extends BaseAbsPresenter<ChatSearchContract.View> implements ChatSearchContract.Presenter{
    public static final String TAG = "ChatSearchPresenter";
    /**
     * Created once at field initialisation, so repeated queries share the same callback.
     */
    private IImNotifyCallback.ChatboxListCallback chatboxListCallback = new IImNotifyCallback.ChatboxListCallback() {
        @Override
        public void callbackChatboxList(List<IChatBox> result) {
            Log.d(TAG, "callbackChatboxList: " + result);
            if(checkView()){
                view.handleChatboxList(result);
            }
        }
    };

    public ChatSearchPresenter(ChatSearchContract.View view) {
        super(view);
    }


    @Override
    public void queryChatBoxs() {
        // Asynchronous: nothing is returned here; the result arrives through chatboxListCallback.
        ImManager.getService().queryChatBoxs(chatboxListCallback);
    }
}
