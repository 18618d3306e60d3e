/*
 * Shows chat messages in a multi-type list, giving each message a row type and an id so the list
 * can choose a layout provider per row. The constructor stores the long-click listener before it
 * registers the thirteen providers, since each provider is built with that listener. Row types
 * separate system messages, messages sent by the local user and messages from others.
 */
package com.elnovio.bzin.ui.chat;

import android.util.Log;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.elnovio.bzin.ui.chat.proivder.ChatAudioItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatAudioItemProvider2;
import com.elnovio.bzin.ui.chat.proivder.ChatExpressionItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatExpressionItemProvider2;
import com.elnovio.bzin.ui.chat.proivder.ChatPicItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatPicItemProvider2;
import com.elnovio.bzin.ui.chat.proivder.ChatShareItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatShareItemProvider2;
import com.elnovio.bzin.ui.chat.proivder.ChatSystemItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatVideoItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatVideoItemProvider2;
import com.elnovio.bzin.ui.chat.proivder.ChatWordItemProvider;
import com.elnovio.bzin.ui.chat.proivder.ChatWordItemProvider2;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

import java.util.List;

public class ChatAdapter extends BaseProviderMultiAdapter<IImMessage> {

    public static final String TAG = "MsgAdapter";

    public interface OnContentLongClickListener {
        void onContentLongClick(int position);
    }

    private OnContentLongClickListener onContentLongClickListener;

    public ChatAdapter(List<IImMessage> data,
                       OnContentLongClickListener onContentLongClickListener) {
        super(data);
        // Must be set before addItemProviders runs, because that method passes it to every
        // provider.
        this.onContentLongClickListener = onContentLongClickListener;
        addItemProviders();
    }

    @Override
    public long getItemId(int position) {
        List<IImMessage> data = getData();
        // Empty data or a position past the end falls back to the position itself as the id.
        if (data.isEmpty() || data.size() <= position) {
            return position;
        }
        IImMessage message = data.get(position);
        // Joins sender id and timestamp as decimal text and parses the result; sender 42 at
        // timestamp 1700 gives 421700.
        long res = Long.parseLong(message.getSenderId() + "" + message.getTimestamp());
        Log.d(TAG, "getItemId: position:"+position+"-- res:"+res);
        return res;
    }

    @Override
    protected int getItemType(List<? extends IImMessage> data, int position) {
        IImMessage iMessage = data.get(position);
        if (iMessage.isSystemType()) {
            // All system messages share this one type, 12288, whatever their own message type.
            return 12*1024;
        }

        int msgType = iMessage.getMsgType();
        // Messages from anyone but the local user are shifted by 100, so a type 3 message gives 3
        // when sent by self and 103 when received.
        if (iMessage.getSenderId() != YueyunClient.getInstance().getSelfId()) {
            msgType+=100;
        }
        return msgType;
    }

    private void addItemProviders() {
        addItemProvider(new ChatAudioItemProvider(onContentLongClickListener));
        addItemProvider(new ChatAudioItemProvider2(onContentLongClickListener));
        addItemProvider(new ChatExpressionItemProvider(onContentLongClickListener));
        addItemProvider(new ChatExpressionItemProvider2(onContentLongClickListener));
        addItemProvider(new ChatPicItemProvider(onContentLongClickListener));
        addItemProvider(new ChatPicItemProvider2(onContentLongClickListener));
        addItemProvider(new ChatSystemItemProvider(onContentLongClickListener));
        addItemProvider(new ChatVideoItemProvider(onContentLongClickListener));
        addItemProvider(new ChatVideoItemProvider2(onContentLongClickListener));
        addItemProvider(new ChatShareItemProvider(onContentLongClickListener));
        addItemProvider(new ChatShareItemProvider2(onContentLongClickListener));
        addItemProvider(new ChatWordItemProvider(onContentLongClickListener));
        addItemProvider(new ChatWordItemProvider2(onContentLongClickListener));
    }
}
