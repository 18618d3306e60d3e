/*
 * Connects the chat list view to the IM and client services, relaying requests out and
 * notifications back. initNotify builds the listener objects, registNotify subscribes them, and
 * unRegistNotify unsubscribes those same instances. The listeners must therefore exist before
 * registNotify runs, and unregistration must pass the identical objects. Every callback reaches
 * the view only when checkView() passes.
 */
package com.elnovio.bzin.ui.chatlist;

import android.util.Log;

import com.elnovio.baselib.BaseAbsPresenter;
import com.elnovio.imsdklib.constant.IImNotifyCallback;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.iservice.ImManager;
import com.dravivan.sdklib.yueyunsdk.StatusObserver;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;
import com.dravivan.sdklib.yueyunsdk.friend.IFriendCallback;
import com.dravivan.sdklib.yueyunsdk.friend.entities.UserChangedBean;

import java.util.List;

public class ChatPresenter extends BaseAbsPresenter<ChatContract.View> implements ChatContract.Presenter{
    public static final String TAG = "ChatPresenter";
    private IFriendCallback.UserChangeNotify userChangedNotify;
    /**
     * Built at field initialisation rather than in initNotify, so queryChatBoxs can use it whether
     * or not initNotify has run.
     */
    private IImNotifyCallback.ChatboxListCallback chatboxListCallback = new IImNotifyCallback.ChatboxListCallback() {
        @Override
        public void callbackChatboxList(List<IChatBox> list) {
            if(checkView()){
                view.handleChatboxList(list);
            }
        }
    };
    /**
     * One observer serves both the connection and the data-sync subscriptions.
     */
    private StatusObserver connectStatusNotify;
    private IImNotifyCallback.ChatboxDeleteNotify chatboxDeleteNotify;
    private IImNotifyCallback.ChatboxUpdateNotify chatboxChangeNotify;

    public ChatPresenter(ChatContract.View view) {
        super(view);
    }


    @Override
    protected void initNotify() {
        super.initNotify();
        connectStatusNotify = new StatusObserver() {
            @Override
            public void onStatusChanged(int i) {
                if(checkView()){
                    // The status int is passed through unchanged; the view must interpret both
                    // connection and sync values through this one method.
                    view.notifyConnectStatus(i);
                }
            }
        };

        userChangedNotify = new IFriendCallback.UserChangeNotify() {
            @Override
            public void notifyUserChanged(UserChangedBean userChangedBean) {
                if(checkView()){
                    view.handleUserChanged();
                }
            }
        };
        chatboxDeleteNotify = new IImNotifyCallback.ChatboxDeleteNotify() {
            @Override
            public void chatboxDelete(IChatBox cb) {
                Log.d(TAG, "chatboxDelete: " + cb);
                if(checkView()){
                    view.handleChatboxDelete(cb);
                }
            }
        };

        chatboxChangeNotify = new IImNotifyCallback.ChatboxUpdateNotify() {
            @Override
            public void chatboxUpdate(IChatBox cb) {
                Log.d(TAG, "chatboxUpdate: " + cb);
                if(checkView()){
                    view.handleChatboxChange(cb);
                }
            }
        };
    }

    @Override
    protected void registNotify() {
        super.registNotify();
        YueyunClient.getInstance().getFriendService().registerUserChangedNotify(userChangedNotify);
        // The same connectStatusNotify is registered as both connect and data-sync observer.
        YueyunClient.getInstance().getAuthService().registConnectObserver(connectStatusNotify);
        YueyunClient.getInstance().getAuthService().registDataSyncObserver(connectStatusNotify);
        ImManager.getService().registerChatboxDeleteNotify(chatboxDeleteNotify);
        ImManager.getService().registerChatboxUpdateNotify(chatboxChangeNotify);
    }

    @Override
    protected void unRegistNotify() {
        super.unRegistNotify();
        // Each unregister call must receive the same instance that was registered, so these fields
        // must not be replaced between the two calls.
        YueyunClient.getInstance().getFriendService().unregisterUserChangedNotify(userChangedNotify);
        YueyunClient.getInstance().getAuthService().unRegistConnectObserver(connectStatusNotify);
        YueyunClient.getInstance().getAuthService().unRegistDataSyncObserver(connectStatusNotify);
        ImManager.getService().unregisterChatboxDeleteNotify(chatboxDeleteNotify);
        ImManager.getService().unregisterChatboxUpdateNotify(chatboxChangeNotify);
    }

    @Override
    public void queryChatBoxs() {
        // Asynchronous: the list arrives later through chatboxListCallback and then
        // view.handleChatboxList.
        ImManager.getService().queryChatBoxs(chatboxListCallback);
    }

    @Override
    public void delChatboxById(String chatboxId, int chatType) {
        // Nothing is returned or awaited here.
        ImManager.getService().delChatBoxById(chatboxId, chatType);
    }


    @Override
    public void reqSetChatboxTop(String chatId, int chatType, boolean top) {
        // A null callback is passed, so the outcome of the pin request is not reported to this
        // presenter.
        ImManager.getService().reqSetChatboxTop(chatId, chatType, top, null);
    }

    @Override
    public int reqConnectStatus() {
        // Synchronous read of the current status, unlike the callback-based queries above.
        return YueyunClient.getInstance().getProtocolStatus();
    }
}
