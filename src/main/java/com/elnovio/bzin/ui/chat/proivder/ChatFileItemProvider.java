/*
 * Binds chat rows that carry a file, view type 4. Each row shows the file name, a formatted size
 * and an upload progress bar. The bubble sits on the right with the own-message background when
 * the current user sent it, and on the left otherwise. For received files, a redownload button
 * appears only after a download error. A received file still in its initial state starts an
 * asynchronous download. A long press on the bubble reports the row's position to the adapter's
 * listener.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.iservice.ImManager;
import com.elnovio.imsdklib.util.FileUtils;
import com.dravivan.sdklib.yueyunsdk.YueyunClient;

public class ChatFileItemProvider extends ChatBaseItemProvider {

    public ChatFileItemProvider(ChatAdapter.OnContentLongClickListener longClickListener) {
        super(longClickListener);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, IImMessage iImMessage) {
        super.convert(baseViewHolder, iImMessage);
        handleFileHolder(baseViewHolder, iImMessage);
    }

    /**
     * Overridden with an empty body, so the base provider's implementation of this step is not run
     * for file rows.
     */
    @Override
    protected void handleCommonReply(BaseViewHolder helper, IImMessage msg) {
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_file_green;
    }

    private void handleFileHolder(BaseViewHolder helper, IImMessage item) {
        System.currentTimeMillis();
        // Every property below is set on each bind, including visibility in both branches, because
        // view holders are recycled between messages.
        ProgressBar pBar = (ProgressBar) helper.getView(R.id.upload_progress);
        TextView tvFileName = (TextView) helper.getView(R.id.tv_file_name);
        TextView tvFileSize = (TextView) helper.getView(R.id.tv_file_size);
        RelativeLayout lineContent = (RelativeLayout) helper.getView(R.id.line_content);
        ImageButton imgRedownload = (ImageButton) helper.getView(R.id.btn_redownload);
        ChatContentLinearLayout chatPopLayout = (ChatContentLinearLayout) helper.getView(R.id.chat_pop_layout);

        updateProgress(pBar, item);
        tvFileName.setText(item.getSendFileName());
        String fileSizeStr = FileUtils.formatFileSize(item.getFileSize());
        tvFileSize.setText(fileSizeStr);
        // The cast assumes lineContent's parent is a FrameLayout. If the layout is built without
        // saved params, WRAP_CONTENT params are created instead.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lineContent.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Compares the sender with the signed-in user's ID to choose the side. Own messages never
        // show the redownload button.
        if (item.getSenderId() == YueyunClient.getInstance().getSelfId()) {
            //自己
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            chatPopLayout.setBackgroundResource(R.drawable.chat_layout_bg);

            imgRedownload.setVisibility(View.GONE);
        } else {
            //对方
            params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            chatPopLayout.setBackgroundResource(R.drawable.chat_layout_bg_other);

            // A received file shows the redownload button only in FILE_DOWNLOAD_ERROR. In any
            // other status, the button is hidden and the download check runs.
            if (item.getStatus() == MessageStatus.FILE_DOWNLOAD_ERROR) {
                imgRedownload.setVisibility(View.VISIBLE);
            } else {
                imgRedownload.setVisibility(View.GONE);
                handleFileDownloader(item);
            }
        }
        lineContent.setLayoutParams(params);
        chatPopLayout.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    // The position is read at click time with getLayoutPosition, so it matches the
                    // row's current place even if the list shifted after binding.
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });
        System.currentTimeMillis();
    }

    private void handleFileDownloader(IImMessage item) {
        // The download starts only for RECEIVE_MSG_INIT. Messages in other statuses are left as
        // they are.
        if (item.getStatus() == MessageStatus.RECEIVE_MSG_INIT) {
            ImManager.getService().asyncDownloadMsgFile(item);
        }
    }
}
