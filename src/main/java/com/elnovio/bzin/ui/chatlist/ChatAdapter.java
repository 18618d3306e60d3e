/*
 * Fills each item_chat_list row from one IChatBox: head image, title, last-message preview, time,
 * unread badge, mute icon and background tint. The preview text comes from
 * ResourceUtils.getChatInfo, using the content view's own text size as the emoji size.
 */
package com.elnovio.bzin.ui.chatlist;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.utils.ResourceUtils;
import com.elnovio.imsdklib.entities.interfaces.IChatBox;
import com.elnovio.imsdklib.entities.interfaces.IChatType;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

import java.util.List;

/**
 * Rows of the chat tab: head, title, last message, time, unread count; top chats on a tinted row.
 */
public class ChatAdapter extends BaseQuickAdapter<IChatBox, BaseViewHolder> {

    public ChatAdapter(List<IChatBox> data) {
        super(R.layout.item_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatBox item) {
        HeadView headView = helper.getView(R.id.head_view);
        // single chats (type 1) carry the peer's user id
        if (item.getChatType() == IChatType.TYPE_SINGLE_CHAT) {
            // Integer.parseInt throws NumberFormatException if the chat id of a single chat is not
            // numeric. Group and other chat types get the fixed head drawable instead.
            headView.displayThumbHead(Integer.parseInt(item.getChatId()));
        } else {
            headView.displayImageRes(R.drawable.auv_head2);
        }
        helper.setText(R.id.tv_chat_title, item.getChatTitle());
        TextView tvContent = helper.getView(R.id.tv_chat_content);
        // getTextSize returns pixels as a float; the int cast truncates it. Passing it as the icon
        // size makes emoji images about as tall as the text.
        helper.setText(R.id.tv_chat_content, ResourceUtils.getChatInfo(getContext(), item.getMsgType(),
                item.getChatContent(), (int) tvContent.getTextSize()));
        helper.setText(R.id.tv_chat_time, DateUtil.formatYMDHM(item.getTimestamp()));
        int unread = item.getUnreadCount();
        // Counts above 99 are capped, for example 150 shows "99+" while 7 shows "7". Zero still
        // sets "0", but the lines below hide it.
        helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
        // Muted chats (getNobother true) show the small tip instead of the number. Zero unread
        // hides both, and the mute icon below depends only on the mute flag.
        helper.setVisible(R.id.tv_unread, unread > 0 && !item.getNobother());
        helper.setVisible(R.id.tv_unread_tip, unread > 0 && item.getNobother());
        helper.setVisible(R.id.iv_no_bother, item.getNobother());
        // Top chats get the light grey tint and all others white. This keeps recycled rows from
        // keeping a previous row's colour.
        helper.setBackgroundColor(R.id.ll_content, getContext().getResources()
                .getColor(item.getTop() ? R.color.color_f4f5f6 : R.color.white));
    }
}
