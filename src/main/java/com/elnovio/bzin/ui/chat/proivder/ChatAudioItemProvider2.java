/*
 * Binds a voice-message row of the second chat layout on top of ChatBaseItemProvider2's shared
 * header, name and reply handling. Like ChatAudioItemProvider, it sets progress, duration, bubble
 * width and the play animation. It also shows an unread dot and a redownload button after a failed
 * download. On each bind of a message still in RECEIVE_MSG_INIT, it asks ImManager to download the
 * audio file in the background.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.utils.UIUtils;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.elnovio.imsdklib.iservice.ImManager;

public class ChatAudioItemProvider2 extends ChatBaseItemProvider2 {


    public ChatAudioItemProvider2(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item) {
        super.convert(helper, item);
        handleAudioHolder(helper, item);
    }


    @Override
    public int getItemViewType() {
        // This pairs with 1 in ChatAudioItemProvider. The adapter uses the value to pick this
        // provider and its layout.
        return 101;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_audio_green2;
    }


    private void handleAudioHolder(final BaseViewHolder helper,
                                   IImMessage message) {
        ProgressBar bar = helper.getView(R.id.progress_audio);
        TextView tvDur = helper.getView(R.id.tv_duration_right);
        ImageView ivAu = helper.getView(R.id.iv_audio);
        ImageButton btnDownload = helper.getView(R.id.btn_redownload);
        LinearLayout llContent = helper.getView(R.id.line_content);
        View readTip = helper.getView(R.id.audio_unread_tip);
        ChatContentLinearLayout layContainer = helper.getView(R.id.chat_pop_layout);
        LinearLayout audio_content = helper.getView(R.id.audio_content);
        updateProgress(bar, message);
        int dur = message.getDuration();
        // Two apostrophes are appended here, so a duration of 5 shows as 5''.
        tvDur.setText( dur + "\'\'");
        // A read status of 0 shows the unread dot. Any other value hides it, and the else branch
        // matters because holders are recycled.
        readTip.setVisibility(message.getAudioReadStatus()==0?View.VISIBLE:View.GONE);
        // The error status shows the redownload button and skips handleAudioDownloader, so this
        // bind never restarts a failed download. Every other status hides the button and goes on
        // to the download check.
        if(message.getStatus()==MessageStatus.FILE_DOWNLOAD_ERROR){
            btnDownload.setVisibility(View.VISIBLE);
        }else {
            btnDownload.setVisibility(View.GONE);
            handleAudioDownloader(message);
        }
        ViewGroup.LayoutParams layoutParams = audio_content.getLayoutParams();
        // This uses the same width rule as the first layout, for example sqrt(9) × 30dp = 90dp.
        layoutParams.width = (int) (Math.sqrt(dur)* UIUtils.dp2px(30));
        audio_content.setLayoutParams(layoutParams);
        if (message.getAudioPlayStatus() == MessageStatus.AUDIO_PLAYING) {
            ivAu.setImageResource(R.drawable.audio_play_animation_left);
            AnimationDrawable chatAnim = (AnimationDrawable) ivAu.getDrawable();
            if (!chatAnim.isRunning()) {
                chatAnim.start();
            }
        } else {
            ivAu.setImageResource(R.drawable.xuehao_icon_message_audio_right);
        }

        layContainer.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                if (onContentLongClickListener != null) {
                    // The position is taken at press time, so it matches the row's current place
                    // in the list.
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });


    }

    /**
     * The asynchronous download is requested only for RECEIVE_MSG_INIT; any other status leaves
     * the message alone.
     */
    private void handleAudioDownloader(IImMessage message) {
        if(message.getStatus()== MessageStatus.RECEIVE_MSG_INIT){
            ImManager.getService().asyncDownloadMsgFile(message);
        }
    }
}
