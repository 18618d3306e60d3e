/*
 * Maps the adapter_item_chat_word_green layout onto eleven typed fields, among them btnResend,
 * progressSend and the HeadView under tv_head_mine. Both inflate overloads converge on bind, which
 * looks up each child in a fixed order and stops with a NullPointerException at the first ID that
 * is absent. Only a fully resolved set of views reaches the private constructor, so callers can
 * use every field without null checks. Compared with the green2 word binding, it adds the resend
 * button and send progress bar and uses tv_head_mine in place of tv_head_other.
 */
package com.elnovio.bzin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnovio.baselib.widget.HeadView;
import com.elnovio.bzin.R;
import com.elnovio.bzin.ui.chat.customview.ChatContentLinearLayout;
import com.elnovio.bzin.ui.chat.customview.ReplyMsgShortView;

public final class AdapterItemChatWordGreenBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; getRoot returns it as is.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnResend;

  @NonNull
  public final RelativeLayout chatItemRoot;

  @NonNull
  public final ChatContentLinearLayout chatPopLayout;

  @NonNull
  public final LinearLayout lineContent;

  @NonNull
  public final ProgressBar progressSend;

  @NonNull
  public final ReplyMsgShortView replyMsgShortView;

  @NonNull
  public final HeadView tvHeadMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNormalContent;

  @NonNull
  public final TextView tvTimeSysinfo;

  /**
   * Private. bind is the sole caller and invokes it only after all eleven lookups have returned a
   * view.
   */
  private AdapterItemChatWordGreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnResend, @NonNull RelativeLayout chatItemRoot,
      @NonNull ChatContentLinearLayout chatPopLayout, @NonNull LinearLayout lineContent,
      @NonNull ProgressBar progressSend, @NonNull ReplyMsgShortView replyMsgShortView,
      @NonNull HeadView tvHeadMine, @NonNull TextView tvName, @NonNull TextView tvNormalContent,
      @NonNull TextView tvTimeSysinfo) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.chatItemRoot = chatItemRoot;
    this.chatPopLayout = chatPopLayout;
    this.lineContent = lineContent;
    this.progressSend = progressSend;
    this.replyMsgShortView = replyMsgShortView;
    this.tvHeadMine = tvHeadMine;
    this.tvName = tvName;
    this.tvNormalContent = tvNormalContent;
    this.tvTimeSysinfo = tvTimeSysinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChatWordGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so any container layout params must be
    // applied by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChatWordGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflated item root is returned and bound. Attachment,
    // if requested, happens explicitly after inflation.
    View root = inflater.inflate(R.layout.adapter_item_chat_word_green, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChatWordGreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in order and reports the first one that is missing.
    String missingId;
    // Checks run in declaration order and the first null breaks out of the block to the throw.
    // Example: if progress_send is missing, btn_resend through line_content have already passed,
    // the message names progressSend, and reply_msg_short_view and later IDs are skipped.
    missingId: {
      int id;
      // The failure message uses the Java field name (btnResend here) rather than the resource ID
      // name.
      id = R.id.btn_resend;
      ImageButton btnResend = rootView.findViewById(id);
      if (btnResend == null) {
        missingId = "btnResend";
        break missingId;
      }

      id = R.id.chat_item_root;
      RelativeLayout chatItemRoot = rootView.findViewById(id);
      if (chatItemRoot == null) {
        missingId = "chatItemRoot";
        break missingId;
      }

      id = R.id.chat_pop_layout;
      ChatContentLinearLayout chatPopLayout = rootView.findViewById(id);
      if (chatPopLayout == null) {
        missingId = "chatPopLayout";
        break missingId;
      }

      id = R.id.line_content;
      LinearLayout lineContent = rootView.findViewById(id);
      if (lineContent == null) {
        missingId = "lineContent";
        break missingId;
      }

      id = R.id.progress_send;
      ProgressBar progressSend = rootView.findViewById(id);
      if (progressSend == null) {
        missingId = "progressSend";
        break missingId;
      }

      id = R.id.reply_msg_short_view;
      ReplyMsgShortView replyMsgShortView = rootView.findViewById(id);
      if (replyMsgShortView == null) {
        missingId = "replyMsgShortView";
        break missingId;
      }

      id = R.id.tv_head_mine;
      HeadView tvHeadMine = rootView.findViewById(id);
      if (tvHeadMine == null) {
        missingId = "tvHeadMine";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_normal_content;
      TextView tvNormalContent = rootView.findViewById(id);
      if (tvNormalContent == null) {
        missingId = "tvNormalContent";
        break missingId;
      }

      id = R.id.tv_time_sysinfo;
      TextView tvTimeSysinfo = rootView.findViewById(id);
      if (tvTimeSysinfo == null) {
        missingId = "tvTimeSysinfo";
        break missingId;
      }

      // This cast is the only check on the root's own type; a non-RelativeLayout root throws
      // ClassCastException here.
      return new AdapterItemChatWordGreenBinding((RelativeLayout) rootView, btnResend,
          chatItemRoot, chatPopLayout, lineContent, progressSend, replyMsgShortView, tvHeadMine,
          tvName, tvNormalContent, tvTimeSysinfo);
    }
    // Only reachable through a break, each of which sets missingId beforehand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
