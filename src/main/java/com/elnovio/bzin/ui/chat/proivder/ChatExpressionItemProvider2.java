/*
 * Binds an expression row of the second chat layout. After ChatBaseItemProvider2's shared time,
 * name and reply handling, it sets the GIF image from the expression name and tags the view with
 * its message. Long presses on the bubble go to the listener with the current row position.
 */
package com.elnovio.bzin.ui.chat.proivder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.utils.YResource;

import pl.droidsonroids.gif.GifImageView;

public class ChatExpressionItemProvider2 extends ChatBaseItemProvider2 {


    public ChatExpressionItemProvider2(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item) {
        super.convert(helper, item);
        handleGifHolder(helper, item);
    }


    @Override
    public int getItemViewType() {
        // This pairs with 6 in ChatExpressionItemProvider; the adapter uses it to choose this
        // provider.
        return 106;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_gifpicture_green2;
    }

    private void handleGifHolder(final BaseViewHolder helper,
                                 IImMessage message) {
        GifImageView gifView = helper.getView(R.id.gif_picture);
        ChatContentLinearLayout layContainer = helper.getView(R.id.chat_pop_layout);
        // The lookup name is the expression name plus "_1", so a name of smile becomes smile_1.
        gifView.setImageResource(YResource.getDrawableId(message.getExpressionName() + "_1"));
        // The tag is replaced on every bind, so a recycled view never keeps an earlier message.
        gifView.setTag(R.id.message_tag, message);
        layContainer.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
