/*
 * Binds one text message row for the second layout set, which uses ChatBaseItemProvider2. It sets
 * the content as rich text with emoji sized to the text, and on long click it passes the row's
 * current position to the adapter listener.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.emoji.EmotionUtil;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

public class ChatWordItemProvider2 extends ChatBaseItemProvider2 {

    public ChatWordItemProvider2(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage message) {
        // The base binding runs first, then the text and the listener are applied.
        super.convert(helper, message);
        handleWordHolder(helper, message);
    }

    private void handleWordHolder(BaseViewHolder helper, IImMessage message) {
        long currentTimeMillis = System.currentTimeMillis();
        ChatContentLinearLayout chatLayout = helper.getView(R.id.chat_pop_layout);
        TextView textView =  helper.getView(R.id.tv_normal_content);
        // The emoji size is the truncated text size plus 2, e.g. 28 px text gives 30 px emoji.
        textView.setText(EmotionUtil.createRichText(message.getMsgContent(), getContext(), (int) textView.getTextSize() + 2));

        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    // The listener is checked for null on each click, since the constructor
                    // accepts null.
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
    }


    @Override
    public int getItemViewType() {
        // 100 sets these rows apart from type 0 text rows in the first set.
        return 100;
    }

    @Override
    public int getLayoutId() {
        // The layout must provide chat_pop_layout and tv_normal_content.
        return R.layout.adapter_item_chat_word_green_2;
    }
}
