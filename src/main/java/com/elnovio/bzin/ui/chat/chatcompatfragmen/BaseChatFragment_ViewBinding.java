/*
 * Binds a BaseChatFragment's fields to views found under a root view and connects two click
 * handlers, then undoes both on unbind. The constructor looks up each view by id and routes clicks
 * on the cancel-reply and send views to the fragment's onReplyCancelClick and onSendClick. The
 * target and the two clicked views are held so unbind can null the fragment's fields, detach both
 * listeners and refuse a second call.
 */
package com.elnovio.bzin.ui.chat.chatcompatfragmen;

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

public class BaseChatFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what makes a repeated
   * unbind throw.
   */
  private BaseChatFragment target;

  /**
   * Holds the cancel-reply view only so unbind can remove its click listener.
   */
  private View view7f0900b3;

  private View view7f09009e;

  public BaseChatFragment_ViewBinding(final BaseChatFragment target, View source) {
    this.target = target;

    // Each findRequiredView lookup fails at bind time if the id is absent under source, so the
    // layout must contain every id used below.
    target.replyLayout = Utils.findRequiredView(source, R.id.reply_layout, "field 'replyLayout'");
    target.replyWordMsgLayout = Utils.findRequiredView(source, R.id.reply_word_msg_layout, "field 'replyWordMsgLayout'");
    target.tvReplyWordNick = Utils.findRequiredViewAsType(source, R.id.tv_reply_word_nick, "field 'tvReplyWordNick'", TextView.class);
    // One lookup serves both the ivCancelReply field and the click handler; castView then checks
    // that the view is an ImageView.
    View view = Utils.findRequiredView(source, R.id.cancel_reply, "field 'ivCancelReply' and method 'onReplyCancelClick'");
    target.ivCancelReply = Utils.castView(view, R.id.cancel_reply, "field 'ivCancelReply'", ImageView.class);
    view7f0900b3 = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so a fast double
    // tap does not cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onSendClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rvChatList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseChatFragment target = this.target;
    // Clearing target before the fields means a second unbind throws IllegalStateException instead
    // of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners are removed so these views no longer call into the fragment once it has let go of
    // them.
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
