/*
 * Provides the common binding for the second layout family. It matches ChatBaseItemProvider except
 * that it has no sending spinner or resend button and takes the avatar from tv_head_other.
 * Subclasses call convert first to fill the time header, sender name, avatar and reply preview of
 * ordinary messages. They then bind their own content, using updateProgress for their bar and the
 * shared long-press listener.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.ChatAdapter;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;
import com.elnovio.imsdklib.entities.interfaces.IImMessage;
import com.elnovio.imsdklib.entities.interfaces.MessageStatus;
import com.dravivan.sdklib.yueyunsdk.utils.DateUtil;

public abstract class ChatBaseItemProvider2 extends BaseItemProvider<IImMessage> {

    public static final String TAG = ChatBaseItemProvider2.class.getSimpleName();

    /**
     * This may be null; subclasses check it before forwarding a press.
     */
    protected ChatAdapter.OnContentLongClickListener onContentLongClickListener;

    public ChatBaseItemProvider2(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        this.onContentLongClickListener = onContentLongClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item) {
        handleCommonHolder(helper, item);
    }

    protected void updateProgress(ProgressBar bar,
                                  IImMessage msg) {
        int progress = msg.getProgress();
        // The eight listed statuses hide the bar. Any other status shows it at getProgress().
        boolean isHide = shouldHideProgress(progress, msg.getStatus());
        if (isHide) {
            // INVISIBLE rather than GONE keeps the bar's space, so the row does not resize when
            // the bar toggles.
            bar.setVisibility(View.INVISIBLE);
        } else {
            bar.setVisibility(View.VISIBLE);
            bar.setProgress(progress);
        }
    }

    private boolean shouldHideProgress(int progress, int status) {
        switch (status) {
            case MessageStatus.SEND_ERROR:
            case MessageStatus.FILE_UPLOAD_SUCCESS:
            case MessageStatus.SEND_MSG_INIT:
            case MessageStatus.SENDING:
            case MessageStatus.SEND_SUCCESS:
            case MessageStatus.RECEIVE_MSG_INIT:
            case MessageStatus.FILE_DOWNLOAD_ERROR:
            case MessageStatus.FILE_DOWLOADE_SUCCESS:
                return true;
            default:
                break;
        }
        return false;
    }


    private void handleCommonHolder(final BaseViewHolder helper, IImMessage item) {
        long t = System.currentTimeMillis();
        // System and event messages skip all of this, so their layouts are never searched for the
        // time, name or reply views.
        if (!item.isSystemType() && !item.isEventMsg()) {
            handleCommonTopTime(helper, item);
            handleCommonHeadAndName(helper, item);
            handleCommonReceipt(helper, item);
            handleCommonReply(helper, item);
            t = System.currentTimeMillis() - t;
        }
    }

    protected void handleCommonReply(final BaseViewHolder helper, final IImMessage imMessage) {
        ReplyMsgShortView replyMsgShortView = helper.getView(R.id.reply_msg_short_view);
        // Both branches set visibility because holders are recycled. Otherwise a reply preview
        // from an earlier message would remain.
        if (imMessage.isReplyMsg()) {
            replyMsgShortView.setVisibility(View.VISIBLE);
            replyMsgShortView.setData(imMessage.getReplyMsg());
        } else {
            replyMsgShortView.setVisibility(View.GONE);
        }
    }


    private void handleCommonReceipt(final BaseViewHolder helper,
                                     IImMessage imMessage) {


    }

    private void handleCommonHeadAndName(final BaseViewHolder helper, IImMessage imMessage) {
        TextView tvName = helper.getView(R.id.tv_name);
        HeadView tvHead = helper.getView(R.id.tv_head_other);
        // getSender() is used without a null check, so every ordinary message must carry a sender.
        tvName.setText(imMessage.getSender().getShowUserName());
        tvHead.displayThumbHead(imMessage.getSenderId());
    }

    private void handleCommonTopTime(final BaseViewHolder helper, IImMessage imMessage) {
        final TextView tvTime = helper.getView(R.id.tv_time_sysinfo);
        long msgTime = imMessage.getTimestamp();
        if (showTime(helper.getLayoutPosition())) {
            tvTime.setVisibility(View.VISIBLE);
            // Today's messages get DateUtil.getTimeRange; other days get formatYMDHMA.
            if (DateUtil.isToday(msgTime)) {
                tvTime.setText(DateUtil.getTimeRange(msgTime));
            } else {
                tvTime.setText(DateUtil.formatYMDHMA(msgTime));
            }
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }

    // The time header is shown only when more than two minutes passed since the previous message.
    private boolean showTime(int pos) {
        // Row 0 has no previous message, so its time always shows.
        if (pos == 0) {
            return true;
        }
        IImMessage preMsg = getAdapter().getData().get(pos - 1);
        IImMessage curMsg = getAdapter().getData().get(pos);
        // A gap of exactly 120000 ms, as from 10:00:00 to 10:02:00, returns false and hides the
        // header. At 10:02:01 the gap is 121000 ms and the header shows.
        if (curMsg.getTimestamp() - preMsg.getTimestamp() <= 2 * 60 * 1000) {
            return false;
        }
        return true;
    }
}
