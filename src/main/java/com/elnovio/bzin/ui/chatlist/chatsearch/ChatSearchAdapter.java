/*
 * Renders chat search results with the chat list row layout: avatar, keyword-marked title, content
 * preview and timestamp, with the unread badge hidden. The data list is passed in by the caller
 * and shared with it. The keyword must be set through setKeyword before rows rebind.
 */
package com.elnovio.bzin.ui.chatlist.chatsearch;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.utils.ResourceUtils;
import com.elnovio.bzin.util.KeyWordUtil;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

public class ChatSearchAdapter extends BaseQuickAdapter<IChatBox, BaseViewHolder> {
    public static final String TAG = "ChatSearchAdapter";
    private String keyWord;

    public ChatSearchAdapter(List<IChatBox> data) {
        super(R.layout.item_chat_list, data);
    }

    /**
     * Used by every later convert call; null until the first search runs.
     */
    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatBox item) {
        Log.d(TAG, "convert: " + item);
        HeadView headView = (HeadView) helper.getView(R.id.head_view);
        // Single chats load a thumbnail by the chat id parsed as an int; every other type gets the
        // same fixed drawable.
        if (item.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
            String chatIdStr = item.getChatId();
            headView.displayThumbHead(Integer.parseInt(chatIdStr));
        } else {
            headView.displayImageRes(R.drawable.auv_head2);
        }

        String chatTitle = item.getChatTitle();

        // Title text comes from KeyWordUtil.matcherSearchTitle, given the fixed color, the title
        // and the current keyword.
        helper.setText(R.id.tv_chat_title, KeyWordUtil.
                matcherSearchTitle(Color.parseColor("#0D3491"), chatTitle, keyWord));
        TextView tvContent = helper.getView(R.id.tv_chat_content);
        // The content view's text size, truncated to int, is passed with the message type and
        // content to build the preview.
        helper.setText(R.id.tv_chat_content, ResourceUtils.getChatInfo(getContext(), item.getMsgType(), item.getChatContent(), (int) tvContent.getTextSize()));
        // The unread badge is hidden for every search row.
        helper.setVisible(R.id.tv_unread, false);
        helper.setText(R.id.tv_chat_time, DateUtil.formatYMDHM(item.getTimestamp()));
    }

}
