/*
 * Binds one chat row for a text message. After the base binding, it sets the message content as
 * rich text with emoji drawn near the text size, and makes a long click on the bubble report the
 * row's position to the adapter listener.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.emoji.EmotionUtil;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;

public class ChatWordItemProvider extends ChatBaseItemProvider {
    /**
     * Pixel values for 10, 8 and 14 dp, worked out once when the provider is built.
     */
    private final int dp2px10;
    private final int dp2px8;
    private final int dp2px14;

    public ChatWordItemProvider(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
        dp2px10 = UIUtils.dp2px(10);
        dp2px8 = UIUtils.dp2px(8);
        dp2px14 = UIUtils.dp2px(14);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage message) {
        super.convert(helper, message);
        handleWordHolder(helper, message);
    }

    private void handleWordHolder(BaseViewHolder helper, IImMessage message) {
        long currentTimeMillis = System.currentTimeMillis();
        ChatContentLinearLayout chatLayout = helper.getView(R.id.chat_pop_layout);
        TextView textView =  helper.getView(R.id.tv_normal_content);
        // The emoji size is the text size, truncated to int, plus 2: a 40.6 px text size gives 42
        // px emoji.
        textView.setText(EmotionUtil.createRichText(message.getMsgContent(), getContext(), (int) textView.getTextSize() + 2));

        chatLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    // The layout position is read at click time, so it stays right after the list
                    // changes.
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
    }


    @Override
    public int getItemViewType() {
        // Type 0 identifies text rows in this provider set; video rows use 3.
        return 0;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain chat_pop_layout and tv_normal_content.
        return R.layout.adapter_item_chat_word_green;
    }
}
