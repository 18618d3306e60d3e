/*
 * Provides the common binding for chat rows of the first layout family. Subclasses call convert
 * first and then fill in their own content. For ordinary messages it sets the time header, sender
 * name and avatar, sending spinner, resend button and reply preview. It reads the previous message
 * from the adapter's data to decide whether the time header appears. It also supplies
 * updateProgress for subclasses' progress bars and holds the long-press listener they forward
 * presses to.
 */
package com.elnovio.bzin.ui.chat.proivder;

import android.util.Log;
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

public abstract class ChatBaseItemProvider extends BaseItemProvider<IImMessage> {

    public static final String TAG = ChatBaseItemProvider.class.getSimpleName();

    /**
     * This may be null; subclasses check it before forwarding a long press.
     */
    protected ChatAdapter.OnContentLongClickListener onContentLongClickListener;

    public ChatBaseItemProvider(ChatAdapter.OnContentLongClickListener onContentLongClickListener) {
        this.onContentLongClickListener = onContentLongClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, IImMessage item) {
        handleCommonHolder(helper, item);
    }

    protected void updateProgress(ProgressBar bar,
                                  IImMessage msg) {
        int progress = msg.getProgress();
        // Eight listed statuses hide the bar. Any status not listed shows it filled to
        // getProgress().
        boolean isHide = shouldHideProgress(progress, msg.getStatus());
        if (isHide) {
            // INVISIBLE keeps the bar's space, so the row keeps its size when the bar toggles.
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
        // name, time, status or reply views.
        if (!item.isSystemType() && !item.isEventMsg()) {
            handleCommonTopTime(helper, item);
            handleCommonHeadAndName(helper, item);
            handleCommonStatus(helper, item);
            handleCommonReceipt(helper, item);
            handleCommonReply(helper, item);
            t = System.currentTimeMillis() - t;
        }
    }

    protected void handleCommonReply(final BaseViewHolder helper, final IImMessage imMessage) {
        ReplyMsgShortView replyMsgShortView = helper.getView(R.id.reply_msg_short_view);
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // reply preview from an earlier message would stay visible.
        if (imMessage.isReplyMsg()) {
            replyMsgShortView.setVisibility(View.VISIBLE);
            replyMsgShortView.setData(imMessage.getReplyMsg());
        } else {
            replyMsgShortView.setVisibility(View.GONE);
        }
    }

    private void handleCommonStatus(final BaseViewHolder helper, IImMessage imMessage) {
        View progress_send = helper.getView(R.id.progress_send);
        View btn_resend = helper.getView(R.id.btn_resend);

        // Only SENDING shows the spinner and only SEND_ERROR shows the resend button, so at most
        // one of them is visible.
        if (imMessage.getStatus() == MessageStatus.SENDING) {
            progress_send.setVisibility(View.VISIBLE);
        } else {
            progress_send.setVisibility(View.GONE);
        }
        if (imMessage.getStatus() == MessageStatus.SEND_ERROR) {
            btn_resend.setVisibility(View.VISIBLE);
        } else {
            btn_resend.setVisibility(View.GONE);
        }
    }

    private void handleCommonReceipt(final BaseViewHolder helper,
                                     IImMessage imMessage) {


    }

    private void handleCommonHeadAndName(final BaseViewHolder helper, IImMessage imMessage) {
        TextView tvName = helper.getView(R.id.tv_name);
        HeadView tvHead = helper.getView(R.id.tv_head_mine);
        Log.d(TAG, "handleCommonHeadAndName: "+imMessage.getSender());
        // getSender() is dereferenced without a check, so every ordinary message must carry a
        // sender.
        tvName.setText(imMessage.getSender().getShowUserName());
        tvHead.displayThumbHead(imMessage.getSenderId());
    }

    private void handleCommonTopTime(final BaseViewHolder helper, IImMessage imMessage) {
        final TextView tvTime = helper.getView(R.id.tv_time_sysinfo);
        long msgTime = imMessage.getTimestamp();
        // showTime compares this row with the previous one, so the header depends on the order of
        // the adapter's data as well as on this message.
        if (showTime(helper.getLayoutPosition())) {
            tvTime.setVisibility(View.VISIBLE);
            // Today's messages get DateUtil.getTimeRange; older ones get the formatYMDHMA form.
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
        // The first row has no predecessor, so it always shows its time.
        if (pos == 0) {
            return true;
        }
        IImMessage preMsg = getAdapter().getData().get(pos - 1);
        IImMessage curMsg = getAdapter().getData().get(pos);
        // Take messages at 10:00:00 and 10:02:00: they differ by exactly 120000 ms, which is not
        // more than the limit, so the second header is hidden. A message at 10:02:01 would show
        // it.
        if (curMsg.getTimestamp() - preMsg.getTimestamp() <= 2 * 60 * 1000) {
            return false;
        }
        return true;
    }
}
