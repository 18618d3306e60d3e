/*
 * Binds a voice-message row of the first chat layout on top of ChatBaseItemProvider's shared
 * header, status and reply handling. It shows transfer progress and the duration, and sizes the
 * bubble by the square root of the duration. While the message is playing it runs the play
 * animation. Long presses on the bubble go to the listener with the row's position.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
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

public class ChatAudioItemProvider extends ChatBaseItemProvider {


    public ChatAudioItemProvider(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        super(onContentLongClickListener);
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item) {
        super.convert(helper, item);
        handleAudioHolder(helper, item);
    }


    @Override
    public int getItemViewType() {
        // This is the key the multi-type adapter uses to pick this provider and layout.
        // ChatAudioItemProvider2 uses 101 for its counterpart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_item_chat_audio_green;
    }


    private void handleAudioHolder(final BaseViewHolder helper,
                                   IImMessage message) {
        ProgressBar bar = helper.getView(R.id.progress_audio);
        TextView tvDur = helper.getView(R.id.tv_duration);
        ImageView ivAu = helper.getView(R.id.iv_audio);
        ChatContentLinearLayout layContainer = helper.getView(R.id.chat_pop_layout);
        LinearLayout audio_content = helper.getView(R.id.audio_content);
        updateProgress(bar, message);
        int dur = message.getDuration();
        // One apostrophe is appended, so a duration of 5 shows as 5'.
        tvDur.setText( dur + "\'");
        ViewGroup.LayoutParams layoutParams = audio_content.getLayoutParams();
        // The width is sqrt(duration) times 30dp in pixels. A duration of 4 gives 60dp, 16 gives
        // 120dp, and 0 collapses the bubble to zero width.
        layoutParams.width = (int) (Math.sqrt(dur)*UIUtils.dp2px(30));
        audio_content.setLayoutParams(layoutParams);
        if (message.getAudioPlayStatus() == MessageStatus.AUDIO_PLAYING) {
            ivAu.setImageResource(R.drawable.audio_play_animation_right);
            AnimationDrawable chatAnim = (AnimationDrawable) ivAu.getDrawable();
            if (!chatAnim.isRunning()) {
                chatAnim.start();
            }
        } else {
            // Any status other than AUDIO_PLAYING sets the static icon, which also replaces an
            // animation left on a recycled row.
            ivAu.setImageResource(R.drawable.xuehao_icon_message_audio_left);
        }

        layContainer.setLongClickListener(new ChatContentLinearLayout.LongClickListener() {
            @Override
            public void OnLongClick() {
                // The position is read when the press happens, not at bind time, so it stays
                // correct after rows are inserted or removed.
                if (onContentLongClickListener != null) {
                    onContentLongClickListener.onContentLongClick(helper.getLayoutPosition());
                }
            }
        });


    }
}
