/*
 * Wires a BaseChatActivity's chat-screen views into its fields and sends taps on the cancel-reply
 * icon and the send button to its handlers. The constructor looks up each required view under a
 * root view, which is the window's decor view by default. It assigns the fields and attaches
 * debouncing click listeners. unbind later clears those fields and detaches both listeners. The
 * instance keeps the target and the two clickable views between these two steps, so unbind must
 * come after construction and can succeed only once.
 */
package com.elnovio.bzin.ui.chat.chatcompat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnovio.bzin.R;
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseChatActivity_ViewBinding implements Unbinder {
    private BaseChatActivity target;

    /**
     * Kept only so unbind can remove the listener attached to the cancel-reply view.
     */
    private View cancelReplyClickView;

    private View sendClickView;

    public BaseChatActivity_ViewBinding(BaseChatActivity target) {
        // Uses the activity's decor view as the search root, so the content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BaseChatActivity_ViewBinding(BaseChatActivity target, View source) {
        this.target = target;

        // Each required lookup throws if no view with that id exists under source, and the quoted
        // text names the field in that error.
        target.replyLayout = Utils.findRequiredView(source, R.id.reply_layout, "field 'replyLayout'");
        target.replyWordMsgLayout = Utils.findRequiredView(source, R.id.reply_word_msg_layout, "field 'replyWordMsgLayout'");
        target.tvReplyWordNick = Utils.findRequiredViewAsType(source, R.id.tv_reply_word_nick, "field 'tvReplyWordNick'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and castView then checks that
        // the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.cancel_reply, "field 'ivCancelReply' and method 'onReplyCancelClick'");
        target.ivCancelReply = Utils.castView(view, R.id.cancel_reply, "field 'ivCancelReply'", ImageView.class);
        cancelReplyClickView = view;
        // The debouncing listener drops taps repeated in quick succession, so onReplyCancelClick
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyCancelClick();
            }
        });
        target.btnVoice = Utils.findRequiredView(source, R.id.btn_voice, "field 'btnVoice'");
        target.btnExpression = Utils.findRequiredView(source, R.id.btn_expression, "field 'btnExpression'");
        target.btnMore = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvRecordAudio = Utils.findRequiredViewAsType(source, R.id.tv_record_audio, "field 'tvRecordAudio'", TextView.class);
        target.mPanelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'mPanelRoot'", KPSwitchFSPanelLinearLayout.class);
        target.panelExpression = Utils.findRequiredView(source, R.id.panel_expression, "field 'panelExpression'");
        target.panelMore = Utils.findRequiredView(source, R.id.panel_more, "field 'panelMore'");
        // Same pattern as the cancel-reply view: one lookup for both the field and the send
        // handler, with the view kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        sendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClick();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseChatActivity target = this.target;
        // A second unbind call stops here instead of dereferencing the listener views, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so the guard above trips on any later call.
        this.target = null;

        target.replyLayout = null;
        target.replyWordMsgLayout = null;
        target.tvReplyWordNick = null;
        target.ivCancelReply = null;
        target.btnVoice = null;
        target.btnExpression = null;
        target.btnMore = null;
        target.etContent = null;
        target.tvRecordAudio = null;
        target.mPanelRoot = null;
        target.panelExpression = null;
        target.panelMore = null;
        target.btnSend = null;
        target.refreshLayout = null;
        target.rvChatList = null;

        // The anonymous listeners capture target, so detaching them stops these views from keeping
        // the activity reachable.
        cancelReplyClickView.setOnClickListener(null);
        cancelReplyClickView = null;
        sendClickView.setOnClickListener(null);
        sendClickView = null;
    }
}
