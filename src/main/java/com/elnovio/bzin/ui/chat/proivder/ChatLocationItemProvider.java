/*
 * Binds chat rows that share a location, view type 5. The row shows only the first comma-separated
 * part of the message content as the place text. Like the file rows, it aligns the bubble to the
 * right with the own-message background for the current user, and to the left otherwise. A long
 * press reports the row position to the adapter's listener.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class ChatLocationItemProvider extends ChatBaseItemProvider {

    public ChatLocationItemProvider(ChatAdapter.OnContentLongClickListener longClickListener) {
        super(longClickListener);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, IImMessage iImMessage) {
        super.convert(baseViewHolder, iImMessage);
        handleLocationHolder(baseViewHolder, iImMessage);
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_location_green;
    }

    private void handleLocationHolder(BaseViewHolder helper, IImMessage item) {
        TextView tvLocation = (TextView) helper.getView(R.id.tv_location);
        LinearLayout lineContent = (LinearLayout) helper.getView(R.id.line_content);
        ChatContentLinearLayout chatPopLayout = (ChatContentLinearLayout) helper.getView(R.id.chat_pop_layout);

        // Keeps the text before the first comma. For content "Park,31.2,121.4" it shows "Park";
        // content with no comma is shown whole.
        String location = item.getMsgContent().split(",")[0];
        tvLocation.setText(location);
        // The cast assumes lineContent sits inside a FrameLayout. If no params exist yet,
        // WRAP_CONTENT params are created.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lineContent.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Height is reset to WRAP_CONTENT on each bind, so a recycled row takes its height from
        // its content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (item.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            //自己
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            chatPopLayout.setBackgroundResource(R.drawable.chat_layout_bg);
        } else {
            //对方
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            chatPopLayout.setBackgroundResource(R.drawable.chat_layout_bg_other);
        }
        lineContent.setLayoutParams(params);
        // The listener reads getLayoutPosition when pressed, not when bound, so it reports the
        // row's current position.
        chatPopLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
    }
}
